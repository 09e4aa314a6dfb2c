/*
 * Runs a request through the repository and turns its outcome into events for the screen:
 * makeApiCall starts a coroutine in viewModelScope, apiCall checks connectivity and catches
 * failures, and handleResponse reads the status fields of the JSON body. Each call first posts a
 * Loading event to xscResponse, then one Success or Error event. When a successful reply carries
 * an object in XSCData and apiType is "TeamList", the whole body is also parsed into TeamData and
 * set on teamData.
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
import com.brinerio.cricdost.tournament.data.TeamData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class TournamentTeamListViewModel(app: Application,private val appRepository: AppRepository)
    : AndroidViewModel(app) {
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse
    private var _teamData : MutableLiveData<TeamData> = MutableLiveData()
    val teamData : LiveData<TeamData> = _teamData
    private var app:Application
    init {
        this.app=app
    }

    /**
     * A successful reply updates teamData only while this equals "TeamList", ignoring case; any
     * other value leaves teamData untouched.
     */
    var apiType="TeamList"

    fun makeApiCall(map: Map<String, String>)
            = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // Any throwable from the request or from parsing lands here: IOException maps to the
            // network_failure text, everything else, such as a body without XSCStatus making asInt
            // fail, to conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }


    /**
     * Returns an Error with the HTTP message when the reply is unsuccessful or has a null body;
     * otherwise XSCStatus decides between Success and an Error carrying XSCMessage.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val status = resultResponse.get("XSCStatus").asInt
                return if (status == Constants.XSC_SUCCESS) {
                    //has to be executed before success return is invoked
                    val XSCData = resultResponse.get("XSCData")
                    if (XSCData.isJsonObject) {
                        if (apiType.equals("TeamList", true))
                            // Uses value rather than postValue, so teamData observers get the
                            // parsed data before the Success event posted by apiCall reaches
                            // xscResponse observers; this needs the main thread, which
                            // viewModelScope provides.
                            _teamData.value = gson.fromJson(resultResponse,TeamData::class.java)
                    }
                    Event(Resource.Success(resultResponse))
                } else {
                    val xscMessage = resultResponse.get("XSCMessage").asString
                    Event(Resource.Error(xscMessage))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }




}
