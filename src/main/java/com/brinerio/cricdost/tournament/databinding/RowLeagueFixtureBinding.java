/*
 * Builds a typed handle over the row_league_fixture layout, holding its LinearLayout root and five
 * child views. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * every child id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. An instance only returns the views it captured at bind time and never searches
 * the hierarchy again.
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

public final class RowLeagueFixtureBinding implements ViewBinding {
  /**
   * Set once by bind from the view it was given, after a cast to LinearLayout, and every public
   * field below is a view found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editGroup;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final FrameLayout groupCard;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RecyclerView recyclerView;

  private RowLeagueFixtureBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout editGroup,
      @NonNull ImageView expandArrow, @NonNull FrameLayout groupCard,
      @NonNull TextView groupName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editGroup = editGroup;
    this.expandArrow = expandArrow;
    this.groupCard = groupCard;
    this.groupName = groupName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeagueFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeagueFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent passed with attachToParent false still
    // supplies layout params, and addView below attaches only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_league_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeagueFixtureBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.edit_group;
      FrameLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new RowLeagueFixtureBinding((LinearLayout) rootView, editGroup, expandArrow,
          groupCard, groupName, recyclerView);
    }
    // For example, if edit_group and expand_arrow are found but group_card is not, id still holds
    // R.id.group_card here, so the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
