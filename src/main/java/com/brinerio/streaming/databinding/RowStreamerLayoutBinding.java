/*
 * Binds one row_streamer_layout row under a FrameLayout root: two LinearLayout containers
 * (deleteStream and selectStreamer), three TextViews and two ImageViews. inflate builds the row
 * and passes its root to bind. bind looks up all seven children in turn and constructs the binding
 * only when none is missing. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.brinerio.streaming.databinding;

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

import com.brinerio.streaming.R;

public final class RowStreamerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout deleteStream;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout selectStreamer;

  @NonNull
  public final TextView selectStreamerLabel;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, and called only from bind after every argument has been checked for null.
   */
  private RowStreamerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout deleteStream, @NonNull TextView info, @NonNull ImageView infoImg,
      @NonNull TextView name, @NonNull LinearLayout selectStreamer,
      @NonNull TextView selectStreamerLabel, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.deleteStream = deleteStream;
    this.info = info;
    this.infoImg = infoImg;
    this.name = name;
    this.selectStreamer = selectStreamer;
    this.selectStreamerLabel = selectStreamerLabel;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStreamerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStreamerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_streamer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStreamerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so when a break fires, id always names the view
    // that was not found.
    missingId: {
      id = R.id.delete_stream;
      LinearLayout deleteStream = ViewBindings.findChildViewById(rootView, id);
      if (deleteStream == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      // R.id.name is also used by row_ticker_template. The search covers only views under this
      // rootView, so that row's view does not interfere.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_streamer;
      LinearLayout selectStreamer = ViewBindings.findChildViewById(rootView, id);
      if (selectStreamer == null) {
        break missingId;
      }

      id = R.id.select_streamer_label;
      TextView selectStreamerLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectStreamerLabel == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new RowStreamerLayoutBinding((FrameLayout) rootView, deleteStream, info, infoImg, name,
          selectStreamer, selectStreamerLabel, userImage);
    }
    // Only a break reaches here. A missing user_image, the last lookup, is reported after six
    // successful searches, with a message ending in id/user_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
