/*
 * Binds row_commentary_over_summary, a LinearLayout root holding twelve TextViews, to public
 * fields. It is reached either through inflate or through RowCommentaryBinding, which finds this
 * layout inside its own row and passes it to bind. bind looks up the twelve text views in a fixed
 * order and returns an immutable holder. On the first missing view, it throws a
 * NullPointerException naming that id.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class RowCommentaryOverSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child but the root LinearLayout itself, so container and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtBatsman1Name;

  @NonNull
  public final TextView txtBatsman1Score;

  @NonNull
  public final TextView txtBatsman2Name;

  @NonNull
  public final TextView txtBatsman2Score;

  @NonNull
  public final TextView txtBowlerName;

  @NonNull
  public final TextView txtBowlerStats;

  @NonNull
  public final TextView txtOver;

  @NonNull
  public final TextView txtOverRunDetail;

  @NonNull
  public final TextView txtOverTotalRun;

  @NonNull
  public final TextView txtOverWicket;

  @NonNull
  public final TextView txtTeamName;

  @NonNull
  public final TextView txtTeamScore;

  /**
   * Private, so bind is the only way in, and it supplies the root twice, as rootView and as
   * container, plus twelve non-null text views.
   */
  private RowCommentaryOverSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView txtBatsman1Name,
      @NonNull TextView txtBatsman1Score, @NonNull TextView txtBatsman2Name,
      @NonNull TextView txtBatsman2Score, @NonNull TextView txtBowlerName,
      @NonNull TextView txtBowlerStats, @NonNull TextView txtOver,
      @NonNull TextView txtOverRunDetail, @NonNull TextView txtOverTotalRun,
      @NonNull TextView txtOverWicket, @NonNull TextView txtTeamName,
      @NonNull TextView txtTeamScore) {
    this.rootView = rootView;
    this.container = container;
    this.txtBatsman1Name = txtBatsman1Name;
    this.txtBatsman1Score = txtBatsman1Score;
    this.txtBatsman2Name = txtBatsman2Name;
    this.txtBatsman2Score = txtBatsman2Score;
    this.txtBowlerName = txtBowlerName;
    this.txtBowlerStats = txtBowlerStats;
    this.txtOver = txtOver;
    this.txtOverRunDetail = txtOverRunDetail;
    this.txtOverTotalRun = txtOverTotalRun;
    this.txtOverWicket = txtOverWicket;
    this.txtTeamName = txtTeamName;
    this.txtTeamScore = txtTeamScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentaryOverSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentaryOverSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.row_commentary_over_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentaryOverSummaryBinding bind(@NonNull View rootView) {
    // The cast comes before every lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than a missing-view error. When called from RowCommentaryBinding,
    // this is the included view found there.
    LinearLayout container = (LinearLayout) rootView;

    // On a missing view, id holds the id that was not found.
    int id;
    // Order is batsman 1 name and score, batsman 2 name and score, bowler name and stats, over,
    // over run detail, over total run, over wicket, team name, team score. For example, with
    // txt_bowler_stats and txt_team_score both missing, id holds txt_bowler_stats at the break, so
    // only that id is reported.
    missingId: {
      id = R.id.txt_batsman_1_name;
      TextView txtBatsman1Name = ViewBindings.findChildViewById(rootView, id);
      if (txtBatsman1Name == null) {
        break missingId;
      }

      id = R.id.txt_batsman_1_score;
      TextView txtBatsman1Score = ViewBindings.findChildViewById(rootView, id);
      if (txtBatsman1Score == null) {
        break missingId;
      }

      id = R.id.txt_batsman_2_name;
      TextView txtBatsman2Name = ViewBindings.findChildViewById(rootView, id);
      if (txtBatsman2Name == null) {
        break missingId;
      }

      id = R.id.txt_batsman_2_score;
      TextView txtBatsman2Score = ViewBindings.findChildViewById(rootView, id);
      if (txtBatsman2Score == null) {
        break missingId;
      }

      id = R.id.txt_bowler_name;
      TextView txtBowlerName = ViewBindings.findChildViewById(rootView, id);
      if (txtBowlerName == null) {
        break missingId;
      }

      id = R.id.txt_bowler_stats;
      TextView txtBowlerStats = ViewBindings.findChildViewById(rootView, id);
      if (txtBowlerStats == null) {
        break missingId;
      }

      id = R.id.txt_over;
      TextView txtOver = ViewBindings.findChildViewById(rootView, id);
      if (txtOver == null) {
        break missingId;
      }

      id = R.id.txt_over_run_detail;
      TextView txtOverRunDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtOverRunDetail == null) {
        break missingId;
      }

      id = R.id.txt_over_total_run;
      TextView txtOverTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (txtOverTotalRun == null) {
        break missingId;
      }

      id = R.id.txt_over_wicket;
      TextView txtOverWicket = ViewBindings.findChildViewById(rootView, id);
      if (txtOverWicket == null) {
        break missingId;
      }

      id = R.id.txt_team_name;
      TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      id = R.id.txt_team_score;
      TextView txtTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamScore == null) {
        break missingId;
      }

      // The root is passed both as rootView and as container, so both fields refer to one view.
      return new RowCommentaryOverSummaryBinding((LinearLayout) rootView, container,
          txtBatsman1Name, txtBatsman1Score, txtBatsman2Name, txtBatsman2Score, txtBowlerName,
          txtBowlerStats, txtOver, txtOverRunDetail, txtOverTotalRun, txtOverWicket, txtTeamName,
          txtTeamScore);
    }
    // The saved id is turned into its package:id/entry name. When this bind is called from
    // RowCommentaryBinding, the exception goes up through that bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
