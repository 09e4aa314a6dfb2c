/*
 * Holds the state of a live-stream screen in four LiveData streams. Each stream carries a one-shot
 * Event wrapping a Resource that goes from Loading to Success or Error. Each public api method
 * launches a coroutine in viewModelScope that checks connectivity, sends the request map through
 * the repository and posts the outcome. Three of these methods share apiCall and handleResponse,
 * while the stream-status call posts the caller's status string on success. Stored preference
 * values and the socket are loaded when the instance is created.
 */
package com.brinerio.streaming.live.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.streaming.R
import io.socket.client.Socket
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class LiveStreamViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    //region Response handlers from Server
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _xscMatchStatus = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscMatchStatus: LiveData<Event<Resource<JsonObject>>> = _xscMatchStatus

    /**
     * Carries the status string passed to getStreamStatusApi rather than a server body, so
     * observers learn which state the server accepted.
     */
    private val _xscStreamStatus = MutableLiveData<Event<Resource<String>>>()
    val xscStreamStatus: LiveData<Event<Resource<String>>> = _xscStreamStatus

    private val _xscStreamData = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscStreamData: LiveData<Event<Resource<JsonObject>>> = _xscStreamData

    private var lastBallId: Int = 0
    private var socket: Socket

    var deviceKey: String = ""
    var userId: String = ""
    var rtmpBaseUrl: String = ""
    var scoreWebUrl: String = ""
    var fullscoreWebUrl: String = ""

    /**
     * The preference fields are filled inside a coroutine, so code reading them right after
     * construction may still see their initial values.
     */
    init {
        // Load the stored preferences in the background
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
            rtmpBaseUrl = PrefUtils.getRtmpURL("")
            scoreWebUrl = PrefUtils.getLiveScoreURL("")
            fullscoreWebUrl = PrefUtils.getLiveFullscoreURL("")
        }
        // Assigned synchronously, unlike the preferences, because the non-null property must be
        // set before init finishes.
        socket = SocketIOHandler.getSocket()

    }

    fun setScoreListeners(matchId: Int) {
    }

    /**
     * Make API calls
     * @param map
     */
    fun makeApi(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map, _xscResponse)
    }

    fun getMatchStatusApi(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map, _xscMatchStatus)
    }

    fun getStreamStatusApi(map: Map<String, String>, status: String) = viewModelScope.launch {
        apiStatusChangeCall(map, status)
    }

    fun getStreamDataApi(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map, _xscStreamData)
    }

    private suspend fun apiCall(
        map: Map<String, String>,
        xResponse: MutableLiveData<Event<Resource<JsonObject>>>
    ) {
        // Loading is posted before any check so observers can show progress; postValue is usable
        // from any thread the suspend call resumes on.
        xResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                xResponse.postValue(handleResponse(response))

            } else {
                xResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException is reported as a network failure; any other Throwable is reported as
            // a conversion error.
            when (t) {
                is IOException -> xResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> xResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private suspend fun apiStatusChangeCall(map: Map<String, String>, status: String) {
        _xscStreamStatus.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                // Unlike apiCall, success depends only on the HTTP status; the body's XSCStatus is
                // never examined here.
                if (response.isSuccessful) {
                    _xscStreamStatus.postValue(Event(Resource.Success(data = status)))
                } else {
                    _xscStreamStatus.postValue(Event(Resource.Error(response.message())))
                }
            } else {
                _xscStreamStatus.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscStreamStatus.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscStreamStatus.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * A Success is produced only when three checks pass in order: HTTP success, a non-null body,
     * and XSCStatus equal to Constants.XSC_SUCCESS. For example, HTTP 200 with a different
     * XSCStatus yields an Error carrying the body's XSCMessage, while a failed HTTP call yields
     * the response message.
     */
    private fun handleResponse(
        response: Response<JsonObject>
    ): Event<Resource<JsonObject>> {
        return if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                // If the body has no XSCStatus, get returns null and asInt throws, so apiCall's
                // catch reports a conversion error.
                if (responseBody.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(data = responseBody))
                } else {
                    Event(Resource.Error(responseBody.get("XSCMessage").asString))
                }
            } else {
                Event(Resource.Error(response.message()))
            }
        } else {
            Event(Resource.Error(response.message()))
        }
    }
}
