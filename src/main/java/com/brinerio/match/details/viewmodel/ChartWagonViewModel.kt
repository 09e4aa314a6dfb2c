/*
 * Fetches a player's wagon-wheel statistics through AppRepository and publishes each outcome as a
 * one-shot Event on xscResponse. getChartDataApi builds the request map and launches apiCall in
 * viewModelScope. apiCall posts Loading, checks connectivity, sends the request and turns thrown
 * errors into Error resources. handleResponse parses the JSON envelope into ChartWagonData and
 * also pushes the raw XSCData object to filterResponse.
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
import com.brinerio.match.data.ChartWagonData
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class ChartWagonViewModel(
    val app: Application,
    val repo: AppRepository,
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<ChartWagonData>>>()
    var xscResponse: LiveData<Event<Resource<ChartWagonData>>> = _xscResponse

    private val _filterResponse = MutableLiveData<JsonObject>()
    var filterResponse: LiveData<JsonObject> = _filterResponse
    /**
     * Filled by the coroutine launched in init, so any read before that coroutine finishes sees
     * the initial value.
     */
    var deviceKey: String = ""

    init {

        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }


    }


    fun getChartDataApi(subAction: String) {
        val map = mapOf(
            "mod" to "Player",
            "actionType" to "wagon-wheel-statistics",
            "subAction" to subAction
        )
        viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map: Map<String, String>) {
        try {
            // Loading is posted before the connectivity check, so observers see it ahead of every
            // later Success or Error.
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to network_failure. Any other Throwable maps to conversion_error,
            // including one thrown while handleResponse reads a missing or mistyped field.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(
                    app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(
                    app.getString(R.string.conversion_error))))
            }

        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<ChartWagonData>> {

        if (response.isSuccessful) {

            // A null body skips this block and falls through to the HTTP-message error below.
            response.body()?.let { jsonObject ->
                if (jsonObject["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    val data: JsonObject = jsonObject["XSCData"].asJsonObject

                    val wagonData: ChartWagonData =
                        Gson().fromJson(data.toString(), ChartWagonData::class.java)
                    // The same XSCData object goes to filterResponse before the Success event is
                    // returned, so both observers get data from one response.
                    _filterResponse.postValue(data)
                    return Event(Resource.Success<ChartWagonData>(wagonData))
                } else {
                    // A non-success status uses the server's XSCMessage as the error text.
                    val message = jsonObject["XSCMessage"].asString

                    return Event(Resource.Error(message))
                }

            }

        }
        // Reached on a non-2xx response or a null body, and reports the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
