/*
 * Binds the row_wickets layout, a LinearLayout root with four text views, to typed public fields.
 * Either inflate overload creates the tree and calls bind. bind finds the four children by id in a
 * fixed order and throws an exception naming the first absent one, so a returned binding always
 * has every field set.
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

public final class RowWicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBatsman;

  @NonNull
  public final TextView txtOvers;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtWkt;

  private RowWicketsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBatsman,
      @NonNull TextView txtOvers, @NonNull TextView txtRuns, @NonNull TextView txtWkt) {
    this.rootView = rootView;
    this.txtBatsman = txtBatsman;
    this.txtOvers = txtOvers;
    this.txtRuns = txtRuns;
    this.txtWkt = txtWkt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching
    // it. The addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_wickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWicketsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for error reporting: the first missing id among txt_batsman, txt_overs,
      // txt_runs and txt_wkt is the one named, and later ids are not checked.
      id = R.id.txt_batsman;
      TextView txtBatsman = ViewBindings.findChildViewById(rootView, id);
      if (txtBatsman == null) {
        break missingId;
      }

      id = R.id.txt_overs;
      TextView txtOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtOvers == null) {
        break missingId;
      }

      id = R.id.txt_runs;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txt_wkt;
      TextView txtWkt = ViewBindings.findChildViewById(rootView, id);
      if (txtWkt == null) {
        break missingId;
      }

      // Runs after all four lookups succeed. The unchecked cast makes a non-LinearLayout root
      // throw ClassCastException here.
      return new RowWicketsBinding((LinearLayout) rootView, txtBatsman, txtOvers, txtRuns, txtWkt);
    }
    // Converts the failed integer id to its resource name, such as one ending in id/txt_runs, so
    // the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
