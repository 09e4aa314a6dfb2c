/*
 * Holds typed references to a LinearLayout-rooted menu layout that embeds two included
 * sub-layouts, each wrapped in its own binding object. Callers either inflate the layout or bind
 * an existing view tree, and both paths end in bind. bind finds the two included views by id and
 * hands each to NavigationDrawerBinding.bind or NavHeaderProfileBinding.bind. If either id is
 * absent it throws a NullPointerException naming it.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.scorer.R;

public final class NavHeaderMenulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationDrawerBinding navigationDrawer;

  @NonNull
  public final NavHeaderProfileBinding navigationHeader;

  private NavHeaderMenulistBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationDrawerBinding navigationDrawer,
      @NonNull NavHeaderProfileBinding navigationHeader) {
    this.rootView = rootView;
    this.navigationDrawer = navigationDrawer;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMenulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMenulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachment is
    // done by hand below so bind always receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.nav_header_menulist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMenulistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation_drawer;
      View navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw first, naming an id inside the included
      // layout rather than navigation_drawer.
      NavigationDrawerBinding binding_navigationDrawer = NavigationDrawerBinding.bind(navigationDrawer);

      id = R.id.navigation_header;
      View navigationHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeader == null) {
        break missingId;
      }
      NavHeaderProfileBinding binding_navigationHeader = NavHeaderProfileBinding.bind(navigationHeader);

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new NavHeaderMenulistBinding((LinearLayout) rootView, binding_navigationDrawer,
          binding_navigationHeader);
    }
    // id still holds the lookup that failed, so the message names the first missing view;
    // getResourceName turns the integer back into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
