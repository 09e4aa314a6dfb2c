package com.brinerio.cricdost.models

/**
 * Holds no state; it only groups nested config types, such as AppConfigData.SideMenu.
 */
class AppConfigData {

    /**
     * Equality, hashCode and copy come from subFeature alone, so two menus are equal only when
     * every id matches. Nothing keeps the ids distinct or within a range, and none has a default,
     * so direct construction must pass all of them.
     */
    data class SideMenu(
        val subFeature: SubFeature
    ) {


        // Integer identifiers of the side menu features, in constructor (component) order.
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
            val WCR_USERS: Int,
        )




    }
}
