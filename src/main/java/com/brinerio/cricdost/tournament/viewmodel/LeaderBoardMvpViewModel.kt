/*
 * Fetches MVP leaderboard data by sending a parameter map through AppRepository and reporting
 * progress on LiveData. makeApiCall launches apiCall in viewModelScope, which posts Loading,
 * checks connectivity, sends the request, and hands the reply to handleResponse. A matching server
 * status fills mvpData with the parsed MvpData; every failure becomes an Error with a localized or
 * server message.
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
import com.brinerio.cricdost.tournament.data.MvpData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import java.io.IOException
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class LeaderBoardMvpViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {


    /**
     * Each call posts Loading, then one Success or Error; both use postValue, so a fast reply can
     * replace Loading before observers see it.
     */
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()

    /**
     * Changes only on a successful status, so it keeps the last good data when a later call fails.
     */
    val mvpData: LiveData<MvpData> get() = _mvpData
    private val _mvpData: MutableLiveData<MvpData> = MutableLiveData()

    //Helper method to make api calls.
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // Offline, no request is sent and the no_internet_connection text is posted.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // IOException maps to network_failure; anything else, such as a missing XSCStatus
            // field or a Gson parse failure, maps to conversion_error.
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

    /**
     * A successful HTTP reply with a non-null body is judged by XSCStatus; an HTTP failure or null
     * body falls through to response.message().
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse!!.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    _mvpData.value = gson.fromJson(resultResponse, MvpData::class.java)
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
