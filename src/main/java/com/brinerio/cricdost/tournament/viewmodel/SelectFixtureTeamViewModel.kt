/*
 * Loads the data for picking fixture teams: makeApiCall launches apiCall in viewModelScope, which
 * posts Loading on xscResponse, checks connectivity, sends the request map through AppRepository
 * and posts the event that handleResponse builds. When the body reports Constants.XSC_SUCCESS, it
 * is also parsed into FixtureTeamSelectData and published on fixtureTeamData before the Success
 * event reaches observers.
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
import com.brinerio.cricdost.tournament.data.FixtureTeamSelectData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import java.io.IOException
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class SelectFixtureTeamViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Every call yields Loading and then one Success or Error, each wrapped in an Event.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _fixtureTeamData = MutableLiveData<FixtureTeamSelectData?>()
    val fixtureTeamData: LiveData<FixtureTeamSelectData?> = _fixtureTeamData

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            val hasConnectivity = ConnectivityUtils.hasInternetConnection(app)
            if (hasConnectivity) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            if (t is IOException) {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        // Non-2xx responses and null bodies fall through to an error carrying the HTTP status
        // message.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val xscStatus = resultResponse.get("XSCStatus").asInt
                return if (xscStatus == Constants.XSC_SUCCESS) {
                    // Assigned synchronously while xscResponse uses postValue, so fixtureTeamData
                    // is current by the time observers see Success.
                    _fixtureTeamData.value = gson.fromJson(resultResponse, FixtureTeamSelectData::class.java)
                    Event(Resource.Success(resultResponse))
                } else {
                    // For a non-success status, the server's XSCMessage is shown as the error
                    // text.
                    val xscMessage = resultResponse.get("XSCMessage").asString
                    Event(Resource.Error(xscMessage))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
