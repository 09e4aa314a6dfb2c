/*
 * Copies three required string keys from a JSONObject into fields; selected starts false.
 */
package com.brinerio.streaming.manage.data

import org.json.JSONException
import org.json.JSONObject

class TemplateModel(jsonObject: JSONObject) {

    var tickerId: String = ""
    var name: String = ""
    var image: String = ""

    var selected = false

    init {
        // A missing key throws, keeping fields read before it and leaving later ones empty.
        try {
            tickerId = jsonObject.getString("TICKER_ID")
            name = jsonObject.getString("NAME")
            image = jsonObject.getString("TICKER_IMAGE")


        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
