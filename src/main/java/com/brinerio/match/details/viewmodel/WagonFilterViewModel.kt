/*
 * Sends a request map to the repository and publishes the result through xscResponse as one-shot
 * events wrapping a loading, success or error resource. Callers start a request with makeApi;
 * apiCall first posts Loading, then exactly one outcome. handleResponse treats a reply as
 * successful only when the HTTP call succeeded and the body's XSCStatus matches the success
 * constant.
 */
package com.brinerio.match.details.viewmodel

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
import com.brinerio.match.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class WagonFilterViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    /**
     * Filled asynchronously by the init coroutine, so reads made before that coroutine finishes
     * see the initial value.
     */
    var deviceKey = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }


    }

    /**
     * The returned Job belongs to viewModelScope, so it is cancelled when the ViewModel is
     * cleared, and callers can cancel or join it themselves.
     */
    fun makeApi(map: Map<String, String>): Job {
        return viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(myMap: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the
        // offline error follows.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(myMap)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // handleResponse runs inside this try, so a body missing XSCStatus or XSCMessage
            // throws here and is reported as a conversion error rather than a network failure.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Example: a 200 reply whose XSCStatus differs from Constants.XSC_SUCCESS becomes an Error
     * carrying the body's XSCMessage text.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) Event(
                    Resource.Success(
                        resultResponse
                    )
                )
                else Event(Resource.Error(resultResponse.get("XSCMessage").asString))
            }
        }
        // Reached on a non-2xx status or a null body, and reports the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

}
