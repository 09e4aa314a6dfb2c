/*
 * Fetches and deletes a match's moments through the repository's single makeRequest call. Each
 * action is sent as a map of mod, actionType and a JSON subAction string. Requests run in
 * viewModelScope and report through their own LiveData: first a Loading event, then either the
 * parsed result or an error message, each wrapped in an Event. Device key and user id are read
 * from preferences by a coroutine started at construction and copied into every request body. The
 * media list is a separate LiveData that is set only through addMedia.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import android.util.Log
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
import com.brinerio.match.data.MatchMoments
import com.brinerio.match.data.MediaImageFile
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class MomentsViewModel(val app: Application, private val repo: AppRepository) :
    AndroidViewModel(app) {
    private val _xscResponse: MutableLiveData<Event<Resource<MatchMoments>>> = MutableLiveData()
    var xscResponse: LiveData<Event<Resource<MatchMoments>>> = _xscResponse

    private val _deleteResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    var deleteResponse: LiveData<Event<Resource<JsonObject>>> = _deleteResponse

    private var _mediaData = MutableLiveData<List<MediaImageFile>>()
    val mediaData: LiveData<List<MediaImageFile>> = _mediaData

    /**
     * Assigned by the init coroutine and read when each request body is built, so a request made
     * before that assignment sends the empty string.
     */
    var deviceKey = ""
    var userId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    /**
     * Puts the ids into the subAction JSON and starts apiCall. For example, matchId 12 gives
     * {"DEVICE_KEY":…,"MATCH_ID":12,"USER_ID":…}. The result reaches callers only through
     * xscResponse.
     */
    fun getMatchMoments(matchId: Int) {
        var details: String
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("MATCH_ID", matchId)
            jsonObject.put("USER_ID", userId)
        } catch (ex: Exception) {
        }
        details = jsonObject.toString()
        val map = mapOf(
            "mod" to "CricSpace",
            "actionType" to "get-match-moments",
            "subAction" to details
        )
        viewModelScope.launch {
            apiCall(map)
        }
    }


    /**
     * momentIds is nested as a JSON array under MOMENT_ID inside the subAction string. The outcome
     * is posted to deleteResponse.
     */
    fun deleteMatchMoments(matchId: Int, momentIds: JSONArray) {
        var details: String
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("USER_ID", userId)
            jsonObject.put("MATCH_ID", matchId)
            jsonObject.put("MOMENT_ID", momentIds)
        } catch (ex: Exception) {
            Log.e("", ex.toString())
        }
        details = jsonObject.toString()
        val apiMap = mapOf(
            "mod" to "CricSpace",
            "actionType" to "delete-match-moments",
            "subAction" to details
        )
        viewModelScope.launch {
            deleteApiCall(apiMap)
        }
    }

    /**
     * Loading is posted before the request, so observers see it first. handleResponse runs inside
     * the try, which means any non-IOException it throws (such as a missing XSCStatus field or a
     * Gson mapping failure) becomes a conversion_error message. IOException becomes
     * network_failure.
     */
    private suspend fun apiCall(apiMap: Map<String, String>) {
        try {
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                _xscResponse.postValue(handleResponse(repo.makeRequest(apiMap)))
            } else {
                val retStr = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(retStr)))
            }
        } catch (t: Throwable) {
            if (t is IOException) {
                val retStr = app.getString(R.string.network_failure)
                _xscResponse.postValue(Event(Resource.Error(retStr)))
            } else {
                val retStr = app.getString(R.string.conversion_error)
                _xscResponse.postValue(Event(Resource.Error(retStr)))
            }
        }
    }

    /**
     * Has three outcomes. An HTTP success whose XSCStatus equals XSC_SUCCESS gives Success. Any
     * other status gives Error with XSCMessage. A failed HTTP response or a null body falls
     * through to Error with the HTTP reason message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchMoments>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val XSCStatus = resultResponse.get("XSCStatus").asInt
                if (XSCStatus == Constants.XSC_SUCCESS) {
                    val xScData = resultResponse.get("XSCData").asJsonObject
                    val matchMoments: MatchMoments =
                        Gson().fromJson(xScData.toString(), MatchMoments::class.java)
                    return Event(Resource.Success(matchMoments))
                } else {
                    val message = resultResponse.get("XSCMessage").asString
                    return Event(Resource.Error(message))
                }
            }
        }
        return Event(Resource.Error(response.message().toString()))
    }

    /**
     * Follows the same Loading, connectivity and exception mapping as apiCall, but posts to
     * _deleteResponse.
     */
    private suspend fun deleteApiCall(apiMap: Map<String, String>) {
        try {
            _deleteResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                _deleteResponse.postValue(handleDeleteResponse(repo.makeRequest(apiMap)))
            } else {
                val retStr = app.getString(R.string.no_internet_connection)
                _deleteResponse.postValue(Event(Resource.Error(retStr)))
            }
        } catch (t: Throwable) {
            if (t is IOException) {
                val retStr = app.getString(R.string.network_failure)
                _deleteResponse.postValue(Event(Resource.Error(retStr)))
            } else {
                val retStr = app.getString(R.string.conversion_error)
                _deleteResponse.postValue(Event(Resource.Error(retStr)))
            }

        }
    }

    /**
     * Applies the same status rules as handleResponse, but returns XSCData as a raw JsonObject
     * without mapping it to a model.
     */
    private fun handleDeleteResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val XSCStatus = resultResponse.get("XSCStatus").asInt
                if (XSCStatus == Constants.XSC_SUCCESS) {
                    val xscData = resultResponse.get("XSCData").asJsonObject
                    return Event(Resource.Success(xscData))
                } else {
                    val message = resultResponse.get("XSCMessage").asString
                    return Event(Resource.Error(message))
                }
            }
        }
        return Event(Resource.Error(response.message().toString()))
    }

    fun addMedia(medialList: List<MediaImageFile>) {
        // postValue lets callers run off the main thread. The whole list is replaced, and if
        // several posts arrive before the main thread runs, observers see only the last one.
        _mediaData.postValue(medialList)
    }
}
