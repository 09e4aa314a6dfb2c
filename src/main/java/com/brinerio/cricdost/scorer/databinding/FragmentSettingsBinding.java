/*
 * Binds the fragment_settings layout to its typed views, including a SwitchCompat and an included
 * toolbar wrapped as LayoutToolbarBinding. inflate builds the tree and hands its root to bind,
 * which resolves each id in a fixed order and then calls the private constructor. The
 * settingsContainer field is not a separate child but the root LinearLayout itself, so it and
 * getRoot return the same object. Binding either completes with every field set or throws naming
 * the first absent id.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.cricdost.scorer.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Same object as settingsContainer; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeMobile;

  @NonNull
  public final LinearLayout changePin;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView profile;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final SwitchCompat switchNotifications;

  /**
   * A binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView userMobile;

  /**
   * Only bind calls this, once every view has been found.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeMobile, @NonNull LinearLayout changePin, @NonNull TextView help,
      @NonNull TextView privacy, @NonNull TextView profile, @NonNull LinearLayout settingsContainer,
      @NonNull TextView signOut, @NonNull SwitchCompat switchNotifications,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView userMobile) {
    this.rootView = rootView;
    this.changeMobile = changeMobile;
    this.changePin = changePin;
    this.help = help;
    this.privacy = privacy;
    this.profile = profile;
    this.settingsContainer = settingsContainer;
    this.signOut = signOut;
    this.switchNotifications = switchNotifications;
    this.toolbar = toolbar;
    this.userMobile = userMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout's own root; attaching happens next
    // by hand.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If change_mobile and change_pin are found but help is absent, id equals R.id.help at the
    // break and the error names help.
    missingId: {
      id = R.id.change_mobile;
      LinearLayout changeMobile = ViewBindings.findChildViewById(rootView, id);
      if (changeMobile == null) {
        break missingId;
      }

      id = R.id.change_pin;
      LinearLayout changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, because the child search skips rootView
      // itself. No id is set, so a root of another class fails with ClassCastException rather than
      // the missing-view message.
      LinearLayout settingsContainer = (LinearLayout) rootView;

      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Inner views of the include are left to LayoutToolbarBinding.bind; only the include's root
      // is checked here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Looked up after the toolbar binding is built, so an absent user_mobile is reported only
      // after that binding has been created.
      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      // rootView and settingsContainer receive the same cast root.
      return new FragmentSettingsBinding((LinearLayout) rootView, changeMobile, changePin, help,
          privacy, profile, settingsContainer, signOut, switchNotifications, binding_toolbar,
          userMobile);
    }
    // Reached only via break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
