/*
 * Holds a match's scoring snapshot: both teams, toss, batting side, inning, run rate and status;
 * only RESULT can be omitted, and it defaults to empty.
 */
package com.brinerio.cricdost.models

data class ScoreDetails(
    val BATTING_TEAM_ID: String,
    val CREATED_BY: String,
    val CURRENT_INNING: String,
    val CURRENT_RUN_RATE: String,
    val CURRENT_STATUS: String,
    val IS_SCORER: Boolean,
    val MATCH_CODE: String,
    val RESULT: String = "",
    val SCORER: String,
    val STATUS: Boolean,
    val SUPEROVER_MATCH_ID: String,
    val TEAM_A: Team,
    val TEAM_B: Team,
    val TOSS_RESULT: String
)
