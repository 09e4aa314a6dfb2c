/*
 * Holds a tournament's details as nested data classes. The outer record carries a status code, a
 * message and one XscData payload, and XscData groups the admins, awards, info-tab fields,
 * organizer and rules. No behaviour lives here beyond the equals, hashCode, toString, copy and
 * componentN functions that Kotlin generates for data classes, so values are read only through
 * their properties.
 */
package com.brinerio.cricdost.tournament.data

data class TournamentInfoData(
    val XSCData: XscData,
    val  XSCMessage: String,
    val  XSCStatus: Int
) {
    /**
     * ADMINS and AWARDS are MutableList, so holders can add or remove entries in place. RULES is
     * typed as a read-only List.
     */
    data class XscData(
        val ADMINS: MutableList<Admins>,
        val AWARDS: MutableList<Awards>,
        val AWARD_ISSUED: String,
        val INFO_TAB: InfoTab,
        val IS_CANCELLED: Boolean,
        val IS_COMPLETED: Boolean,
        val MATCH_FIXED: String,
        val MATCH_STARTED: String,
        val ORGANIZER: Organizer,
        val RULES: List<Rules>
    ) {
        /**
         * Every property has a default, so Admins() can be built with no arguments. IS_ORGANIZER
         * is a String here, while the InfoTab field of the same name is a Boolean.
         */
        data class Admins(
            val ADDRESS: String = "",
            val ADDRESS_ID: String = "",
            val FULL_NAME: String = "",
            val IMAGE_URL: String = "",
            val IS_ADMIN: Boolean = false,
            val IS_ORGANIZER: String = "",
            val LATITUDE: String = "",
            val LONGITUDE: String = "",
            val OPENFIRE_USERNAME: String = "",
            val USER_ID: String = "",
            val USER_INFO: String = "",
            val isAddPlayer: Boolean = false
        )

        data class Awards(
            val  AMOUNT: String,
            val AWARD_ID: String,
            val AWARD_NAME: String,
            val IS_TROPHY: String,
            val TOURNAMENT_AWARD_ID: String
        )

        /**
         * Each date comes as a String plus a Long *_UTC value. Most counts are Strings and only
         * NO_OF_JOINED_TEAMS is an Int, so comparing it with NO_OF_TEAMS needs a conversion first.
         */
        data class InfoTab(
            val ADDRESS: String,
            val BALL_TYPE: String,
            val CAN_JOIN: String,
            val CATEGORY: String,
            val CITY: String,
            val END_DATE: String,
            val END_DATE_UTC: Long,
            val ENTRANCE_FEE: String,
            val GROUND: String,
            val GROUND_ID: String,
            val IS_ADMIN: Boolean,
            val IS_ORGANIZER: Boolean,
            val IS_PRO: Int,
            val LAST_DATE_FOR_ENTRY: String,
            val LAST_DATE_FOR_ENTRY_UTC: Long,
            val LATITUDE: Double,
            val LONGITUDE: Double,
            val MATCH_FIXTURE_TYPE: String,
            val NAME: String,
            val NO_OF_GROUPS: String,
            val NO_OF_JOINED_TEAMS: Int,
            val NO_OF_MATCHES: String,
            val NO_OF_OVERS: String,
            val NO_OF_TEAMS: String,
            val PLAYERS_PER_TEAM: String,
            val START_DATE: String,
            val START_DATE_UTC: Long,
            val TOURNAMENT_BANNER: String,
            val TOURNAMENT_CODE: String,
            val TOURNAMENT_GROUND_ID: String,
            val TOURNAMENT_LOGO: String
        )

        data class Organizer(
            val CONTACT_NUMBER: String,
            val  FULL_NAME: String,
            val  IMAGE_URl: String,
            val  USER_ID: String
        )

        /**
         * All properties are var, so a Rules instance can change after construction, for example
         * by toggling isSelected. Because the generated hashCode covers every constructor
         * property, changing one changes the hash of any instance already stored in a hash-based
         * set or map.
         */
        data class Rules(
            var ADDL_INFO: String = "",
            var IS_CUSTOM_RULE: Boolean = false,
            var MATCH_RULE_OPTION_ID: String = "",
            var RULE: String = "",
            var RULE_ID: Int = 0,
            var RULE_OPTION: String = "",
            var isSelected: Boolean = false
        )
    }
}
