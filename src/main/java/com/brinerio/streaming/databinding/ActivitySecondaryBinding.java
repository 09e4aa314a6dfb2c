/*
 * Wraps the activity_secondary layout, whose FrameLayout root is also its only exposed view. Its
 * bind makes no child lookups, so it cannot fail with a missing-view error. Both container and
 * getRoot() return the same object.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinerio.streaming.R;

public final class ActivitySecondaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivitySecondaryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondaryBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through both casts and yield a binding whose
    // fields are null. With it, the call fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself rather than a looked-up child, so a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivitySecondaryBinding((FrameLayout) rootView, container);
  }
}
