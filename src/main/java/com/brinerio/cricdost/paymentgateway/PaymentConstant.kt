/*
 * Holds shared string keys for passing payment details between components, and integer codes
 * reporting a payment's outcome.
 */
package com.brinerio.cricdost.paymentgateway

object PaymentConstant {
    const val TITLE = "title"
    const val DESCRIPTION = "description"
    const val AMOUNT = "amount"
    const val PAY_FOR = "payFor"

    const val TRANSACTION_MODE = "transactionMode"

    const val ORDER_ID = "order_id"
    const val PAYMENT_ID = "payment_id"
    const val PARAM1 = "param1"
    const val PARAM2 = "param2"
    const val PAYMENT_ORDER_ID = "payment_order_id"
    const val PAYMENT_SIGNATURE = "payment_signature"
    /**
     * PAYMENT_PARAM1 and PAYMENT_PARAM2 hold the same strings as PARAM1 and PARAM2, so either name
     * reads the same entry.
     */
    const val PAYMENT_PARAM1 = "param1"
    const val PAYMENT_PARAM2 = "param2"
    const val ERROR_RESPONSE = "errorResponse"
    const val PAYMENT_RESULT = "paymentResult"

    const val PAYMENT_SUCCESS = 16
    const val PAYMENT_FAILED = 17
    const val PAYMENT_CANCELED = 18
}
