/*
 * Holds a bowler's match figures and identifiers as an immutable value, with a default for every
 * property.
 */
package com.brinerio.cricdost.models

/**
 * OVERS and ECONOMY are stored as given and never derived here from BALLS or RUNS.
 */
data class Bowler(
    val FULL_NAME: String = "",
    val RUNS: Int = 0,
    val BALLS: Int = 0,
    val WICKETS: Int = 0,
    val ECONOMY: Double = 0.0,
    val MAIDEN: Int = 0,
    val OVERS: String = "0.0",
    val STYLE: String = "",
    val MATCH_TEAM_PLAYER_ID: Int = 0,
    val EXTRAS: Int = 0,
    val MATCH_TEAM_ID: Int = 0,
    val PLAYER_ID: Int = 0,
    val ORIGINAL_PLAYER: Int = 0,
    val BOWLING_STYLE: String = "",
    val BOWLER: Int = 0,
    val MATCH_BOWLING_ID: Int = 0,
    val IMAGE_URL: String = ""
)
