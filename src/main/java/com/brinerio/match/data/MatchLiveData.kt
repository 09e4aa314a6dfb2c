/*
 * Holds one snapshot of a live match as plain immutable data. The top-level class carries the
 * match state, the current over's balls, both teams with their players, the batting and bowling
 * lists and the scorecard settings, nested as Teams, TeamScore, Player, Ball and ScoreSettings.
 * Only two members compute anything, the TeamScore run rate and the match result text, and each
 * reads only its own fields.
 */
package com.brinerio.match.data

import com.google.gson.annotations.SerializedName
import com.brinerio.cricdost.models.Batsman
import com.brinerio.cricdost.models.Bowler
import org.json.JSONObject

/**
 * Every property except P_SHIP has no default, so a caller must supply all of them; P_SHIP alone
 * may be null and defaults to an empty string. toss is held as an org.json JSONObject rather than
 * a typed class.
 */
data class MatchLiveData(
        val user: String,
        val scorer: Boolean,
        val scorer_id: Int,
        val ground_id: Int,
        val status: Int,
        val status_str: String,
        val result: String,
        val next_ball: String,
        val current_run_rate: String,
        val over_balls: ArrayList<Ball>,
        val is_superover: Boolean,
        val team: Teams,
        val current_inning: Int,
        val title: String,
        val overs: String,
        val target: String,
        val required_rate: String,
        val date: String,
        val match_date_time_utc: Long,
        val location: String,
        val ball_type: String,
        val total_players: Int,
        val match_code: String,
        val code: String,
        val toss: JSONObject,
        val match_type: String,
        val tournament_id: Int,
        val can_match_declare: Boolean,
        val batsman: ArrayList<Batsman>,
        val bowler: ArrayList<Bowler>,
        val P_SHIP: String?= "",
        val TOURNAMENT_COMPLETED:Boolean,
        val AWARD_AVAILABLE: Boolean,
        val AWARD_ISSUED: Boolean,
        val IS_SCORECARD_SETTINGS:Boolean,
        val SCORECARD_SETTINGS: ScoreSettings

) {

    /**
     * One entry of over_balls: runs, two extras slots each with its own type string, wicket data,
     * and the batsman, non-striker and bowler as Int ids.
     */
    data class Ball(
            val OVER: String,
            val RUNS: Int,
            val EXTRAS: Int,
            val EXTRAS1: Int,
            val TOTAL_RUNS: Int,
            val WICKET: Int,
            val WHO_OUT: Int,
            val MATCH_OVER_ID: Int,
            val BATSMAN: Int,
            val NON_STRIKER: Int,
            val BOWLER: Int,
            val EXTRAS_TYPE: String,
            val EXTRAS_TYPE1: String
    )

    data class Teams(
            val teamA: TeamScore,
            val teamB: TeamScore,
            val TOSS_WON_BY: Int,
            val TOSS_DECISION: String
    ) {
        data class TeamScore(
                val match_score_id: Int,
                val is_original: Boolean,
                val image_url: String,
                val name: String,
                val sh_name: String,
                val team_id: Int,
                val match_team_id: Int,
                val team_penalty: Int,
                val logo: String,
                val runs: Int,
                val overs: String,
                val wickets: Int,
                val run_str: String,
                val over_str: String,
                val players: ArrayList<Player>,
                val substitute_players: ArrayList<Player>
        ) {
            // Overs come as "overs.balls"; converted to balls, then runs per six balls.
            val runRate: String
                get() {
                    // For "12.3" the split gives ["12", "3"], so totalBalls is 3 + 12 * 6 = 75,
                    // and 100 runs give 100 / 75 * 6 = 8.00. An empty part, as in "12." or ".3",
                    // is skipped by the empty-string checks.
                    val overArray: List<String>
                    var totalBalls = 0
                    if (overs.contains(".")) {
                        overArray = overs.split(".")
                        if (overArray.size > 1) {
                            if (overArray[1] != "") {
                                totalBalls = totalBalls + overArray[1].toInt()
                            }
                        }

                        if (overArray.isNotEmpty()) {
                            if (overArray[0] != "") {
                                totalBalls = totalBalls + (overArray[0].toInt() * 6)
                            }
                        }
                    }
                    else {
                        // Without a dot the whole string counts as complete overs. An empty or
                        // non-numeric string makes toInt throw NumberFormatException, and so does
                        // a non-numeric part in the branch above.
                        totalBalls += overs.toInt() * 6
                    }
                    // The division is done in Float, so zero balls yields NaN or Infinity rather
                    // than an exception. String.format uses the default locale, which may print a
                    // comma as the decimal separator.
                    return String.format("%.2f", ((runs.toFloat() / totalBalls) * 6))

                }

            data class Player(
                    val MATCH_TEAM_PLAYER_ID: Int,
                    val PLAYER_ID: Int,
                    val USER_ID: Int,
                    val FULL_NAME: String,
                    val IMAGE_URL: String,
                    val RUNS: Int,
                    val BALLS: Int,
                    val ORIGINAL_PLAYER: Int,
                    val BATTING_STYLE: String,
                    val BOWLING_STYLE: String,
                    val MATCH_BATTING_ID: Int,
                    val STRIKER: Int,
                    val STRIKE_RATE: String,
                    val OUT_TEXT: String,
                    val MATCH_BOWLING_ID: Int,
                    val ECONOMY: String,
                    val TOTAL_OVERS: String,
                    val WICKETS: Int,
                    val OVERS: String,
                    val CAN_BOWL: Boolean,
                    val REASON: String
            )
        }
    }

    /**
     * Falls back to the toss decision only when result is exactly the empty string; a result made
     * only of spaces is returned unchanged.
     */
    val matchResult : String
        get() {
            return if(result != "") result else team.TOSS_DECISION
        }

    /**
     * Gson's SerializedName maps JSON keys that contain spaces, such as "NO BALL", onto these
     * fields. WIDE and BYES have no annotation, so their keys must match the property names.
     */
    data class ScoreSettings(
            val WIDE:Boolean,
            val BYES:Boolean,
            @SerializedName("NO BALL") val NO_BALL:Boolean,
            @SerializedName("LEG BYES") val LEG_BYES:Boolean,
            @SerializedName("WAGON WHEEL") val WAGON_WHEEL:Boolean,
            @SerializedName("WAGON RUNS") val WAGON_RUNS:Boolean,
            @SerializedName("WAGON ZERO") val WAGON_ZERO:Boolean
    )

}
