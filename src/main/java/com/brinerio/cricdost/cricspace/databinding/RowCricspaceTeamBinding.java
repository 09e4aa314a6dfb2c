/*
 * Binds the row_cricspace_team layout: a CardView root and seven children covering the team image,
 * name, detail and location texts, a join_team text, a ProgressBar and a player_card LinearLayout.
 * inflate builds the tree and delegates to bind, which finds each child in turn and fails on the
 * first one absent. The result is a binding whose fields all refer to views in that one tree.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class RowCricspaceTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar followProgressbar;

  @NonNull
  public final TextView joinTeam;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout playerCard;

  @NonNull
  public final TextView teamDetail;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamName;

  private RowCricspaceTeamBinding(@NonNull CardView rootView,
      @NonNull ProgressBar followProgressbar, @NonNull TextView joinTeam,
      @NonNull TextView location, @NonNull LinearLayout playerCard, @NonNull TextView teamDetail,
      @NonNull ImageView teamImage, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.followProgressbar = followProgressbar;
    this.joinTeam = joinTeam;
    this.location = location;
    this.playerCard = playerCard;
    this.teamDetail = teamDetail;
    this.teamImage = teamImage;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCricspaceTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCricspaceTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to the parent is done
    // separately, below, when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_cricspace_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCricspaceTeamBinding bind(@NonNull View rootView) {
    // id records the current lookup, so the message after a break names the missing view. For
    // example, if location is absent, follow_progressbar and join_team have passed and the message
    // names R.id.location.
    int id;
    missingId: {
      id = R.id.follow_progressbar;
      // The search covers only this root's descendants. follow_progressbar and player_card also
      // appear in the players row, but each binding resolves them inside its own tree.
      ProgressBar followProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (followProgressbar == null) {
        break missingId;
      }

      id = R.id.join_team;
      TextView joinTeam = ViewBindings.findChildViewById(rootView, id);
      if (joinTeam == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.player_card;
      LinearLayout playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }

      id = R.id.team_detail;
      TextView teamDetail = ViewBindings.findChildViewById(rootView, id);
      if (teamDetail == null) {
        break missingId;
      }

      id = R.id.team_image;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast to CardView, so another root type throws ClassCastException. Reaching
      // this line means all seven lookups returned non-null views.
      return new RowCricspaceTeamBinding((CardView) rootView, followProgressbar, joinTeam, location,
          playerCard, teamDetail, teamImage, teamName);
    }
    // The id is turned into a readable resource name so the exception states which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
