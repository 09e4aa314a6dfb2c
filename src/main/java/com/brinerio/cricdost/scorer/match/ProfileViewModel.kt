/*
 * Sends a request through the repository and reports its progress and result to observers as
 * one-shot events. Loading is posted first, then a Success or an Error. The connection is checked
 * before the call, and any exception becomes a localized error message. handleResponse accepts
 * only an HTTP success that has a body whose XSCStatus equals Constants.XSC_SUCCESS. deviceKey and
 * userId load from preferences in a coroutine, so they hold "" until it runs.
 */
package com.brinerio.cricdost.scorer.match

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class ProfileViewModel(
    private val app: Application, private val appRepository: AppRepository
) : AndroidViewModel(app) {

     var deviceKey: String=""
    var userId: String =""
    init {
        viewModelScope.launch {
            deviceKey =PrefUtils.getDeviceKey("")
            userId=PrefUtils.getUserId("0")
        }
    }
    /**
     * Each result is wrapped in an Event, so an observer can consume it once. postValue allows
     * posting from any thread.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    
    /**
     * Returns the Job, so the caller can cancel the request or wait for it.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }
    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the call
        // never happens.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException means a transport failure. Any other throwable, such as a null XSCStatus
            // or XSCMessage field that fails inside handleResponse, is reported as a conversion
            // error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            // A successful response with a null body falls through to the HTTP-message error
            // below.
            response.body()?.let { resultResponse ->
                return Event(
                    if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) Resource.Success(
                        resultResponse
                    ) else Resource.Error(
                        resultResponse.get("XSCMessage").asString
                    )

                )
            }
        }
        // This covers non-2xx responses and empty bodies, and the error text is the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }
}
