/*
 * Binds row_batsman, a LinearLayout root holding seven TextViews, to public fields that callers
 * fill. Either inflate overload builds the row and passes it to bind. bind fetches each text view
 * by id in a fixed order and builds the immutable holder. If any view is absent, it throws a
 * NullPointerException naming the first missing id.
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

public final class RowBatsmanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBalls;

  @NonNull
  public final TextView txtBatsman;

  @NonNull
  public final TextView txtFour;

  @NonNull
  public final TextView txtOutType;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtSix;

  @NonNull
  public final TextView txtSr;

  private RowBatsmanBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBalls,
      @NonNull TextView txtBatsman, @NonNull TextView txtFour, @NonNull TextView txtOutType,
      @NonNull TextView txtRuns, @NonNull TextView txtSix, @NonNull TextView txtSr) {
    this.rootView = rootView;
    this.txtBalls = txtBalls;
    this.txtBatsman = txtBatsman;
    this.txtFour = txtFour;
    this.txtOutType = txtOutType;
    this.txtRuns = txtRuns;
    this.txtSix = txtSix;
    this.txtSr = txtSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBatsmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBatsmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_batsman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBatsmanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order is txt_balls, txt_batsman, txt_four, txt_out_type, txt_runs, txt_six, txt_sr. For
    // example, with txt_four and txt_sr both missing, the break happens while id is txt_four, so
    // the message names txt_four alone.
    missingId: {
      id = R.id.txt_balls;
      TextView txtBalls = ViewBindings.findChildViewById(rootView, id);
      if (txtBalls == null) {
        break missingId;
      }

      id = R.id.txt_batsman;
      TextView txtBatsman = ViewBindings.findChildViewById(rootView, id);
      if (txtBatsman == null) {
        break missingId;
      }

      id = R.id.txt_four;
      TextView txtFour = ViewBindings.findChildViewById(rootView, id);
      if (txtFour == null) {
        break missingId;
      }

      id = R.id.txt_out_type;
      TextView txtOutType = ViewBindings.findChildViewById(rootView, id);
      if (txtOutType == null) {
        break missingId;
      }

      id = R.id.txt_runs;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txt_six;
      TextView txtSix = ViewBindings.findChildViewById(rootView, id);
      if (txtSix == null) {
        break missingId;
      }

      id = R.id.txt_sr;
      TextView txtSr = ViewBindings.findChildViewById(rootView, id);
      if (txtSr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new RowBatsmanBinding((LinearLayout) rootView, txtBalls, txtBatsman, txtFour,
          txtOutType, txtRuns, txtSix, txtSr);
    }
    // getResourceName converts the saved int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
