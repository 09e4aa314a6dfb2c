/*
 * Binds the row_upload_status layout, a FrameLayout holding a cancel icon, a Lottie loading
 * animation, two text views and a progress bar, to typed fields. inflate builds the view tree and
 * calls bind, attaching to a parent only when asked. bind looks up five children by id, and the
 * root itself doubles as layoutUpload. The first id not found aborts with a NullPointerException
 * naming it.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.cricdost.cricspace.R;

public final class RowUploadStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ImageView with id cancel_action, found somewhere under the root.
   */
  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final FrameLayout layoutUpload;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final ProgressBar uploadProgress;

  private RowUploadStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelAction,
      @NonNull FrameLayout layoutUpload, @NonNull LottieAnimationView loadingLottie,
      @NonNull TextView txtMessage, @NonNull TextView txtProgress,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.layoutUpload = layoutUpload;
    this.loadingLottie = loadingLottie;
    this.txtMessage = txtMessage;
    this.txtProgress = txtProgress;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUploadStatusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // This cast happens only after cancel_action has been found. A root that is not a
      // FrameLayout and also lacks cancel_action therefore reports the missing id instead of
      // throwing ClassCastException.
      FrameLayout layoutUpload = (FrameLayout) rootView;

      id = R.id.loading_lottie;
      // The lookup result is cast to LottieAnimationView on assignment, so a view with this id of
      // another type throws ClassCastException instead of taking the missing-id path.
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      return new RowUploadStatusBinding((FrameLayout) rootView, cancelAction, layoutUpload,
          loadingLottie, txtMessage, txtProgress, uploadProgress);
    }
    // Example: if txtProgress is absent, the views found for cancel_action, loading_lottie and
    // txtMessage are dropped. id holds R.id.txtProgress, and the message carries a name of the
    // form package:id/txtProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
