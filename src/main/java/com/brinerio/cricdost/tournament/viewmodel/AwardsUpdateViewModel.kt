/*
 * Fetches a tournament's awards through the repository and exposes two streams: xscResponse
 * reports each request as Loading and then Success or Error, each wrapped in Event, and awards
 * holds the parsed AwardsData after a success. makeApiCall launches apiCall in viewModelScope.
 * apiCall checks connectivity and maps exceptions to string resources, and handleResponse turns
 * the HTTP response into a result. updateTournamentAward edits that loaded list, so a successful
 * call must come first.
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
import com.brinerio.cricdost.tournament.data.AwardsData
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class AwardsUpdateViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    private val _awards = MutableLiveData<AwardsData>()
    val awards: LiveData<AwardsData>
        get() = _awards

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
                    // This is set directly rather than posted, so awards already holds the parsed
                    // list when the Success event below is delivered.
                    _awards.value = gson.fromJson(jsonObject, AwardsData::class.java)
                    Event(Resource.Success(jsonObject))
                } else {
                    Event(Resource.Error(jsonObject.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    fun updateTournamentAward(position: Int, currentAward: TournamentInfoData.XscData.Awards) {
        // The element is changed in place without reassigning _awards, so observers of awards get
        // no new notification. A position outside the list throws. IS_TROPHY of "1" becomes true,
        // and any other value becomes false.
        awards.value?.XSCData?.get(position)?.isSelected = true
        awards.value?.XSCData?.get(position)?.awardAmount = currentAward.AMOUNT
        awards.value?.XSCData?.get(position)?.hasTrophy = currentAward.IS_TROPHY == "1"
    }

}
