/*
 * Fetches a match's score details and submits substitute-player changes through the repository,
 * reporting each outcome as LiveData events. Both public calls build a JSON subAction carrying the
 * stored device key, wrap it as a string with fixed mod and actionType values, and hand it to
 * apiCall. apiCall posts Loading and then either handleResponse's result or an Error message.
 * deviceKey and userId start empty and are filled from preferences by a coroutine started at
 * construction.
 */
package com.brinerio.matchscoring.scoring.viewmodel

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class ChoosePlayersViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {
    /**
     * Holds the state of the match-score-details request: Loading, then Success with the raw body
     * or Error with a message.
     */
    private val _xscMatchDetails = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscMatchDetails: LiveData<Event<Resource<JsonObject>>> = _xscMatchDetails

    /**
     * Holds the same Loading, Success or Error sequence for the substitute update.
     */
    private val _xscUpdateSubstitute = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscUpdateSubstitute: LiveData<Event<Resource<JsonObject>>> = _xscUpdateSubstitute

    var deviceKey = ""
    var userId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun getMatchDetailsApi(matchId: Int, matchTeamId: String) {
        viewModelScope.launch {
            val subAction = JSONObject()
            // A failed put is ignored, so the request is still sent with whatever fields were
            // already added.
            try {
                subAction.put("DEVICE_KEY", deviceKey)
                subAction.put("MATCH_ID", matchId)
                subAction.put("MATCH_TEAM_ID", matchTeamId)
            } catch (e: Exception) {

            }
            val map = mapOf(
                "mod" to "MatchScore",
                "actionType" to "match-score-details",
                "subAction" to subAction.toString()
            )
            apiCall(map, _xscMatchDetails)
        }
    }

    /**
     * Returns the launched Job so the caller can wait for the request or cancel it. The array goes
     * into the subAction unchanged, under MATCH_TEAM_PLAYER_ID.
     */
    fun updateSubstituteApi(jsonArray: JSONArray): Job = viewModelScope.launch {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("MATCH_TEAM_PLAYER_ID", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val map = mapOf(
            "mod" to "MatchScore",
            "actionType" to "update-match-team-substitute-player",
            "subAction" to subAction.toString()
        )
        apiCall(map, _xscUpdateSubstitute)
    }

    private suspend fun apiCall(
        map: Map<String, String>,
        xResponse: MutableLiveData<Event<Resource<JsonObject>>>
    ) {
        // Loading is posted before the connectivity check, so the observer sees it even when the
        // request then fails as offline. Because postValue is used, an observer may receive only
        // the latest of several quickly posted values.
        xResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                xResponse.postValue(handleResponse(response))
            } else {
                xResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to a network-failure message. Any other throwable maps to the
            // conversion-error message, including one thrown inside handleResponse when a field is
            // missing.
            when (t) {
                is IOException -> xResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> xResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.conversion_error
                            )
                        )
                    )
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        // For example, HTTP 200 with XSCStatus 3 gives Error(XSCMessage), while XSCStatus 0 gives
        // Success. A non-2xx response or a null body falls through to the HTTP status message.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt != 0) {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                } else
                    Event(Resource.Success(resultResponse))
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
