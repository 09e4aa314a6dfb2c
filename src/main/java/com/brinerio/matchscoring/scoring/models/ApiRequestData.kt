/*
 * Holds one request record with its module, action, sub-action, JSON response, sync status, API
 * response and expiry string, and reads the ball id out of that response.
 */
package com.brinerio.matchscoring.scoring.models

import com.google.gson.Gson

class ApiRequestData(
    id: String,
    mod: String,
    actionType: String,
    subAction: String,
    response: String,
    syncStatus: Int,
    apiResponse: String,
    expDate: String
) {
    var id: String
    var mod: String
    var actionType: String
    var subAction: String
    var response: String = ""
    var apiResponse: String = ""
    var expDate: String = ""
    var syncStatus = 0
    private  var cachedLastBallId=0
    /**
     * When response is non-empty, each call parses it as ScoreData and stores its thisBallId. When
     * response is empty, the call returns the last stored value, which starts at 0.
     */
    fun getLastBallId():Int{
        if(""!=response){
            cachedLastBallId= Gson().fromJson(response,ScoreData::class.java).thisBallId
        }
        return cachedLastBallId
    }

    init {
        this.id = id
        this.mod = mod
        this.actionType = actionType
        this.subAction =subAction
        this.response = response
        this.syncStatus = syncStatus
        this.apiResponse = apiResponse
        this.expDate = expDate
    }
}
