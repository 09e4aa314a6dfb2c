/*
 * Gives typed access to the nine child views of the MVP leaderboard screen. inflate builds the
 * tree from R.layout.fragment_leader_board_mvp and forwards it to bind, and bind can also wrap a
 * tree built elsewhere. bind looks up each required child and either returns a fully populated
 * instance or throws an exception naming the first ID it could not find.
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

public final class FragmentLeaderBoardMvpBinding implements ViewBinding {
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
  public final RecyclerView mvpRecycler;

  @NonNull
  public final TextView noValue;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentLeaderBoardMvpBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull FrameLayout filter,
      @NonNull TextView fixturesCount, @NonNull FrameLayout loadingLayout,
      @NonNull RecyclerView mvpRecycler, @NonNull TextView noValue,
      @NonNull LinearLayout teamLayout, @NonNull RecyclerView teamRecyclerView,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filter = filter;
    this.fixturesCount = fixturesCount;
    this.loadingLayout = loadingLayout;
    this.mvpRecycler = mvpRecycler;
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
  public static FragmentLeaderBoardMvpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is done separately so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_leader_board_mvp, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardMvpBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block to the error code below. Because id is set
    // before each search, it still holds the failing ID after the break; with every view up to
    // loading_layout present but mvp_recycler absent, the message names mvp_recycler.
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

      id = R.id.mvp_recycler;
      // The variable's type fixes the lookup's result type, so a view under this ID that is not a
      // RecyclerView throws ClassCastException here instead of reaching the missing-view error.
      RecyclerView mvpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mvpRecycler == null) {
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

      // Requires the root to be a FrameLayout; otherwise this cast throws ClassCastException.
      return new FragmentLeaderBoardMvpBinding((FrameLayout) rootView, backButton, filter,
          fixturesCount, loadingLayout, mvpRecycler, noValue, teamLayout, teamRecyclerView,
          toolbar);
    }
    // Reached only via break; the numeric ID is converted to its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
