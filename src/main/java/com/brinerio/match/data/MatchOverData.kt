/*
 * Pairs a match summary with a list of per-over records holding runs text, total wickets, bowler,
 * team and both batters.
 */
package com.brinerio.match.data

import java.util.ArrayList

data class MatchOverData (
    val MATCH_DETAILS:MatchSummary,
    val OVER:ArrayList<Over>
){
    data class Over(
        val OVER:Int,
        var INNING_BREAK:Boolean=false,
        val OVER_STR:ArrayList<String>,
        val RUNS_STR:String,
        val TOTAL_WICKETS:Int,
        val BOWLER:KeyValueData,
        val TEAM:KeyValueData,
        val STRIKER:KeyValueData,
        val NON_STRIKER:KeyValueData
    )
}
