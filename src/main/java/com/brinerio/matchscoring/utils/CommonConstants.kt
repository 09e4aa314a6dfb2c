/*
 * Holds shared strings: a match type, the local broadcast action names that AppBroadcasters sends,
 * and two mutable settings, a website URL and a login session token.
 */
package com.brinerio.matchscoring.utils

object CommonConstants {
    //Type of Matches
    const val MATCH_TYPE_TOURN = "TOURNAMENT"
    //broadcast actions
    const val RECEIVE_SESSION_EXPIRE = "receive_session_expiry"
    const val RECEIVE_LIVE_SCORE = "receive_live_score"
    const val REFRESH_USER_DATA = "refresh_user_data"
    const val MATCH_DATA_UPDATED = "update_match_data"
    const val MATCH_SCORER_SYNCED = "update_scorer_change"

    //internet settings
    var CD_WEBSITE_URL = "https://scoring-site.example"
    var APP_LOGIN_SESSION_TOKEN = ""


}
