/*
 * Gives typed handles to the views of the fragment_view_match layout, either by inflating it or by
 * wrapping a tree that already exists. Both inflate overloads end in bind, which looks up all
 * eight children by ID. bind calls the private constructor only when every lookup succeeded, so a
 * returned binding never holds a null view.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinerio.match.R;

public final class FragmentViewMatchBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding root type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMatchVcode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtActionTwo;

  @NonNull
  public final TextView txtMatchCode;

  @NonNull
  public final TextView txtMatchStatus;

  @NonNull
  public final TextView txtMatchVcode;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after checking each view, so the public final fields are set once and
   * are never null.
   */
  private FragmentViewMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMatchVcode, @NonNull TabLayout tabLayout,
      @NonNull TextView txtAction, @NonNull TextView txtActionTwo, @NonNull TextView txtMatchCode,
      @NonNull TextView txtMatchStatus, @NonNull TextView txtMatchVcode,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutMatchVcode = layoutMatchVcode;
    this.tabLayout = tabLayout;
    this.txtAction = txtAction;
    this.txtActionTwo = txtActionTwo;
    this.txtMatchCode = txtMatchCode;
    this.txtMatchStatus = txtMatchStatus;
    this.txtMatchVcode = txtMatchVcode;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout itself rather than the parent.
    // The parent only lets the inflater build layout parameters, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_view_match, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID just tried. A
    // full pass returns inside the block, so the throw below runs only on a miss.
    missingId: {
      id = R.id.layout_match_vcode;
      LinearLayout layoutMatchVcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchVcode == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_action;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_action_two;
      TextView txtActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTwo == null) {
        break missingId;
      }

      id = R.id.txt_match_code;
      TextView txtMatchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchCode == null) {
        break missingId;
      }

      id = R.id.txt_match_status;
      TextView txtMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchStatus == null) {
        break missingId;
      }

      id = R.id.txt_match_vcode;
      TextView txtMatchVcode = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchVcode == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, which holds for the inflated layout; any
      // other root type fails here with ClassCastException.
      return new FragmentViewMatchBinding((LinearLayout) rootView, layoutMatchVcode, tabLayout,
          txtAction, txtActionTwo, txtMatchCode, txtMatchStatus, txtMatchVcode, viewPager);
    }
    // For example, if txt_action is absent, the first two lookups pass and id is left at
    // R.id.txt_action. The message then ends with that entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
