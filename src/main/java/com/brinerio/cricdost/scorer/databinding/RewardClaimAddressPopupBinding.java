/*
 * Wraps the view tree of R.layout.reward_claim_address_popup in an object with direct references
 * to its six EditText inputs, its submit TextView and its included toolbar. Both inflate overloads
 * build the tree and hand it to bind. bind resolves every required child by id and either returns
 * a binding with all fields set or throws a NullPointerException naming the first id it could not
 * find.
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

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.cricdost.scorer.R;

public final class RewardClaimAddressPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addCity;

  @NonNull
  public final EditText addContact;

  @NonNull
  public final EditText addLine1;

  @NonNull
  public final EditText addLine2;

  @NonNull
  public final EditText addPincode;

  @NonNull
  public final EditText addState;

  @NonNull
  public final TextView submit;

  /**
   * Holds the toolbar's own binding object, not the raw view, so its children are reached through
   * that binding.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private RewardClaimAddressPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText addCity,
      @NonNull EditText addContact, @NonNull EditText addLine1, @NonNull EditText addLine2,
      @NonNull EditText addPincode, @NonNull EditText addState, @NonNull TextView submit,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addCity = addCity;
    this.addContact = addContact;
    this.addLine1 = addLine1;
    this.addLine2 = addLine2;
    this.addPincode = addPincode;
    this.addState = addState;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardClaimAddressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that depend on a parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardClaimAddressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply LayoutParams for the root;
    // attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_claim_address_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardClaimAddressPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.addCity;
      EditText addCity = ViewBindings.findChildViewById(rootView, id);
      if (addCity == null) {
        break missingId;
      }

      id = R.id.addContact;
      EditText addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.addLine1;
      EditText addLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addLine1 == null) {
        break missingId;
      }

      id = R.id.addLine2;
      EditText addLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addLine2 == null) {
        break missingId;
      }

      id = R.id.addPincode;
      EditText addPincode = ViewBindings.findChildViewById(rootView, id);
      if (addPincode == null) {
        break missingId;
      }

      id = R.id.addState;
      EditText addState = ViewBindings.findChildViewById(rootView, id);
      if (addState == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all eight lookups have succeeded, so a missing sibling view is reported
      // before the toolbar binding is built.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RewardClaimAddressPopupBinding((LinearLayout) rootView, addCity, addContact,
          addLine1, addLine2, addPincode, addState, submit, binding_toolbar);
    }
    // Converts the failing integer id into its package:type/entry resource name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
