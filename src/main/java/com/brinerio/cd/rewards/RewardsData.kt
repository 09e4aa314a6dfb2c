/*
 * Immutable data classes that nest a status code and message around a payload of points, referral
 * details and a list of claim records.
 */
package com.brinerio.cd.rewards

data class RewardsData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val CAN_CLAIM: Boolean,
        val CLAIM_HISTORY: List<ClaimHistory>,
        val PRICE_POINTS: Int,
        val REFERRAL_CODE: String,
        val REFERRAL_FULL_URL: String,
        val REFERRED: Boolean,
        val REWARD_ITEMS: String,
        val REWARD_POINTS: Int,
        val UNSEEN_REWARDS: Int
    ) {
        /**
         * Claimed points are held as a String here, unlike the Int point fields in XscData.
         */
        data class ClaimHistory(
            val CLAIMED_POINTS: String,
            val CLAIM_HISTORY_ID: Int,
            val HISTORY_STATUS: String,
            val IMAGE_URL: String,
            val NAME: String
        )
    }
}
