/*
 * Holds one batsman's batting-card row as parsed by Gson, and decides whether that batsman is
 * still waiting to bat from the dismissal text.
 */
package com.brinerio.cricdost.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "6S" and "4S" start with digits, so they are mapped to the _6S and _4S fields.
 */
data class Batsman(
    val RUNS: Int = 0,
    val SCORE_STATUS: Int = 0,
    val BALLS: Int = 0,
    @SerializedName("6S")
    val _6S: Int = 0,
    @SerializedName("4S")
    val _4S: Int = 0,
    val STRIKE_RATE: Double = 0.0,
    val OUT_TEXT: String = "",
    val HOW_OUT: String = "",
    val FULL_NAME: String = "",
    val MATCH_TEAM_PLAYER_ID: Int = 0,
    val BOWLER: Int = 0,
    val FIELDER: Int = 0,
    val ORIGINAL_PLAYER: Int = 0,
    val MATCH_TEAM_ID: Int = 0,
    val PLAYER_ID: Int = 0,
    val BATTING_STYLE: String = "",
    val BATSMAN: Int = 0,
    val STRIKER: Int = 0,
    val MATCH_BATTING_ID: Int = 0,
    val IMAGE_URL: String = ""
) {
    // Falls back to OUT_TEXT when HOW_OUT is empty
    val outText: String
        get() = if (HOW_OUT.equals("")) OUT_TEXT else HOW_OUT



    /**
     * An empty outText means both HOW_OUT and OUT_TEXT are empty, which also counts as yet to bat;
     * HOW_OUT "bowled" with any OUT_TEXT gives false.
     */
    fun isYetToBat(): Boolean {
        return outText == "YET TO BAT" || outText == ""
    }
}
