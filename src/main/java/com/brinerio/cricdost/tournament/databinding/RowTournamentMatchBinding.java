/*
 * Holds direct references to the views of one tournament match row, a FrameLayout root with team
 * names, scores, overs, team images, four status labels and ground, group, date, code and number
 * details, so callers can fill a row without repeated lookups. A caller either inflates the
 * row_tournament_match layout through one of the two inflate methods or passes an existing view to
 * bind. Both paths end in bind, which resolves every required child by id and only then calls the
 * private constructor. An instance therefore exists only when all twenty child views were found,
 * and its fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowTournamentMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView groundName;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final TextView matchCode;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchNumber;

  @NonNull
  public final LinearLayout matchNumberLayout;

  @NonNull
  public final TextView matchResult;

  /**
   * All four status labels are held at once; nothing in this class sets their visibility, so
   * choosing which status shows is left to callers.
   */
  @NonNull
  public final TextView statusAbandoned;

  @NonNull
  public final TextView statusComplete;

  @NonNull
  public final TextView statusLive;

  @NonNull
  public final TextView statusUpcoming;

  /**
   * A CircleImageView from the de.hdodenhof library; the view with this id in the layout must be
   * of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView teamAImage;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final TextView teamAOvers;

  @NonNull
  public final TextView teamAScore;

  @NonNull
  public final CircleImageView teamBImage;

  @NonNull
  public final TextView teamBName;

  @NonNull
  public final TextView teamBOvers;

  @NonNull
  public final TextView teamBScore;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed a null check.
   */
  private RowTournamentMatchBinding(@NonNull FrameLayout rootView, @NonNull TextView groundName,
      @NonNull TextView groupName, @NonNull LinearLayout groupNameLayout,
      @NonNull TextView matchCode, @NonNull TextView matchDate, @NonNull TextView matchNumber,
      @NonNull LinearLayout matchNumberLayout, @NonNull TextView matchResult,
      @NonNull TextView statusAbandoned, @NonNull TextView statusComplete,
      @NonNull TextView statusLive, @NonNull TextView statusUpcoming,
      @NonNull CircleImageView teamAImage, @NonNull TextView teamAName, @NonNull TextView teamAOvers,
      @NonNull TextView teamAScore, @NonNull CircleImageView teamBImage,
      @NonNull TextView teamBName, @NonNull TextView teamBOvers, @NonNull TextView teamBScore) {
    this.rootView = rootView;
    this.groundName = groundName;
    this.groupName = groupName;
    this.groupNameLayout = groupNameLayout;
    this.matchCode = matchCode;
    this.matchDate = matchDate;
    this.matchNumber = matchNumber;
    this.matchNumberLayout = matchNumberLayout;
    this.matchResult = matchResult;
    this.statusAbandoned = statusAbandoned;
    this.statusComplete = statusComplete;
    this.statusLive = statusLive;
    this.statusUpcoming = statusUpcoming;
    this.teamAImage = teamAImage;
    this.teamAName = teamAName;
    this.teamAOvers = teamAOvers;
    this.teamAScore = teamAScore;
    this.teamBImage = teamBImage;
    this.teamBName = teamBName;
    this.teamBOvers = teamBOvers;
    this.teamBScore = teamBScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournamentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params derived from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it while leaving
    // attachment to the next step; when attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_tournament_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed; a full run returns from inside the block, so the throw runs only
    // on failure.
    missingId: {
      id = R.id.ground_name;
      // findChildViewById searches the children of rootView, not rootView itself; if rootView is
      // not a ViewGroup every lookup returns null and the error names ground_name.
      TextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.group_name;
      // Lookups stop at the first failure, so if both group_name and match_result are missing the
      // message names only group_name.
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_layout;
      LinearLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.match_code;
      TextView matchCode = ViewBindings.findChildViewById(rootView, id);
      if (matchCode == null) {
        break missingId;
      }

      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_number;
      TextView matchNumber = ViewBindings.findChildViewById(rootView, id);
      if (matchNumber == null) {
        break missingId;
      }

      id = R.id.match_number_layout;
      LinearLayout matchNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchNumberLayout == null) {
        break missingId;
      }

      id = R.id.match_result;
      TextView matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      id = R.id.status_abandoned;
      TextView statusAbandoned = ViewBindings.findChildViewById(rootView, id);
      if (statusAbandoned == null) {
        break missingId;
      }

      id = R.id.status_complete;
      TextView statusComplete = ViewBindings.findChildViewById(rootView, id);
      if (statusComplete == null) {
        break missingId;
      }

      id = R.id.status_live;
      TextView statusLive = ViewBindings.findChildViewById(rootView, id);
      if (statusLive == null) {
        break missingId;
      }

      id = R.id.status_upcoming;
      TextView statusUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (statusUpcoming == null) {
        break missingId;
      }

      id = R.id.team_a_image;
      CircleImageView teamAImage = ViewBindings.findChildViewById(rootView, id);
      if (teamAImage == null) {
        break missingId;
      }

      id = R.id.team_a_name;
      TextView teamAName = ViewBindings.findChildViewById(rootView, id);
      if (teamAName == null) {
        break missingId;
      }

      id = R.id.team_a_overs;
      TextView teamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (teamAOvers == null) {
        break missingId;
      }

      id = R.id.team_a_score;
      TextView teamAScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAScore == null) {
        break missingId;
      }

      // The id is spelled team_b_Image with a capital I, unlike team_a_image, so the layout must
      // declare it exactly that way for this lookup to succeed.
      id = R.id.team_b_Image;
      CircleImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.team_b_name;
      TextView teamBName = ViewBindings.findChildViewById(rootView, id);
      if (teamBName == null) {
        break missingId;
      }

      id = R.id.team_b_overs;
      TextView teamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (teamBOvers == null) {
        break missingId;
      }

      id = R.id.team_b_score;
      TextView teamBScore = ViewBindings.findChildViewById(rootView, id);
      if (teamBScore == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, after all
      // twenty lookups have succeeded.
      return new RowTournamentMatchBinding((FrameLayout) rootView, groundName, groupName,
          groupNameLayout, matchCode, matchDate, matchNumber, matchNumberLayout, matchResult,
          statusAbandoned, statusComplete, statusLive, statusUpcoming, teamAImage, teamAName,
          teamAOvers, teamAScore, teamBImage, teamBName, teamBOvers, teamBScore);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows a
    // readable name such as one ending in id/team_a_score rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind see it without declaring it; the
    // message carries the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
