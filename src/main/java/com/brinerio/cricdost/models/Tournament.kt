/*
 * Builds a tournament record from a server JSON object. Each key is read once in the constructor,
 * and nothing else touches the json afterwards. Text fields use getString, which throws when a
 * key's value can't be read. Timestamps, flags and the pro level use the opt readers, which fall
 * back to zero or false instead of throwing.
 */
package com.brinerio.cricdost.models

import org.json.JSONException
import org.json.JSONObject

/**
 * Each field keeps its default unless its key is present and of its type.
 */
data class Tournament(val json: JSONObject){

    var id:String=""
    var code:String=""
    var name:String=""
    var logo:String=""
    var poster:String?=""
    var organizer:User?=null
    var location:String?=""
    var entryFee:String?=""
    /**
     * Counts are kept as text, so a payload number such as 20 is stored as "20"; "0" stands in
     * until the key arrives.
     */
    var overCount:String="0"
    var teamCount:String="0"
    var playerCount:String="0"
    var status:String=""
    var dateDiff:String=""
    val startDate:String=""
    /**
     * Server epoch values; 0 means the key was absent or not numeric.
     */
    var startTimestamp:Long=0
    var endTimestamp:Long=0
    /**
     * Only set from IS_ADMIN, where optBoolean also takes the strings "true" and "false".
     */
    var isAdmin:Boolean=false
    var dateStr:String=""
    /**
     * Read with optInt, so a non-numeric IS_PRO leaves 0.
     */
    var isPro:Int=0

    init {
        // The typed keys are read with opt, so a value of another type (e.g. a non-numeric
        // START_DATE_UTC) leaves only that field at its default.
        try{
            // Order matters: all reads share one try, so a JSONException on any getString skips
            // every later key. For example, a failure on NAME leaves logo, counts and timestamps
            // at their defaults.
            if(json.has("TOURNAMENT_ID")){
                id=json.getString("TOURNAMENT_ID")
            }
            if(json.has("TOURNAMENT_CODE")){
                code=json.getString("TOURNAMENT_CODE")
            }
            if(json.has("NAME")){
                name=json.getString("NAME")
            }
            if(json.has("IMAGE_URL")){
                logo=json.getString("IMAGE_URL")
            }
            if(json.has("ADDRESS")){
                location=json.getString("ADDRESS")
            }
            if(json.has("NO_OF_TEAMS")){
                teamCount=json.getString("NO_OF_TEAMS")
            }
            if(json.has("NO_OF_OVERS")){
                overCount=json.getString("NO_OF_OVERS")
            }
            if(json.has("START_DATE_UTC")){
                // optLong also accepts numeric strings, so "1700" and 1700 both parse.
                startTimestamp=json.optLong("START_DATE_UTC")
            }

            if(json.has("END_DATE_UTC")){
                endTimestamp=json.optLong("END_DATE_UTC")
            }
            if(json.has("PLAYERS_PER_TEAM")){
                playerCount=json.getString("PLAYERS_PER_TEAM")
            }
            if(json.has("ENTRANCE_FEE")){
                entryFee=json.getString("ENTRANCE_FEE")
            }
            if(json.has("IS_ADMIN")){
                isAdmin=json.optBoolean("IS_ADMIN")
            }
            if(json.has("DATE_STRING")){
                dateStr=json.getString("DATE_STRING")
            }
            if(json.has("IS_PRO")){
                isPro=json.optInt("IS_PRO")
            }
            if(json.has("TOURNAMENT_STATUS")){
                status=json.getString("TOURNAMENT_STATUS")
            }
            if(json.has("DATE_DIFF")){
                dateDiff=json.getString("DATE_DIFF")
            }
        }catch (e:JSONException){
            // The exception is only printed, so construction still succeeds with a partly filled
            // object.
            e.printStackTrace()
        }
    }
}
