package com.brinerio.streaming.manage.data

import org.json.JSONException
import org.json.JSONObject

class StreamingDetailModel(jsonObject: JSONObject) {

    var urlType: String = ""
    var url: String = ""

    init {
        // A missing key stops parsing there; later fields keep their empty defaults.
        try {
            urlType = jsonObject.getString("NAME")
            url = jsonObject.getString("URL")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
