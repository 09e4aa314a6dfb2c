/*
 * Binds the fragment_settings_privacy layout to three SwitchCompat views and an included toolbar
 * wrapped as LayoutToolbarBinding. inflate builds the tree and passes its root to bind, which
 * resolves each id in order and builds the binding only when all four are found. Reading or
 * changing the switch states is left to callers; the fields only hold the views.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.cricdost.scorer.R;

public final class FragmentSettingsPrivacyBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchAllowCall;

  @NonNull
  public final SwitchCompat switchDpVisibility;

  @NonNull
  public final SwitchCompat switchProfileVisibility;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentSettingsPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchAllowCall, @NonNull SwitchCompat switchDpVisibility,
      @NonNull SwitchCompat switchProfileVisibility, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.switchAllowCall = switchAllowCall;
    this.switchDpVisibility = switchDpVisibility;
    this.switchProfileVisibility = switchProfileVisibility;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; attaching, if asked, follows with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If switch_allow_call and switch_dp_visibility exist but switch_profile_visibility does not,
    // id holds switch_profile_visibility when the break fires. That is the name in the error, and
    // the toolbar is never looked up.
    missingId: {
      id = R.id.switch_allow_call;
      // Each result is cast to SwitchCompat, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      SwitchCompat switchAllowCall = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowCall == null) {
        break missingId;
      }

      id = R.id.switch_dp_visibility;
      SwitchCompat switchDpVisibility = ViewBindings.findChildViewById(rootView, id);
      if (switchDpVisibility == null) {
        break missingId;
      }

      id = R.id.switch_profile_visibility;
      SwitchCompat switchProfileVisibility = ViewBindings.findChildViewById(rootView, id);
      if (switchProfileVisibility == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is wrapped here; its inner views are resolved by
      // LayoutToolbarBinding.bind.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout for this cast.
      return new FragmentSettingsPrivacyBinding((LinearLayout) rootView, switchAllowCall,
          switchDpVisibility, switchProfileVisibility, binding_toolbar);
    }
    // id names the lookup that failed; getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
