/*
 * Immutable value types that nest a match list inside a message and status envelope, where each
 * match pairs its setup details with its score details. Each class is a Kotlin data class, so
 * equality, hashing, copy and toString come from its constructor properties. Only
 * ScoreDetails.RESULT has a default value, so every other property must be supplied when building
 * an instance.
 */
package com.brinerio.cricdost.tournament.data

data class MatchData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    /**
     * MATCHES can be an empty list, and nothing here limits how many entries it holds.
     */
    data class XscData(
        val MATCHES: List<Matches>
    ) {
        data class Matches(
            val MATCH_DETAILS: MatchDetails,
            val SCORE_DETAILS: ScoreDetails
        ) {
            /**
             * MATCH_TEAM_ID is an Int here but a String in both team types, so comparing the two
             * needs a conversion. IS_SCORER is also a String here but a Boolean in ScoreDetails.
             */
            data class MatchDetails(
                val ADDRESS: String,
                val ADDRESS_ID: String,
                val AVAILABLE_PLAYERS: Int,
                val CANCEL_CHALLENGE: Boolean,
                val CAN_CHALLENGE: Boolean,
                val CAN_CHAT: Boolean,
                val CAN_EXIT: Boolean,
                val CAN_JOIN: Boolean,
                val CAN_SHOW_AVAILABLE_PLAYERS: Boolean,
                val CAN_TOSS: Boolean,
                val DATE: String,
                val DATE_DIFF: String,
                val GROUND_NAME: String,
                val GROUP_NAME: String,
                val INTEREST_COUNT: Int,
                val IS_ADMIN: Boolean,
                val IS_CAMERA_MAN: Int,
                val IS_OTHER_ADMIN: Boolean,
                val IS_OTHER_ADMIN_ID: String,
                val IS_SCORER: String,
                val LATITUDE: String,
                val LONGITUDE: String,
                val MATCH_CODE: String,
                val MATCH_DATE_TIME_UTC: Long,
                val MATCH_ID: String,
                val MATCH_LEVEL: String,
                val MATCH_NO: Int,
                val MATCH_TEAM_ID: Int,
                val OPENFIRE_USERNAME: String,
                val REQUIRED_PLAYERS: String,
                val TEAM_A: TeamA,
                val TEAM_B: TeamB,
                val TIME: String,
                val TOTAL_PLAYERS: Int,
                val TYPE: String
            ) {
                /**
                 * TeamA and TeamB share the same simple names as the ScoreDetails teams, so code
                 * that uses both sets must qualify them, such as MatchDetails.TeamA.
                 */
                data class TeamA(
                    val CREATED_BY: String,
                    val IMAGE_URL: String,
                    val IS_ORIGINAL: String,
                    val IS_TEAM_PLAYER: Boolean,
                    val MATCH_TEAM_ID: String,
                    val TEAM_ID: String,
                    val TEAM_NAME: String
                )

                /**
                 * TeamB differs from TeamA only by POSITION_STATUS, so the two are separate types
                 * that cannot be used in place of each other.
                 */
                data class TeamB(
                    val CREATED_BY: String,
                    val IMAGE_URL: String,
                    val IS_ORIGINAL: String,
                    val IS_TEAM_PLAYER: Boolean,
                    val MATCH_TEAM_ID: String,
                    val POSITION_STATUS: Boolean,
                    val TEAM_ID: String,
                    val TEAM_NAME: String
                )
            }

            /**
             * RESULT may be left out when constructing this class, and it then takes its empty
             * default.
             */
            data class ScoreDetails(
                val CURRENT_STATUS: String,
                val IS_SCORER: Boolean,
                val RESULT: String = "",
                val SCORER: String,
                val STATUS: Boolean,
                val TEAM_A: TeamA,
                val TEAM_B: TeamB
            ) {
                /**
                 * OVERS, RUNS and WICKETS are Strings, so any arithmetic on them first needs
                 * parsing.
                 */
                data class TeamA(
                    val MATCH_TEAM_ID: String,
                    val OVERS: String,
                    val RUNS: String,
                    val RUN_STR: String,
                    val TEAM_ID: String,
                    val WICKETS: String
                )

                /**
                 * TeamB has the same properties as TeamA, but as a distinct data class an instance
                 * never equals a TeamA with identical values.
                 */
                data class TeamB(
                    val MATCH_TEAM_ID: String,
                    val OVERS: String,
                    val RUNS: String,
                    val RUN_STR: String,
                    val TEAM_ID: String,
                    val WICKETS: String
                )
            }
        }
    }
}
