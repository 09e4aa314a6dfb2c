/*
 * Fetches a match summary through the repository and publishes its progress and outcome on
 * LiveData. getMatchSummary builds a request map whose subAction is a JSON string holding the
 * device key and match id, then launches apiCall. apiCall posts Loading, checks connectivity,
 * sends the request and hands the response to handleResponse for parsing. deviceKey and userId are
 * filled from preferences by a coroutine started at construction, so a request made before it runs
 * carries their initial values.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.data.MatchSummary
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class SummaryViewModel(val app: Application, private val repo: AppRepository) :
    AndroidViewModel(app) {
    private val _xscMatchSummary = MutableLiveData<Event<Resource<MatchSummary>>>()
    var xscMatchSummary: LiveData<Event<Resource<MatchSummary>>> = _xscMatchSummary
    var deviceKey = ""
    var userId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")

        }
    }

    fun getMatchSummary(matchId: Int) {

        val subAction = JSONObject()
        try {

            // Exceptions from these puts are caught and dropped, so the request is still sent even
            // if a key could not be added.
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("MATCH_ID", matchId)

        } catch (e: Exception) {
        }

        val data = mapOf(
            "mod" to "MatchScore",
            "actionType" to "get-match-summary",
            "subAction" to subAction.toString()
        )

        viewModelScope.launch {
            apiCall(data)
        }
    }

    private suspend fun apiCall(data: Map<String, String>) {
        try {

            // Loading is posted before the connectivity check, so observers see it even when the
            // device turns out to be offline.
            _xscMatchSummary.postValue(Event(Resource.Loading()))
            if (!ConnectivityUtils.hasInternetConnection(app)) {
                _xscMatchSummary.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            } else {


                val response = repo.makeRequest(data)
                _xscMatchSummary.postValue(handleResponse(response))
            }

        } catch (t: Throwable) {
            if (t is IOException) {
                _xscMatchSummary.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
            } else {
                _xscMatchSummary.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }

        }
    }

    /**
     * Success needs a successful HTTP response, a body, and an XSCStatus equal to
     * Constants.XSC_SUCCESS; XSCData is then turned into a MatchSummary with Gson. Another status
     * reports XSCMessage, and an HTTP failure or missing body reports response.message().
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchSummary>> {
        if (response.isSuccessful) {
            if (response.body() != null) {
                val responseObject = response.body()

                if (responseObject!!.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    val data = responseObject.get("XSCData").asJsonObject
                    return Event(Resource.Success(Gson().fromJson(data.toString(),MatchSummary::class.java)))
                } else {
                    val message = responseObject.get("XSCMessage").asString
                    return Event(Resource.Error(message))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
