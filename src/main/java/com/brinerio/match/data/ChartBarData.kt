/*
 * Holds per-over runs and wickets for two teams, plus the match over count as text.
 */
package com.brinerio.match.data

data class ChartBarData(val TEAM_A:TeamData, val TEAM_B: TeamData, val OVER:String = "0.0") {

    data class TeamData(
        val SCORE: Int= 0,
        val TEAM_ID:Int = 0,
        val TEAM_NAME:String="",
        val DATA:ArrayList<OverData>
    ){
        data class OverData(
            val OVER : Int  = 0,
            val WICKETS : Int  = 0,
            val RUNS : Int  = 0
        )
    }

    /**
     * Truncates toward zero, so "12.3" gives 12; non-numeric text throws NumberFormatException.
     */
    val totOvers get() = OVER.toFloat().toInt()
}
