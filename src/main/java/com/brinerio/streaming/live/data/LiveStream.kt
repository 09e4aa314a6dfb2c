/*
 * Builds a live stream's match, stream and two-team fields from a JSON object, leaving each one an
 * empty string when its key is absent. The constructor reads the top-level keys and passes TEAM_A
 * and TEAM_B to one helper each; getString turns a number such as 42 into "42".
 */
package com.brinerio.streaming.live.data

import android.util.Log
import org.json.JSONObject

class LiveStream(jsonObject: JSONObject) {

    var matchId: String = ""
    var streamId: String = ""
    var streamUrl: String = ""
    var streamStatus: String = ""

    var teamAId: String = ""
    var teamAName: String = ""
    /**
     * Readable anywhere but set only while parsing, unlike the id and name fields, which stay
     * publicly writable.
     */
    var teamAImgUrl: String = ""
        private set
    var teamARunStr: String = ""
        private set

    var teamBId: String = ""
    var teamBName: String = ""
    var teamBImgUrl: String = ""
        private set
    var teamBRunStr: String = ""
        private set

    init{
        // One try covers every step, so a failure keeps the fields set before it; if TEAM_A is not
        // an object, TEAM_B is skipped as well.
        try {
            if (jsonObject.has("MATCH_ID"))
                matchId = jsonObject.getString("MATCH_ID")
            if (jsonObject.has("STREAM_ID"))
                streamId = jsonObject.getString("STREAM_ID")
            if (jsonObject.has("STREAM_URL"))
                streamUrl = jsonObject.getString("STREAM_URL")
            if (jsonObject.has("STREAM_STATUS"))
                streamStatus = jsonObject.getString("STREAM_STATUS")

            if(jsonObject.has("TEAM_A"))
                teamADetails(jsonObject.getJSONObject("TEAM_A"))
            if(jsonObject.has("TEAM_B"))
                teamBDetails(jsonObject.getJSONObject("TEAM_B"))
        }catch (e: Exception){
            Log.e("error=",e.toString());
        }
    }

    private fun teamADetails(jsonObject: JSONObject){
        // A failure here stops only this team's remaining fields, since it is caught here and the
        // constructor goes on to TEAM_B.
        try {
            if(jsonObject.has("TEAM_ID")){teamAId = jsonObject.getString("TEAM_ID")}
            if(jsonObject.has("TEAM_NAME")) teamAName = jsonObject.getString("TEAM_NAME")
            if(jsonObject.has("IMAGE_URL")){teamAImgUrl = jsonObject.getString("IMAGE_URL")}
            if(jsonObject.has("RUN_STR")){teamARunStr = jsonObject.getString("RUN_STR")}
        }catch (e: Exception){
            Log.d("error=",e.toString());
        }
    }
    private fun teamBDetails(jsonObject: JSONObject){
        try {
            if(jsonObject.has("TEAM_ID")) teamBId = jsonObject.getString("TEAM_ID")
            if(jsonObject.has("TEAM_NAME")){teamBName = jsonObject.getString("TEAM_NAME")}
            if(jsonObject.has("IMAGE_URL"))teamBImgUrl = jsonObject.getString("IMAGE_URL")
            if(jsonObject.has("RUN_STR")){teamBRunStr = jsonObject.getString("RUN_STR")}
        }catch (e: Exception){
            Log.d("error=",e.toString());
        }
    }

    /**
     * Computed on each read and always "Video".
     */
    val categoryType: String
        get() = "Video"

}
