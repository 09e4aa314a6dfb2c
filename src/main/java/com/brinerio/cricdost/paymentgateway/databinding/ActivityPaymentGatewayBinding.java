/*
 * Binds the activity_payment_gateway layout, whose root is a LinearLayout, to twenty typed view
 * fields. inflate builds the tree and passes the root to bind. bind fetches each child by id, in
 * alphabetical order of the id names, and only when all twenty are present does it cast the root
 * and call the private constructor. The first absent id ends the search and becomes the text of a
 * NullPointerException, so a returned object never holds a null field. Beyond these references the
 * object keeps no state and does no work after construction.
 */
package com.brinerio.cricdost.paymentgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.paymentgateway.R;

public final class ActivityPaymentGatewayBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the inflated root to that type; getRoot hands it back
   * without the caller needing a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView applyPromoCode;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout cancelAction;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RadioButton cardRadio;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout netBankingLayout;

  @NonNull
  public final RadioButton netBankingRadio;

  @NonNull
  public final EditText promoCodeEditText;

  @NonNull
  public final TextView promoCodeLabel;

  @NonNull
  public final RadioButton radioUpi;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final LinearLayout upiLayout;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final RadioButton walletRadio;

  private ActivityPaymentGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull TextView amount,
      @NonNull TextView applyPromoCode, @NonNull FrameLayout backButton,
      @NonNull FrameLayout cancelAction, @NonNull LinearLayout cardLayout,
      @NonNull RadioButton cardRadio, @NonNull TextView description, @NonNull EditText emailInput,
      @NonNull TextView header, @NonNull FrameLayout loading, @NonNull LinearLayout netBankingLayout,
      @NonNull RadioButton netBankingRadio, @NonNull EditText promoCodeEditText,
      @NonNull TextView promoCodeLabel, @NonNull RadioButton radioUpi,
      @NonNull FrameLayout submit, @NonNull LinearLayout upiLayout,
      @NonNull LinearLayout walletLayout, @NonNull RadioButton walletRadio) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.amount = amount;
    this.applyPromoCode = applyPromoCode;
    this.backButton = backButton;
    this.cancelAction = cancelAction;
    this.cardLayout = cardLayout;
    this.cardRadio = cardRadio;
    this.description = description;
    this.emailInput = emailInput;
    this.header = header;
    this.loading = loading;
    this.netBankingLayout = netBankingLayout;
    this.netBankingRadio = netBankingRadio;
    this.promoCodeEditText = promoCodeEditText;
    this.promoCodeLabel = promoCodeLabel;
    this.radioUpi = radioUpi;
    this.submit = submit;
    this.upiLayout = upiLayout;
    this.walletLayout = walletLayout;
    this.walletRadio = walletRadio;
  }

  /**
   * Covariant return: narrows the View returned by ViewBinding.getRoot() to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose: attaching there would make it return parent
    // rather than the layout's root, and bind must receive the root. The parent is still given so
    // the root gets LayoutParams for that container.
    View root = inflater.inflate(R.layout.activity_payment_gateway, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true, as it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGatewayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each step assigns id, searches, and breaks out on null, jumping past the return to the error
    // lines below. Example: if amount and wallet_radio are both missing, the break at amount runs
    // first, id stays R.id.amount, the message names amount, and wallet_radio is never looked up.
    missingId: {
      id = R.id.action_button_layout;
      // findChildViewById looks only among the views beneath rootView; the root itself is never
      // matched.
      LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.apply_promo_code;
      TextView applyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCode == null) {
        break missingId;
      }

      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FrameLayout cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_radio;
      RadioButton cardRadio = ViewBindings.findChildViewById(rootView, id);
      if (cardRadio == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.net_banking_layout;
      LinearLayout netBankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (netBankingLayout == null) {
        break missingId;
      }

      id = R.id.net_banking_radio;
      RadioButton netBankingRadio = ViewBindings.findChildViewById(rootView, id);
      if (netBankingRadio == null) {
        break missingId;
      }

      id = R.id.promo_code_edit_text;
      EditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.promo_code_label;
      TextView promoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLabel == null) {
        break missingId;
      }

      id = R.id.radio_upi;
      RadioButton radioUpi = ViewBindings.findChildViewById(rootView, id);
      if (radioUpi == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.upi_layout;
      LinearLayout upiLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // Last check; getting past it means all twenty views were found.
      id = R.id.wallet_radio;
      RadioButton walletRadio = ViewBindings.findChildViewById(rootView, id);
      if (walletRadio == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds; a root of another type
      // throws ClassCastException here instead of a NullPointerException.
      return new ActivityPaymentGatewayBinding((LinearLayout) rootView, actionButtonLayout, amount,
          applyPromoCode, backButton, cancelAction, cardLayout, cardRadio, description, emailInput,
          header, loading, netBankingLayout, netBankingRadio, promoCodeEditText, promoCodeLabel,
          radioUpi, submit, upiLayout, walletLayout, walletRadio);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
