/*
 * Binds the row_post_image_landscape layout to typed fields: the post card, its header, text and
 * footer sections, the landscape image section and the show_post container. The inflate overloads
 * create the view and hand it to bind. bind checks each required child in turn and builds a nested
 * binding for every section that has one. The first missing id ends the search with a
 * NullPointerException. When every id is found, one fully populated immutable binding is returned.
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

public final class RowPostImageLandscapeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cricSpacePost;

  @NonNull
  public final LayoutPostFooterBinding footerLayout;

  @NonNull
  public final LayoutPostHeaderBinding headerLayout;

  /**
   * Wraps the landscape_image_layout view in its own binding, so the image views inside it are
   * reached through that binding and not through fields of this class.
   */
  @NonNull
  public final LayoutImageBinding landscapeImageLayout;

  @NonNull
  public final LayoutPostContentTextBinding postContentLayout;

  @NonNull
  public final LinearLayout showPost;

  private RowPostImageLandscapeBinding(@NonNull CardView rootView,
      @NonNull CardView cricSpacePost, @NonNull LayoutPostFooterBinding footerLayout,
      @NonNull LayoutPostHeaderBinding headerLayout,
      @NonNull LayoutImageBinding landscapeImageLayout,
      @NonNull LayoutPostContentTextBinding postContentLayout, @NonNull LinearLayout showPost) {
    this.rootView = rootView;
    this.cricSpacePost = cricSpacePost;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.landscapeImageLayout = landscapeImageLayout;
    this.postContentLayout = postContentLayout;
    this.showPost = showPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostImageLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_post_image_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostImageLandscapeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      CardView cricSpacePost = (CardView) rootView;

      id = R.id.footer_layout;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // null is what sends control to the error path.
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

      id = R.id.landscape_image_layout;
      View landscapeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeImageLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the view is known to be non-null, so each nested binding
      // is always built from a view that was found.
      LayoutImageBinding binding_landscapeImageLayout = LayoutImageBinding.bind(landscapeImageLayout);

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

      // rootView is cast again although the earlier cast to cricSpacePost already succeeded, so
      // both fields refer to the same card.
      return new RowPostImageLandscapeBinding((CardView) rootView, cricSpacePost,
          binding_footerLayout, binding_headerLayout, binding_landscapeImageLayout,
          binding_postContentLayout, showPost);
    }
    // Example: with landscape_image_layout absent, id still holds R.id.landscape_image_layout when
    // the block is left. Its resource name, such as package:id/landscape_image_layout, is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
