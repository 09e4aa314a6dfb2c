/*
 * Carries a player's identity and display fields plus a mutable selection flag and position.
 */
package com.brinerio.match.data

data class PlayerBasics(
    val PLAYER_ID: String = "0",
    val USER_ID: Int =0,
    val FULL_NAME: String = "",
    val IMAGE_URL: Int = 0,
    var IS_SELECTED: Boolean = false,
    val MATCH_TEAM_PLAYER_ID: String = "0",
    var PLAYER_POS: Int = -1
) {
    /**
     * Replaces PLAYER_POS; its default is -1.
     */
    fun setPlayerIndex(pos: Int) {
        PLAYER_POS = pos
    }
}
