/*
 * Runs server requests for detail screens and publishes the outcome as LiveData.
 * makeDetailsApiCall stores the marker context in public fields, and apiCall then posts Loading,
 * checks connectivity, calls the repository and posts a result or an error. On success,
 * handleResponse also copies the body into responseData as an org.json object. Each result is
 * wrapped in Event so observers can consume it once.
 */
package com.brinerio.cricdost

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class GeneralViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    var mapMarker: MapMarker? = null
    var deviceKey = ""
    private var _responseData = MutableLiveData<JSONObject>()
    val responseData: LiveData<JSONObject> = _responseData

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    var markerType = ""
    var latitude = 0.0
    var longitude = 0.0
    fun makeDetailsApiCall(
        map: Map<String, String>,
        markerType1: String,
        latitude1: Double,
        longitude1: Double,
        mapMarker1: MapMarker?
    ): Job {
        return viewModelScope.launch {
            // These fields are set inside the coroutine before the request starts, so overlapping
            // calls overwrite each other's context.
            markerType = markerType1
            latitude = latitude1
            longitude = longitude1
            mapMarker = mapMarker1
            apiCall(map)
        }
    }

    private suspend fun apiCall(parameters: Map<String, String>) {
        // postValue works from any thread, but if several posts land before the main thread runs,
        // only the last is delivered, so Loading can be skipped.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(parameters)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // IOException covers network failures, and any other Throwable, including a parsing
            // failure inside handleResponse, is reported with the conversion_error string.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))

            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.let {
                if (it.body() != null) {
                    // A body without XSCStatus throws here, and apiCall's catch turns that into
                    // the conversion error.
                    if (it.body()!!.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                        _responseData.postValue(
                            JSONObject(
                                it.body()!!.toString()
                            )
                        )
                        return Event(Resource.Success(it.body()!!))
                    } else
                        return Event(Resource.Error(it.body()!!.get("XSCMessage").asString))
                }
            }
        }
        // This is reached for HTTP failures and for a successful response with a null body, and
        // the HTTP reason phrase becomes the error text.
        return Event(Resource.Error(response.message()))
    }
}
