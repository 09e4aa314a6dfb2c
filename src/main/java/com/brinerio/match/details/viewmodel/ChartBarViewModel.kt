/*
 * Fetches bar-chart data for one match from a remote action endpoint and publishes loading,
 * success and error states as one-shot events through LiveData. getChartDataApi builds the request
 * map and starts apiCall in viewModelScope; apiCall checks connectivity, calls the repository and
 * passes the reply to handleResponse for parsing. The device key loaded in init is read when the
 * request is built.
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
import com.brinerio.match.data.ChartBarData
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class ChartBarViewModel(val app: Application,val repo: AppRepository)
    :AndroidViewModel(app) {
    /**
     * Only apiCall posts here, and every value is wrapped in Event so an observer can consume each
     * state once.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<ChartBarData>>>()
    var xscResponse : LiveData<Event<Resource<ChartBarData>>> = _xscResponse
    var deviceKey: String=""
    var userId: String=""
    var  matchId:Int=0
    /**
     * Runs asynchronously, so deviceKey and userId hold empty strings until this coroutine has
     * read the stored values.
     */
    init {
        viewModelScope.launch {
            deviceKey= PrefUtils.getDeviceKey("")
            userId= PrefUtils.getUserId("")
        }
    }
    /**
     * Produces subAction as a JSON string such as {"DEVICE_KEY":"k","MATCH_ID":12}, sent alongside
     * mod and actionType as a flat string map.
     */
    fun getChartDataApi(id:Int){
        matchId = id
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY",deviceKey)
            jsonObject.put("MATCH_ID",matchId)
        }catch (e:Exception){}
        val subAction = jsonObject.toString()
        val map= mapOf(
            "mod" to "MatchScore",
            "actionType" to "get-manhattan-chart",
            "subAction" to subAction
        )
        viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map : Map<String, String>) {
        try {
            // Loading is posted before any request work, so observers always see it ahead of the
            // result or error.
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                val errMsg = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(
                    Event(Resource.Error(errMsg))
                )
            }

        }catch (t:  Throwable){
            // IOException maps to network_failure; any other throwable, including a parse failure
            // inside handleResponse, maps to conversion_error.
            if (t is IOException) {
                val errMsg = app.getString(R.string.network_failure)
                _xscResponse.postValue(
                    Event(
                        Resource.Error(errMsg)
                    )
                )
            }
            else {
                val errMsg = app.getString(R.string.conversion_error)
                _xscResponse.postValue(
                    Event(
                        Resource.Error(errMsg)
                    )
                )
            }

        }

    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<ChartBarData>> {
        if (response.isSuccessful) {
            response.body()?.let { jsonObject ->
                val XSCStatus = jsonObject.get("XSCStatus")
                // Only a status equal to XSC_SUCCESS is decoded: XSCData is turned back into a
                // string and parsed into ChartBarData by Gson.
                if (XSCStatus.asInt == Constants.XSC_SUCCESS) {

                    val XSCData = jsonObject.get("XSCData").asJsonObject
                    val data = Gson().fromJson<ChartBarData>(
                        XSCData.toString(),
                        ChartBarData::class.java
                    )
                    return Event(Resource.Success(data))
                } else {
                    // Any other status reports the server's own XSCMessage text.
                    val XSCMessage = jsonObject.get("XSCMessage").asString

                    return Event(Resource.Error(XSCMessage))

                }
            }

        }
        // Reached on an unsuccessful HTTP code or a null body, reporting the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

}
