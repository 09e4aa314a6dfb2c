/*
 * Holds a parsed response with a status code, a message and a list of best bowlers, each carrying
 * nested bowling statistics.
 */
package com.brinerio.cricdost.tournament.data

import com.google.gson.annotations.SerializedName

data class BestBowlerData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val BEST_BOWLER: List<BestBowler>
    ) {
        /**
         * playerRank is the only mutable field and starts at 0, so a rank can be set on each
         * bowler after the list is built.
         */
        data class BestBowler(
            val ADDRESS: String,
            val ADDRESS_ID: String,
            val FULL_NAME: String,
            val IMAGE_URL: String,
            val MOBILE_NUMBER: String,
            val PLAYER_DETAILS: PlayerDetails,
            val PLAYER_ID: String,
            val TEAM_NAME: String,
            val USER_ID: String,
            val WICKETS: String,
            var playerRank: Int = 0
        ) {
            /**
             * The annotations bind the keys "10W" and "5W" to these properties; the remaining
             * statistics are strings and need parsing before arithmetic or numeric sorting.
             */
            data class PlayerDetails(
                @SerializedName("10W")
                val tenWickets: Int,
                @SerializedName("5W")
                val fiveWickets: Int,
                val AVERAGE: String,
                val BALLS: String,
                val BBI: String,
                val ECONOMY: String,
                val INNINGS: String,
                val MATCHES: String,
                val RUNS: String,
                val SR: String,
                val WICKETS: String
            )
        }
    }
}
