/*
 * The backend stand-in's subscription actions (mod Subscription): a score-ticker package becomes
 * the customer's once its payment is reported complete for one of the customer's own orders
 * (Payment/create-razorpay-order) for the package's price. Razorpay is not reached: its checkout
 * stand-in answers every payment unpaid, so only a payment that a test completes gets here.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class SubscriptionActions implements BackendServer.Module {

    /** The payment status the app reports for a completed payment. */
    private static final String PAYMENT_SUCCESS = "16";

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (!actionType.equals("customer-ticker-template-subscription")) return null;
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        JsonObject pack = CustomerActions.packageOf(call.str("PACKAGE_ID"));
        if (pack == null) return BackendServer.failure("Package is not available.");
        if (!PAYMENT_SUCCESS.equals(call.str("PAYMENT_STATUS")) || call.str("TRANSACTION_ID").isEmpty())
            return BackendServer.failure("Payment is not completed.");
        String price = pack.get("OFFER_PRICE").getAsString();
        Store.Order paid = null;
        for (Store.Order order : store.ordersOf(user))
            if (String.valueOf(order.orderId).equals(call.str("ORDER_ID")) && order.paymentOrderId.equals(call.str("PAYMENT_ORDER_ID"))) paid = order;
        if (paid == null || store.orderUsed(paid.orderId) || paid.amount != new BigDecimal(price).movePointRight(2).longValue())
            return BackendServer.failure("Payment is not completed.");
        long days = pack.get("VALIDITY_DAYS").getAsLong();
        store.addSubscription(user, call.str("PACKAGE_ID"), call.str("TEMPLATE_ID"), paid.orderId,
                pack.get("PACKAGE_LIMIT").getAsInt(), System.currentTimeMillis() + days * 24 * 60 * 60 * 1000);
        return BackendServer.success("Subscribed", new JsonObject());
    }
}
