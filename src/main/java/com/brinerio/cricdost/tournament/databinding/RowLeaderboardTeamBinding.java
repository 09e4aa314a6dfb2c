/*
 * Wraps the row_leaderboard_team layout, whose root is a FrameLayout, and exposes a border
 * FrameLayout, the team FrameLayout and a team name TextView. inflate inflates the layout and
 * calls bind. bind looks up border_layout and team_name by ID and throws a NullPointerException
 * with the resource name of whichever is missing first, while teamLayout needs no lookup.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowLeaderboardTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout borderLayout;

  /**
   * bind passes the same object as rootView for this field, so changes made through teamLayout and
   * through getRoot affect one view.
   */
  @NonNull
  public final FrameLayout teamLayout;

  @NonNull
  public final TextView teamName;

  private RowLeaderboardTeamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout borderLayout, @NonNull FrameLayout teamLayout,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.teamLayout = teamLayout;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeaderboardTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeaderboardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches with addView rather than through the inflater so bind gets the row root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_leaderboard_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeaderboardTeamBinding bind(@NonNull View rootView) {
    // Only the two looked-up views set this. The teamLayout step assigns no ID, so a failure
    // message can name only border_layout or team_name.
    int id;
    missingId: {
      id = R.id.border_layout;
      FrameLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      // The root view itself is the team layout.
      FrameLayout teamLayout = (FrameLayout) rootView;

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new RowLeaderboardTeamBinding((FrameLayout) rootView, borderLayout, teamLayout,
          teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
