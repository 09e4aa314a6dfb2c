/*
 * Gives typed access to the views of the best-fielder leaderboard screen, so callers reach its
 * nine child views through public fields instead of repeated lookups. inflate builds the tree from
 * R.layout.fragment_leader_board_best_fielder and passes it to bind, and callers that already hold
 * a tree can call bind directly. bind looks up every child under the root and either builds the
 * object with all of them or throws, so a returned instance holds no null field.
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

public final class FragmentLeaderBoardBestFielderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final RecyclerView bestFielderRecycler;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final TextView fixturesCount;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView noValue;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   */
  private FragmentLeaderBoardBestFielderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull RecyclerView bestFielderRecycler,
      @NonNull FrameLayout filter, @NonNull TextView fixturesCount,
      @NonNull FrameLayout loadingLayout, @NonNull TextView noValue,
      @NonNull LinearLayout teamLayout, @NonNull RecyclerView teamRecyclerView,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bestFielderRecycler = bestFielderRecycler;
    this.filter = filter;
    this.fixturesCount = fixturesCount;
    this.loadingLayout = loadingLayout;
    this.noValue = noValue;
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
  public static FragmentLeaderBoardBestFielderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBestFielderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only for the root's
    // layout params. Adding the view is done in the step below, and both cases hand the same root
    // to bind.
    View root = inflater.inflate(R.layout.fragment_leader_board_best_fielder, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBestFielderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the error code after it. id is set
    // before each search, so after a break it names the view that was not found. For example, if
    // back_button is present but best_fielder_recycler is not, the message names
    // best_fielder_recycler and the later views are never searched.
    missingId: {
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.best_fielder_recycler;
      RecyclerView bestFielderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bestFielderRecycler == null) {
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

      // The cast expects the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentLeaderBoardBestFielderBinding((FrameLayout) rootView, backButton,
          bestFielderRecycler, filter, fixturesCount, loadingLayout, noValue, teamLayout,
          teamRecyclerView, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
