/*
 * Wraps the row_point_table layout, with a LinearLayout root and ten child views. Eight of them
 * are TextViews, one is a LinearLayout and one is a CircleImageView from the de.hdodenhof library.
 * Inflation flows into bind, which requires every one of the ten ids to resolve under the root.
 * Only then does it build an instance. Callers read the public final fields directly; the class
 * keeps no other state.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowPointTableBinding implements ViewBinding {
  /**
   * Captured by bind via a cast, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lost;

  @NonNull
  public final TextView matches;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final TextView nrr;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout showTeamDetail;

  /**
   * Declared as CircleImageView, so a view carrying team_image must be that class or a subclass of
   * it, or assigning it here would fail at run time.
   */
  @NonNull
  public final CircleImageView teamImage;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tie;

  @NonNull
  public final TextView won;

  /**
   * Ten child views plus the root; the argument order must match the call at the end of bind,
   * because several parameters share the TextView type and a swap would compile unnoticed.
   */
  private RowPointTableBinding(@NonNull LinearLayout rootView, @NonNull TextView lost,
      @NonNull TextView matches, @NonNull TextView noResult, @NonNull TextView nrr,
      @NonNull TextView points, @NonNull LinearLayout showTeamDetail,
      @NonNull CircleImageView teamImage, @NonNull TextView teamName, @NonNull TextView tie,
      @NonNull TextView won) {
    this.rootView = rootView;
    this.lost = lost;
    this.matches = matches;
    this.noResult = noResult;
    this.nrr = nrr;
    this.points = points;
    this.showTeamDetail = showTeamDetail;
    this.teamImage = teamImage;
    this.teamName = teamName;
    this.tie = tie;
    this.won = won;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPointTableBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned root is unattached and has default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPointTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent still shapes the layout params, and addView
    // runs only when attachToParent is true, which is invalid with a null parent.
    View root = inflater.inflate(R.layout.row_point_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPointTableBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // The ids are resolved in the order lost, matches, no_result, nrr, points, show_team_detail,
    // team_image, team_name, tie, won. The first null ends the block with id still pointing at
    // that entry.
    missingId: {
      id = R.id.lost;
      TextView lost = ViewBindings.findChildViewById(rootView, id);
      if (lost == null) {
        break missingId;
      }

      id = R.id.matches;
      TextView matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.no_result;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.nrr;
      TextView nrr = ViewBindings.findChildViewById(rootView, id);
      if (nrr == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.show_team_detail;
      LinearLayout showTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (showTeamDetail == null) {
        break missingId;
      }

      id = R.id.team_image;
      CircleImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.tie;
      TextView tie = ViewBindings.findChildViewById(rootView, id);
      if (tie == null) {
        break missingId;
      }

      id = R.id.won;
      TextView won = ViewBindings.findChildViewById(rootView, id);
      if (won == null) {
        break missingId;
      }

      // This return is reached only when all ten lookups succeed. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new RowPointTableBinding((LinearLayout) rootView, lost, matches, noResult, nrr, points,
          showTeamDetail, teamImage, teamName, tie, won);
    }
    // If, say, only tie and won were missing, id would hold R.id.tie here, because tie is checked
    // first, and the message would name tie alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
