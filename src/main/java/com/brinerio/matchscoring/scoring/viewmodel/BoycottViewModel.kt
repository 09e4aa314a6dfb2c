/*
 * Runs the two scoring-server requests behind a match boycott screen: loading the match details
 * and sending a boycott action. Both public methods build a mod/actionType/subAction map and hand
 * it to apiCall, which posts every state to the LiveData supplied for that request. apiCall posts
 * Loading, checks connectivity, sends the request through the repository, and lets handleResponse
 * turn the reply into Success or Error. Screens observe the two public LiveData fields and never
 * write to them.
 */
package com.brinerio.matchscoring.scoring.viewmodel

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
import com.brinerio.matchscoring.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class BoycottViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {

    private val _xscMatchDetails = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscMatchDetails: LiveData<Event<Resource<JsonObject>>> = _xscMatchDetails

    private val _xscBoycottMatch = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscBoycottMatch: LiveData<Event<Resource<JsonObject>>> = _xscBoycottMatch

    /**
     * Filled by the coroutine launched in init, so a read made right after construction can still
     * see the empty string.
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
     * The three arguments go into the request map unchanged; results arrive only through
     * xscMatchDetails.
     */
    fun getMatchDetailsApi(
        mod : String,
        actionType : String,
        subAction : String) {
        viewModelScope.launch {
            val map = mapOf( "mod" to mod,
                "actionType" to actionType,
                "subAction" to subAction )
            apiCall(map, _xscMatchDetails)

        }
    }


    /**
     * Only subAction varies here, since mod and actionType are fixed. The returned Job lets a
     * caller join or cancel the request.
     */
    fun boycottApi(subAction: String) = viewModelScope.launch {

                val map =  mapOf(
                    "mod" to "MatchScore",
                    "actionType" to "boycott-match",
                    "subAction" to subAction
                )

                apiCall(map, _xscBoycottMatch)

    }

    private suspend fun apiCall(
        map: Map<String, String>,
        xResponse: MutableLiveData<Event<Resource<JsonObject>>>,
    ) {
        // postValue lets this run off the main thread, but LiveData may merge posts that come
        // close together, so an observer can miss Loading and see only the result.
        xResponse.postValue(Event(Resource.Loading()))
        try {
            // With no connection no request is sent, and a single Error follows Loading.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                xResponse.postValue(handleResponse(response))
            } else {
                xResponse.postValue(
                    Event(Resource.Error(app.getString(R.string.no_internet_connection)))
                )
            }
        } catch (t: Throwable) {
            // IOException counts as a network failure. Any other Throwable gets the conversion
            // message, for example a NullPointerException from a body that lacks XSCStatus.
            when (t) {
                is IOException -> xResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.network_failure)
                        )
                    )
                )

                else -> xResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }

    // An XSCStatus of 0 marks success; otherwise XSCMessage carries the error text.
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { result ->
                return if (result.get("XSCStatus").asInt == Constants.XSC_SUCCESS
                ) {
                    Event(Resource.Success(result))
                } else Event(
                    Resource.Error(
                        result.get(
                            "XSCMessage"
                        ).asString
                    )
                )
            }
        }
        // Reached for a non-2xx status or a null body, using the HTTP status message as the error
        // text.
        return Event(Resource.Error(response.message()))

    }
}
