/*
 * Sends player and match requests to the repository for the toss screens and publishes each
 * outcome on its own LiveData stream. Every public method builds a subAction JSON object, puts it
 * as a string into a map with mod and actionType keys, and hands that map and its target stream to
 * apiCall. apiCall posts Loading, then either an error or the result of handleResponse, which maps
 * the server's status field to Success or Error. The four streams are independent, so a screen
 * observes only the stream for the call it made.
 */
package com.brinerio.matchscoring.toss.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class PlayerSelectViewModel(
    val app: Application, private val repository: AppRepository
) : AndroidViewModel(app) {
    /**
     * Every request builder reads this when it runs, so a request carries whatever value the init
     * coroutine has stored by then.
     */
    var deviceKey = ""
    var userId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    /**
     * Each backing MutableLiveData is written only through apiCall, and observers get the
     * read-only LiveData declared beside it.
     */
    private val _xscUpdateBattingStyle = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscUpdateBattingStyle: LiveData<Event<Resource<JsonObject>>> = _xscUpdateBattingStyle

    private val _xscBowlingStyle = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscBowlingStyle: LiveData<Event<Resource<JsonObject>>> = _xscBowlingStyle

    private val _xscBattingStyle = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscBattingStyle: LiveData<Event<Resource<JsonObject>>> = _xscBattingStyle

    private val _xscMatchDetails = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscMatchDetails: LiveData<Event<Resource<JsonObject>>> = _xscMatchDetails

    /**
     * This differs from checkBattingStyleApi only in its actionType and target stream, and it
     * sends no style field.
     */
    fun checkBowlingStyleApi(player: MatchPlayer) = viewModelScope.launch {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("PLAYER_ID", player.playerId)
            put("FULL_NAME", player.playerName)
            put("IMAGE_URL", player.playerImage)
            put("MATCH_PLAYER_ID", player.matchPlayerId)
        }
        val map = mapOf(
            "mod" to "Player", "actionType" to "check-bowlling-style",
            "subAction" to subAction.toString()
        )
        apiCall(map, _xscBowlingStyle)
    }

    fun checkBattingStyleApi(player: MatchPlayer) = viewModelScope.launch {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("PLAYER_ID", player.playerId)
            put("FULL_NAME", player.playerName)
            put("IMAGE_URL", player.playerImage)
            put("MATCH_PLAYER_ID", player.matchPlayerId)
        }
        val map = mapOf(
            "mod" to "Player", "actionType" to "check-batting-style",
            "subAction" to subAction.toString()
        )
        apiCall(map, _xscBattingStyle)
    }

    /**
     * Unlike the two check calls, this takes raw fields instead of a MatchPlayer and adds the
     * given style int as BATTING_STYLE.
     */
    fun updateBattingStyleApi(playerId:Int,playerName:String,playerImg:String,matchPlayerId:Int,style:Int) = viewModelScope.launch {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("PLAYER_ID", playerId)
            put("FULL_NAME", playerName)
            put("IMAGE_URL", playerImg)
            put("MATCH_PLAYER_ID", matchPlayerId)
            put("BATTING_STYLE", style)
        }
        val map = mapOf(
            "mod" to "Player", "actionType" to "update-batting-style",
            "subAction" to subAction.toString()
        )
        apiCall(map, _xscUpdateBattingStyle)
    }

    fun matchDetailsApi(matchId:Int) = viewModelScope.launch {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("MATCH_ID", matchId)
        }
        val map = mapOf(
            "mod" to "MatchScore", "actionType" to "match-score-details",
            "subAction" to subAction.toString()
        )
        apiCall(map, _xscMatchDetails)
    }

    /**
     * Posts Loading first, then exactly one outcome: a no-internet error when offline, otherwise
     * the handleResponse result. An IOException yields a network_failure error, and any other
     * throwable, including one raised while handleResponse reads the body, yields a
     * conversion_error error.
     */
    private suspend fun apiCall(map: Map<String, String>,xResponse:MutableLiveData<Event<Resource<JsonObject>>>) {
        xResponse.postValue(Event(Resource.Loading()))
        try{
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                xResponse.postValue(handleResponse(response))
            } else xResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
        }catch (t: Throwable) {
            when (t) {
                is IOException -> xResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> xResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Returns Success only when the response is 2xx, has a body, and its XSCStatus equals
     * Constants.XSC_SUCCESS. A body with any other status yields its XSCMessage as the error. A
     * non-2xx response or a null body falls through to the HTTP reason phrase, for example "Not
     * Found" for a 404.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { result ->
                return if(result.get("XSCStatus").asInt == Constants.XSC_SUCCESS)
                    Event(Resource.Success(result))
                else Event(Resource.Error(result.get("XSCMessage").asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
