/*
 * Models a tournament team-list response: a status code, a message, and the teams, each with a
 * changeable selection flag.
 */
package com.brinerio.cricdost.tournament.data

data class LeaderBoardTeamData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    /**
     * Because isSelected is a constructor property, toggling it changes equals and hashCode for
     * that team entry.
     */
    data class XscData(
        val TEAM_ADMIN_ID: String,
        val TEAM_ID: String,
        val TEAM_NAME: String,
        val TOURNAMENT_ID: String,
        val TOURNAMENT_TEAM_ID: String,
        var isSelected: Boolean = false
    )
}
