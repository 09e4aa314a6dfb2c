/*
 * Fetches data through AppRepository and publishes the outcome as LiveData. makeApiCall starts
 * apiCall in viewModelScope. apiCall posts Loading, checks connectivity and sends the Retrofit
 * response to handleResponse. A reply whose status means success is also parsed into GroupData for
 * groupData. deviceKey is filled from preferences after construction.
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
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.GroupData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class TeamPlayerRoleSelectViewModel(private val app: Application, private val appRepository: AppRepository) : AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse
    private var _groupData = MutableLiveData<GroupData?>()
    val groupData: LiveData<GroupData?>
        get() = _groupData
    var deviceKey: String = ""
    var tournamentId: String = "0"
    var team: Team? = null
    var isGroupNeeded: Boolean = false

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted first, so observers see it even when the request fails at once.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException means the transport failed. Any other throwable gets the conversion
            // error text, including a missing XSCStatus or XSCMessage field read in
            // handleResponse.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Success needs an HTTP 2xx response with a body and an XSCStatus equal to
     * Constants.XSC_SUCCESS. Anything else becomes an Error event.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val xscStatus: Int = resultResponse.get("XSCStatus").asInt
                return if (xscStatus == Constants.XSC_SUCCESS) {
                    // groupData is set right away, before the Success event is posted to
                    // xscResponse.
                    _groupData.value = gson.fromJson(resultResponse, GroupData::class.java)
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached on a non-2xx status or a null body, and carries the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

    init {
        // Until this coroutine runs, deviceKey keeps its initial value.
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }
}
