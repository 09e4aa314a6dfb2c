/*
 * Holds fixed string constants for search code; each const val is inlined where it is used, so
 * changing a value needs its users rebuilt.
 */
package com.brinerio.search.utils

object SearchConst{
    const val REFERENCE_ID = "reference_id"
    const val KEY_TYPE = "type"
    const val KEY_MY_TEAM = "my_team"
    const val KEY_OPP_TEAM = "opp_team"
    const val KEY_MY_PLAYERS = "selected_player"
    const val KEY_OPP_PLAYERS = "opponent_players"
    const val KEY_OFFICIAL = "official"
    const val KEY_TEAM_ID = "team_id"
    const val MAX_LIMIT = "max_limit"
    const val VAL_TEAM_SEARCH = "team_search"
    const val KEY_TOURNAMENT_ID = "tournament_id"
    const val VAL_MATCH = "match"
    const val VAL_TEAM = "team"
    const val VAL_TOURNAMENT = "tournament"
    const val VAL_PLAYER = "player"
    const val VAL_COMMENTATOR = "commentator"
    const val VAL_SCORER = "scorer"
    const val VAL_UMPIRE = "umpire"


    const val IS_MULTI_SELECT = "isMultiSelect"
    /**
     * Unlike the other values, these two are upper case with a space, so any comparison against
     * them has to match that exact text.
     */
    const val VAL_MY_NETWORK = "MY NETWORK"
    const val VAL_CD_NETWORK = "CD NETWORK"
}
