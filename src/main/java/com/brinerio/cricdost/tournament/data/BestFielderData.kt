/*
 * Plain data holders that wrap a status code and message around a list of fielder entries, each
 * with identity fields and nested fielding counts.
 */
package com.brinerio.cricdost.tournament.data

data class BestFielderData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val BEST_FIELDER: List<BestFielder>
    ) {

        /**
         * playerRank is the only mutable field and defaults to 0, so it can be assigned after
         * construction.
         */
        data class BestFielder(
            val ADDRESS: String,
            val ADDRESS_ID: String,
            val FULL_NAME: String,
            val HOW_OUT: String,
            val IMAGE_URL: String,
            val MOBILE_NUMBER: String,
            val PLAYER_DETAILS: PlayerDetails,
            val PLAYER_ID: String,
            val TEAM_NAME: String,
            val USER_ID: String,
            var playerRank: Int = 0
        ) {
            /**
             * Counts are Strings and need parsing before arithmetic.
             */
            data class PlayerDetails(
                val ASSIST_RUN_OUT: String,
                val CATCHES: String,
                val CB: String,
                val MATCHES: String,
                val RUN_OUTS: String,
                val STUMPINGS: String
            )
        }
    }
}
