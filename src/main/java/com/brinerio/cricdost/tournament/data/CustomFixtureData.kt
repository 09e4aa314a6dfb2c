/*
 * Holds a tournament fixture result as immutable values: a message and integer status wrapping one
 * payload that carries tournament dates, counts, league fixtures and grounds.
 */
package com.brinerio.cricdost.tournament.data

data class CustomFixtureData(val XSCData : XscData, val XSCMessage : String, val XSCStatus : Int)  {
    /**
     * Dates come both as strings and as Long UTC values, while counts such as NO_OF_TEAMS and
     * NO_OF_OVERS are strings, so they must be parsed before any arithmetic.
     */
    data class XscData(val END_DATE : String,
                       val END_DATE_UTC : Long,
                       val IS_BUTTON : Boolean,
                       val IS_GROUP_MATCHES_COMPLETED : String,
                       val IS_KNOCKOUT_TEAMS : String,
                       val LAST_DATE_FOR_ENTRY_UTC : Long,
                       val LEAGUE_FIXTURES : List<FixtureData>,
                       val NAME : String,
                       val NO_OF_GROUPS : String,
                       val NO_OF_MATCHES : String,
                       val NO_OF_OVERS : String,
                       val NO_OF_TEAMS : String,
                       val START_DATE : String,
                       val START_DATE_UTC : Long,
                       val TOURNAMENT_GROUNDS : List<TournamentGround>,
                       val TOURNAMENT_NEXT_LEVEL : Int) {
        /**
         * One venue, with LATITUDE and LONGITUDE kept as strings that need converting before
         * numeric use.
         */
        data class TournamentGround(val ADDRESS : String,
                                    val ADDRESS_ID : String,
                                    val CITY : String,
                                    val GROUND_ID : String,
                                    val LATITUDE : String,
                                    val LONGITUDE : String)
    }
}
