/*
 * Follows the same request flow as the team list model: makeApiCall launches apiCall in
 * viewModelScope, which posts Loading, checks connectivity, sends the map through the repository
 * and posts the Success or Error event from handleResponse. Here every successful reply with an
 * object in XSCData is parsed into TournamentTeamPlayerData on teamData, with no apiType check.
 * The public fields for admin rights, tournament id, team and players per team are only stored
 * here for callers to set and read.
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
import com.brinerio.cricdost.tournament.data.TournamentTeamPlayerData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class TournamentTeamManageViewModel (app: Application, private val appRepository: AppRepository)
    : AndroidViewModel(app) {
    private val app:Application
    var isTournamentAdmin:Boolean=false
    var tournamentId:String="0"
    /**
     * Starts as an empty Teams object, so it is not null before a caller assigns one.
     */
    var team:TeamData.XscData.Teams=TeamData.XscData.Teams()
    var playerPerTeam:String="0"
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse
    private var _teamData : MutableLiveData<TournamentTeamPlayerData> = MutableLiveData()
    val teamData : LiveData<TournamentTeamPlayerData> = _teamData
    init {
        this.app=app
    }

    fun makeApiCall(map: Map<String, String>)
            = viewModelScope.launch {
        apiCall(map)
    }

    /**
     * Catches every Throwable, so a missing XSCStatus or XSCMessage field, which makes asInt or
     * asString fail, ends as the conversion_error text, while an IOException gives
     * network_failure.
     */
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
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }


    /**
     * An unsuccessful reply or a null body falls through to an Error holding the HTTP status
     * message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val status = resultResponse.get("XSCStatus").asInt
                return if (status == Constants.XSC_SUCCESS) {
                    //has to be executed before success return is invoked
                    val xscData = resultResponse.get("XSCData")
                    if (xscData.isJsonObject) {
                        // Set synchronously with value, so teamData observers see the parsed data
                        // before the Success event that apiCall posts afterwards; an XSCData that
                        // is a JSON null or an array leaves teamData unchanged.
                        _teamData.value = gson.fromJson(resultResponse,TournamentTeamPlayerData::class.java)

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
