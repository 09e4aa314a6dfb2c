/*
 * Sends scoring requests to the backend through one repository call and exposes each outcome as a
 * one-shot LiveData event. Each request method builds a JSON subAction holding the device key and
 * an id, wraps it with mod and actionType strings, and passes it to apiCall along with the
 * MutableLiveData for that request kind. apiCall posts Loading, checks connectivity, calls the
 * repository, and posts either the result of handleResponse or an error string. The user fields
 * start empty and are filled by a coroutine launched in init, and each request reads deviceKey at
 * the moment it builds its payload.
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
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Holds one private MutableLiveData per request kind, with a read-only LiveData view for
 * observers, so screens can watch each kind of response separately.
 */
class ScoringViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {


    private val _xscSuperOver = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscSuperOver: LiveData<Event<Resource<JsonObject>>> = _xscSuperOver


    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse


    private val _xscMatchDetails = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscMatchDetails: LiveData<Event<Resource<JsonObject>>> = _xscMatchDetails


    private val _xscSubstitute = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscSubstitute: LiveData<Event<Resource<JsonObject>>> = _xscSubstitute


    private val _xscAwards = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscAwards: LiveData<Event<Resource<JsonObject>>> = _xscAwards

    /**
     * Receives the results of alertAdminLowBatteryApi.
     */
    private val _xscLowBattery = MutableLiveData<Event<Resource<JsonObject>>>()


    /**
     * These stay empty until the init coroutine copies the stored values from PrefUtils.
     */
    var deviceKey = ""
    var userId = ""
    var userName = ""
    var mobile = ""


    init {
        // Load the stored user details from preferences
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
            userName = PrefUtils.getName("")
            mobile = PrefUtils.getUserMobile("")
        }
    }


    fun superOverApi(matchId: Int) = viewModelScope.launch {
        val jsonSubAction = JSONObject()

        // If a put throws, the error is only printed, and the request is still sent with whatever
        // keys were already set.
        try {
            jsonSubAction.put("DEVICE_KEY", deviceKey)
            jsonSubAction.put("MATCH_ID", matchId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The repository takes a flat string map, so the nested parameters travel as a serialized
        // JSON string under subAction.
        val map = mapOf(
            "mod" to "Match",
            "actionType" to "create-superover-match",
            "subAction" to jsonSubAction.toString()
        )
        apiCall(map, _xscSuperOver)
    }


    fun alertAdminLowBatteryApi(matchId: Int) = viewModelScope.launch {
        val jsonSubAction = JSONObject()

        try {
            jsonSubAction.put("DEVICE_KEY", deviceKey)
            jsonSubAction.put("MATCH_ID", matchId)
            jsonSubAction.put("USER_TYPE", "SCORER")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val map = mapOf(
            "mod" to "Match",
            "actionType" to "send-battery-reamainder-notification-to-admin",
            "subAction" to jsonSubAction.toString()
        )
        apiCall(map, _xscLowBattery)
    }


    fun checkTournamentAwardsApi(tournamentId: String) = viewModelScope.launch {
        val jsonSubAction = JSONObject()

        try {
            jsonSubAction.put("DEVICE_KEY", deviceKey)
            jsonSubAction.put("TOURNAMENT_ID", tournamentId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val map = mapOf(
            "mod" to "Tournament",
            "actionType" to "check-tournament-award-issued",
            "subAction" to jsonSubAction.toString()
        )
        apiCall(map, _xscAwards)
    }


    fun checkSubstituteApi(matchId: Int) = viewModelScope.launch {
        val jsonSubAction = JSONObject()

        try {
            jsonSubAction.put("DEVICE_KEY", deviceKey)
            jsonSubAction.put("MATCH_ID", matchId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val map = mapOf(
            "mod" to "MatchScore",
            "actionType" to "check-match-substitue-player",
            "subAction" to jsonSubAction.toString()
        )
        apiCall(map, _xscSubstitute)
    }


    fun getMatchDetailsApi(matchId: Int) = viewModelScope.launch {
        val jsonSubAction = JSONObject()

        try {
            jsonSubAction.put("DEVICE_KEY", deviceKey)
            jsonSubAction.put("MATCH_ID", matchId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val map = mapOf(
            "mod" to "MatchScore",
            "actionType" to "match-score-details",
            "subAction" to jsonSubAction.toString()
        )
        apiCall(map, _xscMatchDetails)
    }


    /**
     * The caller supplies the whole map, and every call posts to the shared xscResponse, so
     * overlapping calls overwrite each other and observers see whichever value was posted last.
     */
    fun makeApi(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map, _xscResponse)
    }


    private suspend fun apiCall(
        map: Map<String, String>,
        xResponse: MutableLiveData<Event<Resource<JsonObject>>>
    ) {
        // Loading is posted before the request, but postValue coalesces values that are posted
        // before the main thread dispatches, so a fast reply may reach observers without a visible
        // Loading state.
        xResponse.postValue(Event(Resource.Loading()))
        try {
            // When there is no connection, the repository is never called and observers get the
            // no_internet_connection text.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                xResponse.postValue(handleResponse(response))
            } else {
                xResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // IOException maps to network_failure, and any other Throwable maps to
            // conversion_error, including a missing XSCStatus field when handleResponse reads it.
            when (t) {
                is IOException -> xResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.network_failure)
                        )
                    )
                )
                else -> xResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }


    /**
     * A successful HTTP reply with a body is judged by its XSCStatus field. A status of 0 gives
     * Success with the whole object, and any other status, for example 2, gives Error carrying
     * that reply's XSCMessage text.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {

        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return when (resultResponse.get("XSCStatus").asInt) {
                    0 -> Event(Resource.Success(resultResponse))
                    else -> Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // This line is reached for a non-2xx HTTP status or a null body, and the error text is the
        // HTTP status message from Retrofit.
        return Event(Resource.Error(response.message()))
    }
}
