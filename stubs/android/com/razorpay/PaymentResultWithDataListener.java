/*
 * Stand-in for Razorpay's PaymentResultWithDataListener (see Checkout): the paying activity hears
 * the outcome of a checkout through it.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData data);

    void onPaymentError(int code, String response, PaymentData data);
}
