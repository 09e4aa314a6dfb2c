package com.brinerio.streaming.manage.data

import org.json.JSONException
import org.json.JSONObject

class StreamingDetailModel(jsonObject: JSONObject) {

    var urlType: String = ""
    var url: String = ""

    init {
        // A missing key leaves its field at the empty default.
        try {
            urlType = jsonObject.optString("NAME")
            url = jsonObject.getString("URL")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
