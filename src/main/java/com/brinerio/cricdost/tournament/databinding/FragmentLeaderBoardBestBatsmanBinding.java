/*
 * Binds the view tree from R.layout.fragment_leader_board_best_batsman, whose root is a
 * FrameLayout, to nine typed child views, among them two RecyclerViews, loadingLayout and noValue.
 * Either inflate overload builds the tree and hands it to bind. bind searches beneath the root for
 * each id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The private constructor is reached only from bind, so all fields are non-null in any instance.
 * This class changes no visibility, so showing or hiding loadingLayout, noValue or the lists is
 * left to callers.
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

public final class FragmentLeaderBoardBestBatsmanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * backButton is a FrameLayout here, not an ImageView as in the knockout fixture binding, so
   * callers can rely only on View and FrameLayout methods.
   */
  @NonNull
  public final FrameLayout backButton;

  /**
   * Nothing here sets an adapter or layout manager on bestBatsmanRecycler or teamRecyclerView. A
   * RecyclerView shows no items without both, so callers must attach them.
   */
  @NonNull
  public final RecyclerView bestBatsmanRecycler;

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

  private FragmentLeaderBoardBestBatsmanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull RecyclerView bestBatsmanRecycler,
      @NonNull FrameLayout filter, @NonNull TextView fixturesCount,
      @NonNull FrameLayout loadingLayout, @NonNull TextView noValue,
      @NonNull LinearLayout teamLayout, @NonNull RecyclerView teamRecyclerView,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bestBatsmanRecycler = bestBatsmanRecycler;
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
  public static FragmentLeaderBoardBestBatsmanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBestBatsmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new FrameLayout root comes back, not parent.
    // Attaching is done below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leader_board_best_batsman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBestBatsmanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, from back_button to toolbar. For example, if the first three
    // are found but fixturesCount is absent, control leaves with id at R.id.fixturesCount and the
    // message built below names that entry.
    missingId: {
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.best_batsman_recycler;
      RecyclerView bestBatsmanRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bestBatsmanRecycler == null) {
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

      // Reached only when all nine lookups succeed. The FrameLayout cast still throws a
      // ClassCastException for a root of another type.
      return new FragmentLeaderBoardBestBatsmanBinding((FrameLayout) rootView, backButton,
          bestBatsmanRecycler, filter, fixturesCount, loadingLayout, noValue, teamLayout,
          teamRecyclerView, toolbar);
    }
    // Converts the missing int id into its full resource name, so the exception text identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
