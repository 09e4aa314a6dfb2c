/*
 * Sends XSC API requests built from mod, actionType and subAction and exposes the outcome through
 * xscResponse. Each call posts Loading first, then one Success or Error. An Error is posted when
 * there is no connection, on an IOException or any other throwable, on an unsuccessful HTTP
 * response, or when the body's XSCStatus is not the success code. The body's XSCMessage becomes
 * the error text in the last case.
 */
package com.brinerio.matchscoring.scoring.viewmodel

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
import com.brinerio.matchscoring.R
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class ApiViewModel(val app: Application, private val repository: AppRepository) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse
    var deviceKey: String = ""
    var userId: String = ""


    /**
     * Loads the stored device key and user id in a coroutine; until it runs, both fields keep
     * their initial values.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun getApiResponse(mod: String, actionType: String, subAction: String) {
        viewModelScope.launch {
            val requiredMap = mapOf("mod" to mod, "actionType" to actionType, "subAction" to subAction)
            apiCall(requiredMap, _xscResponse)
        }
    }

    private suspend fun apiCall(map: Map<String, String>, xResponse: MutableLiveData<Event<Resource<JsonObject>>>) {
        // postValue lets this run off the main thread; observers may see only the latest of
        // several quick posts.
        xResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                xResponse.postValue(handleResponse(response))
            } else {
                xResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException is reported as a network failure; any other throwable, including a
            // missing JSON field in handleResponse, is reported as a conversion error.
            if (t is IOException) {
                xResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
            } else {
                xResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let {
                // A body without XSCStatus, or a failed status without XSCMessage, throws here,
                // and apiCall turns that into the conversion error.
                if (it["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    return Event(Resource.Success(it))
                } else {
                    val msg = it["XSCMessage"].asString
                    return Event(Resource.Error(msg))
                }
            }
        }
        // This is reached for non-2xx responses and for a successful response with a null body,
        // and it uses the HTTP status message as the error text.
        return Event(Resource.Error(response.message()))
    }
}
