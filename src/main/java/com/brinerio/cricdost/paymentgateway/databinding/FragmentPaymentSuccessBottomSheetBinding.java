/*
 * Wraps the fragment_payment_success_bottom_sheet layout, a FrameLayout root with seven child
 * views, in typed final fields. Both inflate overloads end in bind, which checks the children one
 * by one in a fixed order and either builds the object with all of them or throws a
 * NullPointerException naming the first id it lacks. Field names, types and the order of checks
 * are the same as in the failed-sheet binding, so code written against one uses the same names on
 * the other.
 */
package com.brinerio.cricdost.paymentgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.cricdost.paymentgateway.R;

public final class FragmentPaymentSuccessBottomSheetBinding implements ViewBinding {
  /**
   * Layout root, typed FrameLayout because bind casts the inflated root to it; getRoot returns
   * this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final TextView okbtn;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final TextView paymentStatusText;

  @NonNull
  public final TextView transactionNumber;

  /**
   * Reachable only through bind, after every view has passed its null check.
   */
  private FragmentPaymentSuccessBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amount, @NonNull LottieAnimationView lottieSuccess,
      @NonNull TextView okbtn, @NonNull TextView orderId, @NonNull TextView paymentDescription,
      @NonNull TextView paymentStatusText, @NonNull TextView transactionNumber) {
    this.rootView = rootView;
    this.amount = amount;
    this.lottieSuccess = lottieSuccess;
    this.okbtn = okbtn;
    this.orderId = orderId;
    this.paymentDescription = paymentDescription;
    this.paymentStatusText = paymentStatusText;
    this.transactionNumber = transactionNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes yield no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, rather
    // than parent; parent is passed only so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_payment_success_bottom_sheet, parent, false);
    // parent must not be null when attachToParent is true; it is used here unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A null result breaks out with id still set to that lookup's id. Example: if lottie_success
    // and transaction_number are both absent, the message names lottie_success, the earlier of the
    // two.
    missingId: {
      id = R.id.amount;
      // Matches only views under rootView; rootView's own id is never compared.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.lottie_success;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.okbtn;
      TextView okbtn = ViewBindings.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payment_description;
      TextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.paymentStatus_text;
      TextView paymentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusText == null) {
        break missingId;
      }

      id = R.id.transaction_number;
      TextView transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }

      // Runs once all seven lookups succeed; a root that is not a FrameLayout fails with
      // ClassCastException at this cast.
      return new FragmentPaymentSuccessBottomSheetBinding((FrameLayout) rootView, amount,
          lottieSuccess, okbtn, orderId, paymentDescription, paymentStatusText,
          transactionNumber);
    }
    // Resolves the int id to its package:type/entry name for a readable message; an id unknown to
    // the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
