/*
 * Wraps the PIN login layout. inflate builds fragment_login_pin, and bind finds ten views: a back
 * button, the edit layout, an OTP-login text, the mobile number text, a progress bar, a
 * sign-in-later frame, the submit frame with its label and progress bar, and a PinView for the
 * PIN. The views are looked up one by one in a fixed order, and the first one missing ends with a
 * NullPointerException that names its id. An instance exists only when all ten were found, and its
 * fields keep pointing at those views.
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

public final class FragmentLoginPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView loginWithOtp;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This FrameLayout is found under sign_in_later, apart from submit, which is also a FrameLayout.
   * The two are kept apart only by their ids.
   */
  @NonNull
  public final FrameLayout signInLater;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final PinView txtPinEntry;

  private FragmentLoginPinBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull LinearLayout editLayout,
      @NonNull TextView loginWithOtp, @NonNull TextView mobileNumber,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout signInLater,
      @NonNull FrameLayout submit, @NonNull TextView submitLabel,
      @NonNull ProgressBar submitProgress, @NonNull PinView txtPinEntry) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editLayout = editLayout;
    this.loginWithOtp = loginWithOtp;
    this.mobileNumber = mobileNumber;
    this.progressBar = progressBar;
    this.signInLater = signInLater;
    this.submit = submit;
    this.submitLabel = submitLabel;
    this.submitProgress = submitProgress;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters during inflation without attaching. attachToParent
    // decides whether addView runs, and bind then checks every child id.
    View root = inflater.inflate(R.layout.fragment_login_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // txt_pin_entry is checked last, so a missing PIN field is only reported once the nine views
    // before it are found. If both back_button and txt_pin_entry are missing, only back_button is
    // reported.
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

      id = R.id.login_with_otp;
      TextView loginWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (loginWithOtp == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The PIN field is typed as PinView, so a layout that declares a different view class under
      // txt_pin_entry would fail when it is assigned here.
      id = R.id.txt_pin_entry;
      PinView txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // All ten views were found; the root must be a LinearLayout for the cast to succeed.
      return new FragmentLoginPinBinding((LinearLayout) rootView, backButton, editLayout,
          loginWithOtp, mobileNumber, progressBar, signInLater, submit, submitLabel, submitProgress,
          txtPinEntry);
    }
    // id holds the failing lookup's id, which is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
