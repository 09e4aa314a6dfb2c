/*
 * Binds one row_cameramen row: a LinearLayout root holding two untyped views (active and
 * completed), two ImageViews and a name TextView. inflate creates the row and passes its root to
 * bind. bind either returns an instance with all five children set or throws a
 * NullPointerException naming the first absent id.
 */
package com.brinerio.streaming.databinding;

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

import com.brinerio.streaming.R;

public final class RowCameramenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view type for active and completed without a
   * cast failing in bind.
   */
  @NonNull
  public final View active;

  @NonNull
  public final View completed;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final TextView txtName;

  private RowCameramenBinding(@NonNull LinearLayout rootView, @NonNull View active,
      @NonNull View completed, @NonNull ImageView imgClose, @NonNull ImageView imgPlayer,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.active = active;
    this.completed = completed;
    this.imgClose = imgClose;
    this.imgPlayer = imgPlayer;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCameramenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCameramenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the row takes its layout params from it, but attached only below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_cameramen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCameramenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All five lookups share this one exit, checked in the order active, completed, imgClose,
    // imgPlayer, txtName. The first null result leaves the block with id naming that view.
    missingId: {
      id = R.id.active;
      View active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.completed;
      View completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even after
      // every child was found.
      return new RowCameramenBinding((LinearLayout) rootView, active, completed, imgClose,
          imgPlayer, txtName);
    }
    // For a row missing txtName, the message ends in id/txtName, the resource name of the id left
    // by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
