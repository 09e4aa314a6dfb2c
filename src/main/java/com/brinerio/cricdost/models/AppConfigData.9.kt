package com.brinerio.cricdost.models

import com.google.gson.annotations.SerializedName

// Nested tournament feature models (fixture, home, leaderboard, notification and point table)
// with their sub-feature flags.
class AppConfigData(
    private val LIST_COMMENTATORS : Int,
    private val LIST_SCORERS : Int

) {
    data class TournamentHome(val IS_VISIBILITY: Int, val SUB_FEATURE: SubFeature) {
        data class SubFeature(
            val LIST_AWARDS: Int,
            val LIST_COMMENTATORS: Int,
            val LIST_MATCHES: Int,
            val LIST_RULES: Int,
            val LIST_SCORERS: Int,
            val LIST_TEAMS: Int,
            val LIST_UMPIRES: Int
        )
    }

    data class TournamentPointTable(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * With no fields here, Gson reads the SUB_FEATURE object but ignores any keys inside it.
         */
        class SubFeature
    }

    data class TournamentFixture(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val CUSTOM: Int,
            val GROUPS: Int,
            val KNOCKOUT: Int
        )
    }

    data class TournamentNotification(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Like the point table's SubFeature, this holds no fields, so Gson ignores any keys in
         * SUB_FEATURE.
         */
        class SubFeature
    }

    data class TournamentLeaderBoard(val IS_VISIBILITY: Int,
                                     val SUB_FEATURE: SubFeature
    ) {
        /**
         * Gson fills these from the JSON keys "4s" and "6s", since Kotlin names cannot start with
         * a digit.
         */
        data class SubFeature(
            @SerializedName("4s") val fours: Int,
            @SerializedName("6s") val sixes: Int,
            val BEST_BATSMAN: Int,
            val BEST_BOWLER: Int,
            val BEST_FIELDER: Int,
            val HIGHEST_SCORERS: Int,
            val MVP: Int
        )
    }
}
