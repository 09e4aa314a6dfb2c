/*
 * Holds a status, a message and a list of MVP records, one per player.
 */
package com.brinerio.cricdost.tournament.data

data class MvpData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
)
{
    /**
     * Scores are kept as strings; position is the only mutable field and defaults to 0.
     */
    data class XscData(
        val BATTING_MVP: String,
        val BOWLING_MVP: String,
        val FIELDING_MVP: String,
        val IMAGE_URL: String,
        val PLAYER_NAME: String,
        val TEAM_NAME: String,
        val TOTAL_MVP: String,
        var position: Int = 0
    )
}
