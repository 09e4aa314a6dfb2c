package com.brinerio.cricdost.models

import com.google.gson.annotations.SerializedName

class AppConfigData {

    data class SplashSecondaryLogo(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Has no fields, so any contents of this key are ignored.
         */
        class SubFeature
    }

    data class TeamAddress(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        class SubFeature
    }

    data class TournamentAbout(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        class SubFeature
    }

    data class TournamentDetail(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val ABOUT_US: Int,
            val AWARDS: Int,
            val FIXTURE: Int,
            val INFO: Int,
            val LEADER_BOARD: LEADERBOARD,
            val MATCHES: Int,
            val POINTS_TABLE: Int,
            val SPONSORS: Int,
            val TEAMS: Int
        ) {
            data class LEADERBOARD(
                val IS_VISIBILITY: Int,
                val SUB_FEATURE: SubFeature_2
            ) {
                data class SubFeature_2(
                    @SerializedName("4s")
                    val fours: Int,
                    @SerializedName("6s")
                    val sixes: Int,
                    val BEST_BATSMAN: Int,
                    val BEST_BOWLER: Int,
                    val BEST_FEILDER: Int,
                    val HIGH_SCORES: Int,
                    val MVP: Int
                ) {
                    // Printed under the name "SubFeature", not the class name.
                    override fun toString(): String =
                        "SubFeature(fours=$fours, sixes=$sixes, BEST_BATSMAN=$BEST_BATSMAN" +
                            ", BEST_BOWLER=$BEST_BOWLER, BEST_FEILDER=$BEST_FEILDER, HIGH_SCORES=" +
                            "$HIGH_SCORES, MVP=$MVP)"
                }
            }
        }
    }
}
