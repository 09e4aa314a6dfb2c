/*
 * Enumerates the kinds of purchase a payment can be made for.
 */
package com.brinerio.cricdost.paymentgateway

enum class PayFor{
    WALLET,
    PRO_TOURNAMENT,
    JOIN_TOURNAMENT,
    VIDEO_SUBSCRIPTION,
    PRO_FEATURE,
    SCORE_TICKER,
}
