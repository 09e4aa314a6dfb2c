/*
 * Fetches a match's MVP data and submits a player match award through the shared repository,
 * publishing each request's progress on its own LiveData. Both public calls build a map with mod,
 * actionType and subAction keys and hand it to apiCall. apiCall posts Loading, then one Success or
 * Error, to the LiveData it was given.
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
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class ManOfMatchViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    private val _xscMvp = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscMvp: LiveData<Event<Resource<JsonObject>>> = _xscMvp

    private val _xscUpdateMom = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscUpdateMom: LiveData<Event<Resource<JsonObject>>> = _xscUpdateMom

    /**
     * Set from PrefUtils when the init coroutine runs. getMvpApi sends deviceKey as DEVICE_KEY,
     * and userId is not read in this class.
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
     * subAction is sent as a JSON string, so matchId 12 travels as MATCH_ID 12 inside that string,
     * next to DEVICE_KEY.
     */
    fun getMvpApi(matchId: Int) {
        viewModelScope.launch {
            val subActObj = JSONObject()
            try {
                subActObj.put("DEVICE_KEY", deviceKey)
                subActObj.put("MATCH_ID", matchId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val map = mapOf(
                "mod" to "MVP",
                "actionType" to "get-match-MVP",
                "subAction" to subActObj.toString()
            )
            apiCall(map, _xscMvp)
        }
    }

    /**
     * The caller passes subAction already serialized. The launched Job is returned so the caller
     * can join or cancel the submit.
     */
    fun submitMomApi(subAction: String): Job = viewModelScope.launch {
        val map = mapOf(
            "mod" to "Match",
            "actionType" to "add-player-match-award",
            "subAction" to subAction
        )
        apiCall(map, _xscUpdateMom)
    }


    /**
     * An IOException maps to network_failure. Any other Throwable, including one thrown while
     * reading the response fields, maps to conversion_error.
     */
    private suspend fun apiCall(
        map: Map<String, String>, xResponse: MutableLiveData<Event<Resource<JsonObject>>>
    ) {
        xResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                xResponse.postValue(handleResponse(response))
            } else {
                xResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> {
                    xResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                }

                else -> {
                    xResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
                }
            }
        }
    }

    /**
     * Success needs both an HTTP 2xx response and XSCStatus equal to Constants.XSC_SUCCESS. Any
     * other status returns the server's XSCMessage. A null body or a non-2xx code falls through to
     * the HTTP message. A missing XSCStatus or XSCMessage throws, and apiCall's catch handles it.
     */
    private fun handleResponse(
        response: Response<JsonObject>
    ): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                // A status of 0 marks a successful server call
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(
                        Resource.Success(
                            resultResponse
                        )
                    )
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
