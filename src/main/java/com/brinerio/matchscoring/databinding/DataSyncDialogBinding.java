/*
 * Holds typed references to the data-sync dialog's views under a LinearLayout root: a cancel
 * image, a ProgressBar, a submit TextView and three more TextViews. Both inflate overloads lead
 * into bind, which resolves the six children in declaration order. bind either returns a fully
 * populated holder or throws, naming the first id it could not find.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class DataSyncDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so only bind creates instances, after every child lookup has succeeded.
   */
  private DataSyncDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull ProgressBar progressBar, @NonNull TextView submit,
      @NonNull TextView txtDescription, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.progressBar = progressBar;
    this.submit = submit;
    this.txtDescription = txtDescription;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSyncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so bind receives the dialog root. Attaching
    // afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_sync_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSyncDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: a layout containing cancel and progress_bar but no submit leaves id as
      // R.id.submit at the break. txt_description, txt_msg and txt_title are then not looked up.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup takes its type from this variable, so a view with this id of another
      // type throws ClassCastException here instead of yielding null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the dialog root to be a LinearLayout, or ClassCastException is thrown.
      return new DataSyncDialogBinding((LinearLayout) rootView, cancel, progressBar, submit,
          txtDescription, txtMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
