/*
 * Binds the change-number dialog layout: a LinearLayout root containing two nested LinearLayouts,
 * a CountryCodePicker, an EditText, a PinView, several TextViews and an included toolbar. bind
 * finds the ten children in a fixed order and stops at the first missing ID, reporting it by
 * resource name in a NullPointerException. The toolbar child is not stored as a view; instead it
 * is wrapped by DialogToolbarBinding.bind. The inflate methods inflate the layout and pass its
 * root to bind.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.hbb20.CountryCodePicker;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.cricdost.scorer.R;

public final class DialogSettingsChangeNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctMobile;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final PinView otpInput;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView resendOtp;

  /**
   * Holds the nested binding built from the view with ID toolbar, not that view itself.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogSettingsChangeNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctMobile, @NonNull CountryCodePicker countryCode,
      @NonNull EditText edtMobile, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutOtp, @NonNull TextView mobileNumber, @NonNull PinView otpInput,
      @NonNull TextView positiveButton, @NonNull TextView resendOtp,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.correctMobile = correctMobile;
    this.countryCode = countryCode;
    this.edtMobile = edtMobile;
    this.layoutMobile = layoutMobile;
    this.layoutOtp = layoutOtp;
    this.mobileNumber = mobileNumber;
    this.otpInput = otpInput;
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
  public static DialogSettingsChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog's own LinearLayout root, which is
    // the type bind casts to.
    View root = inflater.inflate(R.layout.dialog_settings_change_number, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsChangeNumberBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before every lookup so that the error path knows which view was absent.
    // toolbar is checked last, so a layout missing only the toolbar reports R.id.toolbar.
    missingId: {
      id = R.id.correct_mobile;
      TextView correctMobile = ViewBindings.findChildViewById(rootView, id);
      if (correctMobile == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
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
      // Fetched as a plain View because only the nested binding needs its type. The null check
      // runs before DialogToolbarBinding.bind is called, so a missing toolbar is reported through
      // this class's own message.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogSettingsChangeNumberBinding((LinearLayout) rootView, correctMobile,
          countryCode, edtMobile, layoutMobile, layoutOtp, mobileNumber, otpInput, positiveButton,
          resendOtp, binding_toolbar);
    }
    // Reached only through a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
