/*
 * Stand-in for Razorpay's checkout (com.razorpay:checkout, served as 1.6.33 but not used here):
 * only the members the app calls. Razorpay is a billing service and is not rebuilt. The real
 * checkout needs a merchant key (none is configured here, and none is made) and takes the payment
 * in a web page of Razorpay's, which cannot be reached from this machine. So this checkout
 * answers every payment unpaid: the paying activity's listener hears a network error.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    /** The error code of a checkout that could not reach Razorpay. */
    private static final int NETWORK_ERROR = 2;

    private String keyId = "";

    /** The real checkout loads its page ahead of time; there is no page to load here. */
    public static void preload(Context context) {
    }

    public final void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** The logo the checkout page would show. */
    public final void setImage(int drawable) {
    }

    /**
     * Opens the payment of options for activity, which hears the outcome as a
     * PaymentResultWithDataListener once the checkout has closed: here always unpaid.
     */
    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) return;
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData data = new PaymentData(null, options.optString("order_id", null), null);
        String error = "{\"error\":{\"code\":\"NETWORK_ERROR\",\"description\":\"Razorpay could not be reached\"}}";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) listener.onPaymentError(NETWORK_ERROR, error, data);
        });
    }
}
