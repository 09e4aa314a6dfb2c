/*
 * Holds a team request response as nested immutable values: a status code and message wrapping
 * lists of received and sent requests, with every entry field typed as a string.
 */
package com.brinerio.cricdost.team.data

data class TeamRequestData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val RECEIVED: List<Received>,
        val SENT: List<Sent>
    ) {
        /**
         * One incoming request; unlike Sent, it carries request identifiers and an item type
         * instead of a full name and user id.
         */
        data class Received(
            val DATE_DIFF: String,
            val IMAGE_URL: String,
            val ITEM_TYPE: String,
            val MOBILE_NUMBER: String,
            val PLAYER_ID: String,
            val REQUEST_ID: String,
            val REQUEST_NAME: String,
            val REQUEST_SUPPORT_ID: String,
            val SKILLS: String
        )

        data class Sent(
            val DATE_DIFF: String,
            val FULL_NAME: String,
            val IMAGE_URL: String,
            val MOBILE_NUMBER: String,
            val PLAYER_ID: String,
            val SKILLS: String,
            val TEAM_PLAYER_ID: String,
            val USER_ID: String
        )
    }
}
