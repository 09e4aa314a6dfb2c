/*
 * Wraps the feed screen's view tree in one object with typed, non-null references: a
 * SwipeRefreshLayout root, a VideoPlayerRecyclerView feed, a Lottie loading animation and an
 * included upload-status row. An instance comes from inflate, which builds
 * R.layout.fragment_cricspace and passes the result to bind, or from calling bind on a tree
 * inflated elsewhere. bind finds every required view before it calls the private constructor, so a
 * binding never exists with one of them absent. getRoot returns the tree for the caller to attach
 * or display.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.cricdost.cricspace.R;
import com.brinerio.cricdost.cricspace.VideoPlayerRecyclerView;

public final class FragmentCricspaceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final VideoPlayerRecyclerView cricspaceFeedRecycler;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * Holds a nested binding for the included upload-status row rather than a plain View, so its
   * children are reached through this field.
   */
  @NonNull
  public final RowUploadStatusBinding postUploadProgress;

  /**
   * Refers to the same object as the root, because bind casts rootView instead of looking this
   * view up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCricspaceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull VideoPlayerRecyclerView cricspaceFeedRecycler,
      @NonNull LottieAnimationView loading, @NonNull RowUploadStatusBinding postUploadProgress,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cricspaceFeedRecycler = cricspaceFeedRecycler;
    this.loading = loading;
    this.postUploadProgress = postUploadProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCricspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   */
  @NonNull
  public static FragmentCricspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout params while the call still returns
    // the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_cricspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCricspaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID to id before the null check, so a break leaves id naming the first
    // view that was not found; a missing loading view stops at R.id.loading and drops the recycler
    // already found.
    missingId: {
      id = R.id.cricspace_feed_recycler;
      VideoPlayerRecyclerView cricspaceFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cricspaceFeedRecycler == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.post_upload_progress;
      View postUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (postUploadProgress == null) {
        break missingId;
      }
      // Binding the include here runs that layout's own lookups, so a view missing inside the row
      // fails from within this call.
      RowUploadStatusBinding binding_postUploadProgress = RowUploadStatusBinding.bind(postUploadProgress);

      // Throws ClassCastException rather than reaching the constructor if the layout's root is not
      // a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCricspaceBinding((SwipeRefreshLayout) rootView, cricspaceFeedRecycler,
          loading, binding_postUploadProgress, swipeRefreshLayout);
    }
    // getResourceName turns the int ID into a readable package:id/entry name, such as one ending
    // in id/loading, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
