/*
 * Fetches a match's full scorecard and its fall-of-wickets data from the server and exposes each
 * result through its own LiveData of Event-wrapped Resource values. Each public request method
 * builds a JSON subAction holding the device key and match id, pairs it with fixed mod and
 * actionType values, and launches a coroutine. That coroutine posts Loading, then either a
 * no-connection error or the parsed repository response. deviceKey is filled from preferences
 * asynchronously in init, so a request made before that coroutine runs sends the field's initial
 * value.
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
import com.brinerio.match.data.MatchScorecard
import com.brinerio.match.data.MatchWickets
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class ScorecardViewModel(
    val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * Only this class posts to this backing field; observers read it through xscMatchScorecard.
     */
    private val _xscMatchScorecard: MutableLiveData<Event<Resource<MatchScorecard>>> =
        MutableLiveData()
    var xscMatchScorecard: LiveData<Event<Resource<MatchScorecard>>> = _xscMatchScorecard

    private val _xscMatchWickets: MutableLiveData<Event<Resource<MatchWickets>>> =
        MutableLiveData()
    var xscMatchMatchWickets: LiveData<Event<Resource<MatchWickets>>> = _xscMatchWickets

    /**
     * Sent as DEVICE_KEY in both request payloads.
     */
    var deviceKey: String = ""
    var userId: String = ""

    init {
        // Load the stored device key and user id for later requests
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    /**
     * For matchId 42 the subAction becomes {"DEVICE_KEY":<deviceKey>,"MATCH_ID":42}. If building
     * the JSON throws, subAction falls back to an empty string and the request is still sent.
     */
    fun getFullScore(matchId: Int) {
        var subAction: String
        try {
            val jsonObject = JSONObject()
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("MATCH_ID", matchId)
            subAction = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            subAction = ""
        }
        val map =
            mapOf("mod" to "MatchScore", "actionType" to "full-scorecard", "subAction" to subAction)
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            apiCallFullScore(map)
        }
    }

    private suspend fun apiCallFullScore(data: Map<String, String>) {
        try {
            // Loading is posted before the connectivity check so observers see it even when the
            // call ends at once. Because postValue coalesces pending values, a fast result can
            // replace Loading before observers ever receive it.
            _xscMatchScorecard.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                _xscMatchScorecard.postValue(handleFullScore(repo.makeRequest(data)))
            } else {
                _xscMatchScorecard.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException maps to the network-failure message. Any other throwable maps to the
            // conversion-error message, including one thrown while handleFullScore reads the body,
            // such as a missing XSCStatus field.
            when (t) {
                is IOException -> _xscMatchScorecard.postValue(
                    Event(Resource.Error(app.getString(R.string.network_failure)))
                )
                else -> _xscMatchScorecard.postValue(
                    Event(Resource.Error(app.getString(R.string.conversion_error)))
                )
            }
        }
    }

    /**
     * Returns Success only when the HTTP call succeeded, the body is non-null and XSCStatus equals
     * XSC_SUCCESS. Any other status returns the server's XSCMessage as the error. A failed HTTP
     * call or a null body falls through to response.message().
     */
    private fun handleFullScore(response: Response<JsonObject>): Event<Resource<MatchScorecard>> {
        response.let {
            if (it.isSuccessful) {
                it.body()?.let { jsonObject ->
                    // A status of 0 means the request succeeded
                    if (jsonObject["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                        val data = jsonObject["XSCData"].asJsonObject
                        // XSCData is turned back into a string and then parsed by Gson into
                        // MatchScorecard.
                        val res = Gson().fromJson<MatchScorecard>(
                            data.toString(),
                            MatchScorecard::class.java
                        )
                        return Event(Resource.Success(res))
                    } else {
                        return Event(Resource.Error(jsonObject["XSCMessage"].asString))
                    }
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * Follows the same flow as getFullScore but sends mod "Match" with actionType
     * "wicket-fallen-new". The result is published to xscMatchMatchWickets.
     */
    fun getWicketFallen(matchId: Int) {
        var subAction: String
        try {
            val jsonObject = JSONObject()
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("MATCH_ID", matchId)
            subAction = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            subAction = ""
        }
        val map =
            mapOf("mod" to "Match", "actionType" to "wicket-fallen-new", "subAction" to subAction)
        viewModelScope.launch {
            apiCallWktFall(map)
        }
    }

    private suspend fun apiCallWktFall(data: Map<String, String>) {
        try {
            _xscMatchWickets.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                _xscMatchWickets.postValue(handleWktFall(repo.makeRequest(data)))
            } else {
                _xscMatchWickets.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // Uses the same error mapping as apiCallFullScore, so parse failures from
            // handleWktFall also surface as conversion errors.
            when (t) {
                is IOException -> _xscMatchWickets.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscMatchWickets.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Mirrors handleFullScore, using the same status checks and fallback, but deserializes XSCData
     * into MatchWickets.
     */
    private fun handleWktFall(response: Response<JsonObject>): Event<Resource<MatchWickets>> {
        response.let {
            if (it.isSuccessful) {
                it.body()?.let { jsonObject ->
                    // A status of 0 means the request succeeded
                    if (jsonObject["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                        val data = jsonObject["XSCData"].asJsonObject
                        val res = Gson().fromJson<MatchWickets>(
                            data.toString(),
                            MatchWickets::class.java
                        )
                        return Event(Resource.Success(res))
                    } else {
                        return Event(Resource.Error(jsonObject["XSCMessage"].asString))
                    }
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
