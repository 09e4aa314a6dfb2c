package com.brinerio.cricdost.models

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

data class AppConfigData(
    @Embedded val status: Status,
    @Embedded val appConfig:AppConfig
) {
    /**
     * The description is the primary key, so two statuses with the same description map to one
     * row; code is not part of the key.
     */
    @Entity(tableName = DbObjects.AppConfig.TAB_STATUS)
    data class Status(@PrimaryKey val description: String, val code: Int)

    data class AppConfig(
        @Embedded
        @Json(name = "SEARCH_PAGE") val searchPage: SearchPage,
        @Embedded
        @Json(name = "SIDE_MENU") val sideMenu: SideMenu,
        @Embedded
        @Json(name = "SCORE_BOARD") val scoreBoard: ScoreBoard,
    )

    data class SearchPage(
        val IS_VISIBILITY: Int,

        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val LIST_PLAYERS: Int,
            val LIST_TEAMS: Int,
            val LIST_TOURNAMENTS: Int
        )
    }

    data class SideMenu(
        val IS_VISIBILITY: Int,

        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Every flag is a separate constructor parameter, so a key missing from the payload fails
         * parsing.
         */
        data class SubFeature(
            val ABOUT_US: Int,
            val ADD_PLAYER: Int,
            val ALL_ASSOCIATION: Int,
            val ALL_STATE: Int,
            val APP_PROFILE: Int,
            val APP_STATISTICS: Int,
            val APP_TUTORIAL: Int,
            val BUY_AND_SELL: Int,
            val BUY_TICKER: Int,
            val CD_NEWS: Int,
            val CHAT_WITH_US: Int,
            val CONTACT_US: Int,
            val CREATE_MATCH: Int,
            val CREATE_TEAM: Int,
            val CREATE_TOURNAMENT: Int,
            val FIND_NOW: Int,
            val GALLERY: Int,
            val INVITE_AND_EARN: Int,
            val JOIN_CLUB: Int,
            val LIST_ACADEMY: Int,
            val LIST_COACHES: Int,
            val LIST_COMMENTATORS: Int,
            val LIST_GROUNDS: Int,
            val LIST_SCORERS: Int,
            val LIST_UPMIRES: Int,
            val LIST_VIDEOGRAPHERS: Int,
            val LIVE_SCORES: Int,
            val LIVE_SESSION: Int,
            val LIVE_STREAMING: Int,
            val LOCAL_MATCHES: Int,
            val MY_MATCHES: Int,
            val MY_PROFILE: Int,
            val MY_TOURNAMENTS: Int,
            val NEAR_BY_ME: Int,
            val OUR_CENTERS: Int,
            val PAYMENT_AND_FAQ: Int,
            val PRIVACY_POLICY: Int,
            val RATE_APP: Int,
            val SETTINGS: Int,
            val SHARE_APP: Int,
            val START_STREAMING: Int,
            val STATS: Int,
            val T10_TV: Int,
            val TERMS_AND_CONDITIONS: Int,
            val VIDEO: Int,
            val WCR_USERS: Int
        )
    }

    data class ScoreBoardMenu(
        val IS_VISIBILITY: Int,

        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val ABANDON_MATCH: Int,
            val ADD_MOMENTS: Int,
            val BOYCOTT_MATCH: Int,
            val BREAK: Int,
            val CHANGE_SCORER: Int,
            val CHOOSING_CAMERAMAN: Int,
            val DLS: Int,
            val EDIT_OVERS: Int,
            val MATCH_INFO: Int,
            val PENALTY_RUNS: Int,
            val RETIRE_BATSMAN: Int,
            val RETIRE_BOWLER: Int,
            val TIMEOUT_BATSMAN: Int,
            val UNDO_LASTBALL: Int,
            val WAGON_WHEEL_SETTING: Int
        )

    }

}
