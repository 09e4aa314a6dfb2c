/*
 * Gives typed access to a LinearLayout-rooted layout holding seven LinearLayout rows, each kept in
 * a final public field. inflate creates the view tree and forwards its root to bind. bind checks
 * each row in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first absent id. NavHeaderMenulistBinding calls bind on its included drawer view, so the
 * same checks run there too.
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

public final class NavigationDrawerBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the seven rows are looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout invite;

  @NonNull
  public final LinearLayout livescore;

  @NonNull
  public final LinearLayout myProfile;

  @NonNull
  public final LinearLayout rateApp;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout shareApp;

  private NavigationDrawerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout invite, @NonNull LinearLayout livescore,
      @NonNull LinearLayout myProfile, @NonNull LinearLayout rateApp, @NonNull LinearLayout setting,
      @NonNull LinearLayout shareApp) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.invite = invite;
    this.livescore = livescore;
    this.myProfile = myProfile;
    this.rateApp = rateApp;
    this.setting = setting;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; a non-null parent still
    // supplies its layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_us;
      // Each lookup is checked before the next one starts, so with both invite and setting absent
      // only invite is reported.
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.invite;
      LinearLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.livescore;
      LinearLayout livescore = ViewBindings.findChildViewById(rootView, id);
      if (livescore == null) {
        break missingId;
      }

      id = R.id.my_profile;
      LinearLayout myProfile = ViewBindings.findChildViewById(rootView, id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.rate_app;
      LinearLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share_app;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing row is reported
      // before a wrong root type would be.
      return new NavigationDrawerBinding((LinearLayout) rootView, aboutUs, invite, livescore,
          myProfile, rateApp, setting, shareApp);
    }
    // The break leaves id at the failed lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
