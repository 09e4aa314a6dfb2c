/*
 * Fetches the worm chart data for one match and publishes each stage of the request as LiveData.
 * getChartDataApi builds a request map whose subAction is a JSON string holding the device key and
 * match id. It then starts apiCall in the view model scope. apiCall posts Loading, checks
 * connectivity, calls the repository and posts what handleResponse makes of the reply. deviceKey
 * and userId are read from preferences by a coroutine started at construction, so a request sent
 * before it finishes uses their initial values.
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
import com.brinerio.match.data.ChartWormData
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class ChartWormViewModel(
    val app: Application, val repo: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<ChartWormData>>>()
    var xscResponse: LiveData<Event<Resource<ChartWormData>>> = _xscResponse

    var matchId = 0
    var deviceKey = ""
    var userId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun getChartDataApi(id: Int) {
        matchId = id
        var json = JSONObject()
        try {
            json.put("DEVICE_KEY",deviceKey)
            json.put("MATCH_ID",matchId)
        } catch (e: Exception) {
        }
        var subAction = json.toString()
        var map = mapOf<String, String>(
            "mod" to "MatchScore",
            "actionType" to "get-worm-chart",
            "subAction" to subAction)
        viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map: Map<String,String>) {
        try{
            // Loading is posted first, so observers see it and then one Success or Error.
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else _xscResponse.postValue(Event(Resource.Error(app.getString(com.brinerio.match.R.string.no_internet_connection))))
        } catch (t: Throwable) {
            // An IOException becomes the network failure message; any other throwable, including a
            // parse failure inside handleResponse, becomes the conversion error message.
            if (t is IOException) _xscResponse.postValue(Event(Resource.Error(app.getString(com.brinerio.match.R.string.network_failure))))
            else _xscResponse.postValue(Event(Resource.Error(app.getString(com.brinerio.match.R.string.conversion_error))))
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<ChartWormData>> {

        if (response.isSuccessful) {
            response.body()?.let { data ->
                return if (data.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    var payload = data.get("XSCData").asJsonObject
                    val chart = Gson().fromJson(payload.toString(), ChartWormData::class.java)
                    Event(Resource.Success(chart))
                } else {
                    Event(Resource.Error(data.get("XSCMessage").asString))
                }
            }
        }
        // Reached when the HTTP call failed or the body was null, so the HTTP status message is
        // used.
        return Event(Resource.Error(response.message()!!))
    }
}
