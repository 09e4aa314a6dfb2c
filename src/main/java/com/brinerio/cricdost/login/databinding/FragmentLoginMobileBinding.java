/*
 * Wraps the mobile-number entry layout. inflate builds fragment_login_mobile, and bind finds eight
 * views by id before it builds an instance: a back button, the number field, the have-pin text,
 * two progress bars, the submit frame and label, and a country code picker. There are two separate
 * progress bar fields, progressBar and submitProgress, each with its own id, so code that shows a
 * loading state must pick the right one. Any missing id stops with a NullPointerException that
 * names it, so the layout and this class must use the same ids.
 */
package com.brinerio.cricdost.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;
import com.brinerio.cricdost.login.R;

public final class FragmentLoginMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final TextView havePin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  /**
   * This view is found under the id userCountryCode, written in camel case unlike the other ids
   * here, so a renamed layout id must match that exact spelling.
   */
  @NonNull
  public final CountryCodePicker userCountryCode;

  private FragmentLoginMobileBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull EditText edtMobile,
      @NonNull TextView havePin, @NonNull ProgressBar progressBar, @NonNull FrameLayout submit,
      @NonNull TextView submitLabel, @NonNull ProgressBar submitProgress,
      @NonNull CountryCodePicker userCountryCode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.edtMobile = edtMobile;
    this.havePin = havePin;
    this.progressBar = progressBar;
    this.submit = submit;
    this.submitLabel = submitLabel;
    this.submitProgress = submitProgress;
    this.userCountryCode = userCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; the parent only shapes its layout parameters. The
    // optional addView below does the attaching, and bind then resolves the child views.
    View root = inflater.inflate(R.layout.fragment_login_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run from back_button down to userCountryCode. A layout that has every view
    // except the picker passes seven checks and then reports userCountryCode as missing.
    missingId: {
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.have_pin;
      TextView havePin = ViewBindings.findChildViewById(rootView, id);
      if (havePin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.userCountryCode;
      CountryCodePicker userCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (userCountryCode == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned views. The cast then requires the root
      // to be a LinearLayout.
      return new FragmentLoginMobileBinding((LinearLayout) rootView, backButton, edtMobile, havePin,
          progressBar, submit, submitLabel, submitProgress, userCountryCode);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null, so
    // the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
