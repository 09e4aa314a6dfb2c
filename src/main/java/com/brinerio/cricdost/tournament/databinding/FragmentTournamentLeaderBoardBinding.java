/*
 * Keeps direct references to the required views of the tournament leader board layout, all of them
 * children of one FrameLayout root. inflate creates the layout and hands its root to bind; bind
 * can also be called on an existing root. bind finds each view by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

/**
 * The private constructor is reached only from bind once every lookup has succeeded, so each field
 * is non-null and fixed for the instance's lifetime.
 */
public final class FragmentTournamentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Pairs such as bestBatsman and bestBatsmanLayout, fourLayout and foursLayout, or sixLayout and
   * sixesLayout come from distinct IDs, and each one is required on its own.
   */
  @NonNull
  public final LinearLayout bestBatsman;

  @NonNull
  public final LinearLayout bestBatsmanLayout;

  @NonNull
  public final LinearLayout bestBowler;

  @NonNull
  public final LinearLayout bestBowlerLayout;

  @NonNull
  public final LinearLayout bestFielder;

  @NonNull
  public final LinearLayout bestFielderLayout;

  @NonNull
  public final LinearLayout fourLayout;

  @NonNull
  public final LinearLayout foursLayout;

  /**
   * The only field that is not a LinearLayout. Its ID must be on a GridLayout from android.widget,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout highestScore;

  @NonNull
  public final LinearLayout highestScoreLayout;

  @NonNull
  public final LinearLayout mvp;

  @NonNull
  public final LinearLayout mvpLayout;

  @NonNull
  public final LinearLayout sixLayout;

  @NonNull
  public final LinearLayout sixesLayout;

  /**
   * Arguments are stored unchecked. Almost all of them are LinearLayout, so a reordering here or
   * in bind's call would still compile and silently swap views.
   */
  private FragmentTournamentLeaderBoardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bestBatsman, @NonNull LinearLayout bestBatsmanLayout,
      @NonNull LinearLayout bestBowler, @NonNull LinearLayout bestBowlerLayout,
      @NonNull LinearLayout bestFielder, @NonNull LinearLayout bestFielderLayout,
      @NonNull LinearLayout fourLayout, @NonNull LinearLayout foursLayout,
      @NonNull GridLayout gridLayout, @NonNull LinearLayout highestScore,
      @NonNull LinearLayout highestScoreLayout, @NonNull LinearLayout mvp,
      @NonNull LinearLayout mvpLayout, @NonNull LinearLayout sixLayout,
      @NonNull LinearLayout sixesLayout) {
    this.rootView = rootView;
    this.bestBatsman = bestBatsman;
    this.bestBatsmanLayout = bestBatsmanLayout;
    this.bestBowler = bestBowler;
    this.bestBowlerLayout = bestBowlerLayout;
    this.bestFielder = bestFielder;
    this.bestFielderLayout = bestFielderLayout;
    this.fourLayout = fourLayout;
    this.foursLayout = foursLayout;
    this.gridLayout = gridLayout;
    this.highestScore = highestScore;
    this.highestScoreLayout = highestScoreLayout;
    this.mvp = mvp;
    this.mvpLayout = mvpLayout;
    this.sixLayout = sixLayout;
    this.sixesLayout = sixesLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_tournament_leader_board, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException here. If
    // bind later fails, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's children, so the root's own ID is never matched.
   */
  @NonNull
  public static FragmentTournamentLeaderBoardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // The block is exited early by the first failed check; falling through to its return means all
    // fifteen views were found.
    missingId: {
      // id must be set before each lookup, because the error path reports whatever it holds at the
      // break.
      id = R.id.best_batsman;
      LinearLayout bestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (bestBatsman == null) {
        break missingId;
      }

      id = R.id.best_batsman_layout;
      LinearLayout bestBatsmanLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestBatsmanLayout == null) {
        break missingId;
      }

      id = R.id.best_bowler;
      LinearLayout bestBowler = ViewBindings.findChildViewById(rootView, id);
      if (bestBowler == null) {
        break missingId;
      }

      id = R.id.best_bowler_layout;
      LinearLayout bestBowlerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestBowlerLayout == null) {
        break missingId;
      }

      id = R.id.best_fielder;
      LinearLayout bestFielder = ViewBindings.findChildViewById(rootView, id);
      if (bestFielder == null) {
        break missingId;
      }

      id = R.id.best_fielder_layout;
      LinearLayout bestFielderLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestFielderLayout == null) {
        break missingId;
      }

      id = R.id.four_layout;
      LinearLayout fourLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourLayout == null) {
        break missingId;
      }

      id = R.id.fours_layout;
      LinearLayout foursLayout = ViewBindings.findChildViewById(rootView, id);
      if (foursLayout == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.highest_score;
      LinearLayout highestScore = ViewBindings.findChildViewById(rootView, id);
      if (highestScore == null) {
        break missingId;
      }

      id = R.id.highest_score_layout;
      LinearLayout highestScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestScoreLayout == null) {
        break missingId;
      }

      id = R.id.mvp;
      LinearLayout mvp = ViewBindings.findChildViewById(rootView, id);
      if (mvp == null) {
        break missingId;
      }

      id = R.id.mvp_layout;
      LinearLayout mvpLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvpLayout == null) {
        break missingId;
      }

      id = R.id.six_layout;
      LinearLayout sixLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixLayout == null) {
        break missingId;
      }

      // The last check: if only sixes_layout is absent, every earlier lookup succeeds, and the
      // message names sixes_layout.
      id = R.id.sixes_layout;
      LinearLayout sixesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixesLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and runs only after all the lookups have
      // passed.
      return new FragmentTournamentLeaderBoardBinding((FrameLayout) rootView, bestBatsman,
          bestBatsmanLayout, bestBowler, bestBowlerLayout, bestFielder, bestFielderLayout,
          fourLayout, foursLayout, gridLayout, highestScore, highestScoreLayout, mvp, mvpLayout,
          sixLayout, sixesLayout);
    }
    // The name comes out in package:id/entry form, for example ending in id/best_batsman when the
    // first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
