/*
 * Gives typed handles to the fragment_view_moments views, including a nested binding for one inner
 * layout. inflate leads to bind, which finds four children by ID and fails on the first absent
 * one. Otherwise bind builds the instance through the private constructor.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinerio.match.R;

public final class FragmentViewMomentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddMoment;

  @NonNull
  public final ImageView imgMoment;

  /**
   * Holds a binding object, not a view. bind wraps the found layout_progress view with
   * LayoutUploadStatusBinding.bind, so that layout's inner views are reached through this field.
   */
  @NonNull
  public final LayoutUploadStatusBinding layoutProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentViewMomentsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabAddMoment, @NonNull ImageView imgMoment,
      @NonNull LayoutUploadStatusBinding layoutProgress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fabAddMoment = fabAddMoment;
    this.imgMoment = imgMoment;
    this.layoutProgress = layoutProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout itself; the parent only supplies layout
    // parameters, and attaching is done next by hand.
    View root = inflater.inflate(R.layout.fragment_view_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewMomentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fab_add_moment;
      FloatingActionButton fabAddMoment = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMoment == null) {
        break missingId;
      }

      id = R.id.img_moment;
      ImageView imgMoment = ViewBindings.findChildViewById(rootView, id);
      if (imgMoment == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is checked, so anything it throws surfaces ahead
      // of that lookup.
      LayoutUploadStatusBinding binding_layoutProgress = LayoutUploadStatusBinding.bind(layoutProgress);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. If, for example, img_moment is missing, this line is
      // never reached and the message below names img_moment.
      return new FragmentViewMomentsBinding((FrameLayout) rootView, fabAddMoment, imgMoment,
          binding_layoutProgress, recyclerView);
    }
    // Converts the int ID left by the failed lookup into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
