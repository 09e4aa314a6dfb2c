/*
 * Holds a status code, a message and a data block of tournament flags, team counts and a list of
 * teams, whose entries can be passed between Android components as Parcelables.
 */
package com.brinerio.cricdost.tournament.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the nested Teams type implements Parcelable, so TeamData and XscData as a whole cannot be
 * put into a Bundle or Intent extra.
 */
data class TeamData(val XSCData: XscData, val XSCMessage: String, val XSCStatus: Int) {
    /**
     * NO_OF_TEAMS and NO_OF_JOINED_TEAMS are separate Ints, and nothing here ties them to the size
     * of TEAMS.
     */
    data class XscData(val CAN_JOIN: Boolean,
                       val IS_ADMIN: Boolean,
                       val IS_CANCELLED: Boolean,
                       val IS_ORGANIZER: Boolean,
                       val NO_OF_JOINED_TEAMS: Int,
                       val NO_OF_TEAMS: Int,
                       val PLAYERS_PER_TEAM: String,
                       val TEAMS: List<Teams>) {

        @Parcelize
        data class Teams(val ADDRESS: String? = "",
                         val ADDRESS_ID: String? = "",
                         val CAN_CHAT: Boolean = false,
                         val CAN_REMOVE: Boolean = false,
                         val GROUP_NAME: String = "",
                         val IMAGE_URL: String = "",
                         val IS_MYTEAM: Boolean = false,
                         val IS_ORGANIZER: String = "",
                         val IS_TEAM_ADMIN: String = "",
                         val LATITUDE: String? = "",
                         val LONGITUDE: String? = "",
                         val OPENFIRE_USERNAME: String = "",
                         val PAYMENT_STATUS_STR: String = "",
                         val TEAM_ADMIN_ID: String = "",
                         val TEAM_ID: String = "",
                         val TEAM_NAME: String = "",
                         val TOURNAMENT_GROUP_ID: String = "",
                         val TOURNAMENT_ID: String = "",
                         val TOURNAMENT_TEAM_ID: String = "",
                         val TRANSACTION_ID: String = "",
                       var isAddTeam: Boolean = false,
                       var goForPro: Boolean = false
                       ) : Parcelable
    }
}
