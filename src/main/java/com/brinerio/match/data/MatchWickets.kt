/*
 * Nests fall-of-wicket entries for two teams, each entry pairing a player's details with an over
 * and a run total, both held as strings.
 */
package com.brinerio.match.data

import java.util.ArrayList

data class MatchWickets(
    val TEAM_A: TeamFOW,
    val TEAM_B: TeamFOW
) {
    data class TeamFOW(
        val WICKET_FALLEN: ArrayList<Wicket>
    ) {
        /**
         * Only the first three fields have defaults; the rest must be supplied.
         */
        data class Wicket(
            val USER_ID : Int = 0,
            val FULL_NAME : String = "",
            val MOBILE_NUMBER : String = "",
            val IMAGE_URL : String,
            val ADDRESS : String,
            val PLAYER_ID: Int,
            val OVER: String,
            val TOTAL_RUNS: String
        )
    }
}
