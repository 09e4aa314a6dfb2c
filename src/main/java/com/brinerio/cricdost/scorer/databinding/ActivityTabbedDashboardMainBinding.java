/*
 * Binds the tabbed dashboard layout, whose root is a DrawerLayout containing a FrameLayout, a
 * CoordinatorLayout and a NavigationView. Both inflate methods produce the root and pass it to
 * bind. bind resolves container_new, main_content and nav_view in that order, and throws on the
 * first missing one with its resource name. drawerLayout is never looked up, because it is the
 * root itself.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brinerio.cricdost.scorer.R;

public final class ActivityTabbedDashboardMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerNew;

  /**
   * Refers to the same DrawerLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NavigationView navView;

  private ActivityTabbedDashboardMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerNew, @NonNull DrawerLayout drawerLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.containerNew = containerNew;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedDashboardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedDashboardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tabbed_dashboard_main, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedDashboardMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_new;
      FrameLayout containerNew = ViewBindings.findChildViewById(rootView, id);
      if (containerNew == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it can never trigger the missing-view
      // error. A root of another type throws ClassCastException here, after container_new has
      // already been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityTabbedDashboardMainBinding((DrawerLayout) rootView, containerNew,
          drawerLayout, mainContent, navView);
    }
    // id still holds the ID of the lookup that returned null. For example, it is R.id.nav_view
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
