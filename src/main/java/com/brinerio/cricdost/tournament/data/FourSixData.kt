/*
 * Gson-mapped response holding a status code, a message and a payload that splits boundary stats
 * into a fours block and a sixes block, each with a total and per-player rows.
 */
package com.brinerio.cricdost.tournament.data

import com.google.gson.annotations.SerializedName

data class FourSixData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val FOUR: Four,
        val SIX: Six
    ) {
        data class Four(
            val FOUR_DETAILS: List<FourDetails>,
            val NO_OF_FOURS: Int
        ) {
            data class FourDetails(
                @SerializedName("4S")
                val fours: String,
                val ADDRESS: String,
                val ADDRESS_ID: String,
                val FULL_NAME: String,
                val IMAGE_URL: String,
                val MOBILE_NUMBER: String,
                val PLAYER_ID: String,
                val TEAM_NAME: String,
                val USER_ID: String
            )
        }

        data class Six(
            val NO_OF_SIXES: Int,
            val SIX_DETAILS: List<SixDetails>
        ) {
            data class SixDetails(
                @SerializedName("6S")
                val six: String,
                val ADDRESS: String,
                val ADDRESS_ID: String,
                val FULL_NAME: String,
                val IMAGE_URL: String,
                val MOBILE_NUMBER: String,
                val PLAYER_ID: String,
                val TEAM_NAME: String,
                val USER_ID: String
            )
        }
    }
}
