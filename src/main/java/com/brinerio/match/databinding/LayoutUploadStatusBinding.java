/*
 * Binds layout_upload_status, a FrameLayout root with two ImageViews, two TextViews and a
 * ProgressBar, to typed fields. Either inflate overload creates the tree and passes it to bind.
 * bind looks up five children in a fixed order and stops at the first one that is missing, then
 * throws a NullPointerException naming its resource id. layoutUpload is not looked up; it is the
 * root view itself.
 */
package com.brinerio.match.databinding;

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

import com.brinerio.match.R;

public final class LayoutUploadStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgUser;

  /**
   * Refers to the root FrameLayout, the same object getRoot() returns, not to a separate child.
   */
  @NonNull
  public final FrameLayout layoutUpload;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private, so the only route to an instance is bind, which passes a non-null value for every
   * field.
   */
  private LayoutUploadStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgUser, @NonNull FrameLayout layoutUpload, @NonNull TextView txtMessage,
      @NonNull TextView txtProgress, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgUser = imgUser;
    this.layoutUpload = layoutUpload;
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
  public static LayoutUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // The optional addView below is what actually attaches it.
    View root = inflater.inflate(R.layout.layout_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadStatusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order is img_close, imgUser, txtMessage, txt_progress, upload_progress. For example, if
    // imgUser and txtMessage are both absent, the block breaks while id holds imgUser, so only
    // imgUser is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // No lookup is done here, so id still holds imgUser's id and this step cannot break. The
      // cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout layoutUpload = (FrameLayout) rootView;

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      return new LayoutUploadStatusBinding((FrameLayout) rootView, imgClose, imgUser, layoutUpload,
          txtMessage, txtProgress, uploadProgress);
    }
    // The message carries the full resource name of the first missing child, in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
