/*
 * Pairs required, non-null match details with score details in one immutable value.
 */
package com.brinerio.cricdost.models

data class MatchModel(
    val MATCH_DETAILS: MatchInfo,
    val SCORE_DETAILS: ScoreDetails
) {

}
