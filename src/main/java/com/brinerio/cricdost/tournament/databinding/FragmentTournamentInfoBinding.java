/*
 * Keeps direct references to every view the tournament info layout must contain, so callers can
 * read and set them without repeated lookups. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root they already hold. bind looks up each
 * required child by ID in a fixed order and builds the instance only after all of them are found.
 * The first absent view stops the process with a NullPointerException that names its resource ID.
 * Beyond these final references, the instance holds no state.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

/**
 * Instances come only from bind, through the private constructor, so every field below is non-null
 * from construction and never changes afterwards.
 */
public final class FragmentTournamentInfoBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child found under the ID of the matching name, for example
   * addAwards for add_awards. The declared type must match the view class in the layout, because
   * the generic lookup result is cast to the field's type when it is assigned in bind, and a
   * mismatch throws ClassCastException there.
   */
  @NonNull
  public final ImageView addAwards;

  @NonNull
  public final ImageView addRules;

  @NonNull
  public final TextView ballType;

  @NonNull
  public final ImageView editOrganiser;

  @NonNull
  public final ImageView edtAwards;

  @NonNull
  public final ImageView edtImgBaseDetails;

  @NonNull
  public final ImageView edtImgTournType;

  @NonNull
  public final ImageView edtRules;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final LinearLayout groupCountLayout;

  @NonNull
  public final TextView lastEntryDate;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView matchCount;

  @NonNull
  public final LinearLayout matchCountLayout;

  @NonNull
  public final TextView numberOfGroups;

  @NonNull
  public final TextView numberOfTeams;

  @NonNull
  public final TextView organiserMobile;

  @NonNull
  public final TextView organiserName;

  @NonNull
  public final ImageView organiserProfile;

  @NonNull
  public final TextView overs;

  @NonNull
  public final LinearLayout playersCountLayout;

  @NonNull
  public final TextView playersPerTeams;

  /**
   * Only the RecyclerView references are held here; this class sets no adapter or layout manager
   * on recyclerTournamentAwards, recyclerTournamentRules or tournamentAdmin.
   */
  @NonNull
  public final RecyclerView recyclerTournamentAwards;

  @NonNull
  public final RecyclerView recyclerTournamentRules;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final RecyclerView tournamentAdmin;

  @NonNull
  public final FrameLayout tournamentAwards;

  @NonNull
  public final TextView tournamentName;

  @NonNull
  public final TextView tournamentType;

  @NonNull
  public final FrameLayout updateAwards;

  @NonNull
  public final FrameLayout updateRules;

  /**
   * Stores the arguments as given, without checks. The parameter order must match the argument
   * order in bind's constructor call, because many neighbours share a type (addAwards and addRules
   * are both ImageView, for example), and swapping them would still compile but bind the wrong
   * views.
   */
  private FragmentTournamentInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView addAwards,
      @NonNull ImageView addRules, @NonNull TextView ballType, @NonNull ImageView editOrganiser,
      @NonNull ImageView edtAwards, @NonNull ImageView edtImgBaseDetails,
      @NonNull ImageView edtImgTournType, @NonNull ImageView edtRules, @NonNull TextView endDate,
      @NonNull TextView entryFee, @NonNull LinearLayout groupCountLayout,
      @NonNull TextView lastEntryDate, @NonNull TextView location, @NonNull TextView matchCount,
      @NonNull LinearLayout matchCountLayout, @NonNull TextView numberOfGroups,
      @NonNull TextView numberOfTeams, @NonNull TextView organiserMobile,
      @NonNull TextView organiserName, @NonNull ImageView organiserProfile, @NonNull TextView overs,
      @NonNull LinearLayout playersCountLayout, @NonNull TextView playersPerTeams,
      @NonNull RecyclerView recyclerTournamentAwards,
      @NonNull RecyclerView recyclerTournamentRules, @NonNull TextView startDate,
      @NonNull RecyclerView tournamentAdmin, @NonNull FrameLayout tournamentAwards,
      @NonNull TextView tournamentName, @NonNull TextView tournamentType,
      @NonNull FrameLayout updateAwards, @NonNull FrameLayout updateRules) {
    this.rootView = rootView;
    this.addAwards = addAwards;
    this.addRules = addRules;
    this.ballType = ballType;
    this.editOrganiser = editOrganiser;
    this.edtAwards = edtAwards;
    this.edtImgBaseDetails = edtImgBaseDetails;
    this.edtImgTournType = edtImgTournType;
    this.edtRules = edtRules;
    this.endDate = endDate;
    this.entryFee = entryFee;
    this.groupCountLayout = groupCountLayout;
    this.lastEntryDate = lastEntryDate;
    this.location = location;
    this.matchCount = matchCount;
    this.matchCountLayout = matchCountLayout;
    this.numberOfGroups = numberOfGroups;
    this.numberOfTeams = numberOfTeams;
    this.organiserMobile = organiserMobile;
    this.organiserName = organiserName;
    this.organiserProfile = organiserProfile;
    this.overs = overs;
    this.playersCountLayout = playersCountLayout;
    this.playersPerTeams = playersPerTeams;
    this.recyclerTournamentAwards = recyclerTournamentAwards;
    this.recyclerTournamentRules = recyclerTournamentRules;
    this.startDate = startDate;
    this.tournamentAdmin = tournamentAdmin;
    this.tournamentAwards = tournamentAwards;
    this.tournamentName = tournamentName;
    this.tournamentType = tournamentType;
    this.updateAwards = updateAwards;
    this.updateRules = updateRules;
  }

  /**
   * Returns the same FrameLayout that bind received; for callers of inflate, this is the newly
   * inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * Use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentTournamentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot stays
    // false, so only attachToParent below decides whether the view is added.
    View root = inflater.inflate(R.layout.fragment_tournament_info, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, the addView call
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root that holds this layout's views, not only one from inflate. Each lookup
   * searches the root's children, so a view whose ID sits on the root itself is not found.
   */
  @NonNull
  public static FragmentTournamentInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // The labelled block lets each failed check jump straight to the shared error path below.
    // Reaching the return at its end means all thirty-two lookups succeeded.
    missingId: {
      // id is assigned before each lookup because the error path reads it after the break.
      // Skipping one assignment would make a failure report the previous view's ID.
      id = R.id.add_awards;
      ImageView addAwards = ViewBindings.findChildViewById(rootView, id);
      if (addAwards == null) {
        break missingId;
      }

      id = R.id.add_rules;
      ImageView addRules = ViewBindings.findChildViewById(rootView, id);
      if (addRules == null) {
        break missingId;
      }

      // Checks run in alphabetical order of ID, and that order decides which view is reported. If
      // ball_type and end_date are both absent, the break happens here, the message names
      // ball_type, and end_date is never checked.
      id = R.id.ball_type;
      TextView ballType = ViewBindings.findChildViewById(rootView, id);
      if (ballType == null) {
        break missingId;
      }

      id = R.id.edit_organiser;
      ImageView editOrganiser = ViewBindings.findChildViewById(rootView, id);
      if (editOrganiser == null) {
        break missingId;
      }

      id = R.id.edt_awards;
      ImageView edtAwards = ViewBindings.findChildViewById(rootView, id);
      if (edtAwards == null) {
        break missingId;
      }

      id = R.id.edt_img_base_details;
      ImageView edtImgBaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtImgBaseDetails == null) {
        break missingId;
      }

      id = R.id.edt_img_tourn_type;
      ImageView edtImgTournType = ViewBindings.findChildViewById(rootView, id);
      if (edtImgTournType == null) {
        break missingId;
      }

      id = R.id.edt_rules;
      ImageView edtRules = ViewBindings.findChildViewById(rootView, id);
      if (edtRules == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.entry_fee;
      TextView entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.group_count_layout;
      LinearLayout groupCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupCountLayout == null) {
        break missingId;
      }

      id = R.id.last_entry_date;
      TextView lastEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (lastEntryDate == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.match_count;
      TextView matchCount = ViewBindings.findChildViewById(rootView, id);
      if (matchCount == null) {
        break missingId;
      }

      id = R.id.match_count_layout;
      LinearLayout matchCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchCountLayout == null) {
        break missingId;
      }

      id = R.id.number_of_groups;
      TextView numberOfGroups = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGroups == null) {
        break missingId;
      }

      id = R.id.number_of_teams;
      TextView numberOfTeams = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeams == null) {
        break missingId;
      }

      id = R.id.organiser_mobile;
      TextView organiserMobile = ViewBindings.findChildViewById(rootView, id);
      if (organiserMobile == null) {
        break missingId;
      }

      id = R.id.organiser_name;
      TextView organiserName = ViewBindings.findChildViewById(rootView, id);
      if (organiserName == null) {
        break missingId;
      }

      id = R.id.organiser_profile;
      ImageView organiserProfile = ViewBindings.findChildViewById(rootView, id);
      if (organiserProfile == null) {
        break missingId;
      }

      id = R.id.overs;
      TextView overs = ViewBindings.findChildViewById(rootView, id);
      if (overs == null) {
        break missingId;
      }

      id = R.id.players_count_layout;
      LinearLayout playersCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (playersCountLayout == null) {
        break missingId;
      }

      id = R.id.players_per_teams;
      TextView playersPerTeams = ViewBindings.findChildViewById(rootView, id);
      if (playersPerTeams == null) {
        break missingId;
      }

      id = R.id.recycler_tournament_awards;
      RecyclerView recyclerTournamentAwards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTournamentAwards == null) {
        break missingId;
      }

      id = R.id.recycler_tournament_rules;
      RecyclerView recyclerTournamentRules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTournamentRules == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tournament_admin;
      RecyclerView tournamentAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tournamentAdmin == null) {
        break missingId;
      }

      // tournament_awards is looked up as a FrameLayout and is separate from the
      // recycler_tournament_awards view found earlier; both must be present.
      id = R.id.tournament_awards;
      FrameLayout tournamentAwards = ViewBindings.findChildViewById(rootView, id);
      if (tournamentAwards == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.tournament_type;
      TextView tournamentType = ViewBindings.findChildViewById(rootView, id);
      if (tournamentType == null) {
        break missingId;
      }

      id = R.id.update_awards;
      FrameLayout updateAwards = ViewBindings.findChildViewById(rootView, id);
      if (updateAwards == null) {
        break missingId;
      }

      id = R.id.update_rules;
      FrameLayout updateRules = ViewBindings.findChildViewById(rootView, id);
      if (updateRules == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a FrameLayout
      // throws ClassCastException here, not the missing-view error.
      return new FragmentTournamentInfoBinding((FrameLayout) rootView, addAwards, addRules,
          ballType, editOrganiser, edtAwards, edtImgBaseDetails, edtImgTournType, edtRules, endDate,
          entryFee, groupCountLayout, lastEntryDate, location, matchCount, matchCountLayout,
          numberOfGroups, numberOfTeams, organiserMobile, organiserName, organiserProfile, overs,
          playersCountLayout, playersPerTeams, recyclerTournamentAwards, recyclerTournamentRules,
          startDate, tournamentAdmin, tournamentAwards, tournamentName, tournamentType, updateAwards,
          updateRules);
    }
    // getResourceName returns the full name in package:type/entry form, ending in id/add_awards
    // when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. The resource name
    // in its message is the only indication of which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
