/*
 * Fetches data through AppRepository and reports the progress and outcome as LiveData. makeApiCall
 * starts apiCall in viewModelScope. apiCall posts Loading, checks connectivity, passes the map to
 * makeRequest, and hands the reply to handleResponse, which reads the XSCStatus field. A success
 * also refreshes matchData when XSCData is an object. Every failure path posts an Error that
 * carries a message string.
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
import com.brinerio.cricdost.tournament.data.MatchData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class TournamentMatchListViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Each result is wrapped in an Event, so an observer can tell whether that result has already
     * been handled.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _matchData = MutableLiveData<MatchData>()
    val matchData: LiveData<MatchData> = _matchData

    /**
     * The returned Job lets a caller cancel this request early; the request is also cancelled when
     * the view model is cleared.
     */
    fun makeApiCall(map: Map<String, String>): Job {
        return viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so an offline call still shows Loading
        // and then an Error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                getApplication<MyApplication>().getString(R.string.no_internet_connection).run {
                    _xscResponse.postValue(Event(Resource.Error(this)))
                }
            }
        } catch (t: Throwable) {
            // IOException gets the network_failure text. Any other throwable gets the
            // conversion_error text, including a missing XSCStatus, which throws when asInt is
            // read from a null field.
            when (t) {
                is IOException -> {
                    getApplication<MyApplication>().getString(R.string.network_failure).run {
                        _xscResponse.postValue(Event(Resource.Error(this)))
                    }
                }
                else -> {
                    getApplication<MyApplication>().getString(R.string.conversion_error).run {
                        _xscResponse.postValue(Event(Resource.Error(this)))
                    }
                }
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let {
                val xscStatus = it.get("XSCStatus").asInt
                if (xscStatus == Constants.XSC_SUCCESS) {
                    if (it.get("XSCData").isJsonObject) {
                        // The whole response object is parsed into MatchData, not only the XSCData
                        // member.
                        val data = gson.fromJson(it, MatchData::class.java)
                        _matchData.value = data
                    }
                    // Success is returned even when XSCData is not an object; in that case
                    // matchData keeps its old value.
                    return Event(Resource.Success(it))
                } else {
                    val xscMessage: String = it.get("XSCMessage").asString
                    return Event(Resource.Error(xscMessage))
                }
            }
        }
        // A non-successful HTTP reply or a null body falls through to here and reports the HTTP
        // status message.
        return Event(Resource.Error(response.message()))
    }


}
