/*
 * Holds the streaming constants StreamManageActivity reads: the preferences file name, the intent
 * key PAGE_TYPE with the two page-type numbers it compares against, and the broadcast action it
 * sends after a subscription succeeds.
 */
package com.brinerio.streaming

import org.json.JSONObject

object HelperConstants {

    var myPreference = "CDost"
    const val SUBSCRIBED_EXTERNAL_STREAMING = "subscribed_external_streaming"

    const val CSE_MOBILE = "CSE_MOBILE"
    const val CSE_WHATSAPP = "CSE_WHATSAPP"
    const val CSE_EMAIL = "CSE_EMAIL"
    /**
     * The text contains the literal tokens CSE_MOBILE and CSE_WHATSAPP, the same text as those
     * constants' values.
     */
    const val MSG_CONTACT_CSE =
        "To activate YouTube live streaming for your match, please call us at CSE_MOBILE or whatsapp to CSE_WHATSAPP"

    fun setTickerSubDetails(jsonObject: JSONObject){
    }
    const val PAGE_TYPE_CHOOSE_CAMERAMEN = 192
    /** The score-ticker packages, which external streaming's "subscribe" opens. */
    const val PAGE_TYPE_TICKER_PACKAGE = 193
    const val PAGE_TYPE = "page_type"
}
