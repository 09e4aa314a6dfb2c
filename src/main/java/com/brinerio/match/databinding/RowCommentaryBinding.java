/*
 * Binds row_commentary, a LinearLayout root holding a dot row, four TextViews and an embedded
 * over-summary section, to typed fields. inflate builds the row and passes it to bind. bind looks
 * up each child in order and hands the found over-summary view to
 * RowCommentaryOverSummaryBinding.bind, so one call binds both layouts. A missing child here, or
 * inside the summary, ends in a NullPointerException naming that id.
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

public final class RowCommentaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDot;

  /**
   * Holds a nested binding rather than a view. Its fields give the summary's text views, and
   * layoutOverEnd.getRoot() gives its root.
   */
  @NonNull
  public final RowCommentaryOverSummaryBinding layoutOverEnd;

  @NonNull
  public final TextView txtBall;

  @NonNull
  public final TextView txtCommentary;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtWicketDetails;

  /**
   * Private, so instances come only from bind, after the nested binding and all four text views
   * were obtained.
   */
  private RowCommentaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDot,
      @NonNull RowCommentaryOverSummaryBinding layoutOverEnd, @NonNull TextView txtBall,
      @NonNull TextView txtCommentary, @NonNull TextView txtRuns,
      @NonNull TextView txtWicketDetails) {
    this.rootView = rootView;
    this.layoutDot = layoutDot;
    this.layoutOverEnd = layoutOverEnd;
    this.txtBall = txtBall;
    this.txtCommentary = txtCommentary;
    this.txtRuns = txtRuns;
    this.txtWicketDetails = txtWicketDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached below when attachToParent
    // is true, and then bound.
    View root = inflater.inflate(R.layout.row_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentaryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order is layout_dot, layout_over_end, txt_ball, txt_commentary, txt_runs,
    // txt_wicket_details. The first missing one is reported.
    missingId: {
      id = R.id.layout_dot;
      LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.layout_over_end;
      // Fetched as a plain View because its typed children come from the nested binding. A null
      // here breaks with id set to layout_over_end.
      View layoutOverEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverEnd == null) {
        break missingId;
      }
      // Runs before txt_ball is looked up. If a view inside the summary is missing, the nested
      // bind throws its own NullPointerException naming that inner id, even when txt_ball is also
      // missing. The nested bind also casts this view to LinearLayout, so a view of another type
      // fails there.
      RowCommentaryOverSummaryBinding binding_layoutOverEnd = RowCommentaryOverSummaryBinding.bind(layoutOverEnd);

      id = R.id.txt_ball;
      TextView txtBall = ViewBindings.findChildViewById(rootView, id);
      if (txtBall == null) {
        break missingId;
      }

      id = R.id.txt_commentary;
      TextView txtCommentary = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentary == null) {
        break missingId;
      }

      id = R.id.txt_runs;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txt_wicket_details;
      TextView txtWicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtWicketDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new RowCommentaryBinding((LinearLayout) rootView, layoutDot, binding_layoutOverEnd,
          txtBall, txtCommentary, txtRuns, txtWicketDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
