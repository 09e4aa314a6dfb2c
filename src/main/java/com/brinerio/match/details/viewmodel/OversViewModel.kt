/*
 * Fetches a match's over-by-over details from the repository and publishes each stage through
 * LiveData as an Event wrapping Loading, Success or Error. getOvers packs the device key and match
 * id into a JSON string, wraps it in a request map and launches apiCall in viewModelScope. apiCall
 * checks connectivity, calls the repository and maps the reply through handleResponse. deviceKey
 * is filled from preferences in a coroutine started by init, and getOvers sends whatever value it
 * holds when called.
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
import com.brinerio.match.data.MatchOverData
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class OversViewModel(
    val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * Updated only with postValue, so the coroutine can set it from any thread.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<MatchOverData>>> = MutableLiveData()

    var xscResponse: LiveData<Event<Resource<MatchOverData>>> = _xscResponse

    var deviceKey = ""
    var userId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    // Requests the over-by-over details of the given match
    fun getOvers(matchId: Int) {
        val paramJsonObject = JSONObject()
        // A failing put is ignored, so the request still goes out with whatever fields were added.
        try {
            paramJsonObject.put("DEVICE_KEY", deviceKey)
            paramJsonObject.put("MATCH_ID", matchId)
        } catch (exception: Exception) {
        }
        val paramString = paramJsonObject.toString()

        // subAction carries the JSON text, for example {"DEVICE_KEY":<deviceKey>,"MATCH_ID":42}
        // for match 42.
        val mp: Map<String, String> = mapOf(
            "mod" to "MatchScore",
            "actionType" to "get-match-over-details",
            "subAction" to paramString
        )

        viewModelScope.launch {
            apiCall(mp)
        }
    }

    private suspend fun apiCall(mp: Map<String, String>) {
        try {
            // Loading is posted first, so observers see it before the final Success or Error.
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(mp)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // An IOException maps to network_failure; any other throwable, including a parse
            // failure in handleResponse, maps to conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.conversion_error
                            )
                        )
                    )
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchOverData>> {
        if (response.isSuccessful) {
            response.body()?.let {
                // Success needs an HTTP success, a non-null body and an XSCStatus equal to
                // Constants.XSC_SUCCESS.
                if (it.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    val jsData = it.get("XSCData").asJsonObject
                    val overData =
                        Gson().fromJson(jsData.toString(), MatchOverData::class.java)
                    return Event(Resource.Success(overData))
                } else {
                    // The server's XSCMessage becomes the error text.
                    val errorMessage = it.get("XSCMessage").asString
                    return Event(Resource.Error(errorMessage))
                }
            }
        }
        // Reached on an HTTP failure or a null body, and uses the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
