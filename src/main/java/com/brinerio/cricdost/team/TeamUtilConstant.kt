/*
 * Intent keys and values shared by team screens. PAGE_TYPE, with its values 100 and 101, picks the
 * fragment that TeamSecondaryActivity shows.
 */
package com.brinerio.cricdost.team

object TeamUtilConstant {

    const val PAGE_TYPE = "pageType"

    const val PAGE_TYPE_SELECT_PLAYERS = 100

    const val PAGE_TYPE_TEAM_REQUEST = 101

    const val LIST_TYPE_CONFIRM_PLAYERS = 1

    const val LIST_TYPE_ADD_PLAYERS = 2

    const val LIST_TYPE_INVITE_PLAYERS = 3

    const val LIST_TYPE_TEAM_PLAYERS = 4

    const val CAN_SELECT_MULTI_PLAYER = "camSelectMultiPlayer"

}
