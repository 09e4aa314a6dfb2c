/*
 * Holds typed references to the scorer-choice row: one CircleImageView, four ImageViews and a
 * TextView under a LinearLayout root. Both inflate overloads lead into bind, which resolves the
 * six children in a fixed order. It builds the holder only when all are present; otherwise it
 * reports the first missing id in that order.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChooseScorerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgbalAccept;

  @NonNull
  public final ImageView imgbatAccept;

  @NonNull
  public final ImageView imgbatstrikerAccept;

  @NonNull
  public final TextView txtPlayerName;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ChooseScorerRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAccept,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgbalAccept,
      @NonNull ImageView imgbatAccept, @NonNull ImageView imgbatstrikerAccept,
      @NonNull TextView txtPlayerName) {
    this.rootView = rootView;
    this.imgAccept = imgAccept;
    this.imgPlayer = imgPlayer;
    this.imgbalAccept = imgbalAccept;
    this.imgbatAccept = imgbatAccept;
    this.imgbatstrikerAccept = imgbatstrikerAccept;
    this.txtPlayerName = txtPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseScorerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseScorerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done explicitly below, and that needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_scorer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseScorerRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if the row layout lacks imgbatAccept, the checks for imgAccept, imgPlayer and
      // imgbalAccept pass and id is left as R.id.imgbatAccept. The later imgbatstrikerAccept and
      // txtPlayerName lookups are then skipped.
      id = R.id.imgAccept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // The result type is taken from the variable, so a view with this id that is not a
      // CircleImageView fails with ClassCastException at this assignment rather than returning
      // null.
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgbalAccept;
      ImageView imgbalAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgbalAccept == null) {
        break missingId;
      }

      id = R.id.imgbatAccept;
      ImageView imgbatAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgbatAccept == null) {
        break missingId;
      }

      id = R.id.imgbatstrikerAccept;
      ImageView imgbatstrikerAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgbatstrikerAccept == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ChooseScorerRowBinding((LinearLayout) rootView, imgAccept, imgPlayer,
          imgbalAccept, imgbatAccept, imgbatstrikerAccept, txtPlayerName);
    }
    // getResourceName yields the package:type/name form of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
