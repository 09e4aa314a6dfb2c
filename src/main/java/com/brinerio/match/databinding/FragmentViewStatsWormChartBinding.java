/*
 * Binds the worm chart layout, a LinearLayout root with a LineChart and a filter TextView, into
 * typed final fields. inflate builds the views, and bind resolves both ids and either constructs
 * the binding or throws an exception naming the missing view.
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

import com.github.mikephil.charting.charts.LineChart;
import com.brinerio.match.R;

/**
 * A view binding implementation for the {@code R.layout.fragment_view_stats_worm_chart} layout file.
 * This class provides access to the views within the layout and implements the {@link ViewBinding} interface.
 */
public final class FragmentViewStatsWormChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart to represent the worm chart visualization.
   */
  @NonNull
  public final LineChart chartWorm;

  /**
   * Text for filtering chart data.
   */
  @NonNull
  public final TextView txtFilter;

  private FragmentViewStatsWormChartBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartWorm, @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.chartWorm = chartWorm;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewStatsWormChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewStatsWormChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the parent only supplies layout params; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_view_stats_worm_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewStatsWormChartBinding bind(@NonNull View rootView) {
    int id;
    // The chart is looked up first, so when both views are absent the exception names the chart
    // id.
    missingId: {
      id = R.id.chart_worm;
      LineChart chartWorm = ViewBindings.findChildViewById(rootView, id);
      if (chartWorm == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentViewStatsWormChartBinding((LinearLayout) rootView, chartWorm, txtFilter);
    }
    // Resolves the stored id to its resource name for the message, using the same
    // NullPointerException as the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
