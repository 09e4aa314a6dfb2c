/*
 * Binds the team_match_item_layout layout under a LinearLayout root. It holds four label
 * TextViews; match code, date, ground and result texts; and, for each of two sides, a
 * CircleImageView plus name, score and overs texts. The inflate overloads inflate detached, attach
 * to the parent on request and delegate to bind. bind resolves sixteen children by ID in the order
 * the fields are declared. It throws a NullPointerException naming the first missing one, so no
 * instance exists with an unbound view.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields come in matching teamA and teamB sets of image, name, score and overs views, alongside
 * the shared match texts and labels.
 */
public final class TeamMatchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abandonLabel;

  @NonNull
  public final TextView completedLabel;

  @NonNull
  public final TextView groundName;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView matchCode;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchResult;

  @NonNull
  public final CircleImageView teamAImage;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final TextView teamAOvs;

  @NonNull
  public final TextView teamAScore;

  @NonNull
  public final CircleImageView teamBImage;

  @NonNull
  public final TextView teamBName;

  @NonNull
  public final TextView teamBOvs;

  @NonNull
  public final TextView teamBScore;

  @NonNull
  public final TextView upcomingLabel;

  /**
   * Takes the root plus sixteen child views, in the same order bind finds them.
   */
  private TeamMatchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abandonLabel, @NonNull TextView completedLabel, @NonNull TextView groundName,
      @NonNull TextView liveLabel, @NonNull TextView matchCode, @NonNull TextView matchDate,
      @NonNull TextView matchResult, @NonNull CircleImageView teamAImage,
      @NonNull TextView teamAName, @NonNull TextView teamAOvs, @NonNull TextView teamAScore,
      @NonNull CircleImageView teamBImage, @NonNull TextView teamBName,
      @NonNull TextView teamBOvs, @NonNull TextView teamBScore, @NonNull TextView upcomingLabel) {
    this.rootView = rootView;
    this.abandonLabel = abandonLabel;
    this.completedLabel = completedLabel;
    this.groundName = groundName;
    this.liveLabel = liveLabel;
    this.matchCode = matchCode;
    this.matchDate = matchDate;
    this.matchResult = matchResult;
    this.teamAImage = teamAImage;
    this.teamAName = teamAName;
    this.teamAOvs = teamAOvs;
    this.teamAScore = teamAScore;
    this.teamBImage = teamBImage;
    this.teamBName = teamBName;
    this.teamBOvs = teamBOvs;
    this.teamBScore = teamBScore;
    this.upcomingLabel = upcomingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root instead of parent, so bind's
    // cast to LinearLayout applies to the right view.
    View root = inflater.inflate(R.layout.team_match_item_layout, parent, false);
    // Needs a non-null parent; the single-argument overload passes null with false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMatchItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If team_a_score and upcoming_label are both absent, team_a_score is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.abandon_label;
      TextView abandonLabel = ViewBindings.findChildViewById(rootView, id);
      if (abandonLabel == null) {
        break missingId;
      }

      id = R.id.completed_label;
      TextView completedLabel = ViewBindings.findChildViewById(rootView, id);
      if (completedLabel == null) {
        break missingId;
      }

      id = R.id.ground_name;
      TextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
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

      id = R.id.match_result;
      TextView matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      // The result is assigned to a CircleImageView, so a view of another class under this ID
      // throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.team_a_ovs;
      TextView teamAOvs = ViewBindings.findChildViewById(rootView, id);
      if (teamAOvs == null) {
        break missingId;
      }

      id = R.id.team_a_score;
      TextView teamAScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAScore == null) {
        break missingId;
      }

      id = R.id.team_b_image;
      CircleImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.team_b_name;
      TextView teamBName = ViewBindings.findChildViewById(rootView, id);
      if (teamBName == null) {
        break missingId;
      }

      id = R.id.team_b_ovs;
      TextView teamBOvs = ViewBindings.findChildViewById(rootView, id);
      if (teamBOvs == null) {
        break missingId;
      }

      id = R.id.team_b_score;
      TextView teamBScore = ViewBindings.findChildViewById(rootView, id);
      if (teamBScore == null) {
        break missingId;
      }

      id = R.id.upcoming_label;
      TextView upcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLabel == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TeamMatchItemLayoutBinding((LinearLayout) rootView, abandonLabel, completedLabel,
          groundName, liveLabel, matchCode, matchDate, matchResult, teamAImage, teamAName, teamAOvs,
          teamAScore, teamBImage, teamBName, teamBOvs, teamBScore, upcomingLabel);
    }
    // getResourceName turns the integer into the package:id/entry form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
