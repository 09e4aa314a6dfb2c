/*
 * Turns the dialog_filter_wagon_wheel_bc layout into an object whose final fields hold sixteen of
 * its views, each typed and non-null, plus the FrameLayout root. Callers either use one of the two
 * inflate methods, which build the view tree and pass it to bind, or call bind on a tree they
 * already have. bind looks up every view by id in a fixed order and reaches the private
 * constructor only after all sixteen are found. If one is missing, it stops there and throws a
 * NullPointerException naming that id. The fields are set once, so a binding stays tied to the
 * tree it was built from.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class DialogFilterWagonWheelBcBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type from
   * View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bothTeamSelect;

  @NonNull
  public final FrameLayout filterBothTeam;

  @NonNull
  public final FrameLayout filterTeamA;

  @NonNull
  public final TextView filterTeamAName;

  @NonNull
  public final FrameLayout filterTeamB;

  @NonNull
  public final TextView filterTeamBName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout showHidePlayerList;

  @NonNull
  public final ImageView teamASelect;

  @NonNull
  public final ImageView teamBSelect;

  @NonNull
  public final ImageView teamListArrow;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final LinearLayout wagonWheelFilterMainLayout;

  @NonNull
  public final TextView wagonWheelFilterReset;

  /**
   * Stores the views exactly as given and checks nothing itself. It relies on bind, which calls it
   * only after every lookup has returned non-null.
   */
  private DialogFilterWagonWheelBcBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView bothTeamSelect,
      @NonNull FrameLayout filterBothTeam, @NonNull FrameLayout filterTeamA,
      @NonNull TextView filterTeamAName, @NonNull FrameLayout filterTeamB,
      @NonNull TextView filterTeamBName, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout showHidePlayerList,
      @NonNull ImageView teamASelect, @NonNull ImageView teamBSelect,
      @NonNull ImageView teamListArrow, @NonNull TextView txtApply,
      @NonNull LinearLayout wagonWheelFilterMainLayout, @NonNull TextView wagonWheelFilterReset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bothTeamSelect = bothTeamSelect;
    this.filterBothTeam = filterBothTeam;
    this.filterTeamA = filterTeamA;
    this.filterTeamAName = filterTeamAName;
    this.filterTeamB = filterTeamB;
    this.filterTeamBName = filterTeamBName;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.showHidePlayerList = showHidePlayerList;
    this.teamASelect = teamASelect;
    this.teamBSelect = teamBSelect;
    this.teamListArrow = teamListArrow;
    this.txtApply = txtApply;
    this.wagonWheelFilterMainLayout = wagonWheelFilterMainLayout;
    this.wagonWheelFilterReset = wagonWheelFilterReset;
  }

  /**
   * Returns the view that was passed to bind. This is the tree a caller adds to a dialog or
   * parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and must be placed by the caller.
   */
  @NonNull
  public static DialogFilterWagonWheelBcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. With attachToParent true, parent must be non-null,
   * or addView below fails with a NullPointerException.
   */
  @NonNull
  public static DialogFilterWagonWheelBcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // layout parameters and returns the root itself. With true it would return parent, and bind
    // would then be given the wrong view.
    View root = inflater.inflate(R.layout.dialog_filter_wagon_wheel_bc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; a layout variant lacking any one of them fails here rather than at
   * first use.
   */
  @NonNull
  public static DialogFilterWagonWheelBcBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path after it. The
    // constructor call at its end therefore runs only when every lookup succeeded.
    missingId: {
      // Ids are checked in alphabetical order and only the first missing one is reported. For
      // example, if both back_button and txt_apply are absent, the message names back_button.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.both_team_select;
      ImageView bothTeamSelect = ViewBindings.findChildViewById(rootView, id);
      if (bothTeamSelect == null) {
        break missingId;
      }

      id = R.id.filter_both_team;
      FrameLayout filterBothTeam = ViewBindings.findChildViewById(rootView, id);
      if (filterBothTeam == null) {
        break missingId;
      }

      id = R.id.filter_team_a;
      FrameLayout filterTeamA = ViewBindings.findChildViewById(rootView, id);
      if (filterTeamA == null) {
        break missingId;
      }

      id = R.id.filter_team_a_name;
      TextView filterTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (filterTeamAName == null) {
        break missingId;
      }

      id = R.id.filter_team_b;
      FrameLayout filterTeamB = ViewBindings.findChildViewById(rootView, id);
      if (filterTeamB == null) {
        break missingId;
      }

      id = R.id.filter_team_b_name;
      TextView filterTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (filterTeamBName == null) {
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

      id = R.id.show_hide_player_list;
      FrameLayout showHidePlayerList = ViewBindings.findChildViewById(rootView, id);
      if (showHidePlayerList == null) {
        break missingId;
      }

      id = R.id.team_a_select;
      ImageView teamASelect = ViewBindings.findChildViewById(rootView, id);
      if (teamASelect == null) {
        break missingId;
      }

      id = R.id.team_b_select;
      ImageView teamBSelect = ViewBindings.findChildViewById(rootView, id);
      if (teamBSelect == null) {
        break missingId;
      }

      id = R.id.team_list_arrow;
      ImageView teamListArrow = ViewBindings.findChildViewById(rootView, id);
      if (teamListArrow == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.wagon_wheel_filter_main_layout;
      LinearLayout wagonWheelFilterMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonWheelFilterMainLayout == null) {
        break missingId;
      }

      id = R.id.wagon_wheel_filter_reset;
      TextView wagonWheelFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (wagonWheelFilterReset == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other View type passed to bind
      // throws ClassCastException here, after all lookups have passed.
      return new DialogFilterWagonWheelBcBinding((FrameLayout) rootView, backButton, bothTeamSelect,
          filterBothTeam, filterTeamA, filterTeamAName, filterTeamB, filterTeamBName, progressBar,
          recyclerView, showHidePlayerList, teamASelect, teamBSelect, teamListArrow, txtApply,
          wagonWheelFilterMainLayout, wagonWheelFilterReset);
    }
    // Reached only by break, with id still holding the lookup that returned null. getResourceName
    // turns it into a full name of the form package:id/back_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
