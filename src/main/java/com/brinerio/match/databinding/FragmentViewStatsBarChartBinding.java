/*
 * Binds the bar chart layout, a LinearLayout root holding a BarChart and a filter TextView, to
 * typed fields. The inflate overloads build the view tree and pass it to bind, which looks up both
 * children by id and fails on the first one that is absent.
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

import com.github.mikephil.charting.charts.BarChart;
import com.brinerio.match.R;

/**
 * A view binding implementation for the {@code R.layout.fragment_view_stats_bar_chart} layout file.
 * This class provides access to the views within the layout and implements the {@link ViewBinding} interface.
 */

public final class FragmentViewStatsBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A chart view that displays data in the form of bars.
   */
  @NonNull
  public final BarChart chartBar;

  /**
   * A text view for the chart filter.
   */
  @NonNull
  public final TextView txtFilter;

  private FragmentViewStatsBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart chartBar, @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.chartBar = chartBar;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewStatsBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewStatsBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_stats_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewStatsBarChartBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the missing view. If chartBar is found
    // but txtFilter is not, id is the filter's id.
    missingId: {
      id = R.id.chart_bar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentViewStatsBarChartBinding((LinearLayout) rootView, chartBar, txtFilter);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
