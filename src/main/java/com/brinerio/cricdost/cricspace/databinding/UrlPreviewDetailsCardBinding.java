/*
 * Binds the url_preview_details_card layout to typed fields: a LinearLayout root with title,
 * description, url and post content text views, an image view and two nested LinearLayouts.
 * inflate creates the view tree detached, attaches it only on request, then calls bind. bind looks
 * up seven children by id in a fixed order. The root itself serves as urlPreviewLayout. A missing
 * id aborts the bind with a NullPointerException that carries its resource name.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class UrlPreviewDetailsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imagePost;

  @NonNull
  public final LinearLayout infoWrap;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final LinearLayout postPreview;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView url;

  /**
   * Holds the same object as rootView and is cast from the root, not looked up by id.
   */
  @NonNull
  public final LinearLayout urlPreviewLayout;

  private UrlPreviewDetailsCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView imagePost, @NonNull LinearLayout infoWrap,
      @NonNull TextView postContent, @NonNull LinearLayout postPreview, @NonNull TextView titleTv,
      @NonNull TextView url, @NonNull LinearLayout urlPreviewLayout) {
    this.rootView = rootView;
    this.description = description;
    this.imagePost = imagePost;
    this.infoWrap = infoWrap;
    this.postContent = postContent;
    this.postPreview = postPreview;
    this.titleTv = titleTv;
    this.url = url;
    this.urlPreviewLayout = urlPreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlPreviewDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlPreviewDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When a parent is given, it only supplies layout params,
    // and attachment is done afterwards with addView.
    View root = inflater.inflate(R.layout.url_preview_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlPreviewDetailsCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_post;
      ImageView imagePost = ViewBindings.findChildViewById(rootView, id);
      if (imagePost == null) {
        break missingId;
      }

      id = R.id.info_wrap;
      // Found by id like the text views, so info_wrap must be a descendant of the root and a
      // LinearLayout, or the assignment throws ClassCastException.
      LinearLayout infoWrap = ViewBindings.findChildViewById(rootView, id);
      if (infoWrap == null) {
        break missingId;
      }

      id = R.id.post_content;
      TextView postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.post_preview;
      LinearLayout postPreview = ViewBindings.findChildViewById(rootView, id);
      if (postPreview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // This cast comes after all seven lookups. A root that is not a LinearLayout but has every
      // child therefore fails here with ClassCastException, not with the missing-id error.
      LinearLayout urlPreviewLayout = (LinearLayout) rootView;

      return new UrlPreviewDetailsCardBinding((LinearLayout) rootView, description, imagePost,
          infoWrap, postContent, postPreview, titleTv, url, urlPreviewLayout);
    }
    // Example: if only url is absent, the six views found before it are discarded. id holds
    // R.id.url, and the message ends in a name of the form package:id/url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
