/*
 * Gives typed access to the views of the activity_create_tournament layout. inflate parses the
 * layout and hands its root to bind, which looks up every required child by ID and, only when all
 * are found, passes them to the private constructor. The resulting object is immutable: each view
 * sits in a public final field and the root is returned by getRoot. If any ID is absent, bind
 * stops at the first one in its lookup order and throws a NullPointerException naming it, so a
 * partly filled binding never exists. Callers that already hold an inflated root can call bind
 * directly instead of inflate.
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

import com.brinerio.cricdost.customviews.CustomAutoCompleteTextView;
import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateTournamentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to FrameLayout before
   * storing it here, so a layout whose root is another view class fails with ClassCastException
   * rather than the missing-ID error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final TextView addLogoLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Spinner ballTypeSpinner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout bannerLabelLayout;

  @NonNull
  public final FrameLayout cancelAction;

  /**
   * Typed as the project's CustomAutoCompleteTextView rather than a platform widget, so its own
   * methods are reachable on this field without a cast. groundName is typed the same way.
   */
  @NonNull
  public final CustomAutoCompleteTextView cityName;

  /**
   * One of three LinearLayout containers, together with knockoutLayout and leagueLayout. bind
   * requires all three to exist, so the binding always holds each of them, whatever their
   * visibility.
   */
  @NonNull
  public final LinearLayout customLayout;

  /**
   * Like startDate and lastEntryDate, this is declared as a TextView rather than an EditText, so
   * only TextView methods are reachable on it without a cast.
   */
  @NonNull
  public final TextView endDate;

  @NonNull
  public final EditText entryFee;

  @NonNull
  public final CustomAutoCompleteTextView groundName;

  @NonNull
  public final LinearLayout knockoutLayout;

  @NonNull
  public final TextView lastEntryDate;

  @NonNull
  public final LinearLayout leagueLayout;

  @NonNull
  public final EditText location;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final EditText matchCountCustom;

  /**
   * A Spinner, whereas numberOfTeamsLeague and numberOfTeamsCustom are EditText fields. Code
   * reading these values must take this one from the selected item and the other two from entered
   * text.
   */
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
  public final FrameLayout progressLayout;

  /**
   * The select_banner and select_logo IDs are bound here as FrameLayout, while
   * ActivityTournamentDetailBinding binds select_banner as an ImageView. Each binding searches
   * only its own root, so the same ID can carry a different view class in each layout.
   */
  @NonNull
  public final FrameLayout selectBanner;

  @NonNull
  public final FrameLayout selectLogo;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView teamCountInfo;

  /**
   * CircleImageView extends ImageView, so any ImageView call works on it while the field keeps the
   * narrower type.
   */
  @NonNull
  public final CircleImageView tournamentLogo;

  @NonNull
  public final EditText tournamentName;

  @NonNull
  public final Spinner tournamentTypeSpinner;

  /**
   * Only bind calls this, after it has checked every view, so no null checks are repeated here.
   * The parameters must stay in the same order as the arguments in bind. Many share a type, such
   * as the Spinner and EditText parameters, so a swapped pair would still compile and put the
   * wrong view in a field.
   */
  private ActivityCreateTournamentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull TextView addLogoLabel,
      @NonNull ImageView backButton, @NonNull Spinner ballTypeSpinner, @NonNull ImageView bannerImage,
      @NonNull LinearLayout bannerLabelLayout, @NonNull FrameLayout cancelAction,
      @NonNull CustomAutoCompleteTextView cityName, @NonNull LinearLayout customLayout,
      @NonNull TextView endDate, @NonNull EditText entryFee,
      @NonNull CustomAutoCompleteTextView groundName, @NonNull LinearLayout knockoutLayout,
      @NonNull TextView lastEntryDate, @NonNull LinearLayout leagueLayout,
      @NonNull EditText location, @NonNull ImageView mapImg, @NonNull EditText matchCountCustom,
      @NonNull Spinner noOfTeamsKnockout, @NonNull Spinner numberOfGroupsCustom,
      @NonNull Spinner numberOfGroupsLeague, @NonNull EditText numberOfTeamsCustom,
      @NonNull EditText numberOfTeamsLeague, @NonNull EditText overCountCustom,
      @NonNull EditText overCountLeague, @NonNull EditText oversCountKnockout,
      @NonNull Spinner playerPerTeamKnockout, @NonNull Spinner playerPerTeamLeague,
      @NonNull Spinner playersPerTeamCustom, @NonNull FrameLayout progressLayout,
      @NonNull FrameLayout selectBanner, @NonNull FrameLayout selectLogo,
      @NonNull TextView startDate, @NonNull FrameLayout submit, @NonNull TextView teamCountInfo,
      @NonNull CircleImageView tournamentLogo, @NonNull EditText tournamentName,
      @NonNull Spinner tournamentTypeSpinner) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.addLogoLabel = addLogoLabel;
    this.backButton = backButton;
    this.ballTypeSpinner = ballTypeSpinner;
    this.bannerImage = bannerImage;
    this.bannerLabelLayout = bannerLabelLayout;
    this.cancelAction = cancelAction;
    this.cityName = cityName;
    this.customLayout = customLayout;
    this.endDate = endDate;
    this.entryFee = entryFee;
    this.groundName = groundName;
    this.knockoutLayout = knockoutLayout;
    this.lastEntryDate = lastEntryDate;
    this.leagueLayout = leagueLayout;
    this.location = location;
    this.mapImg = mapImg;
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
    this.progressLayout = progressLayout;
    this.selectBanner = selectBanner;
    this.selectLogo = selectLogo;
    this.startDate = startDate;
    this.submit = submit;
    this.teamCountInfo = teamCountInfo;
    this.tournamentLogo = tournamentLogo;
    this.tournamentName = tournamentName;
    this.tournamentTypeSpinner = tournamentTypeSpinner;
  }

  /**
   * Returns the exact view passed to bind, with its type narrowed from ViewBinding's View to
   * FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityCreateTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the later addView call
   * dereferences it. A null parent is accepted only together with false.
   */
  @NonNull
  public static ActivityCreateTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root,
    // which bind needs, rather than the parent. When a parent is given, it still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_create_tournament, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating with attach set to
      // true, while still keeping the layout root as the returned view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root contains these descendants. All lookups run
   * before the cast of rootView, so a wrong root class is reported only after every ID has been
   * found.
   */
  @NonNull
  public static ActivityCreateTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When a lookup fails and breaks out of this labeled
    // block, id still holds the ID that failed, so the single throw after the block can name it.
    missingId: {
      id = R.id.action_button_layout;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and it returns null if rootView is not a ViewGroup. Its generic result is
      // cast to the local's declared class, so a view with this ID but a different class throws
      // ClassCastException here instead of taking the missing-ID path.
      LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.add_logo_label;
      TextView addLogoLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLogoLabel == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ball_type_spinner;
      Spinner ballTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ballTypeSpinner == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_label_layout;
      LinearLayout bannerLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FrameLayout cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.city_name;
      CustomAutoCompleteTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      // Lookups follow field order, so when several views are absent only the first is reported.
      // If end_date and submit were both missing, the chain breaks here and the message names
      // end_date.
      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.entry_fee;
      EditText entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.ground_name;
      CustomAutoCompleteTextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.knockout_layout;
      LinearLayout knockoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (knockoutLayout == null) {
        break missingId;
      }

      id = R.id.last_entry_date;
      TextView lastEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (lastEntryDate == null) {
        break missingId;
      }

      id = R.id.league_layout;
      LinearLayout leagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLayout == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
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

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.select_banner;
      FrameLayout selectBanner = ViewBindings.findChildViewById(rootView, id);
      if (selectBanner == null) {
        break missingId;
      }

      id = R.id.select_logo;
      FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectLogo == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.team_count_info;
      TextView teamCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamCountInfo == null) {
        break missingId;
      }

      id = R.id.tournament_logo;
      CircleImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      EditText tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.tournament_type_spinner;
      Spinner tournamentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTypeSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. This is the single place a binding is
      // created, so no instance ever exists with a missing view.
      return new ActivityCreateTournamentBinding((FrameLayout) rootView, actionButtonLayout,
          addLogoLabel, backButton, ballTypeSpinner, bannerImage, bannerLabelLayout, cancelAction,
          cityName, customLayout, endDate, entryFee, groundName, knockoutLayout, lastEntryDate,
          leagueLayout, location, mapImg, matchCountCustom, noOfTeamsKnockout, numberOfGroupsCustom,
          numberOfGroupsLeague, numberOfTeamsCustom, numberOfTeamsLeague, overCountCustom,
          overCountLeague, oversCountKnockout, playerPerTeamKnockout, playerPerTeamLeague,
          playersPerTeamCustom, progressLayout, selectBanner, selectLogo, startDate, submit,
          teamCountInfo, tournamentLogo, tournamentName, tournamentTypeSpinner);
    }
    // Reached only by a break, with id holding the ID that failed. getResourceName turns it into
    // the package:type/entry form, so a missing tournament_name gives a message ending in
    // id/tournament_name. The local String can reuse the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and through both inflate overloads, neither of which catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
