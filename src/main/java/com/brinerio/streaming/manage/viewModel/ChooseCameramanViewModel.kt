/*
 * Sends four live-stream management requests to one repository endpoint and reports each result
 * through its own LiveData. The four requests delete a stream, fetch a match's stream URLs, update
 * the cameramen of a match and initiate a stream with a count. Each public method builds a JSON
 * subAction string from the cached device key and its arguments, wraps it in a mod/actionType map
 * and launches apiCall in viewModelScope. apiCall posts Loading, then either an offline error or
 * the outcome of handleResponse. The preference fields are assigned inside a coroutine started in
 * init and hold empty strings until it has run.
 */
package com.brinerio.streaming.manage.viewModel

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
import com.brinerio.streaming.R
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class ChooseCameramanViewModel(
    private val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app){

    /**
     * Sent as DEVICE_KEY in every subAction built below.
     */
    var deviceKey : String =  ""
    /**
     * None of the requests in this class read this field or the three after it.
     */
    var userId : String = ""
    var supportNumber : String = ""
    var cseMobile : String = ""
    var cseEmail : String = ""
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId =  PrefUtils.getUserId("")
            supportNumber =  PrefUtils.getSupportWhatsapp("")

            cseMobile = PrefUtils.getCseMobile("")
            cseEmail = PrefUtils.getCseEmail("")
        }
    }

    /**
     * Each operation has its own private mutable holder with a read-only view, so an observer of
     * one call never receives another call's results.
     */
    private val _xscDeleteCameramanResponse= MutableLiveData<Event<Resource<JsonObject>>>()
    var xscDeleteCameramanResponse: LiveData<Event<Resource<JsonObject>>> = _xscDeleteCameramanResponse
    fun deleteStream(streamId : Int){
        // The subAction travels as a serialized JSON string inside the flat string map, for
        // example {"DEVICE_KEY":"k","STREAM_ID":7} for stream 7.
        val subActionStream = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("STREAM_ID", streamId)
        }.toString()

        val request = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "delete-match-stream",
            "subAction" to subActionStream
        )

        viewModelScope.launch {
            apiCall(request, _xscDeleteCameramanResponse)
        }
    }

    private val _xscGetStreamUrlResponse= MutableLiveData<Event<Resource<JsonObject>>>()
    var xscGetStreamUrlResponse: LiveData<Event<Resource<JsonObject>>> = _xscGetStreamUrlResponse

    fun getStreamUrls(mMatchId: Int){
        val subActionObj = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("MATCH_ID", mMatchId)
        }.toString()

        val request = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "get-match-streamurl",
            "subAction" to subActionObj
        )

        viewModelScope.launch {
            apiCall(request, _xscGetStreamUrlResponse)
        }
    }

    private val _xscUpdateCameramanResponse= MutableLiveData<Event<Resource<JsonObject>>>()
    var xscUpdateCameramanResponse: LiveData<Event<Resource<JsonObject>>> = _xscUpdateCameramanResponse
    /**
     * The array is nested into the subAction object under CAMERA_MAN, so its elements become part
     * of the single subAction string.
     */
    fun updateCameramenList(mMatchId: Int, selectedCameramen: JSONArray) {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("MATCH_ID", mMatchId)
            put("CAMERA_MAN", selectedCameramen)
        }.toString()

        val request = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "update-multiple-cameraman",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCall(request, _xscUpdateCameramanResponse)
        }
    }

    private val _xscInitStreamResponse= MutableLiveData<Event<Resource<JsonObject>>>()
    var xscInitStreamResponse: LiveData<Event<Resource<JsonObject>>> = _xscInitStreamResponse
    /**
     * This sends the initiate-match-stream action with STREAM_COUNT, and its result goes to the
     * init-stream LiveData.
     */
    fun updateCameraCount(mMatchId: Int, count: Int) {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", deviceKey)
            put("MATCH_ID", mMatchId)
            put("STREAM_COUNT", count)
        }.toString()

        val request = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "initiate-match-stream",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCall(request, _xscInitStreamResponse)
        }
    }

    private suspend fun apiCall(map: Map<String,String>, _xscResponse : MutableLiveData<Event<Resource<JsonObject>>>) {
        try{
            // postValue can be called from any thread, and Loading goes out before the network
            // call so the observer can show progress first.
            _xscResponse.postValue(Event(Resource.Loading()))
            if(ConnectivityUtils.hasInternetConnection(app)){

                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))

            }else{
                // When there is no connection, no request is made and only this error follows the
                // Loading state.
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }

        }catch(t : Throwable){
            // An IOException maps to network_failure. Any other Throwable maps to
            // conversion_error, including one raised while handleResponse reads the body fields.
            when(t){
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * The result is Success only when the HTTP code is in 200..299, the body is non-null and
     * XSCStatus equals Constants.XSC_SUCCESS. A body with any other status yields its XSCMessage.
     * A non-2xx response or an empty body falls through to the HTTP reason phrase from
     * response.message().
     */
    private fun handleResponse(response: Response<JsonObject>) : Event<Resource<JsonObject>> {
        if(response.isSuccessful){
            response.body()?.let{ resultResponse ->
                if(resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS){
                    return Event(Resource.Success(resultResponse))
                }else{
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
