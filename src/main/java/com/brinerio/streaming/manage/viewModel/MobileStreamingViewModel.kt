/*
 * Sends stream-management requests for a match and reports each outcome through its own LiveData.
 * Each public method builds a JSON subAction carrying the device key plus its ids and serializes
 * it to a string. It pairs that string with the "MatchLiveStream" module and an actionType, then
 * launches apiCall on viewModelScope. apiCall posts Loading, checks connectivity, calls the
 * repository and posts either handleResponse's verdict or an error string, each wrapped in an
 * Event. The device key and other preference values are loaded by the init coroutine, and every
 * request embeds whatever deviceKey holds at the time it is built.
 */
package com.brinerio.streaming.manage.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.MatchInfo
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.streaming.R
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class MobileStreamingViewModel(
    private val app: Application,
    private val repo: AppRepository,
) : AndroidViewModel(app) {

    /**
     * Each response stream is a private MutableLiveData that only apiCall writes, exposed through
     * a LiveData typed as read-only; the exposed properties are var, so reassigning one detaches
     * observers from the internal stream.
     */
    private val _xscDeleteCameramanResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    var xscDeleteCameramanResponse: LiveData<Event<Resource<JsonObject>>> =
        _xscDeleteCameramanResponse

    private val _xscGetStreamUrlResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    var xscGetStreamUrlResponse: LiveData<Event<Resource<JsonObject>>> =
        _xscGetStreamUrlResponse

    private val _xscUpdateCameramanResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    var xscUpdateCameramanResponse: LiveData<Event<Resource<JsonObject>>> =
        _xscUpdateCameramanResponse

    private val _xscInitStreamResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    var xscInitStreamResponse: LiveData<Event<Resource<JsonObject>>> =
        _xscInitStreamResponse

    private val _xscActivateStream: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    var xscActivateStream: LiveData<Event<Resource<JsonObject>>> =
        _xscActivateStream


    /**
     * Filled from PrefUtils in init; only deviceKey is read by the request builders below.
     */
    var deviceKey = ""
    var userId = ""
    var supportNumber = ""
    var cseMobile = ""
    var cseEmail = ""
    var isPro = false
    var matchId = 0
    var matchInfo: MatchInfo = MatchInfo()

    /**
     * Runs in a coroutine, so these fields keep their initial values until it has executed.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("");
            userId = PrefUtils.getUserId("");
            supportNumber = PrefUtils.getSupportWhatsapp("")
            cseMobile = PrefUtils.getCseMobile("")
            cseEmail = PrefUtils.getCseEmail("")
            isPro = PrefUtils.getIsPremiumUser(false)
        }
    }


    fun deleteStream(streamId: String) {

        val subActionObject = JSONObject()
        try {
            with(subActionObject) {
                put("DEVICE_KEY", deviceKey)
                put("STREAM_ID", streamId)
            }
        } catch (e: Exception) {
        }
        // The whole object becomes a single string value in the request map, so the server
        // receives JSON nested inside the "subAction" field.
        val subAction = subActionObject.toString()

        val requestMap = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "delete-match-stream",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCall(requestMap, _xscDeleteCameramanResponse)
        }
    }

    fun getStreamUrls(mMatchId: Int) {

        val subActionObject = JSONObject()
        try {
            with(subActionObject) {
                put("DEVICE_KEY", deviceKey)
                put("MATCH_ID", mMatchId)
            }
        } catch (e: Exception) {
        }
        val subAction = subActionObject.toString()

        val requestMap = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "get-match-streamurl",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCall(requestMap, _xscGetStreamUrlResponse)
        }
    }

    /**
     * The cameramen array is placed under CAMERA_MAN and serialized inline as part of the
     * subAction string.
     */
    fun updateCameramenList(mMatchId: Int, selectedCameramen: JSONArray) {

        val subActionObject = JSONObject()
        try {
            with(subActionObject) {
                put("DEVICE_KEY", deviceKey)
                put("MATCH_ID", mMatchId)
                put("CAMERA_MAN", selectedCameramen)
            }
        } catch (e: Exception) {
        }
        val subAction = subActionObject.toString()

        val requestMap = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "update-multiple-cameraman",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCall(requestMap, _xscUpdateCameramanResponse)
        }
    }

    /**
     * Despite the method name, this sends actionType "initiate-match-stream" and reports on the
     * init-stream LiveData.
     */
    fun updateCameraCount(mMatchId: Int, count: Int) {

        val subActionObject = JSONObject()
        try {
            with(subActionObject) {
                put("DEVICE_KEY", deviceKey)
                put("MATCH_ID", mMatchId)
                put("STREAM_COUNT", count)
            }
        } catch (e: Exception) {
        }
        val subAction = subActionObject.toString()

        val requestMap = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "initiate-match-stream",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCall(requestMap, _xscInitStreamResponse)
        }
    }

    fun activateStream(mMatchId: Int, streamId: String) {
        val subActionObject = JSONObject()
        try {
            with(subActionObject) {
                put("DEVICE_KEY", deviceKey)
                put("MATCH_ID", mMatchId)
                put("STREAM_ID", streamId)
            }
        } catch (e: Exception) {
        }
        val subAction = subActionObject.toString()

        val requestMap = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "activate-match-stream",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCall(requestMap, _xscActivateStream)
        }
    }

    /**
     * The caller picks which LiveData receives the result, so one method serves all five request
     * types.
     */
    private suspend fun apiCall(
        map: Map<String, String>, _xscResponse: MutableLiveData<Event<Resource<JsonObject>>>
    ) {
        try {
            // postValue is asynchronous; if the final result is posted before the main thread
            // dispatches this, observers may see only the result and never Loading.
            _xscResponse.postValue(Event(Resource.Loading()))
            // Without a connection no request is made and the no-internet message is posted
            // instead.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
            val error =app.getString(R.string.no_internet_connection)
            _xscResponse.postValue(Event(Resource.Error(error)))
        }
    } catch (t: Throwable) {
        // IOException covers transport failures; anything else, such as a missing XSCStatus field
        // making handleResponse throw, is reported as a conversion error.
        if (t is IOException) {
            val error = app.getString(R.string.network_failure)
            _xscResponse.postValue(Event(Resource.Error(error)))
        } else {
            val error = app.getString(R.string.conversion_error)
            _xscResponse.postValue(Event(Resource.Error(error)))
        }
    }
}

/**
 * Decides success from the body rather than only the HTTP code: body {"XSCStatus":0} gives Success
 * with the whole object, while {"XSCStatus":3,"XSCMessage":"x"} gives Error("x").
 */
private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
    if (response.isSuccessful) {
        // A successful response with a null body skips this block and falls through to the HTTP
        // status message.
        response.body()?.let { resultResponse ->
            // An XSCStatus of 0 marks success; anything else carries an XSCMessage
            val errorCode = resultResponse.get("XSCStatus").asInt
            return if (errorCode == 0) {
                Event(Resource.Success(resultResponse))
            } else {
                Event(Resource.Error(resultResponse.get("XSCMessage").asString))
            }
        }
    }
    // Reached for non-2xx responses or a null body; the error text is the HTTP reason phrase.
    return Event(Resource.Error(response.message()))
}
}
