/*
 * Loads best-batsman data from the server and exposes it to the UI. makeApiCall starts a coroutine
 * that posts Loading, sends the caller's parameter map through AppRepository, and posts one
 * Success or Error, each wrapped in an Event, on xscResponse. On success the same JSON is also
 * parsed into BestBatsmanData and published on bestBatsman, so a screen watches both streams.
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
import com.brinerio.cricdost.tournament.data.BestBatsmanData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class BestBatsManViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    private val _bestBatsMan = MutableLiveData<BestBatsmanData>()
    val bestBatsman: LiveData<BestBatsmanData> get() = _bestBatsMan

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading goes out before the connectivity check, so every call shows Loading even when it
        // ends at once in the offline error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                val error = getApplication<MyApplication>().getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(error)))
            }
        } catch (t: Throwable) {
            if (t is IOException) {
                val error = getApplication<MyApplication>().getString(R.string.network_failure)
                _xscResponse.postValue(Event(Resource.Error(error)))
            } else {
                val error = getApplication<MyApplication>().getString(R.string.conversion_error)
                _xscResponse.postValue(Event(Resource.Error(error)))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            // A null body skips this block and falls through to the response.message() error
            // below.
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    val bestBatsmanData: BestBatsmanData = gson.fromJson(
                        resultResponse,
                        BestBatsmanData::class.java
                    )
                    // Set with value rather than postValue, so bestBatsman is updated before the
                    // Success event posted by apiCall is delivered.
                    _bestBatsMan.value = bestBatsmanData
                    return Event(Resource.Success(resultResponse))
                } else return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
            }
        }
        // Reached for an HTTP failure or an empty body, and reports the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
