/*
 * Inflates the row_add_post_image layout resource and keeps its three ImageView children, along
 * with the FrameLayout root, in final fields. bind builds the object only when all three are
 * found, so every field is non-null and never changes.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class RowAddPostImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgPlay;

  private RowAddPostImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteImage,
      @NonNull ImageView imageView, @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.imageView = imageView;
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to build the root's layout parameters. Attaching is
   * done with addView, because an attaching inflate would return the parent instead of the new
   * root. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static RowAddPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_add_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddPostImageBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // Lookups run in the order delete_image, image_view, img_play, and id records each one before
    // it runs. For example, if delete_image is found but image_view is not, the exception names
    // image_view.
    missingId: {
      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RowAddPostImageBinding((FrameLayout) rootView, deleteImage, imageView, imgPlay);
    }
    // Reached only after a break. getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
