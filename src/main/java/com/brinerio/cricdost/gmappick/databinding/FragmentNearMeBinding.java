/*
 * Binds the fragment_near_me views, whose root is a MapWrapperLayout held twice: once as the
 * private root and once as mapRelativeLayout. inflate creates the tree detached and passes it to
 * bind. bind checks ten child ids in a fixed order, stops at the first absent one and throws with
 * its resource name. When no id is missing, it returns a binding in which every field is non-null.
 */
package com.brinerio.cricdost.gmappick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.utils.MapWrapperLayout;
import com.brinerio.cricdost.gmappick.R;

public final class FragmentNearMeBinding implements ViewBinding {
  @NonNull
  private final MapWrapperLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout clearSearch;

  @NonNull
  public final RecyclerView filterRecycle;

  @NonNull
  public final LinearLayout layoutSearchPlace;

  @NonNull
  public final FrameLayout layoutShowFilters;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Same object as rootView; bind fills it by casting the root, because the child lookup never
   * returns the root itself.
   */
  @NonNull
  public final MapWrapperLayout mapRelativeLayout;

  @NonNull
  public final FrameLayout moveToCurrentLocation;

  @NonNull
  public final LinearLayout navigationToCricSpace;

  @NonNull
  public final LinearLayout newReplaceLayout;

  @NonNull
  public final TextView placeAutoComplete;

  /**
   * Private, so the only instances are those bind builds after every lookup has returned non-null.
   */
  private FragmentNearMeBinding(@NonNull MapWrapperLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull FrameLayout clearSearch, @NonNull RecyclerView filterRecycle,
      @NonNull LinearLayout layoutSearchPlace, @NonNull FrameLayout layoutShowFilters,
      @NonNull FrameLayout mainContent, @NonNull MapWrapperLayout mapRelativeLayout,
      @NonNull FrameLayout moveToCurrentLocation, @NonNull LinearLayout navigationToCricSpace,
      @NonNull LinearLayout newReplaceLayout, @NonNull TextView placeAutoComplete) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clearSearch = clearSearch;
    this.filterRecycle = filterRecycle;
    this.layoutSearchPlace = layoutSearchPlace;
    this.layoutShowFilters = layoutShowFilters;
    this.mainContent = mainContent;
    this.mapRelativeLayout = mapRelativeLayout;
    this.moveToCurrentLocation = moveToCurrentLocation;
    this.navigationToCricSpace = navigationToCricSpace;
    this.newReplaceLayout = newReplaceLayout;
    this.placeAutoComplete = placeAutoComplete;
  }

  @NonNull
  @Override
  public MapWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so a given parent only supplies layout params; the root is
   * added to the parent only when attachToParent is true, which therefore requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_near_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearMeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // id is updated before each lookup, so after a break it still names the view that was missing,
    // and only the first missing view in this order is reported.
    missingId: {
      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.clear_search;
      FrameLayout clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filter_recycle;
      RecyclerView filterRecycle = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycle == null) {
        break missingId;
      }

      id = R.id.layoutSearchPlace;
      LinearLayout layoutSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchPlace == null) {
        break missingId;
      }

      id = R.id.layoutShowFilters;
      FrameLayout layoutShowFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowFilters == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // This cast sits between the mainContent and moveToCurrentLocation checks. A root that is
      // not a MapWrapperLayout throws a ClassCastException here, after the first six ids were
      // found but before the last four are checked.
      MapWrapperLayout mapRelativeLayout = (MapWrapperLayout) rootView;

      id = R.id.moveToCurrentLocation;
      FrameLayout moveToCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (moveToCurrentLocation == null) {
        break missingId;
      }

      id = R.id.navigationToCricSpace;
      LinearLayout navigationToCricSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationToCricSpace == null) {
        break missingId;
      }

      id = R.id.newReplaceLayout;
      LinearLayout newReplaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (newReplaceLayout == null) {
        break missingId;
      }

      id = R.id.placeAutoComplete;
      TextView placeAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (placeAutoComplete == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; since the earlier cast already succeeded,
      // both fields end up referring to the same object.
      return new FragmentNearMeBinding((MapWrapperLayout) rootView, adLayout, clearSearch,
          filterRecycle, layoutSearchPlace, layoutShowFilters, mainContent, mapRelativeLayout,
          moveToCurrentLocation, navigationToCricSpace, newReplaceLayout, placeAutoComplete);
    }
    // For example, if layoutShowFilters is absent, id still holds R.id.layoutShowFilters and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
