/*
 * Binds the team member selection layout to typed fields: a back button, a title, a player count,
 * a next action, a create-players container, a FrameLayout holder, and a TabLayout paired with a
 * ViewPager, all under a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind, which finds all eight views in declaration order before constructing the holder. The first
 * missing id raises a NullPointerException that names it. The binding keeps only final references,
 * so a new inflate or bind is needed for each new view tree.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brinerio.cricdost.team.R;

public final class FragmentTeamMemberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout createNewPlayers;

  @NonNull
  public final FrameLayout fabSelectedPlayers;

  /**
   * The TabLayout type comes from Material Components. The layout must declare that class or a
   * subclass under tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtCountPlayers;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtTitle;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2. A layout that declares a different
   * pager class under view_pager fails the typed assignment in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Three parameters are TextViews and two are LinearLayouts counting the root. The call in bind
   * must pass them in this exact order, because a swap would compile silently.
   */
  private FragmentTeamMemberSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout createNewPlayers,
      @NonNull FrameLayout fabSelectedPlayers, @NonNull TabLayout tabLayout,
      @NonNull TextView txtCountPlayers, @NonNull TextView txtNext, @NonNull TextView txtTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createNewPlayers = createNewPlayers;
    this.fabSelectedPlayers = fabSelectedPlayers;
    this.tabLayout = tabLayout;
    this.txtCountPlayers = txtCountPlayers;
    this.txtNext = txtNext;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the call return the layout root itself. Attaching, when
    // requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_team_member_select, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, and id keeps that view's id for the error below.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create_new_players;
      LinearLayout createNewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (createNewPlayers == null) {
        break missingId;
      }

      id = R.id.fab_selected_players;
      FrameLayout fabSelectedPlayers = ViewBindings.findChildViewById(rootView, id);
      if (fabSelectedPlayers == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_count_players;
      TextView txtCountPlayers = ViewBindings.findChildViewById(rootView, id);
      if (txtCountPlayers == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eight views resolved. The root must be a LinearLayout for this cast to succeed.
      return new FragmentTeamMemberSelectBinding((LinearLayout) rootView, backButton,
          createNewPlayers, fabSelectedPlayers, tabLayout, txtCountPlayers, txtNext, txtTitle,
          viewPager);
    }
    // The exception message ends with the full resource name of the failing id, for example one
    // ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
