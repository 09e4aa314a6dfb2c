/*
 * Binds the image picker dialog's layout to typed fields. inflate builds the view tree from the
 * layout and passes it to bind, which finds the gallery row, close icon, take-photo row and title
 * by ID, and builds the binding only when all four are found. getRoot returns the root, cast to
 * LinearLayout. Use inflate for a new dialog view, or bind for a view that is already inflated.
 */
package com.brinerio.search.databinding;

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

import com.brinerio.search.R;

public final class ImagePickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cdGallery;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout takePhoto;

  @NonNull
  public final TextView txtTitle;

  private ImagePickerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cdGallery, @NonNull ImageView close, @NonNull LinearLayout takePhoto,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cdGallery = cdGallery;
    this.close = close;
    this.takePhoto = takePhoto;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the root view is returned, not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_picker_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cd_gallery;
      LinearLayout cdGallery = ViewBindings.findChildViewById(rootView, id);
      if (cdGallery == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.take_photo;
      LinearLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new ImagePickerDialogLayoutBinding((LinearLayout) rootView, cdGallery, close, takePhoto,
          txtTitle);
    }
    // The message names the missing view by its resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
