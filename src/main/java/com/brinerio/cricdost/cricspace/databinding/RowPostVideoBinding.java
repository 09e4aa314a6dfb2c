/*
 * Binds the row_post_video layout to typed fields: a CardView post whose header, text, video and
 * footer sections each get their own nested binding, plus a show_post LinearLayout. The inflate
 * overloads inflate detached, optionally attach, then call bind. bind looks up each child by id
 * and stops at the first one missing, throwing a NullPointerException with that id's resource
 * name. A successful bind yields an object whose fields never change.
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

public final class RowPostVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cricSpacePost;

  @NonNull
  public final LayoutPostFooterBinding footerLayout;

  @NonNull
  public final LayoutPostHeaderBinding headerLayout;

  @NonNull
  public final LayoutPostContentTextBinding postContentLayout;

  /**
   * Nested binding for the view with id post_video_layout. Video-specific child views are reached
   * through it.
   */
  @NonNull
  public final LayoutPostContentVideoBinding postVideoLayout;

  @NonNull
  public final LinearLayout showPost;

  private RowPostVideoBinding(@NonNull CardView rootView, @NonNull CardView cricSpacePost,
      @NonNull LayoutPostFooterBinding footerLayout, @NonNull LayoutPostHeaderBinding headerLayout,
      @NonNull LayoutPostContentTextBinding postContentLayout,
      @NonNull LayoutPostContentVideoBinding postVideoLayout, @NonNull LinearLayout showPost) {
    this.rootView = rootView;
    this.cricSpacePost = cricSpacePost;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.postContentLayout = postContentLayout;
    this.postVideoLayout = postVideoLayout;
    this.showPost = showPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with no parent and no attachment, so the
    // root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_post_video, parent, false);
    // A true attachToParent with a null parent would fail on this call, so callers asking for
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root doubles as cricSpacePost, and a non-CardView root throws ClassCastException here.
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

      id = R.id.post_content_layout;
      View postContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postContentLayout == null) {
        break missingId;
      }
      LayoutPostContentTextBinding binding_postContentLayout = LayoutPostContentTextBinding.bind(postContentLayout);

      // Here post_content_layout is checked before post_video_layout. If both are absent, the
      // error names post_content_layout.
      id = R.id.post_video_layout;
      View postVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (postVideoLayout == null) {
        break missingId;
      }
      LayoutPostContentVideoBinding binding_postVideoLayout = LayoutPostContentVideoBinding.bind(postVideoLayout);

      id = R.id.show_post;
      LinearLayout showPost = ViewBindings.findChildViewById(rootView, id);
      if (showPost == null) {
        break missingId;
      }

      return new RowPostVideoBinding((CardView) rootView, cricSpacePost, binding_footerLayout,
          binding_headerLayout, binding_postContentLayout, binding_postVideoLayout, showPost);
    }
    // Example: a layout lacking only show_post passes the first four checks and builds four nested
    // bindings. It then exits with id equal to R.id.show_post, and the message ends in a name of
    // the form package:id/show_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
