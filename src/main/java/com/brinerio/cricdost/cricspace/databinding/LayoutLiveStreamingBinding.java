/*
 * Binds the live-stream card: a FrameLayout root holding a YouTubeThumbnailView for the stream
 * preview, a play image, and text views for title, ground name, location and match code. inflate
 * builds R.layout.layout_live_streaming and passes the root to bind. bind finds all six children
 * before the private constructor runs, so every public field is non-null. Callers fill the text
 * fields, load the thumbnail, and react to the play image.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.brinerio.cricdost.cricspace.R;

public final class LayoutLiveStreamingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView groundName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView matchCode;

  @NonNull
  public final ImageView playLiveStream;

  @NonNull
  public final TextView title;

  /**
   * YouTubeThumbnailView comes from the YouTube Android Player API; bind assigns the lookup result
   * to this type, so a video_thumbnail view of another type throws ClassCastException.
   */
  @NonNull
  public final YouTubeThumbnailView videoThumbnail;

  private LayoutLiveStreamingBinding(@NonNull FrameLayout rootView, @NonNull TextView groundName,
      @NonNull TextView location, @NonNull TextView matchCode, @NonNull ImageView playLiveStream,
      @NonNull TextView title, @NonNull YouTubeThumbnailView videoThumbnail) {
    this.rootView = rootView;
    this.groundName = groundName;
    this.location = location;
    this.matchCode = matchCode;
    this.playLiveStream = playLiveStream;
    this.title = title;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no parent-derived LayoutParams to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached, if asked, only afterwards, so bind always
    // receives the card's FrameLayout.
    View root = inflater.inflate(R.layout.layout_live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStreamingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in field order, from ground_name to video_thumbnail; the first null result
    // breaks out with id naming that view.
    missingId: {
      id = R.id.ground_name;
      TextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.match_code;
      TextView matchCode = ViewBindings.findChildViewById(rootView, id);
      if (matchCode == null) {
        break missingId;
      }

      id = R.id.play_live_stream;
      ImageView playLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (playLiveStream == null) {
        break missingId;
      }

      // If ground_name, location, match_code and play_live_stream exist but title is missing, id
      // stays at R.id.title and the message ends in id/title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      YouTubeThumbnailView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root stops being a FrameLayout.
      return new LayoutLiveStreamingBinding((FrameLayout) rootView, groundName, location, matchCode,
          playLiveStream, title, videoThumbnail);
    }
    // getResourceName converts the ID to its package:id/entry form so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
