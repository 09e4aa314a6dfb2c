/*
 * Inflates the points-table layout and keeps typed references to its LinearLayout root and five
 * children: a back button, a context menu, a no-data text, the points RecyclerView and a progress
 * overlay. Both inflate overloads end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind finds every child before it builds the holder, so an instance exists
 * only once all five views have been found.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentPointsTableBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out already typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView contextMenu;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView pointsRecycler;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Private, so bind is the only way to get an instance, and each field is set exactly once here.
   */
  private FragmentPointsTableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView contextMenu, @NonNull TextView noData,
      @NonNull RecyclerView pointsRecycler, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contextMenu = contextMenu;
    this.noData = noData;
    this.pointsRecycler = pointsRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. The inflater's
    // attach flag is false so that inflate returns the layout root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_points_table, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block while id still holds the missing view's id. For
    // example, if back_button is found but context_menu is not, the message names context_menu and
    // the last three lookups never run.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.context_menu;
      ImageView contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.points_recycler;
      RecyclerView pointsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pointsRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentPointsTableBinding((LinearLayout) rootView, backButton, contextMenu,
          noData, pointsRecycler, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
