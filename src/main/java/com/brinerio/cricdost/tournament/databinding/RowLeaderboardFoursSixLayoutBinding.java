/*
 * Binds the five child views of the row_leaderboard_fours_six_layout card: a count, a label, a
 * player image and two player text fields. inflate inflates that layout and passes its root to
 * bind. bind looks up each view by ID, stops at the first one it cannot find and throws a
 * NullPointerException naming it. Otherwise it returns a binding whose fields are all non-null.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowLeaderboardFoursSixLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView boundaryCount;

  @NonNull
  public final TextView boundaryLabel;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerTeamName;

  private RowLeaderboardFoursSixLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView boundaryCount, @NonNull TextView boundaryLabel,
      @NonNull ImageView playerImage, @NonNull TextView playerName,
      @NonNull TextView playerTeamName) {
    this.rootView = rootView;
    this.boundaryCount = boundaryCount;
    this.boundaryLabel = boundaryLabel;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerTeamName = playerTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeaderboardFoursSixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeaderboardFoursSixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below so that bind always receives the inflated
    // card, not the parent that LayoutInflater returns when it attaches. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_leaderboard_fours_six_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeaderboardFoursSixLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the message after the block names the missing view.
    // For example, if boundary_label is absent, id stays R.id.boundary_label and player_image is
    // never looked up.
    int id;
    missingId: {
      id = R.id.boundary_count;
      TextView boundaryCount = ViewBindings.findChildViewById(rootView, id);
      if (boundaryCount == null) {
        break missingId;
      }

      id = R.id.boundary_label;
      TextView boundaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (boundaryLabel == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_team_name;
      TextView playerTeamName = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. getRoot returns it with that type.
      return new RowLeaderboardFoursSixLayoutBinding((CardView) rootView, boundaryCount,
          boundaryLabel, playerImage, playerName, playerTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
