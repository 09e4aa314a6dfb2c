/*
 * Binds the video post body: a FrameLayout root that is also exposed as layoutVideoPlayer, holding
 * a player frame, a thumbnail image and a volume image. inflate builds
 * R.layout.layout_post_content_video and passes the root to bind. bind finds the three children in
 * field order and constructs the binding only when all of them exist. Callers show the thumbnail,
 * place playback in playerView, and update imgVol through the fields.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class LayoutPostContentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVol;

  /**
   * The same object as getRoot, because bind casts rootView into this field.
   */
  @NonNull
  public final FrameLayout layoutVideoPlayer;

  /**
   * Typed as FrameLayout, so the player_view element must be a FrameLayout or a subclass of it, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final ImageView videoThumbnail;

  private LayoutPostContentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVol,
      @NonNull FrameLayout layoutVideoPlayer, @NonNull FrameLayout playerView,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.imgVol = imgVol;
    this.layoutVideoPlayer = layoutVideoPlayer;
    this.playerView = playerView;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.layout_post_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostContentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // img_vol, player_view and video_thumbnail are looked up in that order; the first null result
    // breaks out with its ID in id.
    missingId: {
      id = R.id.img_vol;
      ImageView imgVol = ViewBindings.findChildViewById(rootView, id);
      if (imgVol == null) {
        break missingId;
      }

      // No lookup runs here, so id still holds R.id.img_vol; a wrong root type throws
      // ClassCastException rather than breaking.
      FrameLayout layoutVideoPlayer = (FrameLayout) rootView;

      id = R.id.player_view;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new LayoutPostContentVideoBinding((FrameLayout) rootView, imgVol, layoutVideoPlayer,
          playerView, videoThumbnail);
    }
    // If video_thumbnail is missing after the other two are found, the message ends in
    // id/video_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
