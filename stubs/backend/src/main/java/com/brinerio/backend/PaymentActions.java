/*
 * The backend stand-in's payment actions (mod Payment): the orders that the app pays through
 * Razorpay's checkout. Razorpay itself is not reached; an order is created here as the app's
 * backend creates it there, for the amount and currency that the app sent.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class PaymentActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        switch (actionType) {
            case "create-razorpay-order": {
                BigDecimal amount;
                try {
                    amount = new BigDecimal(call.str("AMOUNT"));
                } catch (NumberFormatException e) {
                    return BackendServer.failure("Invalid amount.");
                }
                if (amount.signum() <= 0) return BackendServer.failure("Invalid amount.");
                // Razorpay takes amounts in the currency's smallest unit
                long subunits = amount.movePointRight(2).longValueExact();
                Store.Order order = store.addOrder(user, subunits, call.str("CURRENCY"));
                JsonObject data = new JsonObject();
                data.addProperty("ORDER_ID", String.valueOf(order.orderId));
                data.addProperty("PAYMENT_ORDER_ID", order.paymentOrderId);
                data.addProperty("AMOUNT", order.amount);
                data.addProperty("CURRENCY", order.currency);
                return BackendServer.success("Order created", data);
            }
            default:
                return null;
        }
    }
}
