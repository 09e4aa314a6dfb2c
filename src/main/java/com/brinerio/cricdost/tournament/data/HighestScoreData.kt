/*
 * Models a response that carries a status code, a message and a list of highest-score player
 * entries. Each entry nests a breakdown of ones, twos, threes, fours and sixes, plus balls, dots
 * and strike rate.
 */
package com.brinerio.cricdost.tournament.data

import com.google.gson.annotations.SerializedName

data class HighestScoreData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val HIGHEST_SCORE: List<HighestScore>
    ) {
        /**
         * Every numeric stat here is held as a string; playerRank is the only mutable field and
         * stays 0 unless assigned.
         */
        data class HighestScore(
            val ADDRESS: String,
            val ADDRESS_ID: String,
            val AVERAGE: String,
            val FULL_NAME: String,
            val IMAGE_URL: String,
            val MOBILE_NUMBER: String,
            val PLAYER_DETAILS: PlayerDetail,
            val PLAYER_ID: String,
            val RUNS: String,
            val TEAM_NAME: String,
            val USER_ID: String,
            var playerRank: Int =0

        ) {
            /**
             * SerializedName maps keys such as "1S", which start with a digit and cannot be Kotlin
             * identifiers, onto readable property names.
             */
            data class PlayerDetail(
                @SerializedName("1S")
                val ones: String,
                @SerializedName("2S")
                val twos: String,
                @SerializedName("3S")
                val threes: String,
                @SerializedName("4S")
                val fours: String,
                @SerializedName("6S")
                val sixes: String,
                val BALLS: String,
                val DOTS: String,
                val RUNS: String,
                val STRIKE_RATE: String
            )
        }
    }
}
