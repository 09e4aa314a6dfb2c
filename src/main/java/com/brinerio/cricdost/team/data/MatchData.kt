/*
 * Holds a match listing as plain immutable values. The top level carries a status code, a message
 * and a list of entries, and each entry pairs one match's setup details with its score details.
 * Both detail types nest their own TeamA and TeamB classes, so the two TeamA types are distinct
 * and cannot be used in place of each other. As data classes they get value equality and copy, and
 * they hold no logic of their own.
 */
package com.brinerio.cricdost.team.data

/**
 * XSCStatus and XSCMessage sit beside the list, and nothing here ties an empty list to any status
 * value.
 */
data class MatchData (

    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
)
{

    data class XscData (

        val MATCH_DETAILS : MatchDetails,
        val SCORE_DETAILS : ScoreDetails
    )
{

    /**
     * TEAM_A and TEAM_B are non-null here, unlike in ScoreDetails. AVAILABLE_PLAYERS and
     * TOTAL_PLAYERS are independent Ints with no check that one stays within the other.
     */
    data class MatchDetails (

        val ADDRESS: String,
        val AVAILABLE_PLAYERS: Int,
        val BALL_TYPE: String,
        val CANCEL_CHALLENGE: Boolean,
        val CAN_CHALLENGE: Boolean,
        val CAN_CHAT: Boolean,
        val CAN_EXIT: Boolean,
        val CAN_JOIN: Boolean,
        val CAN_SHOW_AVAILABLE_PLAYERS: Boolean,
        val CAN_TOSS: Boolean,
        val DATE: String,
        val GROUND_NAME: String,
        val INTEREST_COUNT: Int,
        val IS_ADMIN: Boolean,
        val IS_OTHER_ADMIN: Boolean,
        val IS_OTHER_ADMIN_ID: String,
        val LATITUDE: String,
        val LONGITUDE: String,
        val MATCH_CODE: String,
        val MATCH_ID: String,
        val MATCH_TEAM_ID: Int,
        val MATCH_TEAM_PLAYER_ID: Int,
        val OPENFIRE_USERNAME: String,
        val TEAM_A: TeamA,
        val TEAM_B: TeamB,
        val TIME: String,
        val TOTAL_PLAYERS: Int,
        val TYPE: String
    )
{
        data class TeamA (

            val CREATED_BY: String,
            val IMAGE_URL: String,
            val IS_ORIGINAL: String,
            val IS_TEAM_PLAYER: Boolean,
            val MATCH_TEAM_ID: String,
            val REQUIRED_PLAYERS: Int,
            val TEAM_ID: String,
            val TEAM_NAME: String
        )

        /**
         * Differs from TeamA only by the extra POSITION_STATUS flag.
         */
        data class TeamB (

            val CREATED_BY: String,
            val IMAGE_URL: String,
            val IS_ORIGINAL: String,
            val IS_TEAM_PLAYER: Boolean,
            val MATCH_TEAM_ID: String,
            val POSITION_STATUS: Boolean,
            val REQUIRED_PLAYERS: Int,
            val TEAM_ID: String,
            val TEAM_NAME: String
        )
}

    /**
     * TEAM_A and TEAM_B are nullable, so callers must handle a missing side before reading its
     * runs or overs.
     */
    data class ScoreDetails (

        val BATTING_TEAM_ID: String,
        val CREATED_BY: String,
        val CURRENT_INNING: String,
        val CURRENT_RUN_RATE: String,
        val CURRENT_STATUS: String,
        val IS_SCORER: Boolean,
        val MATCH_CODE: String,
        val RESULT: String,
        val SCORER: String,
        val STATUS: Boolean,
        val SUPEROVER_MATCH_ID: String,
        val TEAM_A: TeamA?,
        val TEAM_B: TeamB?,
        val TOSS_RESULT: String
    )
{

        /**
         * RUNS, OVERS and WICKETS are Strings, so any arithmetic needs parsing first; for example,
         * an OVERS value of "12.3" is text, not a number.
         */
        data class TeamA (

            val IMAGE_URL: String,
            val MATCH_OVER_ID: String,
            val MATCH_TEAM_ID: String,
            val OVERS: String,
            val RUNS: String,
            val RUN_STR: String,
            val STATUS: Boolean,
            val TEAM_ID: String,
            val TEAM_NAME: String,
            val WICKETS: String
        )

        /**
         * MATCH_OVER_ID is Any here while TeamA holds a String, so reading it needs a type check
         * or cast.
         */
        data class TeamB (

            val IMAGE_URL: String,
            val MATCH_OVER_ID: Any,
            val MATCH_TEAM_ID: String,
            val OVERS: String,
            val RUNS: String,
            val RUN_STR: String,
            val STATUS: Boolean,
            val TEAM_ID: String,
            val TEAM_NAME: String,
            val WICKETS: String
        )
    }
}
}
