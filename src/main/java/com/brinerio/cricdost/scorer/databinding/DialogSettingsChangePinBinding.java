/*
 * Binds the change-PIN dialog layout: a LinearLayout root holding three PinViews, LinearLayout and
 * FrameLayout groups, a ProgressBar, several TextViews and an included toolbar. Both inflate
 * methods inflate the layout and pass its root to bind. bind resolves thirteen children in a fixed
 * order and throws a NullPointerException naming the first one missing. The toolbar is stored as a
 * DialogToolbarBinding created from the found view, not as a view.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.cricdost.scorer.R;

public final class DialogSettingsChangePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPin;

  @NonNull
  public final LinearLayout layoutNewPin;

  @NonNull
  public final LinearLayout layoutOldPin;

  /**
   * Here layout_otp is typed as a FrameLayout, while the change-number dialog types it as a
   * LinearLayout. The lookup result is cast to FrameLayout, so the layout must declare it as one.
   */
  @NonNull
  public final FrameLayout layoutOtp;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final PinView newPinEntry;

  @NonNull
  public final PinView oldPinEntry;

  @NonNull
  public final PinView otpInputEntry;

  @NonNull
  public final LinearLayout otpMainLayout;

  @NonNull
  public final ProgressBar otpProgressBar;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final DialogToolbarBinding toolbar;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private DialogSettingsChangePinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPin, @NonNull LinearLayout layoutNewPin,
      @NonNull LinearLayout layoutOldPin, @NonNull FrameLayout layoutOtp,
      @NonNull TextView mobileNumber, @NonNull PinView newPinEntry, @NonNull PinView oldPinEntry,
      @NonNull PinView otpInputEntry, @NonNull LinearLayout otpMainLayout,
      @NonNull ProgressBar otpProgressBar, @NonNull TextView positiveButton,
      @NonNull TextView resendOtp, @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.forgotPin = forgotPin;
    this.layoutNewPin = layoutNewPin;
    this.layoutOldPin = layoutOldPin;
    this.layoutOtp = layoutOtp;
    this.mobileNumber = mobileNumber;
    this.newPinEntry = newPinEntry;
    this.oldPinEntry = oldPinEntry;
    this.otpInputEntry = otpInputEntry;
    this.otpMainLayout = otpMainLayout;
    this.otpProgressBar = otpProgressBar;
    this.positiveButton = positiveButton;
    this.resendOtp = resendOtp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the dialog's own root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.dialog_settings_change_pin, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsChangePinBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the thirteen lookups, so a break leaves it at the ID that
    // returned null. For example, it is R.id.otp_progress_bar if the first nine views exist but
    // the progress bar does not.
    missingId: {
      id = R.id.forgot_pin;
      TextView forgotPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.layout_new_pin;
      LinearLayout layoutNewPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPin == null) {
        break missingId;
      }

      id = R.id.layout_old_pin;
      LinearLayout layoutOldPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPin == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      FrameLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.new_pin_entry;
      PinView newPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (newPinEntry == null) {
        break missingId;
      }

      id = R.id.old_pin_entry;
      PinView oldPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (oldPinEntry == null) {
        break missingId;
      }

      id = R.id.otp_input_entry;
      PinView otpInputEntry = ViewBindings.findChildViewById(rootView, id);
      if (otpInputEntry == null) {
        break missingId;
      }

      id = R.id.otp_main_layout;
      LinearLayout otpMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpMainLayout == null) {
        break missingId;
      }

      id = R.id.otp_progress_bar;
      ProgressBar otpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otpProgressBar == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing toolbar is reported by its ID here rather
      // than inside the nested binding.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // Needs a LinearLayout root; any other root type throws ClassCastException.
      return new DialogSettingsChangePinBinding((LinearLayout) rootView, forgotPin, layoutNewPin,
          layoutOldPin, layoutOtp, mobileNumber, newPinEntry, oldPinEntry, otpInputEntry,
          otpMainLayout, otpProgressBar, positiveButton, resendOtp, binding_toolbar);
    }
    // getResourceName gives the package-qualified name of the missing ID, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
