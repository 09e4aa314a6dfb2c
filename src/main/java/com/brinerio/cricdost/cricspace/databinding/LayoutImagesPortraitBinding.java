/*
 * Binds the portrait form of the image grid: a LinearLayout root with three image views, a count
 * text view, a "more" frame and a second-column LinearLayout in place of a second row. inflate
 * builds R.layout.layout_images_portrait and hands the root to bind. bind checks each child in
 * field order and constructs the binding only after all of them are found, so every public field
 * is non-null. The field set matches the row-based image binding except for secondColumnLayout, so
 * code can fill either layout through the same-named fields.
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

public final class LayoutImagesPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image_count, image_one, image_two, image_three and layout_more IDs are shared with the
   * row-based image layout; each lookup searches only inside this binding's root, so the two
   * layouts do not pick up each other's views.
   */
  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Aliases the root: bind casts rootView into this field rather than finding a child with its own
   * ID.
   */
  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final FrameLayout layoutMore;

  /**
   * Typed as LinearLayout; a view with second_column_layout of another type fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout secondColumnLayout;

  private LayoutImagesPortraitBinding(@NonNull LinearLayout rootView, @NonNull TextView imageCount,
      @NonNull ImageView imageOne, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull LinearLayout layoutImages, @NonNull FrameLayout layoutMore,
      @NonNull LinearLayout secondColumnLayout) {
    this.rootView = rootView;
    this.imageCount = imageCount;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutImages = layoutImages;
    this.layoutMore = layoutMore;
    this.secondColumnLayout = secondColumnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagesPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagesPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned View is the layout's LinearLayout root, which bind
    // casts.
    View root = inflater.inflate(R.layout.layout_images_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagesPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If image_three is absent, bind stops right after image_one succeeds, id stays at
    // R.id.image_three, and the later lookups never run.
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

      // id is not updated here because no lookup can fail; a root of another type throws
      // ClassCastException instead.
      LinearLayout layoutImages = (LinearLayout) rootView;

      id = R.id.layout_more;
      FrameLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.second_column_layout;
      LinearLayout secondColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnLayout == null) {
        break missingId;
      }

      return new LayoutImagesPortraitBinding((LinearLayout) rootView, imageCount, imageOne,
          imageThree, imageTwo, layoutImages, layoutMore, secondColumnLayout);
    }
    // The resource name, such as one ending in id/image_three, makes the NullPointerException
    // point at the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
