/*
 * Gives typed access to the views of the four-and-six tracker leaderboard screen. inflate builds
 * the tree from R.layout.fragment_leader_board_four_six_tracker and hands it to bind, and callers
 * holding an existing tree can call bind directly. bind finds all twelve child views under the
 * root and builds the object only if each one is present; otherwise it throws, naming the first
 * absent one. Here the top view is a LinearLayout, and a scroll container inside it carries the ID
 * root_view.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentLeaderBoardFourSixTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextView boundaryCount;

  @NonNull
  public final TextView boundaryLabel;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView noValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The NestedScrollView whose ID is root_view. Despite its name, it is a child inside the tree,
   * not the view getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentLeaderBoardFourSixTrackerBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout backButton, @NonNull TextView boundaryCount,
      @NonNull TextView boundaryLabel, @NonNull FrameLayout filter, @NonNull TextView headerTitle,
      @NonNull TextView noValue, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView rootView,
      @NonNull LinearLayout teamLayout, @NonNull RecyclerView teamRecyclerView,
      @NonNull FrameLayout toolbar) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.boundaryCount = boundaryCount;
    this.boundaryLabel = boundaryLabel;
    this.filter = filter;
    this.headerTitle = headerTitle;
    this.noValue = noValue;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.teamLayout = teamLayout;
    this.teamRecyclerView = teamRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLeaderBoardFourSixTrackerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardFourSixTrackerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build the root's layout params. Attaching is done
    // by hand below, so both cases pass the same root to bind.
    View root = inflater.inflate(R.layout.fragment_leader_board_four_six_tracker, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardFourSixTrackerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed search breaks out of this block, and because id is assigned before each search,
    // it still holds the missing ID afterwards. Searches run in the order written, so only the
    // first absent view is reported. With back_button and boundary_count present but
    // boundary_label absent, the message names boundary_label.
    missingId: {
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.boundary_count;
      TextView boundaryCount = ViewBindings.findChildViewById(rootView, id);
      if (boundaryCount == null) {
        break missingId;
      }

      id = R.id.boundary_label;
      TextView boundaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (boundaryLabel == null) {
        break missingId;
      }

      id = R.id.filter;
      FrameLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.no_value;
      TextView noValue = ViewBindings.findChildViewById(rootView, id);
      if (noValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named scrollRootView because the method parameter already uses rootView for the whole
      // tree. This value goes into the constructor's rootView slot.
      NestedScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootView == null) {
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

      // The top view must be a LinearLayout for this cast; a different root type raises
      // ClassCastException rather than the missing-view error.
      return new FragmentLeaderBoardFourSixTrackerBinding((LinearLayout) rootView, backButton,
          boundaryCount, boundaryLabel, filter, headerTitle, noValue, progressBar, recyclerView,
          scrollRootView, teamLayout, teamRecyclerView, toolbar);
    }
    // Only reached after a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
