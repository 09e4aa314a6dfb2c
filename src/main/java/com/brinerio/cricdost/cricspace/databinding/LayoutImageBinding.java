/*
 * Binds an image-grid layout whose LinearLayout root holds three image views, a second-row
 * LinearLayout, a "more" frame and a count text view. inflate builds R.layout.layout_image and
 * passes the root to bind, which resolves each child in field order and stops at the first one
 * missing. Only after every lookup succeeds does it call the private constructor, so callers can
 * fill the images and count without null checks. getRoot and layoutImages both reach the same root
 * for display.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class LayoutImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Is the same object as the root; bind casts rootView here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layoutImages;

  /**
   * Typed as FrameLayout; a view with this ID of any other type fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final FrameLayout layoutMore;

  @NonNull
  public final LinearLayout secondRowLayout;

  private LayoutImageBinding(@NonNull LinearLayout rootView, @NonNull TextView imageCount,
      @NonNull ImageView imageOne, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull LinearLayout layoutImages, @NonNull FrameLayout layoutMore,
      @NonNull LinearLayout secondRowLayout) {
    this.rootView = rootView;
    this.imageCount = imageCount;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutImages = layoutImages;
    this.layoutMore = layoutMore;
    this.secondRowLayout = secondRowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the layout's own LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: image_count, image_one, image_three, image_two, layout_more,
    // second_row_layout. The first null result breaks out with id holding that view's ID.
    missingId: {
      id = R.id.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.image_two; that is harmless because a wrong
      // root type throws ClassCastException instead of breaking to the missing-view message.
      LinearLayout layoutImages = (LinearLayout) rootView;

      id = R.id.layout_more;
      FrameLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      return new LayoutImageBinding((LinearLayout) rootView, imageCount, imageOne, imageThree,
          imageTwo, layoutImages, layoutMore, secondRowLayout);
    }
    // getResourceName turns the int ID into a readable package:id/entry name for the message; if
    // second_row_layout is missing, the message ends in id/second_row_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
