/*
 * Holds ball-by-ball runs and wickets for two teams, plus the match over count as text.
 */
package com.brinerio.match.data

data class ChartWormData(val TEAM_A:TeamData, val TEAM_B: TeamData, val OVER:String = "0.0") {

    data class TeamData(
        val SCORE: Int= 0,
        val TEAM_ID:Int = 0,
        val TEAM_NAME:String="",
        val DATA:ArrayList<BallData>
    ){
        data class BallData(
            val MATCH_OVER_ID : Int  = 0,
            val OVER : String = "0.0",
            val TOT_RUNS : Int  = 0,
            val WICKET : Int  = 0
        )
    }

    /**
     * Drops the ball part, so "7.4" gives 7; non-numeric text throws NumberFormatException.
     */
    val totOvers get() = OVER.toFloat().toInt()
}
