/*
 * Binds the YouTube link preview card layout to typed view references. Both inflate overloads
 * build the view tree, and bind then resolves every child view by ID before the private
 * constructor stores them. As a result, each public field of a returned binding holds a view. The
 * root LinearLayout is exposed twice, through getRoot and through ytUrlPreviewLayout.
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

public final class YtUrlPreviewDetailsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionYt;

  @NonNull
  public final ImageView imageYt;

  @NonNull
  public final FrameLayout imageYtLayout;

  @NonNull
  public final LinearLayout infoWrapYt;

  @NonNull
  public final TextView postContentYt;

  @NonNull
  public final LinearLayout postPreviewYt;

  @NonNull
  public final TextView titleYt;

  @NonNull
  public final TextView urlYt;

  @NonNull
  public final FrameLayout ytPreviewLoad;

  /**
   * Not looked up by ID: bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout ytUrlPreviewLayout;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private YtUrlPreviewDetailsCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionYt, @NonNull ImageView imageYt,
      @NonNull FrameLayout imageYtLayout, @NonNull LinearLayout infoWrapYt,
      @NonNull TextView postContentYt, @NonNull LinearLayout postPreviewYt,
      @NonNull TextView titleYt, @NonNull TextView urlYt, @NonNull FrameLayout ytPreviewLoad,
      @NonNull LinearLayout ytUrlPreviewLayout) {
    this.rootView = rootView;
    this.descriptionYt = descriptionYt;
    this.imageYt = imageYt;
    this.imageYtLayout = imageYtLayout;
    this.infoWrapYt = infoWrapYt;
    this.postContentYt = postContentYt;
    this.postPreviewYt = postPreviewYt;
    this.titleYt = titleYt;
    this.urlYt = urlYt;
    this.ytPreviewLoad = ytPreviewLoad;
    this.ytUrlPreviewLayout = ytUrlPreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtUrlPreviewDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtUrlPreviewDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually below. With true, LayoutInflater
    // would return the parent instead of the card root, and bind needs the card root.
    View root = inflater.inflate(R.layout.yt_url_preview_details_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtUrlPreviewDetailsCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block and skips the return. Control then reaches the exception with id
    // holding the ID that failed. For example, if image_yt is absent, id is R.id.image_yt and
    // description_yt was already found.
    missingId: {
      id = R.id.description_yt;
      TextView descriptionYt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionYt == null) {
        break missingId;
      }

      id = R.id.image_yt;
      ImageView imageYt = ViewBindings.findChildViewById(rootView, id);
      if (imageYt == null) {
        break missingId;
      }

      id = R.id.image_yt_layout;
      FrameLayout imageYtLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageYtLayout == null) {
        break missingId;
      }

      id = R.id.info_wrap_yt;
      LinearLayout infoWrapYt = ViewBindings.findChildViewById(rootView, id);
      if (infoWrapYt == null) {
        break missingId;
      }

      id = R.id.post_content_yt;
      TextView postContentYt = ViewBindings.findChildViewById(rootView, id);
      if (postContentYt == null) {
        break missingId;
      }

      id = R.id.post_preview_yt;
      LinearLayout postPreviewYt = ViewBindings.findChildViewById(rootView, id);
      if (postPreviewYt == null) {
        break missingId;
      }

      id = R.id.title_yt;
      TextView titleYt = ViewBindings.findChildViewById(rootView, id);
      if (titleYt == null) {
        break missingId;
      }

      id = R.id.url_yt;
      TextView urlYt = ViewBindings.findChildViewById(rootView, id);
      if (urlYt == null) {
        break missingId;
      }

      id = R.id.yt_preview_load;
      FrameLayout ytPreviewLoad = ViewBindings.findChildViewById(rootView, id);
      if (ytPreviewLoad == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      LinearLayout ytUrlPreviewLayout = (LinearLayout) rootView;

      return new YtUrlPreviewDetailsCardBinding((LinearLayout) rootView, descriptionYt, imageYt,
          imageYtLayout, infoWrapYt, postContentYt, postPreviewYt, titleYt, urlYt, ytPreviewLoad,
          ytUrlPreviewLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the absent
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing child as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
