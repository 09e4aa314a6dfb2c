package com.brinerio.matchscoring.toss.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.util.Calendar
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class MatchInfoViewModel(val app:Application, private val repo: AppRepository) :AndroidViewModel(app) {

    private val _xscMatchDetail: MutableLiveData<Event<Resource<JSONObject>>> = MutableLiveData()
    var xscMatchDetails: LiveData<Event<Resource<JSONObject>>> = _xscMatchDetail
    var matchTodayTimeStamp :Long=0L
    var deviceKey: String=""
    var groundName:String=""
    var matchAddress:String=""
    var matchCity:String=""
    init {
        viewModelScope.launch {
            // The key is read in a coroutine, so a request built before it arrives carries an
            // empty DEVICE_KEY.
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }
    fun rescheduleMatch(matchId:Int){
        // The time is loaded last, so while it is 0 the info has not fully loaded and nothing is
        // sent that would blank the match's ground, address, city and time.
        if (matchTodayTimeStamp == 0L) return
        val reqJson = JSONObject()
        reqJson.put("DEVICE_KEY",deviceKey)
        reqJson.put("MATCH_ID",matchId)
        // These fields hold what handleResponse loaded.
        reqJson.put("MATCH_DATE_TIME_UTC",matchTodayTimeStamp)
        reqJson.put("GROUND_NAME",groundName)
        reqJson.put("ADDRESS",matchAddress)
        reqJson.put("CITY",matchCity)
        val subActionJson = reqJson.toString()
        val map = mapOf(
            "mod" to "Match",
            "actionType" to "update-match-details",
            "subAction" to subActionJson
        )
        viewModelScope.launch {
            // When offline the update is dropped with no retry.
            if(ConnectivityUtils.hasInternetConnection(app)) {
                try {
                    repo.makeRequest(map)
                } catch (e: Exception) {
                }
            }
        }

    }
    fun getMatchDataApi(matchId:Int){
        val reqJson = JSONObject()
        try {
            reqJson.put("DEVICE_KEY",deviceKey)
            reqJson.put("MATCH_ID",matchId)
        } catch (e: Exception) {
        }
        val subActionJson = reqJson.toString()
        val map = mapOf(
            "mod" to "Match",
            "actionType" to "get-match-infotab",
            "subAction" to subActionJson
        )
        viewModelScope.launch {
            apiCall(map)
        }
    }
    private suspend fun apiCall(map: Map<String, String>) {
        try {
            if(ConnectivityUtils.hasInternetConnection(app)){
                handleResponse(repo.makeRequest(map))
            }
        } catch (e: Throwable) {
            _xscMatchDetail.postValue(Event(Resource.Error(e.toString())))
        }
    }
    private fun handleResponse(response: Response<JsonObject>) {
        if (response.isSuccessful){
            val json = response.body()
            if(json!=null){
                // Only status 0 updates the fields. A missing key throws, which apiCall catches
                // and posts as an error; fields assigned before it keep their new values, and the
                // time, assigned last, keeps its old one.
                val XSCStatus = json.get("XSCStatus").asInt
                if(XSCStatus==Constants.XSC_SUCCESS){
                    val XSCData = json.get("XSCData").asJsonObject
                    val INFO= XSCData.get("INFO").asJsonObject
                    groundName= INFO.get("GROUND_NAME").asString
                    matchAddress= INFO.get("ADDRESS").asString
                    matchCity= INFO.get("CITY").asString
                    // MATCH_DATE_TIME_UTC arrives in seconds, so it is scaled to milliseconds for
                    // Calendar and getNewTimeStamp returns seconds again.
                    matchTodayTimeStamp= getNewTimeStamp(INFO.get("MATCH_DATE_TIME_UTC").asLong*1000)
                }
            }
        }
    }

    // Today's date with the hour and minute of the given match time, in seconds
    private fun getNewTimeStamp(matchTime: Long): Long {
        // Seconds and milliseconds come from the current clock, not the match. A match at 18:30
        // read at 10:05:42 gives today at 18:30:42. Both calendars use the device time zone.
        val cal= Calendar.getInstance(); cal.timeInMillis=matchTime
        val currentCal : Calendar= Calendar.getInstance()
        currentCal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY))
        currentCal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE))
        return currentCal.timeInMillis/1000
    }
}
