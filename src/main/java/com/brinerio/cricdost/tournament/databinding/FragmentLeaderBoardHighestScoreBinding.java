/*
 * Gives typed access to the nine child views of the highest-score leaderboard screen through
 * public fields. inflate builds the tree from R.layout.fragment_leader_board_highest_score and
 * hands it to bind, and bind may also be called on a tree the caller already has. bind searches
 * for each child in turn and constructs the object only when none is missing; otherwise it throws,
 * naming the first missing ID.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentLeaderBoardHighestScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final TextView fixturesCount;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView noValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private; bind is the only caller, and it calls it only after every view was found.
   */
  private FragmentLeaderBoardHighestScoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull FrameLayout filter,
      @NonNull TextView fixturesCount, @NonNull FrameLayout loadingLayout,
      @NonNull TextView noValue, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout teamLayout, @NonNull RecyclerView teamRecyclerView,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filter = filter;
    this.fixturesCount = fixturesCount;
    this.loadingLayout = loadingLayout;
    this.noValue = noValue;
    this.recyclerView = recyclerView;
    this.teamLayout = teamLayout;
    this.teamRecyclerView = teamRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardHighestScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardHighestScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, with parent used only for layout params, so adding to the
    // parent happens once, in the line below.
    View root = inflater.inflate(R.layout.fragment_leader_board_highest_score, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardHighestScoreBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the error code after this block, skipping construction. id is
    // updated before every search, so it holds the ID that failed; if filter is missing,
    // back_button was already found and the message names filter.
    missingId: {
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter;
      FrameLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.fixturesCount;
      TextView fixturesCount = ViewBindings.findChildViewById(rootView, id);
      if (fixturesCount == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_value;
      TextView noValue = ViewBindings.findChildViewById(rootView, id);
      if (noValue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup's return type comes from the variable, so a view with this ID that is not a
      // RecyclerView fails with ClassCastException at this assignment, not with the missing-view
      // error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.team_layout;
      LinearLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.team_recycler_view;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting assumes a FrameLayout root; another root type throws ClassCastException here.
      return new FragmentLeaderBoardHighestScoreBinding((FrameLayout) rootView, backButton, filter,
          fixturesCount, loadingLayout, noValue, recyclerView, teamLayout, teamRecyclerView,
          toolbar);
    }
    // Only reached after a break; the resource name replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
