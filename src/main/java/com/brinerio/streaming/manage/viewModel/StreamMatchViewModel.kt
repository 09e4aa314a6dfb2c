/*
 * Runs a request through the repository on the view-model scope and publishes its outcome on
 * xscResponse as a one-shot Event wrapping Loading, Success or Error. makeApiCall launches
 * apiCall, which posts Loading, checks connectivity, then posts whatever handleResponse builds
 * from the reply. handleResponse unwraps a JSON envelope whose XSCStatus picks between the XSCData
 * object and the XSCMessage text. deviceKey and userId are filled from PrefUtils in a coroutine
 * started at construction.
 */
package com.brinerio.streaming.manage.viewModel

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
import com.brinerio.search.R
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class StreamMatchViewModel(
    val app: Application,
    val repo: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    var deviceKey = ""
    var userId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    /**
     * The returned Job lets the caller cancel or join this one request; each call starts its own
     * coroutine, so overlapping calls post to the same LiveData in the order they finish.
     */
    fun makeApiCall(map: Map<String, String>): Job {
        return viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // postValue hands the value to the main thread; if the result is posted before Loading is
        // delivered, LiveData dispatches only the latest, so observers may never see Loading.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                val error = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(error)))
            }
        } catch (t: Throwable) {
            // IOException maps to the network-failure text; any other throwable, such as a missing
            // key or wrong JSON type in handleResponse, maps to the conversion-error text.
            when (t) {
                is IOException -> {
                    val error = app.getString(R.string.network_failure)
                    _xscResponse.postValue(Event(Resource.Error(error)))
                }
                else -> {
                    val error = app.getString(R.string.conversion_error)
                    _xscResponse.postValue(Event(Resource.Error(error)))
                }
            }
        }
    }

    /**
     * Example: a 2xx reply with body {"XSCStatus": <Constants.XSC_SUCCESS>, "XSCData": {...}}
     * becomes Success holding that inner object; any other status becomes Error carrying
     * XSCMessage.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                return if (responseBody.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(responseBody.get("XSCData").asJsonObject))
                } else {
                    Event(Resource.Error(responseBody.get("XSCMessage").asString))
                }
            }
        }
        // Reached for a non-2xx reply or a 2xx reply with a null body, reporting the HTTP reason
        // phrase.
        return Event(Resource.Error(response.message()))
    }

}
