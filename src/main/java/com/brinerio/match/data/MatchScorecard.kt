/*
 * Holds one match's scorecard: match-level inning, result, toss, completion and stream fields plus
 * a summary for each of the two teams. Each team summary works out its run rate, top batsmen and
 * top bowlers from its own lists every time they are read, with nothing cached. The outer class
 * turns its nullable result and status fields into display text and status checks.
 */
package com.brinerio.match.data

import com.brinerio.cricdost.models.Batsman
import com.brinerio.cricdost.models.Bowler

data class MatchScorecard(
        val CURRENT_INNING: Int = 1,
        val RESULT: String? = "",
        val STREAM_ID: String="0",
        val STREAMER_STATUS: Boolean=false,
        val STREAM_TYPE:String="STREAM",
        val URL: String = "",
        val IS_ADMIN: Boolean=false,
        val TOSS_DECISION: String? = "",
        val MATCH_COMPLETED_STATUS: Int? = 0,
        val team: MatchTeams
) {

    data class MatchTeams(
            val teamA: TeamScoreSummary,
            val teamB: TeamScoreSummary) {

        data class TeamScoreSummary(
                val is_original: Boolean,
                val name: String,
                val team_id: Int,
                val image_url: String? = "",
                val runs: Int=0,
                val overs: String,
                val wickets: Int,
                val run_str: String,
                val over_str: String,
                val batsman: ArrayList<Batsman>,
                val bowler: ArrayList<Bowler>,
                val extras: Int,
                val extras_by_types: String = ""
        ) {

            /**
             * Taken from the first batsman in the list, or 0 when the team has no batsmen.
             */
            val matchTeamId: Int
                get() = if (batsman.isNotEmpty()) batsman[0].MATCH_TEAM_ID else 0

            // Current run rate; overs are given as "overs.balls"
            val CRR: String
                get() {
                    var totalBalls = 0
                    // With a dot, the part after it is balls and the part before it is full overs,
                    // so "4.3" gives 3 + 4 * 6 = 27 balls; either part may be empty and then adds
                    // nothing.
                    if (overs.contains(".")) {
                        val balls = overs.split(".")
                        if (balls.size > 1 && balls[1] != "") {
                            totalBalls = balls[1].toInt()
                        }
                        if (balls.isNotEmpty() && balls[0] != "") {
                            totalBalls += balls[0].toInt() * 6
                        }
                    } else {
                        // Without a dot the whole string is full overs, so "5" gives 30 balls.
                        totalBalls += overs.toInt() * 6
                    }
                    // Runs per ball scaled to six balls, so 27 runs from "4.3" overs gives 27 / 27
                    // * 6 = "CRR 6.00".
                    return String.format("CRR %.2f", runs.toFloat() / totalBalls * 6)
                }

            val topBatsmen: ArrayList<Batsman>
                get() {
                    // Batsmen who are yet to bat are skipped; the rest go in the order of the
                    // batting list, and anyone scoring at least the first entry goes to the front.
                    // Others go second if they score at least the second entry. Nothing is ever
                    // removed, so with runs 10, 30, 20 the result is [30, 20, 10].
                    var list = java.util.ArrayList<Batsman>()
                    for (batsman in batsman) {
                        if (!batsman.isYetToBat()) {
                            if (list.size == 0) {
                                list.add(batsman)
                            } else if (batsman.RUNS >= list[0].RUNS) {
                                list.add(0, batsman)
                            } else if (list.size == 1) {
                                list.add(batsman)
                            } else if (batsman.RUNS >= list[1].RUNS) {
                                list.add(1, batsman)
                            }
                        }
                    }
                    return list
                }


            val topBowlers: ArrayList<Bowler>
                get() {
                    // More wickets rank higher, and equal wickets are broken by lower economy;
                    // each bowler is compared only against the first two entries.
                    var list = java.util.ArrayList<Bowler>()
                    for (bowler in bowler) {
                        if (list.size == 0) {
                            list.add(bowler)
                        } else if (bowler.WICKETS > list[0].WICKETS) {
                            list.add(0, bowler)
                        } else if (bowler.WICKETS == list[0].WICKETS && bowler.ECONOMY < list[0].ECONOMY) {
                            list.add(0, bowler)
                        } else if (list.size == 1) {
                            list.add(bowler)
                        } else if (bowler.WICKETS > list[1].WICKETS) {
                            list.add(1, bowler)
                        } else if (bowler.WICKETS == list[1].WICKETS && bowler.ECONOMY < list[1].ECONOMY) {
                            list.add(1, bowler)
                        }
                    }
                    return list
                }
        }
    }

    /**
     * Shows the result when it is non-null and non-empty, otherwise the toss decision, otherwise
     * an empty string.
     */
    val matchResult: String
        get() {
            return if (RESULT != null && RESULT != "") {
                RESULT
            } else {
                TOSS_DECISION  ?: ""
            }
        }

    /**
     * Completed only when the status is exactly 1.
     */
    fun isMatchCompleted() = MATCH_COMPLETED_STATUS != null && 1 == MATCH_COMPLETED_STATUS

    /**
     * Play counts as started once the toss decision is anything other than an empty string.
     */
    fun isPlayStarted() = "" != TOSS_DECISION


}
