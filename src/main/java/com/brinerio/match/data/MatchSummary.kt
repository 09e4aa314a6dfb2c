/*
 * Holds one match's summary fields and derives status answers from the CURRENT_STATUS text,
 * comparing its uppercased form against fixed words so that letter case in the stored value does
 * not matter.
 */
package com.brinerio.match.data

/**
 * AWARDS, TEAM_A and TEAM_B have no defaults, so every construction must supply them; all other
 * fields fall back to the defaults shown.
 */
data class MatchSummary(
    val STATUS:Boolean=false,
    val CREATED_BY:Int=0,
    val SCORER: Int = 0,
    val SUPEROVER_MATCH_ID: Int = 0,
    val OVERS: String = "0.0",
    val TOSS_RESULT: String = "",
    val MATCH_CODE: String = "",
    val VCODE: String = "",
    val CURRENT_INNING: Int = 1,
    val CURRENT_RUN_RATE: Double = 0.0,
    val RESULT: String = "",
    val CURRENT_STATUS: String = "",
    val STREAM_URL: String = "",
    val STREAM_ID: String = "0",
    val AWARDS: ArrayList<Awards>,
    val AWARD_AVAILABLE: Boolean = false,
    val AWARD_ISSUED: Boolean = false,
    val MATCH_TEAM_PLAYER_ID:Int=0,
    val TOURNAMENT_ID: Int = 0,
    val MATCH_ID:Int=0,
    val TOURNAMENT_NAME: String = "",
    val TEAM_A: TeamScoreSummary,
    val TEAM_B: TeamScoreSummary

    ){
    data class Awards (val AWARD_NAME:String="",val WINNER_ID:Int=0,val FULL_NAME:String="")

    private fun isPlayCompleted():Boolean{
        /**
         * With the default empty CURRENT_STATUS, this and the other three status checks all return
         * false.
         */
        return CURRENT_STATUS.uppercase()=="COMPLETED"
    }

    private fun isAbandoned():Boolean{
        return CURRENT_STATUS.uppercase()=="ABANDONED"
    }

    private fun isCancelled():Boolean{
        return CURRENT_STATUS.uppercase()=="CANCELLED"
    }

    fun isLiveMatch():Boolean{
        return CURRENT_STATUS.uppercase()=="LIVE"
    }

    /**
     * Treats completed, abandoned and cancelled as finished, so "Abandoned" returns true while
     * "LIVE" returns false.
     */
    fun isMatchCompleted():Boolean{
        return isPlayCompleted() || isAbandoned() || isCancelled()
    }

    // Awards are always available for matches outside a tournament
    fun isAwardAvailable():Boolean{
        return AWARD_AVAILABLE||TOURNAMENT_ID==0
    }

}
