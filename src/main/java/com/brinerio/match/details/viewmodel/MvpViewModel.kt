/*
 * Fetches an MVP response through AppRepository and publishes each stage as an Event-wrapped
 * Resource on a LiveData for observers. makeApiCall starts a coroutine in viewModelScope, apiCall
 * posts Loading, checks connectivity and calls the repository, and handleResponse turns the raw
 * Retrofit JsonObject into Success or Error. deviceKey and userId are read from PrefUtils in a
 * coroutine launched at construction.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.data.MvpResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class MvpViewModel(private val app: Application,
                       private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<MvpResponse>>>()
    var xscResponse: LiveData<Event<Resource<MvpResponse>>> = _xscResponse

    var deviceKey: String = ""
    var userId: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    /**
     * Returns the launched Job, so a caller can cancel or join the request.
     */
    fun makeApiCall(map: Map<String, String>)  = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see Loading even when the
        // device is offline.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to network_failure; any other throwable maps to conversion_error,
            // including a missing or non-numeric XSCStatus field in the body.
            when(t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Success needs an HTTP 2xx response, a non-null body and XSCStatus equal to
     * Constants.XSC_SUCCESS; for example, a 200 reply with any other status yields an Error
     * carrying XSCMessage.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MvpResponse>> {
        if (response.isSuccessful) {
            response.body().let { obj ->
                if (obj != null) {
                    return if (obj.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                        val mvpResponse = Gson().fromJson(obj, MvpResponse::class.java)
                        Event(Resource.Success(mvpResponse))
                    } else {
                        val message = obj.get("XSCMessage").asString
                        Event(Resource.Error(message))
                    }
                }
            }
        }
        // Reached on a non-2xx response or a null body, and uses the HTTP reason phrase from
        // response.message() as the error text.
        return Event(Resource.Error(response.message()))
    }
}
