/*
 * Fetches a team's details through AppRepository and exposes the outcome to observers as LiveData.
 * A caller starts makeApiCall with a request map. apiCall posts a loading state, checks
 * connectivity, sends the map and posts whatever handleResponse builds. On success, handleResponse
 * also decodes the team record into teamData, so both streams update from one request.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.data.TeamData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class TeamDetailViewModel(
    private val app: Application,
    private val appRepository: AppRepository
): AndroidViewModel(app) {

    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    private val _teamData: MutableLiveData<TeamData> = MutableLiveData()
    val teamData: LiveData<TeamData> = _teamData

    var refreshTeamList = false
    var deviceKey = ""
    /**
     * Selects how handleResponse treats a successful reply: only "TeamData" decodes a TeamData,
     * while any other value still yields Success but leaves teamData untouched.
     */
    var apiType = "TeamData"
    var teamId = 0

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before any check, so every call emits it first; because postValue
        // hands values to the main thread, a quick result can replace it before observers see it.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection
                ))))
            }
        } catch (t: Throwable) {
            // Exceptions from handleResponse land here too, so a reply lacking XSCStatus or with
            // an empty XSCData array surfaces as the conversion error; only IOException maps to
            // network failure.
            when(t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    when(apiType) {
                        "TeamData" -> {
                            // Only the first element of XSCData is decoded; any further elements
                            // are ignored.
                            val jsonArray = resultResponse.getAsJsonArray("XSCData")
                            _teamData.value = gson.fromJson(jsonArray[0].asJsonObject, TeamData::class.java)
                        }
                    }
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        // Reached when the HTTP call failed or the body was null, so the error carries the HTTP
        // status message.
        return Event(Resource.Error(response.message()))
    }
}
