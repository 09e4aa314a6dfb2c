/*
 * Holds a status, a message and a list of groups, each holding the points table rows for its
 * teams.
 */
package com.brinerio.cricdost.tournament.data

data class PointsTableData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
)
{
    data class XscData(
        val GROUP_NAME: String,
        val TEAM_DETAILS: List<TeamDetails>
    )
    {
        /**
         * Every value is a String, so counts and NRR must be parsed before any arithmetic;
         * IMAGE_URL is the only nullable field.
         */
        data class TeamDetails(
            val IMAGE_URL: String?,
            val LOST: String,
            val MATCHES: String,
            val NO_RESULT: String,
            val NRR: String,
            val POINTS: String,
            val TEAM_ID: String,
            val TEAM_NAME: String,
            val TIE: String,
            val TOURNAMENT_TEAM_ID: String,
            val WON: String
        )
    }
}
