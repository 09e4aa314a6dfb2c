/*
 * Loads the teams that joined a tournament for the leaderboard screen. Callers set deviceKey and
 * tournamentId, then call getTeamListFromAPI, which packs them into a JSON subAction sent through
 * makeApiCall and apiCall to AppRepository. handleResponse parses a reply with a matching
 * XSCStatus into LeaderBoardTeamData for teamData, while xscResponse reports Loading, Success or
 * an Error.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class LeaderBoardTeamViewModel(
private val app: Application, private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Loading is posted first, then one Success or Error per call; with postValue a fast reply may
     * replace Loading unseen.
     */
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()

    /**
     * Updated only on a matching XSCStatus, so failed calls leave the previous team list in place.
     */
    val teamData: LiveData<LeaderBoardTeamData> get() = _teamData
    private val _teamData: MutableLiveData<LeaderBoardTeamData> = MutableLiveData()

    /**
     * In this class these are read only when getTeamListFromAPI builds its request, so set them
     * before each call; later changes do not alter a request already sent.
     */
    var deviceKey = ""
    var tournamentId : String? = ""
    var selectedTeamId = "0"

    fun getTeamListFromAPI() {
        // Example: deviceKey "abc" and tournamentId "7" give
        // {"DEVICE_KEY":"abc","TOURNAMENT_ID":"7"}; a null tournamentId makes put drop that key,
        // and an exception leaves the object as built so far.
        var jsoObject = JSONObject()
        try {
            jsoObject.put("DEVICE_KEY", deviceKey)
            jsoObject.put("TOURNAMENT_ID",tournamentId)
        } catch (e: Exception) {
        }

        // All three entries are strings, so the JSON object travels in its text form as subAction.
        val params =
            mapOf<String, String>("mod" to "Tournament", "actionType" to "get-tournament-joined-teams", "subAction" to jsoObject.toString())
        makeApiCall(params)
    }

    //Helper method to make api calls.
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // IOException means network_failure; other throwables, such as a missing XSCStatus or
            // a Gson parse failure in handleResponse, mean conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.network_failure)
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }

    }

    /**
     * A non-matching XSCStatus yields the server's XSCMessage; an HTTP failure or null body yields
     * response.message().
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse!!.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    _teamData.value = gson.fromJson(resultResponse, LeaderBoardTeamData::class.java)
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
