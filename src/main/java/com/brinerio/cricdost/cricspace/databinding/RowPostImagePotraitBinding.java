/*
 * Binds the row_post_image_potrait layout to typed fields: a CardView post with header, text,
 * footer and portrait image sections, plus a show_post LinearLayout. inflate creates the view tree
 * detached and passes it to bind, attaching it to the parent afterwards when asked. bind resolves
 * the children in a fixed order and wraps four of them in nested bindings. It returns the binding
 * only if all five ids are present. Otherwise it throws a NullPointerException for the first
 * absent one.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class RowPostImagePotraitBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; cricSpacePost exposes the same object publicly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cricSpacePost;

  @NonNull
  public final LayoutPostFooterBinding footerLayout;

  @NonNull
  public final LayoutPostHeaderBinding headerLayout;

  /**
   * Nested binding over the view with id portrait_image_layout. Its own children are resolved by
   * its bind when this class is bound.
   */
  @NonNull
  public final LayoutImagesPortraitBinding portraitImageLayout;

  @NonNull
  public final LayoutPostContentTextBinding postContentLayout;

  @NonNull
  public final LinearLayout showPost;

  private RowPostImagePotraitBinding(@NonNull CardView rootView, @NonNull CardView cricSpacePost,
      @NonNull LayoutPostFooterBinding footerLayout, @NonNull LayoutPostHeaderBinding headerLayout,
      @NonNull LayoutImagesPortraitBinding portraitImageLayout,
      @NonNull LayoutPostContentTextBinding postContentLayout, @NonNull LinearLayout showPost) {
    this.rootView = rootView;
    this.cricSpacePost = cricSpacePost;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.portraitImageLayout = portraitImageLayout;
    this.postContentLayout = postContentLayout;
    this.showPost = showPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostImagePotraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostImagePotraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params from it, even though
    // the root is not attached at this point.
    View root = inflater.inflate(R.layout.row_post_image_potrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostImagePotraitBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup.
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

      // Lookups run footer, header, portrait image, content, show_post. The reported id is the
      // first missing one in that order, so if both portrait_image_layout and show_post are
      // absent, the message names portrait_image_layout.
      id = R.id.portrait_image_layout;
      View portraitImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageLayout == null) {
        break missingId;
      }
      LayoutImagesPortraitBinding binding_portraitImageLayout = LayoutImagesPortraitBinding.bind(portraitImageLayout);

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

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new RowPostImagePotraitBinding((CardView) rootView, cricSpacePost, binding_footerLayout,
          binding_headerLayout, binding_portraitImageLayout, binding_postContentLayout, showPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
