/*
 * Loads a team's join-request data through AppRepository and publishes the outcome as LiveData.
 * makeApiCall launches apiCall, which posts a loading state, checks connectivity, sends the
 * caller's map and posts the Resource built by handleResponse. A successful reply is also decoded
 * whole into teamRequestData, alongside the raw JSON in xscResponse.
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
import com.brinerio.cricdost.team.data.TeamRequestData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class TeamJoinRequestViewModel(
    private val app: Application,
    private val appRepository: AppRepository
): AndroidViewModel(app) {

    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    private val _teamRequestData: MutableLiveData<TeamRequestData> = MutableLiveData()
    val teamRequestData: LiveData<TeamRequestData> = _teamRequestData

    var deviceKey = ""
    var teamId = "0"
    val filter = "All"
    var currentPage = 1

    /**
     * The key is read in a launched coroutine, so deviceKey may still hold its initial value right
     * after construction if that read suspends.
     */
    init {
        // Load the stored device key as soon as the view model is created
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Posted first on every call, ahead of the connectivity check, so observers can show
        // progress before any outcome arrives.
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
            // Failures thrown by the repository or by handleResponse end here: IOException becomes
            // the network-failure text, and anything else, such as a reply without XSCStatus,
            // becomes the conversion-error text.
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
                    // Unlike the team detail model, the whole reply object, not an element of
                    // XSCData, is mapped onto TeamRequestData.
                    _teamRequestData.value = gson.fromJson(resultResponse, TeamRequestData::class.java)
                    Event(Resource.Success(resultResponse))
                } else {
                    // A reply whose status is not XSC_SUCCESS becomes an Error carrying the
                    // server's XSCMessage, and teamRequestData keeps its previous value.
                    Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        // Reached when the HTTP call failed or the body was null, so the error carries the HTTP
        // status message.
        return Event(Resource.Error(response.message()))
    }
}
