/*
 * Binds the fragment_about_us layout: a FrameLayout root holding four text views and five social
 * icons. Callers get typed access to all of them after one inflation. inflate builds the tree and
 * hands it to bind. bind casts the root first, then resolves each of the nine children in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, not a child. It and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout aboutUsContainer;

  @NonNull
  public final TextView appCopyRight;

  @NonNull
  public final TextView appFeedback;

  @NonNull
  public final TextView appLink;

  @NonNull
  public final TextView appVersion;

  /**
   * All five icons are required. Removing any one from the layout makes every bind call throw.
   */
  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView googlePlusIcon;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final ImageView youTubeIcon;

  private FragmentAboutUsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aboutUsContainer, @NonNull TextView appCopyRight,
      @NonNull TextView appFeedback, @NonNull TextView appLink, @NonNull TextView appVersion,
      @NonNull ImageView facebookIcon, @NonNull ImageView googlePlusIcon,
      @NonNull ImageView instagramIcon, @NonNull ImageView twitterIcon,
      @NonNull ImageView youTubeIcon) {
    this.rootView = rootView;
    this.aboutUsContainer = aboutUsContainer;
    this.appCopyRight = appCopyRight;
    this.appFeedback = appFeedback;
    this.appLink = appLink;
    this.appVersion = appVersion;
    this.facebookIcon = facebookIcon;
    this.googlePlusIcon = googlePlusIcon;
    this.instagramIcon = instagramIcon;
    this.twitterIcon = twitterIcon;
    this.youTubeIcon = youTubeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, then added to parent by
    // hand on request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
    // even when every child exists.
    FrameLayout aboutUsContainer = (FrameLayout) rootView;

    // Assigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.app_copy_right;
      // A null result leaves the block at once. None of the later views are looked up, and the
      // error names only this id.
      TextView appCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (appCopyRight == null) {
        break missingId;
      }

      id = R.id.appFeedback;
      TextView appFeedback = ViewBindings.findChildViewById(rootView, id);
      if (appFeedback == null) {
        break missingId;
      }

      id = R.id.app_link;
      TextView appLink = ViewBindings.findChildViewById(rootView, id);
      if (appLink == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The five icon lookups run in this fixed order. If both google_plus_icon and twitter_icon
      // are missing, only google_plus_icon is reported.
      id = R.id.facebook_icon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.google_plus_icon;
      ImageView googlePlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (googlePlusIcon == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.you_tube_icon;
      ImageView youTubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youTubeIcon == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as aboutUsContainer.
      return new FragmentAboutUsBinding((FrameLayout) rootView, aboutUsContainer, appCopyRight,
          appFeedback, appLink, appVersion, facebookIcon, googlePlusIcon, instagramIcon,
          twitterIcon, youTubeIcon);
    }
    // getResourceName returns the package:id/entry form, so a missing app_version gives a message
    // ending in id/app_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
