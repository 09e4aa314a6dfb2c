/*
 * Wraps a list of per-player MVP entries whose batting, bowling, fielding and total scores are
 * kept as strings.
 */
package com.brinerio.match.data

data class MvpResponse(
    val XSCData: List<MVP>
) {
    data class MVP(
        val BATTING_MVP: String,
        val BOWLING_MVP: String,
        val FIELDING_MVP: String,
        val IMAGE_URL: String,
        val PLAYER_NAME: String,
        val TEAM_NAME: String,
        val TOTAL_MVP: String
    )
}
