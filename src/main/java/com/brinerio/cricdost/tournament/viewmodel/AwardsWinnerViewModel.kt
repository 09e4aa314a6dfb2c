/*
 * Loads the awards winner list through the repository and reports each request on xscResponse as
 * Loading, then Success or Error, each wrapped in Event. makeApiCall launches apiCall in
 * viewModelScope; apiCall checks connectivity and maps exceptions to string resources.
 * handleResponse reads XSCStatus to pick the result. The body is also parsed into awardsWinner
 * only when apiType matches "AwardsList", so callers set apiType before calling makeApiCall.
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
import com.brinerio.cricdost.tournament.data.AwardsWinnerData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class AwardsWinnerViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    /**
     * This is read only after the response arrives, so changing it while a request is in flight
     * changes how that response is handled. The match ignores case, so "awardslist" also parses.
     */
    var apiType = "AwardsList"
    private val _awardsWinner = MutableLiveData<AwardsWinnerData>()
    val awardsWinner: LiveData<AwardsWinnerData>
        get() = _awardsWinner

    fun makeApiCall(reqBody: Map<String, String>) = viewModelScope.launch {
        apiCall(reqBody)
    }

    private suspend fun apiCall(reqBody: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(reqBody)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> {
                    _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                }
                else -> {
                    _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
                }
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { jsonObject ->
                return if (jsonObject.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    // For any other apiType the Success event is still sent, but awardsWinner
                    // keeps its previous value; only the raw JsonObject in the event carries the
                    // data.
                    if (apiType.equals("AwardsList", ignoreCase = true)) {
                        _awardsWinner.value = gson.fromJson(jsonObject, AwardsWinnerData::class.java)
                    }
                    Event(Resource.Success(jsonObject))
                } else {
                    Event(Resource.Error(jsonObject.get("XSCMessage").asString))
                }
            }
        }
        // This is reached when the HTTP status is not successful or the body is null, and it
        // reports the HTTP reason message.
        return Event(Resource.Error(response.message()))
    }
}
