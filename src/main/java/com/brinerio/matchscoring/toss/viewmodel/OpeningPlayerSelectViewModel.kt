/*
 * Sends two match-scoring requests through the repository, checking whether a match has substitute
 * players and creating the opening batsman and bowler, and publishes each outcome on its own
 * LiveData as a one-shot Event wrapping a Resource. Both public methods build a parameter map with
 * the same "mod" value, differing in actionType and subAction, and hand it to apiCall. apiCall
 * posts Loading, checks connectivity, calls the repository and turns the response or exception
 * into Success or Error. deviceKey is filled by a coroutine started in init, and
 * checkSubstituteApi reads it when it runs.
 */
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
import com.brinerio.matchscoring.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class OpeningPlayerSelectViewModel(
    val app:Application,
    private val repository: AppRepository
)  :AndroidViewModel(app){

    // Check Substitute
    private val _xscSubstitute: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscSubstitute: LiveData<Event<Resource<JsonObject>>> = _xscSubstitute

    // Submit Player Select
    private val _xscPlayerSubmit: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscPlayerSubmit: LiveData<Event<Resource<JsonObject>>> = _xscPlayerSubmit

    /**
     * Empty until the init coroutine assigns it from PrefUtils; checkSubstituteApi copies it into
     * DEVICE_KEY.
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
     * subAction is a JSON string, so matchId 12 yields a payload whose MATCH_ID is 12 alongside
     * the current deviceKey.
     */
    fun checkSubstituteApi(matchId:Int): Job = viewModelScope.launch {
        val xJson = JSONObject()
        try {
            xJson.put("DEVICE_KEY",deviceKey)
            xJson.put("MATCH_ID",matchId)
        } catch (e: Exception) { }

        val xParam:Map<String,String> = mapOf("mod" to "MatchScore", "actionType" to "check-match-substitue-player", "subAction" to xJson.toString())
        apiCall(xParam,_xscSubstitute)
    }

    /**
     * subAction is forwarded unchanged, so the caller must supply the complete JSON payload.
     */
    fun createBatsmanBowlerApi(subAction:String): Job = viewModelScope.launch {
        val xParam:Map<String,String> = mapOf("mod" to "MatchScore", "actionType" to "create-match-batsman-bowler", "subAction" to subAction)
        apiCall(xParam,_xscPlayerSubmit)
    }

    private suspend fun apiCall(xParam:Map<String,String>, xResponse:MutableLiveData<Event<Resource<JsonObject>>>) {
        // Loading is posted first so observers see progress before the request completes.
        xResponse.postValue(Event(Resource.Loading()))          // Loading State
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {                 // Check For Connectivity
                val xResponseData = repository.makeRequest(xParam)      // Make Request
                xResponse.postValue(handleResponse(xResponseData))    // Return With Response
            } else xResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection)))) // No Internet Error
        } catch (t: Throwable) {      // Posts Error Based On Exception Type
            // IOException means the request could not complete; any other throwable maps to the
            // conversion message, including a missing XSCStatus or XSCMessage field read in
            // handleResponse.
            when (t) {
                is IOException -> xResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure)))) // Network Failure
                else -> xResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error)))) // Conversion Error
            }
        }
    }


    // RESPONSE HANDLER
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        // Success requires both an HTTP 2xx status and a body XSCStatus equal to
        // Constants.XSC_SUCCESS; otherwise the server's XSCMessage becomes the error.
        if (response.isSuccessful) {              // Check For Response State
            response.body()?.let { resultResponse ->
                return if(resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) Event(Resource.Success(resultResponse))   // Success
                else Event(Resource.Error(resultResponse["XSCMessage"].asString))
            }
        }
        // Reached for non-2xx responses or a null body, using the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
