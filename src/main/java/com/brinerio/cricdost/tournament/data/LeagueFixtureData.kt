/*
 * Immutable value classes for a league tournament response: a status code and message wrapping one
 * XscData, which holds the tournament's dates, counts, flags, groups with their matches, and
 * grounds.
 */
package com.brinerio.cricdost.tournament.data

data class LeagueFixtureData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {


    data class XscData(
        val END_DATE: String,
        val END_DATE_UTC: Int,
        val GROUPS: List<Groups>,
        val IS_BUTTON: Boolean,
        val IS_GROUP_MATCHES_COMPLETED: Boolean,
        val IS_KNOCKOUT_TEAMS: Boolean,
        val LAST_DATE_FOR_ENTRY_UTC: Int,
        val NAME: String,
        val NO_OF_GROUPS: Int,
        val NO_OF_OVERS: Int,
        val NO_OF_TEAMS: Int,
        val START_DATE: String,
        val START_DATE_UTC: Long,
        val TOURNAMENT_GROUNDS: List<TournamentGround>
    ) {
        /**
         * NO_OF_TEAMS is a String here, while XscData's own NO_OF_TEAMS is an Int, so comparing
         * them needs a conversion.
         */
        data class Groups(
            val MATCHES: List<FixtureData>,
            val NAME: String,
            val NO_OF_TEAMS: String,
            val TOURNAMENT_GROUP_ID: String
        )
    }

    /**
     * XscData can name this type directly because nested classes can use sibling nested types by
     * their simple name. LATITUDE and LONGITUDE are Strings and must be parsed before any numeric
     * use.
     */
    data class TournamentGround(
        val ADDRESS: String,
        val ADDRESS_ID: String,
        val CITY: String,
        val GROUND_ID: String,
        val LATITUDE: String,
        val LONGITUDE: String
    )
}
