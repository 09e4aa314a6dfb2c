/*
 * Runs a repository request on viewModelScope and reports its progress and outcome through
 * xscResponse. When the call succeeds, it also parses the body into MatchData. makeApiCall
 * launches apiCall, which posts Loading, checks connectivity, calls AppRepository and passes the
 * Retrofit response to handleResponse to be mapped. deviceKey is filled from PrefUtils
 * asynchronously in init, while teamId and currentPage are plain fields for callers to set.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.data.MatchData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class TeamMatchViewModel(private val app: Application, private val appRepository: AppRepository) :
    AndroidViewModel(app) {

    /**
     * Each call posts Loading first, then exactly one Success or Error.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    private val _matchData = MutableLiveData<MatchData>()
    val matchData: LiveData<MatchData>
        get() = _matchData

    var teamId = "0"

    val filter = "All"

     var currentPage  =1

    var deviceKey = ""

    init {
        viewModelScope.launch {
            // deviceKey keeps its initial value until this coroutine finishes.
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: IOException) {
            _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
        } catch (t: Throwable) {
            // Any other throwable ends up here, for example the NullPointerException thrown when
            // the body lacks XSCStatus and get returns null.
            _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {

        val gson= Gson()
        if (response.isSuccessful) {
            response.body()?.let {

                // An HTTP success can still end in Error: a status other than XSC_SUCCESS reports
                // XSCMessage, and a null body falls through to response.message().
                return if (it.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    // Uses value, so matchData is set before the posted Success on xscResponse is
                    // delivered.
                    _matchData.value = gson.fromJson(it,MatchData::class.java)
                    Event(Resource.Success(it))
                } else {
                    Event(Resource.Error(it.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
