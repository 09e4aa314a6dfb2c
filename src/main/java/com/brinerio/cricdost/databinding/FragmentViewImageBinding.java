/*
 * Binds the fragment_view_image layout, whose FrameLayout root holds one ZoomImageView, giving
 * callers typed access to that image view. inflate builds the tree and hands the root to bind.
 * bind checks that image_view exists and throws with its resource name otherwise.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomImageView;
import com.brinerio.cricdost.R;

public final class FragmentViewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the zoom library's ZoomImageView. A view of another type at image_view fails the
   * implicit cast in bind.
   */
  @NonNull
  public final ZoomImageView imageView;

  private FragmentViewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ZoomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after the image view is found, so a missing image_view is reported
      // even if the root is not a FrameLayout.
      return new FragmentViewImageBinding((FrameLayout) rootView, imageView);
    }
    // Reports the missing id by resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
