/*
 * Binds a text post body: a LinearLayout root with the post's text view, a preview container, and
 * two included preview cards, one for a plain URL and one for a YouTube URL. inflate builds
 * R.layout.layout_post_content_text and passes the root to bind. bind finds each included card's
 * root and binds it through that card's own binding class before moving on. The private
 * constructor runs only once all four parts are resolved, so callers can fill the text and either
 * preview through the nested bindings.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class LayoutPostContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included URL preview card; its child views are reached through this
   * object rather than from the root.
   */
  @NonNull
  public final UrlPreviewDetailsCardBinding layoutPostedUrl;

  /**
   * A nested binding for the included YouTube URL preview card, built the same way as
   * layoutPostedUrl.
   */
  @NonNull
  public final YtUrlPreviewDetailsCardBinding layoutPostedYtUrl;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final LinearLayout previewLayout;

  private LayoutPostContentTextBinding(@NonNull LinearLayout rootView,
      @NonNull UrlPreviewDetailsCardBinding layoutPostedUrl,
      @NonNull YtUrlPreviewDetailsCardBinding layoutPostedYtUrl, @NonNull TextView postContent,
      @NonNull LinearLayout previewLayout) {
    this.rootView = rootView;
    this.layoutPostedUrl = layoutPostedUrl;
    this.layoutPostedYtUrl = layoutPostedYtUrl;
    this.postContent = postContent;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View the layout's LinearLayout root for bind to cast.
    View root = inflater.inflate(R.layout.layout_post_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostContentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Two kinds of failure can end this block: a missing view breaks to the throw below, while a
    // nested bind that fails throws from its own call, and the remaining lookups are then skipped.
    missingId: {
      id = R.id.layout_posted_url;
      View layoutPostedUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostedUrl == null) {
        break missingId;
      }
      // Runs the URL card's own required-view checks before post_content or preview_layout is even
      // looked up.
      UrlPreviewDetailsCardBinding binding_layoutPostedUrl = UrlPreviewDetailsCardBinding.bind(layoutPostedUrl);

      id = R.id.layout_posted_yt_url;
      View layoutPostedYtUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostedYtUrl == null) {
        break missingId;
      }
      // If the YouTube card's root is found but one of its own children is missing, the failure
      // comes from this bind call, not from the message below.
      YtUrlPreviewDetailsCardBinding binding_layoutPostedYtUrl = YtUrlPreviewDetailsCardBinding.bind(layoutPostedYtUrl);

      id = R.id.post_content;
      TextView postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      return new LayoutPostContentTextBinding((LinearLayout) rootView, binding_layoutPostedUrl,
          binding_layoutPostedYtUrl, postContent, previewLayout);
    }
    // A missing post_content, for example, yields a message ending in id/post_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
