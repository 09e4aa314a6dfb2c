/*
 * Fetches one match's info-tab details through the repository and exposes the outcome as one-shot
 * events wrapping a Loading, Success or Error resource. The init block fills the user fields from
 * stored preferences in a coroutine. getMatchDataApi builds the request using deviceKey. apiCall
 * posts Loading, checks connectivity and sends the request. handleResponse turns the reply into
 * parsed MatchDetails or an error message.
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
import com.brinerio.match.data.MatchDetails
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class InfoViewModel(
    val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    private val _xscMatchDetail : MutableLiveData<Event<Resource<MatchDetails>>> = MutableLiveData()
    var xscMatchDetails : LiveData<Event<Resource<MatchDetails>>> = _xscMatchDetail

    var deviceKey: String = ""
    var userId: String = ""
    var supportNumber: String = ""
    var userName: String = ""
    var userImg: String = ""

    init {
        // Load the stored user preferences
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
            supportNumber = PrefUtils.getSupportWhatsapp("")
            userName = PrefUtils.getName("")
            userImg = PrefUtils.getUserDp("")
        }
    }

    fun getMatchDataApi(matchId:Int){
        var jsonObject : JSONObject= JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("MATCH_ID", matchId)
        }catch (e:Exception){

        }
        // subAction carries the JSON object as a string, so for matchId 7 it holds DEVICE_KEY and
        // MATCH_ID 7 as one serialized object inside a flat string map.
        var requestBody : Map<String,String> = mapOf("mod" to "Match","actionType" to "get-match-infotab","subAction" to jsonObject.toString())
        viewModelScope.launch {
            apiCall(requestBody)
        }

    }

    private suspend fun apiCall(reqBody : Map<String, String>){
        try{
            // postValue may be called off the main thread, but observers can miss Loading if the
            // result is posted before the main thread delivers it.
            _xscMatchDetail.postValue(Event(Resource.Loading()))
            if(ConnectivityUtils.hasInternetConnection(app)){
                val response = repo.makeRequest(reqBody)
                _xscMatchDetail.postValue(handleResponse(response))
            }else{
                _xscMatchDetail.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        }catch(t:Throwable){
            // An IOException from the request maps to a network-failure message. Any other
            // throwable, including a parse failure inside handleResponse, maps to the
            // conversion-error message.
            when(t){
                is IOException -> _xscMatchDetail.postValue(Event(Resource.Error(app.getString(
                    R.string.network_failure))))
                else->_xscMatchDetail.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchDetails>> {
        if (response.isSuccessful) {
            response.body()?.let { result ->
                val status = result.get("XSCStatus").asInt
                if (status == Constants.XSC_SUCCESS) {
                    val data = result.get("XSCData").asJsonObject
                    val matchData = Gson().fromJson(data.toString(), MatchDetails::class.java)
                    return Event(Resource.Success(matchData))
                } else {
                    val messages = result.get("XSCMessage").asString
                    return Event(Resource.Error(messages))
                }
            }
        }
        // Reached for a non-2xx reply or a successful reply with no body, using the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }
}
