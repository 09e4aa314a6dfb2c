/*
 * Builds and sends two server requests through the repository and exposes their results as
 * LiveData: one fetches package templates and the other checks the customer's subscription. Each
 * public method wraps the current deviceKey in a JSON subAction string and launches a coroutine.
 * The suspend helper then posts Loading, checks connectivity, calls makeRequest and posts the
 * handler's Success or Error. deviceKey and userId are filled by a coroutine started in init, and
 * both request builders read deviceKey at call time, so a request sends whatever value the field
 * holds at that moment.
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
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class PackageSubscriptionViewModel(app: Application, repo: AppRepository) :
    AndroidViewModel(app) {

    private val _xscTemplates: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    /**
     * Read-only view of _xscTemplates for observers; the mutable backing field stays private so
     * only this class posts results.
     */
    var xscTemplates: LiveData<Event<Resource<JsonObject>>> = _xscTemplates
    private val _xscSubscription: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    var xscSubscription: LiveData<Event<Resource<JsonObject>>> = _xscSubscription
    private val repo = repo
    private val app = app
    var deviceKey = ""
    var userId = ""

    init {
        // Load the stored device key and user id from preferences
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun getTemplates() {
        // Produces a nested JSON string, for example {"DEVICE_KEY":"abc"}, which travels as one
        // string value inside the flat request map.
        val subAction = JSONObject().apply {
            try {
                put("DEVICE_KEY", deviceKey)
            } catch (e: Exception) {
            }
        }.toString()

        // The mod and actionType values select the server action; only actionType differs from
        // checkSubscription's map.
        val map = mapOf(
            "mod" to "Customer",
            "actionType" to "get-score-ticker-package-templates",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCallTemplates(map)
        }
    }

    private suspend fun apiCallTemplates(map: Map<String, String>) {

        try {
            // postValue can be called from any thread, but if several values are posted before the
            // main thread handles them, only the latest is delivered. An observer may therefore
            // see the final result without Loading.
            _xscTemplates.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscTemplates.postValue(handleTemplatesResponse(response))
            } else {
                _xscTemplates.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException from makeRequest maps to network_failure. Every other throwable maps
            // to conversion_error, including one thrown inside handleTemplatesResponse, such as
            // when a successful body lacks XSCStatus and get returns null.
            when (t) {
                is IOException -> _xscTemplates.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscTemplates.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }

    }

    /**
     * A 2xx response with a body whose XSCStatus equals XSC_SUCCESS becomes Success holding the
     * whole JSON object, and any other status becomes Error carrying XSCMessage. A non-2xx
     * response or a null body falls through to Error with the HTTP reason phrase, for example
     * "Internal Server Error" for a 500.
     */
    private fun handleTemplatesResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {

        val genericResponse =
            if (response.isSuccessful) {
                response.body()?.let { resultResponse ->
                    if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                        Resource.Success(resultResponse)
                    } else
                        Resource.Error(resultResponse.get("XSCMessage").asString)
                }
            } else {
                null
            }

        return Event(genericResponse ?: Resource.Error(response.message()))
    }

    /**
     * Follows the same flow as getTemplates but uses the subscription actionType and publishes to
     * xscSubscription, so the two requests never overwrite each other's LiveData.
     */
    fun checkSubscription(){
        val subAction = JSONObject().apply {
            try {
                put("DEVICE_KEY", deviceKey)
            } catch (e: Exception) {
            }
        }.toString()

        val map = mapOf(
            "mod" to "Customer",
            "actionType" to "check-customer-has-ticker-subscription",
            "subAction" to subAction
        )

        viewModelScope.launch {
            apiCallCheckSubscription(map)
        }
    }

    private suspend fun apiCallCheckSubscription(map: Map<String, String>) {

        try {
            _xscSubscription.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscSubscription.postValue(handleSubscriptionResponse(response))
            } else {
                _xscSubscription.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // Uses the same exception mapping as apiCallTemplates, so both observers interpret
            // errors identically.
            when (t) {
                is IOException -> _xscSubscription.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscSubscription.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }

    }

    /**
     * Applies the same rules as handleTemplatesResponse.
     */
    private fun handleSubscriptionResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {

        val genericResponse =
            if (response.isSuccessful) {
                response.body()?.let { resultResponse ->
                    if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                        Resource.Success(resultResponse)
                    } else
                        Resource.Error(resultResponse.get("XSCMessage").asString)
                }
            } else {
                null
            }

        return Event(genericResponse ?: Resource.Error(response.message()))
    }

}
