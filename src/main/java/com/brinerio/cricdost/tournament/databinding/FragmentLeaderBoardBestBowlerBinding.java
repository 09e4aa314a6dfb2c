/*
 * Binds the view tree from R.layout.fragment_leader_board_best_bowler to a FrameLayout root and
 * nine typed children. It uses the same ids as the best batsman binding, except that its first
 * list is best_bowler_recycler. inflate produces the tree and always passes it to bind, which
 * checks each id under the root in order and throws a NullPointerException naming the first one
 * not found. Because only bind calls the private constructor, no field of a built instance is
 * null.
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

public final class FragmentLeaderBoardBestBowlerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  /**
   * Nothing here assigns an adapter or layout manager to bestBowlerRecycler or teamRecyclerView,
   * so wiring up both lists is left to callers.
   */
  @NonNull
  public final RecyclerView bestBowlerRecycler;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final TextView fixturesCount;

  /**
   * loadingLayout and noValue are only looked up. Their visibility stays as inflated until callers
   * change it.
   */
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
   * Private and reached only from bind. The parameter order must match the argument order there,
   * since several parameters share a type and a swap would still compile.
   */
  private FragmentLeaderBoardBestBowlerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull RecyclerView bestBowlerRecycler,
      @NonNull FrameLayout filter, @NonNull TextView fixturesCount,
      @NonNull FrameLayout loadingLayout, @NonNull TextView noValue,
      @NonNull LinearLayout teamLayout, @NonNull RecyclerView teamRecyclerView,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bestBowlerRecycler = bestBowlerRecycler;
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
  public static FragmentLeaderBoardBestBowlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ sizes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBestBowlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the call returns this layout's root. When attachToParent is
    // true the root is added to parent afterwards, and a null parent then throws in addView.
    View root = inflater.inflate(R.layout.fragment_leader_board_best_bowler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBestBowlerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run back_button, best_bowler_recycler, filter, fixturesCount, loading_layout,
    // no_value, team_layout, team_recycler_view, toolbar. If only toolbar is missing, eight views
    // are found first and id ends at R.id.toolbar.
    missingId: {
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.best_bowler_recycler;
      RecyclerView bestBowlerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bestBowlerRecycler == null) {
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

      // Reached only when all nine lookups succeed. Casting rootView to FrameLayout throws a
      // ClassCastException for any other root type.
      return new FragmentLeaderBoardBestBowlerBinding((FrameLayout) rootView, backButton,
          bestBowlerRecycler, filter, fixturesCount, loadingLayout, noValue, teamLayout,
          teamRecyclerView, toolbar);
    }
    // getResourceName gives the full resource name of the missing id, so in the example above the
    // exception text ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
