/*
 * Wraps the row_sponsor_image layout: a FrameLayout root with a LinearLayout, two ImageViews and a
 * nested FrameLayout. Both inflate overloads converge on bind. bind insists that all four ids
 * resolve under the root before calling the private constructor, and throws on the first one that
 * does not. Afterward the binding is a fixed set of references that callers reach through its
 * fields and getRoot.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowSponsorImageBinding implements ViewBinding {
  /**
   * Set by bind from its argument cast to FrameLayout; sponsorImageLayout is a separate child
   * lookup, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addSponsorLayout;

  @NonNull
  public final ImageView layoutDelete;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final FrameLayout sponsorImageLayout;

  /**
   * Private and called only from bind, so each instance's four fields point at views that existed
   * when it was bound.
   */
  private RowSponsorImageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addSponsorLayout, @NonNull ImageView layoutDelete,
      @NonNull ImageView sponsorImage, @NonNull FrameLayout sponsorImageLayout) {
    this.rootView = rootView;
    this.addSponsorLayout = addSponsorLayout;
    this.layoutDelete = layoutDelete;
    this.sponsorImage = sponsorImage;
    this.sponsorImageLayout = sponsorImageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSponsorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflation that leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSponsorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, addView below needs a
    // non-null parent; a parent given with false still supplies layout params.
    View root = inflater.inflate(R.layout.row_sponsor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSponsorImageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // The lookup order is add_sponsor_layout, layout_delete, sponsor_image, sponsor_image_layout.
    // The earliest missing one is the only one reported.
    missingId: {
      id = R.id.add_sponsor_layout;
      LinearLayout addSponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSponsorLayout == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ImageView layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.sponsor_image_layout;
      FrameLayout sponsorImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImageLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout,
      // after all four lookups have succeeded.
      return new RowSponsorImageBinding((FrameLayout) rootView, addSponsorLayout, layoutDelete,
          sponsorImage, sponsorImageLayout);
    }
    // If sponsor_image were absent, id would equal R.id.sponsor_image here. The message would then
    // carry that resource's full name, and sponsor_image_layout would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
