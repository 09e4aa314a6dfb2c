/*
 * Copies six required string keys, prices included, from a JSONObject into fields; selected starts
 * false.
 */
package com.brinerio.streaming.manage.data

import org.json.JSONException
import org.json.JSONObject

class TickerModel(jsonObject: JSONObject) {

    var packageId: String = ""
    var title: String = ""
    var description: String = ""
    var originalPrice : String = ""
    var offerPrice : String = ""
    var packageLimit : String = ""

    var selected = false

    init {
        // getString throws on the first missing key: without DESCRIPTION, packageId and title are
        // set and the four later fields stay empty.
        try {
            packageId = jsonObject.getString("PACKAGE_ID")
            title = jsonObject.getString("TITLE")
            description = jsonObject.getString("DESCRIPTION")
            originalPrice = jsonObject.getString("ORIGINAL_PRICE")
            offerPrice = jsonObject.getString("OFFER_PRICE")
            packageLimit = jsonObject.getString("PACKAGE_LIMIT")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
