/*
 * Holds a status code and message with a list of awards, each with an editable amount (default
 * "0.00"), a trophy flag and a selection flag.
 */
package com.brinerio.cricdost.tournament.data

data class AwardsData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val AWARD_ID: String,
        val AWARD_NAME: String,
        var awardAmount: String = "0.00",
        var hasTrophy: Boolean = false,
        var isSelected: Boolean = false
    )
}
