/*
 * Binds the custom fixture layout to typed fields under a FrameLayout root: a text action, two
 * images, two FrameLayout containers, a group name text, a LinearLayout and two RecyclerViews.
 * inflate creates the layout from its resource and passes it to bind, which must find all nine
 * children by id; the first one absent stops the lookups and is reported in a
 * NullPointerException. A returned binding therefore has every field set, and its final fields
 * keep it tied to the one view tree it was built from.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentCustomFixtureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addRound;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView contextMenu;

  @NonNull
  public final FrameLayout groupCard;

  @NonNull
  public final TextView groupName;

  /**
   * knockoutRecycler and recyclerView are two separate RecyclerViews; each is found by its own id
   * and both must exist.
   */
  @NonNull
  public final RecyclerView knockoutRecycler;

  /**
   * Held separately from knockoutRecycler, so a caller can act on this container and on the list
   * inside it independently.
   */
  @NonNull
  public final LinearLayout knockoutRecyclerLayout;

  /**
   * Despite the name, this is bound as a FrameLayout, and bind casts the found view to that type.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCustomFixtureBinding(@NonNull FrameLayout rootView, @NonNull TextView addRound,
      @NonNull ImageView backButton, @NonNull ImageView contextMenu,
      @NonNull FrameLayout groupCard, @NonNull TextView groupName,
      @NonNull RecyclerView knockoutRecycler, @NonNull LinearLayout knockoutRecyclerLayout,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addRound = addRound;
    this.backButton = backButton;
    this.contextMenu = contextMenu;
    this.groupCard = groupCard;
    this.groupName = groupName;
    this.knockoutRecycler = knockoutRecycler;
    this.knockoutRecyclerLayout = knockoutRecyclerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here, and the root stays detached
    // unless attached below.
    View root = inflater.inflate(R.layout.fragment_custom_fixture, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFixtureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run from add_round to recycler_view, and id is set before each one so that
    // a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.add_round;
      TextView addRound = ViewBindings.findChildViewById(rootView, id);
      if (addRound == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.context_menu;
      ImageView contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.group_card;
      FrameLayout groupCard = ViewBindings.findChildViewById(rootView, id);
      if (groupCard == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.knockout_recycler;
      RecyclerView knockoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (knockoutRecycler == null) {
        break missingId;
      }

      id = R.id.knockout_recycler_layout;
      LinearLayout knockoutRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (knockoutRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If the view with this id is not a FrameLayout, the assignment throws ClassCastException
      // instead of reaching the missing-view message.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentCustomFixtureBinding((FrameLayout) rootView, addRound, backButton,
          contextMenu, groupCard, groupName, knockoutRecycler, knockoutRecyclerLayout, progressBar,
          recyclerView);
    }
    // For example, if group_name and progressBar are both missing, the lookups stop at group_name,
    // so the message ends in id/group_name and progressBar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
