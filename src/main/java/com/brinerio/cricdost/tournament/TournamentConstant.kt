/*
 * Holds shared constant values: a page-type key with numeric page codes, payment status strings,
 * payment result codes and one fixture type code.
 */
package com.brinerio.cricdost.tournament

object TournamentConstant {
    const val PAGE_TYPE = "pageType"
    /**
     * Page codes run from 100 to 109 with no gaps, so each one is distinct and a new one can take
     * 110.
     */
    const val PAGE_TYPE_MVP = 100
    const val PAGE_TYPE_BEST_BATSMAN = 101
    const val PAGE_TYPE_BEST_BOWLER = 102
    const val PAGE_TYPE_BEST_FIELDER = 103
    const val PAGE_TYPE_FOURS_TRACKER = 104
    const val PAGE_TYPE_SIX_TRACKER = 105
    const val PAGE_TYPE_HIGHEST_SCORE = 106
    const val PAGE_TYPE_SELECT_WINNER_FOR_AWARDS = 107
    const val PAGE_TYPE_SELECT_TEAM_PLAYER_ROLE = 108
    const val PAGE_TYPE_TOURNAMENT_TEAM_PLAYER = 109

    // Payment Status for Tournament
    const val PAYMENT_STATUS_INCOMPLETE = "17"
    const val PAYMENT_STATUS_COMPLETE = "16"
    const val PAYMENT_STATUS_CANCEL = "18"
    const val PAYMENT_RES_SUCCESS = 0
    const val PAYMENT_RES_FAIL = 1
    const val PAYMENT_RES_USERCANCEL = 2
    const val PAYMENT_RES_TRANS_CANCEL = 3

    // Fixture Type
    const val FIXTURE_TYPE_UPDATE = 2
}
