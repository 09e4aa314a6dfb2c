/*
 * Plain data holders: a list of Over entries, each nesting a ScoreInfo snapshot.
 */
package com.brinerio.match.data

/**
 * OVERS is a mutable ArrayList, so entries can be added after construction, and equality compares
 * its contents.
 */
data class MatchCommentary(val OVERS: ArrayList<Over>) {

    /**
     * Only END_OVERS lacks a default, so it must be passed; INNING_BREAK is the only var, and
     * changing it changes equals and hashCode.
     */
    data class Over(
        val HOW_OUT: String = "",
        val WICKET: Int = 0,
        val TYPE: String = "",
        val BALL: String = "",
        val RUNS: Int = 0,
        val TOTAL_RUNS: Int = 0,
        val COMMENTARY: String = "",
        val MATCH_OVER_ID: Int = 0,
        val INNING: Int = 1,
        var INNING_BREAK: Boolean = false,
        val END_OVERS: ScoreInfo
    ) {
        /**
         * Every field has a default, so ScoreInfo() with no arguments is valid.
         */
        data class ScoreInfo(
            val OVER: Int = 0,
            val OVER_STR: String = "",
            val RUNS_STR: String = "",
            val TOTAL_WICKETS: Int = 0,
            val BOWLER: KeyValueData = KeyValueData(),
            val TEAM: KeyValueData = KeyValueData(),
            val STRIKER: KeyValueData = KeyValueData(),
            val NON_STRIKER: KeyValueData = KeyValueData()
        )
    }
}
