/*
 * Turns the dialog_filter_wagon_wheel layout into an object holding sixteen of its views as typed,
 * non-null final fields. It also holds a nested DialogToolbarBinding for the view with id toolbar,
 * plus the FrameLayout root. inflate builds the tree and passes it to bind, which can also be
 * called on a tree built elsewhere. bind finds each view by id in a fixed order and wraps the
 * toolbar view in its own binding as soon as it is found. It calls the private constructor only if
 * nothing was missing; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.match.R;

public final class DialogFilterWagonWheelBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, not just a View.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final LinearLayout layoutTeamFilter;

  @NonNull
  public final RadioButton radioNoFilter;

  @NonNull
  public final RadioButton radioPlayerFilter;

  @NonNull
  public final RadioButton radioTeamFilter;

  @NonNull
  public final RecyclerView recyclerPlayers;

  @NonNull
  public final FrameLayout showHidePlayerList;

  @NonNull
  public final ImageView teamASelect;

  @NonNull
  public final ImageView teamBSelect;

  @NonNull
  public final ImageView teamListArrow;

  /**
   * Holds a binding rather than a View, so the toolbar's own child views are reached through this
   * object instead of being fields of this class.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  @NonNull
  public final TextView txtApply;

  /**
   * Assigns the already-checked views without further checks. bind is the only caller and passes
   * non-null values only.
   */
  private DialogFilterWagonWheelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bothTeamSelect, @NonNull FrameLayout filterBothTeam,
      @NonNull FrameLayout filterTeamA, @NonNull TextView filterTeamAName,
      @NonNull FrameLayout filterTeamB, @NonNull TextView filterTeamBName,
      @NonNull LinearLayout layoutTeamFilter, @NonNull RadioButton radioNoFilter,
      @NonNull RadioButton radioPlayerFilter, @NonNull RadioButton radioTeamFilter,
      @NonNull RecyclerView recyclerPlayers, @NonNull FrameLayout showHidePlayerList,
      @NonNull ImageView teamASelect, @NonNull ImageView teamBSelect,
      @NonNull ImageView teamListArrow, @NonNull DialogToolbarBinding toolbar,
      @NonNull TextView txtApply) {
    this.rootView = rootView;
    this.bothTeamSelect = bothTeamSelect;
    this.filterBothTeam = filterBothTeam;
    this.filterTeamA = filterTeamA;
    this.filterTeamAName = filterTeamAName;
    this.filterTeamB = filterTeamB;
    this.filterTeamBName = filterTeamBName;
    this.layoutTeamFilter = layoutTeamFilter;
    this.radioNoFilter = radioNoFilter;
    this.radioPlayerFilter = radioPlayerFilter;
    this.radioTeamFilter = radioTeamFilter;
    this.recyclerPlayers = recyclerPlayers;
    this.showHidePlayerList = showHidePlayerList;
    this.teamASelect = teamASelect;
    this.teamBSelect = teamBSelect;
    this.teamListArrow = teamListArrow;
    this.toolbar = toolbar;
    this.txtApply = txtApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view given to bind, which is the tree callers attach to their dialog or parent.
    return rootView;
  }

  @NonNull
  public static DialogFilterWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView fails with a
   * NullPointerException.
   */
  @NonNull
  public static DialogFilterWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; true would return
    // parent, and bind would look up views in the wrong tree.
    View root = inflater.inflate(R.layout.dialog_filter_wagon_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterWagonWheelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path below, so the constructor call at
    // its end runs only after all lookups succeed.
    missingId: {
      // Lookups run in alphabetical order of the ids. If radio_no_filter and txt_apply are both
      // absent, only radio_no_filter is named in the exception.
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

      id = R.id.layout_team_filter;
      LinearLayout layoutTeamFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamFilter == null) {
        break missingId;
      }

      id = R.id.radio_no_filter;
      RadioButton radioNoFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioNoFilter == null) {
        break missingId;
      }

      id = R.id.radio_player_filter;
      RadioButton radioPlayerFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayerFilter == null) {
        break missingId;
      }

      id = R.id.radio_team_filter;
      RadioButton radioTeamFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioTeamFilter == null) {
        break missingId;
      }

      id = R.id.recycler_players;
      RecyclerView recyclerPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayers == null) {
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

      id = R.id.toolbar;
      // Found as a plain View, because this class keeps the toolbar's binding rather than the view
      // itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs as soon as the toolbar is found, before txt_apply is checked. Whatever
      // DialogToolbarBinding.bind does therefore happens even if txt_apply later turns out to be
      // missing.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      id = R.id.txt_apply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type passed to bind
      // throws ClassCastException here.
      return new DialogFilterWagonWheelBinding((FrameLayout) rootView, bothTeamSelect,
          filterBothTeam, filterTeamA, filterTeamAName, filterTeamB, filterTeamBName,
          layoutTeamFilter, radioNoFilter, radioPlayerFilter, radioTeamFilter, recyclerPlayers,
          showHidePlayerList, teamASelect, teamBSelect, teamListArrow, binding_toolbar, txtApply);
    }
    // Reached only by break, with id holding the lookup that failed. getResourceName gives its
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
