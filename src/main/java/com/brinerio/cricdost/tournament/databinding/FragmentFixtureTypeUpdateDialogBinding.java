/*
 * Wraps the view tree inflated from R.layout.fragment_fixture_type_update_dialog and exposes
 * twenty of its views as typed final fields, so callers do not repeat id lookups. Both inflate
 * overloads end in bind. bind resolves every id beneath the root in a fixed order and either
 * builds the binding or throws on the first id it cannot find. The constructor is private, so bind
 * is the only way to get an instance, and every field is therefore non-null once an instance
 * exists. Callers keep the binding and read views from its fields, while getRoot hands back the
 * inflated FrameLayout to place on screen.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentFixtureTypeUpdateDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a root of any
   * other type fails there with a ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner ballTypeSpinner;

  @NonNull
  public final ImageView btnCancel;

  /**
   * The Custom, Knockout and League suffixes group the inputs below under customLayout,
   * knockoutLayout and leagueLayout. Nothing in this class changes which of those LinearLayouts is
   * visible, so switching between them is left to callers.
   */
  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout knockoutLayout;

  @NonNull
  public final LinearLayout leagueLayout;

  /**
   * The EditText fields return raw text. Nothing here parses or validates it, so turning it into
   * counts is up to callers.
   */
  @NonNull
  public final EditText matchCountCustom;

  @NonNull
  public final Spinner noOfTeamsKnockout;

  @NonNull
  public final Spinner numberOfGroupsCustom;

  @NonNull
  public final Spinner numberOfGroupsLeague;

  @NonNull
  public final EditText numberOfTeamsCustom;

  @NonNull
  public final EditText numberOfTeamsLeague;

  @NonNull
  public final EditText overCountCustom;

  @NonNull
  public final EditText overCountLeague;

  @NonNull
  public final EditText oversCountKnockout;

  @NonNull
  public final Spinner playerPerTeamKnockout;

  @NonNull
  public final Spinner playerPerTeamLeague;

  @NonNull
  public final Spinner playersPerTeamCustom;

  @NonNull
  public final Spinner tournamentTypeSpinner;

  /**
   * update is a TextView, not a Button, and this binding sets no listener on it or on btnCancel.
   */
  @NonNull
  public final TextView update;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Several parameters share a type, so a swapped argument in bind would still compile, and the
   * order there must match this signature exactly.
   */
  private FragmentFixtureTypeUpdateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner ballTypeSpinner, @NonNull ImageView btnCancel,
      @NonNull LinearLayout customLayout, @NonNull TextView header,
      @NonNull LinearLayout knockoutLayout, @NonNull LinearLayout leagueLayout,
      @NonNull EditText matchCountCustom, @NonNull Spinner noOfTeamsKnockout,
      @NonNull Spinner numberOfGroupsCustom, @NonNull Spinner numberOfGroupsLeague,
      @NonNull EditText numberOfTeamsCustom, @NonNull EditText numberOfTeamsLeague,
      @NonNull EditText overCountCustom, @NonNull EditText overCountLeague,
      @NonNull EditText oversCountKnockout, @NonNull Spinner playerPerTeamKnockout,
      @NonNull Spinner playerPerTeamLeague, @NonNull Spinner playersPerTeamCustom,
      @NonNull Spinner tournamentTypeSpinner, @NonNull TextView update) {
    this.rootView = rootView;
    this.ballTypeSpinner = ballTypeSpinner;
    this.btnCancel = btnCancel;
    this.customLayout = customLayout;
    this.header = header;
    this.knockoutLayout = knockoutLayout;
    this.leagueLayout = leagueLayout;
    this.matchCountCustom = matchCountCustom;
    this.noOfTeamsKnockout = noOfTeamsKnockout;
    this.numberOfGroupsCustom = numberOfGroupsCustom;
    this.numberOfGroupsLeague = numberOfGroupsLeague;
    this.numberOfTeamsCustom = numberOfTeamsCustom;
    this.numberOfTeamsLeague = numberOfTeamsLeague;
    this.overCountCustom = overCountCustom;
    this.overCountLeague = overCountLeague;
    this.oversCountKnockout = oversCountKnockout;
    this.playerPerTeamKnockout = playerPerTeamKnockout;
    this.playerPerTeamLeague = playerPerTeamLeague;
    this.playersPerTeamCustom = playersPerTeamCustom;
    this.tournamentTypeSpinner = tournamentTypeSpinner;
    this.update = update;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixtureTypeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixtureTypeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build the root's layout params from it, but always with
    // attachToRoot false. That way the call returns the new root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_fixture_type_update_dialog, parent, false);
    // parent is @Nullable, yet it must be non-null when attachToParent is true, or addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached, so getRoot never returns parent.
    return bind(root);
  }

  /**
   * Looks up each id under rootView with ViewBindings.findChildViewById and assigns the result to
   * a typed local. A found view of the wrong class fails at that assignment with a
   * ClassCastException, while an absent one sends control out of the labeled block.
   */
  @NonNull
  public static FragmentFixtureTypeUpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id names the missing view. The checks run
    // in this fixed order and stop at the first failure. For example, if ball_type_spinner,
    // btn_cancel and custom_layout are present but header is absent, the block ends with id equal
    // to R.id.header, and the fifteen later ids are never searched.
    missingId: {
      id = R.id.ball_type_spinner;
      Spinner ballTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ballTypeSpinner == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.knockout_layout;
      LinearLayout knockoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (knockoutLayout == null) {
        break missingId;
      }

      id = R.id.league_layout;
      LinearLayout leagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLayout == null) {
        break missingId;
      }

      id = R.id.match_count_custom;
      EditText matchCountCustom = ViewBindings.findChildViewById(rootView, id);
      if (matchCountCustom == null) {
        break missingId;
      }

      id = R.id.no_of_teams_knockout;
      Spinner noOfTeamsKnockout = ViewBindings.findChildViewById(rootView, id);
      if (noOfTeamsKnockout == null) {
        break missingId;
      }

      id = R.id.number_of_groups_custom;
      Spinner numberOfGroupsCustom = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGroupsCustom == null) {
        break missingId;
      }

      id = R.id.number_of_groups_league;
      Spinner numberOfGroupsLeague = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGroupsLeague == null) {
        break missingId;
      }

      id = R.id.number_of_teams_custom;
      EditText numberOfTeamsCustom = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeamsCustom == null) {
        break missingId;
      }

      id = R.id.number_of_teams_league;
      EditText numberOfTeamsLeague = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeamsLeague == null) {
        break missingId;
      }

      id = R.id.over_count_custom;
      EditText overCountCustom = ViewBindings.findChildViewById(rootView, id);
      if (overCountCustom == null) {
        break missingId;
      }

      id = R.id.over_count_league;
      EditText overCountLeague = ViewBindings.findChildViewById(rootView, id);
      if (overCountLeague == null) {
        break missingId;
      }

      id = R.id.overs_count_knockout;
      EditText oversCountKnockout = ViewBindings.findChildViewById(rootView, id);
      if (oversCountKnockout == null) {
        break missingId;
      }

      id = R.id.player_per_team_knockout;
      Spinner playerPerTeamKnockout = ViewBindings.findChildViewById(rootView, id);
      if (playerPerTeamKnockout == null) {
        break missingId;
      }

      id = R.id.player_per_team_league;
      Spinner playerPerTeamLeague = ViewBindings.findChildViewById(rootView, id);
      if (playerPerTeamLeague == null) {
        break missingId;
      }

      id = R.id.players_per_team_custom;
      Spinner playersPerTeamCustom = ViewBindings.findChildViewById(rootView, id);
      if (playersPerTeamCustom == null) {
        break missingId;
      }

      id = R.id.tournament_type_spinner;
      Spinner tournamentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast to FrameLayout is the last check.
      return new FragmentFixtureTypeUpdateDialogBinding((FrameLayout) rootView, ballTypeSpinner,
          btnCancel, customLayout, header, knockoutLayout, leagueLayout, matchCountCustom,
          noOfTeamsKnockout, numberOfGroupsCustom, numberOfGroupsLeague, numberOfTeamsCustom,
          numberOfTeamsLeague, overCountCustom, overCountLeague, oversCountKnockout,
          playerPerTeamKnockout, playerPerTeamLeague, playersPerTeamCustom, tournamentTypeSpinner,
          update);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so in the
    // header example the message ends in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises this NullPointerException instead of producing a null field, so
    // callers get either a complete binding or an exception naming the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
