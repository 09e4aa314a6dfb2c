/*
 * Wraps the OTP entry layout. inflate builds fragment_login_otp, and bind finds ten views by id: a
 * back button, the edit layout, the mobile number text, a PinView for the code, a progress bar,
 * the resend text, two FrameLayouts for sign-in-later and submit, and the submit label and
 * progress bar. All ten are stored in final public fields through a private constructor that only
 * bind calls, after each lookup has returned a view. A missing id anywhere in the layout makes
 * bind throw instead of returning.
 */
package com.brinerio.cricdost.login.databinding;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinerio.cricdost.login.R;

public final class FragmentLoginOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final PinView otpInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendOtp;

  /**
   * signInLater and submit are both FrameLayouts, found under different ids. Swapping those ids in
   * the layout would still bind without error but would wire the wrong controls.
   */
  @NonNull
  public final FrameLayout signInLater;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  private FragmentLoginOtpBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull LinearLayout editLayout,
      @NonNull TextView mobileNumber, @NonNull PinView otpInput, @NonNull ProgressBar progressBar,
      @NonNull TextView resendOtp, @NonNull FrameLayout signInLater, @NonNull FrameLayout submit,
      @NonNull TextView submitLabel, @NonNull ProgressBar submitProgress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editLayout = editLayout;
    this.mobileNumber = mobileNumber;
    this.otpInput = otpInput;
    this.progressBar = progressBar;
    this.resendOtp = resendOtp;
    this.signInLater = signInLater;
    this.submit = submit;
    this.submitLabel = submitLabel;
    this.submitProgress = submitProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root while inflating. The view joins the parent only
    // when attachToParent is true, and bind runs on the new root either way.
    View root = inflater.inflate(R.layout.fragment_login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten ids are checked from back_button to submit_progress, and the first absent one ends
    // the block. If otp_input is missing, the three views before it have been found, and the six
    // after it are never looked up.
    missingId: {
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.otp_input;
      PinView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.sign_in_later;
      FrameLayout signInLater = ViewBindings.findChildViewById(rootView, id);
      if (signInLater == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_label;
      TextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.submit_progress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      // Every one of the ten lookups succeeded, so each argument here is a view. The root must
      // still be a LinearLayout for the cast.
      return new FragmentLoginOtpBinding((LinearLayout) rootView, backButton, editLayout,
          mobileNumber, otpInput, progressBar, resendOtp, signInLater, submit, submitLabel,
          submitProgress);
    }
    // The resource name of the id that failed turns the number into a readable view name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
