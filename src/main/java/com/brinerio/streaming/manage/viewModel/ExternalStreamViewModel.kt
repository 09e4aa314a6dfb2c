/*
 * Fetches stream URLs and subscription status for a match from the backend, and exposes each
 * result on its own LiveData as an Event-wrapped Resource. Each public method builds a request map
 * and launches a coroutine in viewModelScope. That coroutine posts Loading, then a Success or
 * Error. Both request paths share deviceKey, which the init block reads from preferences. They
 * differ only in the mod and actionType they send and in the LiveData they post to.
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
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class ExternalStreamViewModel(
    private val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * Typed as LiveData so observers can read results, while only this class posts them through
     * the private MutableLiveData assigned in init.
     */
    var xscStreamUrls: LiveData<Event<Resource<JsonObject>>>
    private val _xscStreamUrls =
        MutableLiveData<Event<Resource<JsonObject>>>()
    var xscSubscription: LiveData<Event<Resource<JsonObject>>>
    private val _xscSubscription = MutableLiveData<Event<Resource<JsonObject>>>()

    /**
     * Stays empty until the init coroutine assigns it, so a request built before then sends an
     * empty DEVICE_KEY.
     */
    var deviceKey: String = ""
    var userId: String = ""

    init {
        xscStreamUrls = _xscStreamUrls
        xscSubscription = _xscSubscription

        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun getStreamUrls(matchId: Int) {
        // subAction is serialized to one JSON string and sent as a single map value beside mod and
        // actionType; for matchId 42 it holds DEVICE_KEY and "MATCH_ID":42.
        val subAction = JSONObject()
        try {
            // A failing put is swallowed, so the request still goes out with whatever keys were
            // added.
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("MATCH_ID", matchId)
        } catch (_: Exception) {
        }

        val map = mapOf(
            "mod" to "Match",
            "actionType" to "get-match-ticker-url",
            "subAction" to subAction.toString()
        )

        viewModelScope.launch {
            apiCallStreamUrl(map)
        }
    }

    private suspend fun apiCallStreamUrl(map: Map<String, String>) {
        try {
            // Loading is posted before any network work so observers can show progress; postValue
            // allows posting from a non-main thread.
            _xscStreamUrls.postValue(Event(Resource.Loading()))

            // Without a connection no request is made, and the no_internet_connection string
            // becomes the Error message.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscStreamUrls.postValue(handleStreamUrlResponse(response))
            } else {
                _xscStreamUrls.postValue(
                    Event(
                        Resource.Error(app.getString(R.string.no_internet_connection))
                    )
                )
            }
        } catch (t: Throwable) {
            // IOException maps to network_failure. Any other throwable maps to conversion_error,
            // including one raised in handleStreamUrlResponse when XSCStatus or XSCMessage is
            // absent.
            when (t) {
                is IOException -> _xscStreamUrls.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _xscStreamUrls.postValue(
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

    /**
     * Success requires an HTTP 2xx, a non-null body and an XSCStatus equal to
     * Constants.XSC_SUCCESS. Any other XSCStatus surfaces the server's XSCMessage as the Error.
     */
    private fun handleStreamUrlResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for a non-2xx response or a 2xx response with a null body, and reports the HTTP
        // status message.
        return Event(Resource.Error(response.message()))
    }

    /**
     * Builds the same request shape as getStreamUrls, with mod Customer and the subscription-check
     * action; the result is posted to xscSubscription.
     */
    fun checkSubscription(matchId: Int) {

        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("MATCH_ID", matchId)
        } catch (_: Exception) {
        }

        val map = mapOf(
            "mod" to "Customer",
            "actionType" to "check-customer-has-ticker-subscription",
            "subAction" to subAction.toString()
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
                _xscSubscription.postValue(
                    Event(
                        Resource.Error(app.getString(R.string.no_internet_connection))
                    )
                )
            }
        } catch (t: Throwable) {
            // Uses the same mapping as apiCallStreamUrl: IOException gives network_failure, and
            // anything else gives conversion_error.
            when (t) {
                is IOException -> _xscSubscription.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _xscSubscription.postValue(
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

    /**
     * Same status rules as handleStreamUrlResponse: only an XSCStatus of 0 yields Success.
     */
    private fun handleSubscriptionResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // A non-2xx response or a null body ends here with the HTTP reason phrase.
        return Event(Resource.Error(response.message()))
    }
}
