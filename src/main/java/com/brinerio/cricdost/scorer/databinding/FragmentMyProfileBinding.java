/*
 * Binds the fragment_my_profile layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the layout_profile
 * include in a PlayerdetailsBinding and passes everything to the private constructor. Binding
 * either completes with every field set or throws a NullPointerException naming the first absent
 * id. The root is held privately and also exposed as fragmentContainer, so both refer to one
 * LinearLayout.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.scorer.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind passes the same object in as
   * fragmentContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout downMenuBtn;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameIcon;

  @NonNull
  public final FrameLayout gallery;

  /**
   * Holds a binding built from the included layout's root, not a view; the include's own children
   * are reached through that binding's fields.
   */
  @NonNull
  public final PlayerdetailsBinding layoutProfile;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final FrameLayout navigationDrawer;

  @NonNull
  public final TextView notificationsCount;

  @NonNull
  public final FrameLayout profilematches;

  @NonNull
  public final FrameLayout profileteams;

  @NonNull
  public final FrameLayout profiletournament;

  @NonNull
  public final FrameLayout profilevideos;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentMyProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout downMenuBtn, @NonNull LinearLayout fragmentContainer,
      @NonNull FrameLayout frameIcon, @NonNull FrameLayout gallery,
      @NonNull PlayerdetailsBinding layoutProfile, @NonNull NestedScrollView mNestedScrollView,
      @NonNull FrameLayout navigationDrawer, @NonNull TextView notificationsCount,
      @NonNull FrameLayout profilematches, @NonNull FrameLayout profileteams,
      @NonNull FrameLayout profiletournament, @NonNull FrameLayout profilevideos) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downMenuBtn = downMenuBtn;
    this.fragmentContainer = fragmentContainer;
    this.frameIcon = frameIcon;
    this.gallery = gallery;
    this.layoutProfile = layoutProfile;
    this.mNestedScrollView = mNestedScrollView;
    this.navigationDrawer = navigationDrawer;
    this.notificationsCount = notificationsCount;
    this.profilematches = profilematches;
    this.profileteams = profileteams;
    this.profiletournament = profiletournament;
    this.profilevideos = profilevideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, because inflating with attach
    // true would return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out to the throw below
    // with id still holding the id that failed, and reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // If back_button exists but downMenuBtn does not, id was just reassigned here, so the error
      // names downMenuBtn and the later views are never examined.
      id = R.id.downMenuBtn;
      FrameLayout downMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (downMenuBtn == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast rather than lookup because the child
      // search would not match the root; no id is recorded, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view message.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.frameIcon;
      FrameLayout frameIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.gallery;
      FrameLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped; resolving its inner children is
      // left to PlayerdetailsBinding.bind.
      PlayerdetailsBinding binding_layoutProfile = PlayerdetailsBinding.bind(layoutProfile);

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.navigation_drawer;
      FrameLayout navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.notificationsCount;
      TextView notificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.profilematches;
      FrameLayout profilematches = ViewBindings.findChildViewById(rootView, id);
      if (profilematches == null) {
        break missingId;
      }

      id = R.id.profileteams;
      FrameLayout profileteams = ViewBindings.findChildViewById(rootView, id);
      if (profileteams == null) {
        break missingId;
      }

      id = R.id.profiletournament;
      FrameLayout profiletournament = ViewBindings.findChildViewById(rootView, id);
      if (profiletournament == null) {
        break missingId;
      }

      id = R.id.profilevideos;
      FrameLayout profilevideos = ViewBindings.findChildViewById(rootView, id);
      if (profilevideos == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // fragmentContainer.
      return new FragmentMyProfileBinding((LinearLayout) rootView, backButton, downMenuBtn,
          fragmentContainer, frameIcon, gallery, binding_layoutProfile, mNestedScrollView,
          navigationDrawer, notificationsCount, profilematches, profileteams, profiletournament,
          profilevideos);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
