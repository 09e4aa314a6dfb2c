/*
 * Holds a best-batsman response as nested data classes that Gson fills from JSON: a status, a
 * message and XSCData, whose BEST_BATSMAN list has one entry per player.
 */
package com.brinerio.cricdost.tournament.data

import com.google.gson.annotations.SerializedName

data class BestBatsmanData(
    val XSCData: XscData, val XSCMessage: String, val XSCStatus: Int
) {
    data class XscData(
        val BEST_BATSMAN: List<BestBatsman>
    ) {
        /**
         * playerRank is the only mutable field and defaults to 0, so it can be set after the list
         * is parsed.
         */
        data class BestBatsman(
            val ADDRESS: String,
            val ADDRESS_ID: String,
            val AVERAGE: String,
            val FULL_NAME: String,
            val IMAGE_URL: String,
            val MOBILE_NUMBER: String,
            val PLAYER_DETAILS: PlayerDetails,
            val PLAYER_ID: String,
            val RUNS: String,
            val TEAM_NAME: String,
            val USER_ID: String,
            var playerRank: Int = 0
        ) {
            data class PlayerDetails(
                @SerializedName("100S") val hundreds: Int,
                @SerializedName("4S") val fours: Int,
                @SerializedName("50S") val fifty: Int,
                @SerializedName("6S") val sixes: Int,
                val AVERAGE: String,
                val HIGHEST_SCORE: Int,
                val INNINGS: Int,
                val MATCHES: Int,
                val NOT_OUT: Int,
                val RUNS: Int,
                val SR: String
            )
        }
    }

}
