/*
 * Fetches highest-score data through the repository and reports the request state as Loading,
 * Success or Error events on xscResponse. makeApiCall starts the work in viewModelScope. apiCall
 * checks connectivity, calls the repository and maps exceptions to string resources.
 * handleResponse checks the XSCStatus field and, on success, parses the whole body into
 * highestScore.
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
import com.brinerio.cricdost.tournament.data.HighestScoreData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class HighestScoreViewModel(
        private val app: Application, private val appRepository: AppRepository
) :
        AndroidViewModel(app) {

    /**
     * Each call posts Loading first, then exactly one Success or Error, each wrapped in a new
     * Event.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    /**
     * Set only when XSCStatus equals Constants.XSC_SUCCESS, so the earlier value stays when a
     * later call fails.
     */
    private val _highestScore = MutableLiveData<HighestScoreData>()
    val highestScore: LiveData<HighestScoreData>
        get() = _highestScore

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event((Resource.Loading())))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map);
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException maps to the network failure message. Any other throwable maps to the
            // conversion error message, including a missing field, a wrong JSON type or a Gson
            // parse failure inside handleResponse.
            when (t) {
                is IOException -> _xscResponse.postValue(
                        Event(
                                Resource.Error(
                                        getApplication<MyApplication>().getString(R.string.network_failure)
                                )
                        )
                )
                else -> _xscResponse.postValue(
                        Event(
                                Resource.Error(
                                        getApplication<MyApplication>().getString(R.string.conversion_error)
                                )
                        )
                )
            }
        }
    }


    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let {
                if (it["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    // Uses value rather than postValue, so highestScore observers get the new data
                    // at once, before the posted Success event arrives.
                    _highestScore.value = gson.fromJson(it, HighestScoreData::class.java)
                    return Event(Resource.Success(it))
                } else {
                    return Event(Resource.Error(it["XSCMessage"].asString))
                }
            }
        }
        // Reached for a non-2xx response and for a successful response with a null body; both are
        // reported with the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
