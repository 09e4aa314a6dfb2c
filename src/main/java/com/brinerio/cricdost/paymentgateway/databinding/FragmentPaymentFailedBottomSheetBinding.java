/*
 * Provides typed access to the seven child views of the fragment_payment_failed_bottom_sheet
 * layout under a FrameLayout root. inflate builds the tree without letting the inflater attach it
 * and hands the root to bind. bind fetches each view by id in a fixed order and builds the object
 * only when all are found; otherwise it throws, naming the first absent id. Its fields, types and
 * lookups match the success-sheet binding; the two differ only in the layout they inflate.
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

public final class FragmentPaymentFailedBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet's layout, typed FrameLayout to match the cast bind applies before
   * construction.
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
   * Private: bind is the single entry point, so no instance exists with a null view.
   */
  private FragmentPaymentFailedBottomSheetBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPaymentFailedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent: the root gets no LayoutParams from its layout_ attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFailedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return parent, not the
    // layout's root; passing parent still sizes the root's LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_payment_failed_bottom_sheet, parent, false);
    // Requires a non-null parent when attachToParent is true; addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFailedBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The break leaves id on the view that failed. Example: with okbtn and order_id both missing,
    // okbtn is checked first, so the exception names okbtn.
    missingId: {
      id = R.id.amount;
      // Searches only the views below rootView, not rootView itself.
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

      // All seven views were found; the root is cast to FrameLayout only now, so a wrong root type
      // shows up as ClassCastException.
      return new FragmentPaymentFailedBottomSheetBinding((FrameLayout) rootView, amount,
          lottieSuccess, okbtn, orderId, paymentDescription, paymentStatusText,
          transactionNumber);
    }
    // Turns the numeric id into its package:type/entry name so the exception text identifies the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
