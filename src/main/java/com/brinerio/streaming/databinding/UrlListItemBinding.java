/*
 * Binds the URL list row: the URL type, the stream URL and a copy button, all TextViews. inflate
 * hands the new tree to bind. bind builds the object only when all three are found under the root;
 * otherwise it throws with the first ID it could not find, so callers never get a null field.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

/**
 * Holds direct references to the views in R.layout.url_list_item.
 */
public final class UrlListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView streamUrl;

  @NonNull
  public final TextView urlType;

  private UrlListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView copyButton, @NonNull TextView streamUrl, @NonNull TextView urlType) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.streamUrl = streamUrl;
    this.urlType = urlType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take that parent's layout params without being added
    // to it. Adding happens only through the check below.
    View root = inflater.inflate(R.layout.url_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order copy_button, stream_url, url_type. If copy_button is not found,
      // the error names it and the other two are never searched for.
      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.stream_url;
      TextView streamUrl = ViewBindings.findChildViewById(rootView, id);
      if (streamUrl == null) {
        break missingId;
      }

      id = R.id.url_type;
      TextView urlType = ViewBindings.findChildViewById(rootView, id);
      if (urlType == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check left after the lookups; any other root type throws
      // ClassCastException.
      return new UrlListItemBinding((LinearLayout) rootView, copyButton, streamUrl, urlType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
