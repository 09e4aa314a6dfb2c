package com.brinerio.cricdost.tournament.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One fixture (a match slot) of a knock-out, league or custom round, as the fixture replies list
 * it. TEAMS holds the sides drawn so far; the view models pad it to two with placeholders.
 * levelName, fixtureLevel and canRemoveLevel are set by the app, not read from the reply.
 */
@Parcelize
data class FixtureData(
    val ADDRESS: String? = "",
    val LEVEL: String? = "",
    val MATCH_DATE_TIME_UTC: Long = 0,
    val MATCH_DESCRIPTION: String? = "",
    val MATCH_ID: Int = 0,
    val MATCH_SCHEDULED: Boolean = false,
    val MATCH_STATUS: String = "",
    val TEAMS: MutableList<Teams> = ArrayList(),
    val TEAM_A_SCORE: String? = "",
    val TEAM_B_SCORE: String? = "",
    var levelName: String? = "",
    var fixtureLevel: String? = "",
    var canRemoveLevel: Boolean = false
) : Parcelable {
    /** A side of the fixture; TEAM_ID "0" is a slot not yet filled. */
    @Parcelize
    data class Teams(
        val GROUP_ID: String = "",
        val IS_WINNER: String = "0",
        val TEAM_ID: String = "0",
        val TEAM_IMAGE_URL: String = "",
        val TEAM_NAME: String = "",
        val TOURNAMENT_TEAM_ID: String = "0"
    ) : Parcelable
}
