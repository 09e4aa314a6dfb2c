/*
 * Binds the row_video layout, a LinearLayout root with a YouTube thumbnail view and three text
 * fields, to typed public fields. The inflate overloads build the tree and pass it to bind. bind
 * looks up the four children in a fixed order and either constructs the binding or throws an
 * exception naming the first id it could not find.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.brinerio.match.R;

public final class RowVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the YouTube player library's thumbnail view, so the view with id thumb_video must be
   * that class.
   */
  @NonNull
  public final YouTubeThumbnailView thumbVideo;

  @NonNull
  public final TextView txtHost;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private RowVideoBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubeThumbnailView thumbVideo, @NonNull TextView txtHost,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.thumbVideo = thumbVideo;
    this.txtHost = txtHost;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is left to addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.row_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.thumb_video;
      // Because of the generic return type, this assignment performs the cast. A thumb_video of
      // another class throws ClassCastException here instead of producing the missing-view error.
      YouTubeThumbnailView thumbVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideo == null) {
        break missingId;
      }

      id = R.id.txt_host;
      TextView txtHost = ViewBindings.findChildViewById(rootView, id);
      if (txtHost == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views. The root cast to LinearLayout is
      // unchecked.
      return new RowVideoBinding((LinearLayout) rootView, thumbVideo, txtHost, txtTime, txtTitle);
    }
    // id still holds the lookup that broke out of the block. For example, a missing txt_time
    // yields a message ending in a name such as id/txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
