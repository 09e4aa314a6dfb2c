/*
 * Gathers shared constant values: a preference name, support and web addresses, keys for match
 * counts, activity class names written as strings, and keys for passing ids between screens.
 * Callers read them directly, since the object holds no state.
 */
package com.brinerio.cricdost.utils

object Constants {

    const val MyPreference = "CDost"
    const val DEFAULT_WHATSAPP_SUPPORT: String = "+910000000000"
    const val CD_WEB_URL: String = "https://www.scoreapp.example/"
    const val CD_MATCHES: String = "cd_matches"
    const val TOTAL_MATCHES: String = "total_matches"
    const val OUTSIDE_CD_MATCHES: String = "general_matches"

    // Activity
    const val DASHBOARD_ACTIVITY = "com.brinerio.cricdost.scorer.DashboardActivity"
    /**
     * Both this and VIEW_POST_ACTIVITY name the same class, so a caller cannot tell the two apart
     * by this value alone.
     */
    const val PLAYER_DETAILS_ACTIVITY = "com.brinerio.cd.SecondaryActivity"
    const val VIEW_POST_ACTIVITY = "com.brinerio.cd.SecondaryActivity"
    const val STREAMING_ACTIVITY = "com.brinerio.streaming.live.ui.LiveStreamActivity"
    const val MATCH_DETAILS_ACTIVITY = "com.brinerio.match.ViewMatchActivity"
    const val TEAM_DETAILS_ACTIVITY = "com.brinerio.cricdost.team.view.TeamDetailActivity"
    const val TOURNAMENT_DETAILS_ACTIVITY = "com.brinerio.cricdost.tournament.view.TournamentDetailActivity"
    const val INTRO_ACTIVITY = "com.brinerio.cd.intro.IntroActivity"
    const val NOTIFICATION_ACTIVITY = "com.brinerio.cd.notification.NotificationActivity"

    // Constants
    const val DEFAULT_TAB = "DEFAULT_PAGE"
    const val DELAY_SWITCH_TAB: Long = 300

    const val WEBSITE_PRIVACY_POLICY = "https://www.scoreapp.example/privacy.html"
    const val WEBSITE_READ_MORE_URL = "https://www.scoreapp.example/wallet-terms-conditions.html"

    // ARGS
    const val ARG_USER_ID = "user_id"
    const val ARG_MATCH_ID = "match_id"
    /**
     * Unlike the other argument keys, this one is upper case. Sender and receiver must use the
     * same constant, because the keys are matched exactly.
     */
    const val ARG_TEAM_ID = "TEAM_ID"
    const val ARG_TOURNAMENT_ID = "tournament_id"
    const val ARG_PLAYERID = "player_id"
    const val ARG_MATCH_INFO = "match_info"



    //Wagon radius
    const val  WAGON_RADIUS = 12

    //referral intent strings
    const val CD_REFERRAL_IMAGE_URL = "https://scoreapp.example/img/logo.png"


    //Function Return Err
    const val  XSC_SUCCESS=0
}
