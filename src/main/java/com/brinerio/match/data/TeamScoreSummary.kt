/*
 * Groups one team's innings figures, such as runs, wickets and overs, with its batting and bowling
 * lists.
 */
package com.brinerio.match.data

import com.brinerio.cricdost.models.Batsman
import com.brinerio.cricdost.models.Bowler
import java.util.ArrayList

/**
 * Only BATTING and BOWLING lack defaults, so every construction must pass both.
 */
data class TeamScoreSummary(
    val STATUS: Boolean = false,
    val RUNS: Int = 0,
    val TEAM_ID: Int = 0,
    val WICKETS: Int = 0,
    val OVERS: String = "0.0",
    val RUN_STR: String = "0/0",
    val MATCH_TEAM_ID: Int = 0,
    val TEAM_NAME: String = "",
    val IMAGE_URL: String = "",
    val BATTING: ArrayList<Batsman>,
    val BOWLING: ArrayList<Bowler>,
    val CAN_EXIT: Boolean = false
)
