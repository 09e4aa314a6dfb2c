/*
 * Requests a match's live score from the repository and publishes the outcome as a LiveData stream
 * of Event-wrapped Resource states. getLiveScore builds the request map and launches apiCall in
 * viewModelScope. apiCall posts Loading, checks connectivity, makes the request and hands the
 * Retrofit response to handleResponse, which turns it into Success or Error. Device key and user
 * id are read from PrefUtils once, in a coroutine started at construction.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.data.MatchLiveData
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class LiveViewModel(val app: Application, private val repo: AppRepository) : AndroidViewModel(app) {

    /**
     * Every value is posted with postValue from a coroutine. If several are posted before the main
     * thread handles them, LiveData delivers only the last, so observers can miss the Loading
     * state.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<MatchLiveData>>> = MutableLiveData()
    var xscResponse: LiveData<Event<Resource<MatchLiveData>>> = _xscResponse

    var deviceKey: String = ""
    var userId: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    /**
     * deviceKey is read at call time, so the request carries whatever the init coroutine has
     * stored by then. For matchId 7 the subAction is the JSON text holding DEVICE_KEY and MATCH_ID
     * 7.
     */
    fun getLiveScore(matchId: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("MATCH_ID", matchId)
        } catch (e: Exception) {
        }

        val input = jsonObject.toString()
        val map = mapOf("mod" to "MatchScore", "actionType" to "match-score-details", "subAction" to input)
        viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map: Map<String, String>) {
        try {
            //loading will set state as loading and update it to viewModel xscResponse
            _xscResponse.postValue(Event(Resource.Loading()))
            if (!ConnectivityUtils.hasInternetConnection(app)) {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
                return
            }
            //making an api request
            val response = repo.makeRequest(map)
            // Exceptions thrown inside handleResponse, such as from a missing or non-numeric
            // XSCStatus field, land in the catch below and are reported as a conversion error.
            _xscResponse.postValue(handleResponse(response))
        } catch (t: Throwable) {
            when (t) {
                //an IOException is reported as a network failure
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                //any other error is reported as a conversion error
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * There are three outcomes. An HTTP success whose body has XSCStatus equal to
     * Constants.XSC_SUCCESS yields Success with XSCData parsed by Gson. A success with any other
     * status yields Error carrying XSCMessage. A failed response or a null body yields Error with
     * the HTTP status message.
     */
    private fun  handleResponse(response: Response<JsonObject>):Event<Resource<MatchLiveData>> {
        if (response.isSuccessful){
            response.body()?.let {
                if (it.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    val jsonObject = it.get("XSCData").asJsonObject
                    val matchLiveData = Gson().fromJson(jsonObject.toString(), MatchLiveData::class.java)
                    return Event(Resource.Success(matchLiveData))
                }
                return Event(Resource.Error(it.get("XSCMessage").asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
