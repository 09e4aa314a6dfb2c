/*
 * Wraps the statistics layout, a NestedScrollView holding three FrameLayout chart containers, in
 * typed final fields. Either inflate overload builds the view tree and passes it to bind, which
 * resolves each container by id and builds the instance only when all three exist.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * A view binding implementation for the {@code R.layout.fragment_view_statistics} layout file.
 * This class provides access to the views within the layout and implements the {@link ViewBinding} interface.
 */

public final class FragmentViewStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Container for Manhattan chart.
   */
  @NonNull
  public final FrameLayout containerManhattanChart;

  /**
   * Container for Wagon Wheel chart.
   */
  @NonNull
  public final FrameLayout containerWagonWheel;

  /**
   * Container for Worm chart.
   */
  @NonNull
  public final FrameLayout containerWormChart;

  /**
   * Private, so instances come only from bind, after every container has been checked for null.
   */
  private FragmentViewStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout containerManhattanChart, @NonNull FrameLayout containerWagonWheel,
      @NonNull FrameLayout containerWormChart) {
    this.rootView = rootView;
    this.containerManhattanChart = containerManhattanChart;
    this.containerWagonWheel = containerWagonWheel;
    this.containerWormChart = containerWormChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done in the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup just tried, so the first missing container breaks out with its id
    // still set. If the wagon wheel container is absent, the worm chart lookup never runs.
    missingId: {
      id = R.id.container_manhattan_chart;
      FrameLayout containerManhattanChart = ViewBindings.findChildViewById(rootView, id);
      if (containerManhattanChart == null) {
        break missingId;
      }

      id = R.id.container_wagon_wheel;
      FrameLayout containerWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (containerWagonWheel == null) {
        break missingId;
      }

      id = R.id.container_worm_chart;
      FrameLayout containerWormChart = ViewBindings.findChildViewById(rootView, id);
      if (containerWormChart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentViewStatisticsBinding((NestedScrollView) rootView,
          containerManhattanChart, containerWagonWheel, containerWormChart);
    }
    // Reached only through a break; the numeric id becomes its resource name so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
