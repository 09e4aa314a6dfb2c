/*
 * Binds the image_picker_dialog_layout tree. inflate builds the tree from that layout, and bind
 * finds its four child views by id. The binding that exposes them as final fields is created only
 * when all four are present. The root is a LinearLayout, kept private and returned by getRoot.
 */
package com.brinerio.cricdost.tournament.databinding;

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

import com.brinerio.cricdost.tournament.R;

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
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off, so the layout's own root comes back. parent, when given, only supplies layout
    // params, and it is attached only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_picker_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order: cd_gallery, close, take_photo, txtTitle. On the first null, id
    // still holds that view's id, which the code after the block reports.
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

      // The cast requires the layout's top element to be a LinearLayout; another type fails here
      // with ClassCastException, after all four views were found.
      return new ImagePickerDialogLayoutBinding((LinearLayout) rootView, cdGallery, close,
          takePhoto, txtTitle);
    }
    // Turns the failed id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
