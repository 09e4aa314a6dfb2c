package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * A view binding implementation for the {@code R.layout.fragment_view_scorecard_team} layout file.
 * This class provides access to the views within the layout and implements the {@link ViewBinding} interface.
 */

public final class FragmentViewScorecardTeamBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is returned by getRoot and is the same object as mainView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The layout container for displaying batsmen-related information.
   */
  @NonNull
  public final LinearLayout layoutBatsmen;

  /**
   * The layout container for displaying bowlers-related information.
   */
  @NonNull
  public final LinearLayout layoutBowlers;

  /**
   * The layout container for displaying extras-related information.
   */
  @NonNull
  public final LinearLayout layoutExtras;

  /**
   * The layout container for displaying fall of wickets (FOW) information.
   */
  @NonNull
  public final LinearLayout layoutFow;

  /**
   * The layout container for displaying total score-related information.
   */
  @NonNull
  public final LinearLayout layoutTotal;

  /**
   * This is the root scroll view itself. It comes from casting the bound root rather than from an
   * ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final NestedScrollView mainView;

  /**
   * The recycler view to display batsmen information.
   */
  @NonNull
  public final RecyclerView recyclerBatsmen;

  /**
   * The recycler view to display bowlers information.
   */
  @NonNull
  public final RecyclerView recyclerBowlers;

  /**
   * The recycler view to display wickets information.
   */
  @NonNull
  public final RecyclerView recyclerWickets;

  /**
   * Current Run Rate (CRR) information.
   */
  @NonNull
  public final TextView txtCrr;

  /**
   * The text view to display additional information about extras.
   */
  @NonNull
  public final TextView txtExtraInfo;

  /**
   * The text view to display the total count of extras.
   */
  @NonNull
  public final TextView txtExtras;

  /**
   * The text view to display the title for players yet to bat.
   */
  @NonNull
  public final TextView txtTitleYetToBat;

  /**
   * The text view to display the total number of runs scored.
   */
  @NonNull
  public final TextView txtTotalRuns;

  /**
   * The text view to display the total number of wickets lost and the overs bowled.
   */
  @NonNull
  public final TextView txtTotalWicketOver;

  /**
   * The text view to display the list of players who are yet to bat.
   */
  @NonNull
  public final TextView txtYetToBat;

  /**
   * Only bind creates instances, so every field is set and non-null once construction succeeds.
   */
  private FragmentViewScorecardTeamBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutBatsmen, @NonNull LinearLayout layoutBowlers,
      @NonNull LinearLayout layoutExtras, @NonNull LinearLayout layoutFow,
      @NonNull LinearLayout layoutTotal, @NonNull NestedScrollView mainView,
      @NonNull RecyclerView recyclerBatsmen, @NonNull RecyclerView recyclerBowlers,
      @NonNull RecyclerView recyclerWickets, @NonNull TextView txtCrr,
      @NonNull TextView txtExtraInfo, @NonNull TextView txtExtras,
      @NonNull TextView txtTitleYetToBat, @NonNull TextView txtTotalRuns,
      @NonNull TextView txtTotalWicketOver, @NonNull TextView txtYetToBat) {
    this.rootView = rootView;
    this.layoutBatsmen = layoutBatsmen;
    this.layoutBowlers = layoutBowlers;
    this.layoutExtras = layoutExtras;
    this.layoutFow = layoutFow;
    this.layoutTotal = layoutTotal;
    this.mainView = mainView;
    this.recyclerBatsmen = recyclerBatsmen;
    this.recyclerBowlers = recyclerBowlers;
    this.recyclerWickets = recyclerWickets;
    this.txtCrr = txtCrr;
    this.txtExtraInfo = txtExtraInfo;
    this.txtExtras = txtExtras;
    this.txtTitleYetToBat = txtTitleYetToBat;
    this.txtTotalRuns = txtTotalRuns;
    this.txtTotalWicketOver = txtTotalWicketOver;
    this.txtYetToBat = txtYetToBat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentViewScorecardTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, adds its root to parent. Parent must
   * then be non-null, or addView throws.
   */
  @NonNull
  public static FragmentViewScorecardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false. Parent supplies the root's layout parameters, the
    // adding happens in the step below, and the bound view is always the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_view_scorecard_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view below rootView, which must be a NestedScrollView. Any other root
   * type fails with a ClassCastException at the cast.
   */
  @NonNull
  public static FragmentViewScorecardTeamBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Any missing view breaks out of this block. The checks run in field order, so only the first
    // missing ID is reported.
    missingId: {
      id = R.id.layout_batsmen;
      LinearLayout layoutBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatsmen == null) {
        break missingId;
      }

      id = R.id.layout_bowlers;
      LinearLayout layoutBowlers = ViewBindings.findChildViewById(rootView, id);
      if (layoutBowlers == null) {
        break missingId;
      }

      id = R.id.layout_extras;
      LinearLayout layoutExtras = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras == null) {
        break missingId;
      }

      id = R.id.layout_fow;
      LinearLayout layoutFow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFow == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      // No lookup is needed here. This cast is where a root of another type throws, after the five
      // layout lookups have passed.
      NestedScrollView mainView = (NestedScrollView) rootView;

      id = R.id.recycler_batsmen;
      RecyclerView recyclerBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBatsmen == null) {
        break missingId;
      }

      id = R.id.recycler_bowlers;
      RecyclerView recyclerBowlers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBowlers == null) {
        break missingId;
      }

      id = R.id.recycler_wickets;
      RecyclerView recyclerWickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWickets == null) {
        break missingId;
      }

      id = R.id.txt_crr;
      TextView txtCrr = ViewBindings.findChildViewById(rootView, id);
      if (txtCrr == null) {
        break missingId;
      }

      id = R.id.txt_extra_info;
      TextView txtExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraInfo == null) {
        break missingId;
      }

      id = R.id.txt_extras;
      TextView txtExtras = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras == null) {
        break missingId;
      }

      id = R.id.txt_title_yet_to_bat;
      TextView txtTitleYetToBat = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleYetToBat == null) {
        break missingId;
      }

      id = R.id.txt_total_runs;
      TextView txtTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRuns == null) {
        break missingId;
      }

      id = R.id.txt_total_wicket_over;
      TextView txtTotalWicketOver = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalWicketOver == null) {
        break missingId;
      }

      id = R.id.txt_yet_to_bat;
      TextView txtYetToBat = ViewBindings.findChildViewById(rootView, id);
      if (txtYetToBat == null) {
        break missingId;
      }

      return new FragmentViewScorecardTeamBinding((NestedScrollView) rootView, layoutBatsmen,
          layoutBowlers, layoutExtras, layoutFow, layoutTotal, mainView, recyclerBatsmen,
          recyclerBowlers, recyclerWickets, txtCrr, txtExtraInfo, txtExtras, txtTitleYetToBat,
          txtTotalRuns, txtTotalWicketOver, txtYetToBat);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, for example one
    // ending in id/txt_crr.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends here; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
