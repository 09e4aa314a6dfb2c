/*
 * Binds the about-us layout: a LinearLayout root, a FrameLayout container, and a toolbar that is
 * an included layout with its own binding. bind first resolves the container, then finds the view
 * under the toolbar id and wraps it with LayoutToolbarBinding.bind. Callers therefore reach the
 * toolbar's children through the nested binding. A missing container or toolbar id is reported by
 * resource name.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the nested binding built from the toolbar view, not the View found under the toolbar id.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is only handed to LayoutToolbarBinding.bind. A missing
      // toolbar is still caught here and reported under the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Casts the root to LinearLayout, matching getRoot. The nested binding is stored in place of
      // the raw toolbar view.
      return new ActivityAboutUsBinding((LinearLayout) rootView, container, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
