package com.brinerio.cricdost.tournament.data

/**
 * The players of one tournament team (Tournament/tournament-joined-team-players), with their
 * roles in the tournament ("1" marks captain, vice-captain, keeper). isSelected is the app's
 * own tick in the award winner picker.
 */
data class TournamentTeamPlayerData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(val PLAYERS: List<Players> = ArrayList()) {
        data class Players(
            val FULL_NAME: String = "",
            val IMAGE_URL: String? = "",
            val IS_CAPTAIN: String = "0",
            val IS_VICE_CAPTAIN: String = "0",
            val IS_WICKET_KEEPER: String = "0",
            val MOBILE_NUMBER: String? = "",
            val PLAYER_ID: String = "",
            val SKILLS: String? = "",
            val TEAM_NAME: String? = "",
            val USER_ID: String = "",
            var isSelected: Boolean = false
        )
    }
}
