/*
 * Wraps the PIN-creation layout. inflate builds the fragment_login_create_pin tree, and bind finds
 * seven views by id: the edit layout, the mobile number text, two PIN fields, and the submit frame
 * with its label and progress bar. The constructor is private and is called only from bind after
 * all seven lookups succeed, so every field is set on any instance. A binding keeps the views it
 * was built with, so inflating again gives a new binding and does not refresh an old one.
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
import com.brinerio.cricdost.login.R;

public final class FragmentLoginCreatePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final PinView pinEntry;

  /**
   * reEnterPin is a separate PinView from pinEntry, found under its own id, so code that compares
   * the two entries must read both fields.
   */
  @NonNull
  public final PinView reEnterPin;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  private FragmentLoginCreatePinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editLayout, @NonNull TextView mobileNumber,
      @NonNull PinView pinEntry, @NonNull PinView reEnterPin, @NonNull FrameLayout submit,
      @NonNull TextView submitLabel, @NonNull ProgressBar submitProgress) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.mobileNumber = mobileNumber;
    this.pinEntry = pinEntry;
    this.reEnterPin = reEnterPin;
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
  public static FragmentLoginCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters. The root is attached only if
    // attachToParent is true, and then bind runs on it either way.
    View root = inflater.inflate(R.layout.fragment_login_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCreatePinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, and the first null skips the rest. If both pin_entry and
    // submit are missing, id still holds R.id.pin_entry, and only that name appears in the
    // exception.
    missingId: {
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

      id = R.id.pin_entry;
      PinView pinEntry = ViewBindings.findChildViewById(rootView, id);
      if (pinEntry == null) {
        break missingId;
      }

      id = R.id.re_enter_pin;
      PinView reEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPin == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException once all the child
      // views have been found.
      return new FragmentLoginCreatePinBinding((LinearLayout) rootView, editLayout, mobileNumber,
          pinEntry, reEnterPin, submit, submitLabel, submitProgress);
    }
    // The numeric id is turned into its package:type/name resource form, for example the name for
    // submit_label, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
