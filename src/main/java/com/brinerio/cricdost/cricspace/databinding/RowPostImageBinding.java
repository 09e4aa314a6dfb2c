/*
 * Binds the views of the row_post_image layout to typed final fields, so callers can reach a
 * post's card, its header, text, footer, single image and show_post container without repeated
 * lookups. Both inflate overloads end in bind. bind casts the root to CardView and resolves each
 * required child by id in a fixed order. It wraps the header, footer and text sections in their
 * own binding objects. The first child that cannot be found stops the walk and becomes a
 * NullPointerException naming that id.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class RowPostImageBinding implements ViewBinding {
  /**
   * Holds the same CardView object as cricSpacePost, and getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cricSpacePost;

  @NonNull
  public final LayoutPostFooterBinding footerLayout;

  @NonNull
  public final LayoutPostHeaderBinding headerLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final LayoutPostContentTextBinding postContentLayout;

  @NonNull
  public final LinearLayout showPost;

  private RowPostImageBinding(@NonNull CardView rootView, @NonNull CardView cricSpacePost,
      @NonNull LayoutPostFooterBinding footerLayout, @NonNull LayoutPostHeaderBinding headerLayout,
      @NonNull ImageView imageOne, @NonNull LayoutPostContentTextBinding postContentLayout,
      @NonNull LinearLayout showPost) {
    this.rootView = rootView;
    this.cricSpacePost = cricSpacePost;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.imageOne = imageOne;
    this.postContentLayout = postContentLayout;
    this.showPost = showPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the view is created detached and the parent, when given,
    // only supplies layout params. Attaching happens by hand below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostImageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root itself serves as cricSpacePost, so a root that is not a CardView fails here with
      // ClassCastException before any id is looked up.
      CardView cricSpacePost = (CardView) rootView;

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      LayoutPostFooterBinding binding_footerLayout = LayoutPostFooterBinding.bind(footerLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      LayoutPostHeaderBinding binding_headerLayout = LayoutPostHeaderBinding.bind(headerLayout);

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.post_content_layout;
      View postContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postContentLayout == null) {
        break missingId;
      }
      LayoutPostContentTextBinding binding_postContentLayout = LayoutPostContentTextBinding.bind(postContentLayout);

      id = R.id.show_post;
      LinearLayout showPost = ViewBindings.findChildViewById(rootView, id);
      if (showPost == null) {
        break missingId;
      }

      return new RowPostImageBinding((CardView) rootView, cricSpacePost, binding_footerLayout,
          binding_headerLayout, imageOne, binding_postContentLayout, showPost);
    }
    // Example: if footer_layout is present but header_layout is not, the block exits at the second
    // check with id equal to R.id.header_layout. The footer binding already built is discarded,
    // and the message carries a name of the form package:id/header_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
