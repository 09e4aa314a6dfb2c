/*
 * Binds row_balls, a LinearLayout root holding one TextView, to a typed holder. inflate builds the
 * row and bind fetches its text view.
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

public final class RowBallsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRuns;

  private RowBallsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtRuns) {
    this.rootView = rootView;
    this.txtRuns = txtRuns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the row the parent's layout parameters.
    // The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.row_balls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBallsBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is used. A null lookup throws at once, naming
    // txt_runs by its resource name.
    int id = R.id.txt_runs;
    TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
    if (txtRuns == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the row root is not a LinearLayout.
    return new RowBallsBinding((LinearLayout) rootView, txtRuns);
  }
}
