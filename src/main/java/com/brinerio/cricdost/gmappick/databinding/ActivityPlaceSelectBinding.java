/*
 * Binds the views of the activity_place_select layout to typed fields, so callers reach each view
 * without repeated lookups. Both inflate overloads end in bind. bind looks up every required id
 * under the root, stops at the first one that is absent and throws with that view's resource name.
 * Otherwise it builds an instance whose fields all hold non-null views. Every field is final and
 * set once in the private constructor, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.brinerio.cricdost.gmappick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brinerio.cricdost.customviews.CustomAutoCompleteTextView;
import com.brinerio.cricdost.gmappick.R;

public final class ActivityPlaceSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so a layout
   * whose top view has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressGrdlay;

  @NonNull
  public final LinearLayout addressLay;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final AutoCompleteTextView atvPlaces;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnLocation;

  @NonNull
  public final TextView emptyPlaceList;

  /**
   * The lookup result is cast to this declared type, so the view under grd_places must be a
   * CustomAutoCompleteTextView; otherwise bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final CustomAutoCompleteTextView grdPlaces;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout mapFragment;

  @NonNull
  public final ImageView markerImg;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView pickMap;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerGround;

  @NonNull
  public final RecyclerView recyclerPlace;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityPlaceSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressGrdlay, @NonNull LinearLayout addressLay,
      @NonNull AppBarLayout appbarId, @NonNull AutoCompleteTextView atvPlaces,
      @NonNull ImageView backButton, @NonNull TextView btnLocation,
      @NonNull TextView emptyPlaceList, @NonNull CustomAutoCompleteTextView grdPlaces,
      @NonNull FragmentContainerView map, @NonNull RelativeLayout mapFragment,
      @NonNull ImageView markerImg, @NonNull TextView noData, @NonNull TextView pickMap,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerGround,
      @NonNull RecyclerView recyclerPlace) {
    this.rootView = rootView;
    this.addressGrdlay = addressGrdlay;
    this.addressLay = addressLay;
    this.appbarId = appbarId;
    this.atvPlaces = atvPlaces;
    this.backButton = backButton;
    this.btnLocation = btnLocation;
    this.emptyPlaceList = emptyPlaceList;
    this.grdPlaces = grdPlaces;
    this.map = map;
    this.mapFragment = mapFragment;
    this.markerImg = markerImg;
    this.noData = noData;
    this.pickMap = pickMap;
    this.progressBar = progressBar;
    this.recyclerGround = recyclerGround;
    this.recyclerPlace = recyclerPlace;
  }

  /**
   * Returns the same object that bind received as its root, not a copy.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is returned detached and its top-level
   * layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityPlaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false and the root is added by hand only when attachToParent is true,
   * so a non-null parent can supply layout params without the tree being attached; attachToParent
   * true requires a non-null parent because parent.addView is called directly.
   */
  @NonNull
  public static ActivityPlaceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_place_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // was absent; checks run in a fixed order, so if both address_lay and map are missing, only
    // address_lay is reported.
    missingId: {
      id = R.id.address_Grdlay;
      LinearLayout addressGrdlay = ViewBindings.findChildViewById(rootView, id);
      if (addressGrdlay == null) {
        break missingId;
      }

      id = R.id.address_lay;
      LinearLayout addressLay = ViewBindings.findChildViewById(rootView, id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.appbar_id;
      AppBarLayout appbarId = ViewBindings.findChildViewById(rootView, id);
      if (appbarId == null) {
        break missingId;
      }

      id = R.id.atv_places;
      AutoCompleteTextView atvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (atvPlaces == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      TextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.empty_place_list;
      TextView emptyPlaceList = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceList == null) {
        break missingId;
      }

      id = R.id.grd_places;
      CustomAutoCompleteTextView grdPlaces = ViewBindings.findChildViewById(rootView, id);
      if (grdPlaces == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      RelativeLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.markerImg;
      ImageView markerImg = ViewBindings.findChildViewById(rootView, id);
      if (markerImg == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.pick_map;
      TextView pickMap = ViewBindings.findChildViewById(rootView, id);
      if (pickMap == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerGround;
      RecyclerView recyclerGround = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGround == null) {
        break missingId;
      }

      id = R.id.recyclerPlace;
      RecyclerView recyclerPlace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is cast to RelativeLayout here, so
      // a root of another type throws a ClassCastException only after every child has been found.
      return new ActivityPlaceSelectBinding((RelativeLayout) rootView, addressGrdlay, addressLay,
          appbarId, atvPlaces, backButton, btnLocation, emptyPlaceList, grdPlaces, map, mapFragment,
          markerImg, noData, pickMap, progressBar, recyclerGround, recyclerPlace);
    }
    // getResourceName turns the saved id into its full package:type/entry form for the message,
    // and the failure surfaces as an exception rather than a null return, so callers never receive
    // a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
