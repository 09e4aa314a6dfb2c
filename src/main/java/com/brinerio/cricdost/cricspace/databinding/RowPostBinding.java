/*
 * Binds the row_post layout, whose CardView root holds a show_post LinearLayout and three included
 * sub-layouts wrapped in their own bindings for header, footer and post content. inflate builds
 * the tree and passes it to bind. bind finds each included view by id and immediately binds it
 * with the matching binding class, so lookups nest one level deep. A failure at this level throws
 * with the missing id, and a failure inside a sub-binding comes from that class's own bind.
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

public final class RowPostBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout showPost;

  private RowPostBinding(@NonNull CardView rootView, @NonNull CardView cricSpacePost,
      @NonNull LayoutPostFooterBinding footerLayout,
      @NonNull LayoutPostHeaderBinding headerLayout,
      @NonNull LayoutPostContentTextBinding postContentLayout, @NonNull LinearLayout showPost) {
    this.rootView = rootView;
    this.cricSpacePost = cricSpacePost;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.postContentLayout = postContentLayout;
    this.showPost = showPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is added below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.row_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostBinding bind(@NonNull View rootView) {
    // id tracks the outer lookups only. Missing children inside an included layout are reported by
    // that layout's binding, not through this variable.
    int id;
    missingId: {
      // The root itself serves as cricSpacePost, so this cast runs before any lookup, and a
      // non-CardView root throws ClassCastException before any id is checked.
      CardView cricSpacePost = (CardView) rootView;

      id = R.id.footer_layout;
      // The included footer is fetched as a plain View because its type is fixed by the included
      // layout; LayoutPostFooterBinding.bind then resolves its children.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // Binding happens right after each include is found, so the footer's own children are
      // checked before header_layout is searched for.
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
      // The post_content_layout include is bound with LayoutPostContentTextBinding, so this row
      // expects that content variant in the include.
      LayoutPostContentTextBinding binding_postContentLayout = LayoutPostContentTextBinding.bind(postContentLayout);

      id = R.id.show_post;
      // show_post is searched for last, after all three includes are bound. A row missing it has
      // already done the nested binding work before failing.
      LinearLayout showPost = ViewBindings.findChildViewById(rootView, id);
      if (showPost == null) {
        break missingId;
      }

      // rootView and cricSpacePost refer to the same CardView, so getRoot() and the cricSpacePost
      // field return one object.
      return new RowPostBinding((CardView) rootView, cricSpacePost, binding_footerLayout,
          binding_headerLayout, binding_postContentLayout, showPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
