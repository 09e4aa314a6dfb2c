/*
 * Binds the fragment_view_videos layout, a LinearLayout root holding a RecyclerView and a
 * FrameLayout, to typed public fields. Either inflate overload builds the view tree and hands it
 * to bind, which looks up both children by id and returns an immutable holder. If a child is
 * absent, bind throws a NullPointerException naming that child's id. Callers then reach the views
 * through the fields and getRoot() instead of repeating id lookups.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class FragmentViewVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final FrameLayout videoContainer;

  private FragmentViewVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVideos, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.recyclerVideos = recyclerVideos;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters without adding the root. Adding is done separately just below, so bind always
    // gets the bare root.
    View root = inflater.inflate(R.layout.fragment_view_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewVideosBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // child. recycler_videos is checked before video_container.
    missingId: {
      id = R.id.recycler_videos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentViewVideosBinding((LinearLayout) rootView, recyclerVideos,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
