/*
 * Fetches score-ticker package templates for the device from the backend and reports the outcome
 * to the UI through two LiveData streams. getPackageDataApi builds the request parameters with the
 * device key and passes them to makeApiCall. makeApiCall launches apiCall in viewModelScope.
 * apiCall posts Loading, then either an Error or the event built by handleResponse. When the
 * backend reports success with an object payload, handleResponse also publishes the parsed package
 * data.
 */
package com.brinerio.streaming.manage.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.streaming.R
import com.brinerio.streaming.manage.data.ScoreTickerPackageData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class ProfessionalStreamViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _scoreTickerPackageData = MutableLiveData<ScoreTickerPackageData>()
    val scoreTickerPackageData: LiveData<ScoreTickerPackageData> = _scoreTickerPackageData

    var deviceKey = ""
    var amount = ""
    var selectedPackageId: String = ""
    var selectedTickerId: String = ""
    var matchId: String = ""
    var hasSubscription: Boolean = false

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun getPackageDataApi() {
        val subObject = JSONObject()
        try {
            subObject.put("DEVICE_KEY", deviceKey);
        } catch (e: Exception) {
            Log.e("mTag", "Excep $e")
        }

        // The sub-action payload goes inside a flat string map as a JSON string, such as subAction
        // = {"DEVICE_KEY":"<key>"}.
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["mod"] = "Customer"
        paramsMap["actionType"] = "get-score-ticker-package-templates"
        paramsMap["subAction"] = subObject.toString()

        makeApiCall(paramsMap)
    }

    fun makeApiCall(paramsMap: Map<String, String>) = viewModelScope.launch {
        apiCall(paramsMap)
    }

    private suspend fun apiCall(paramsMap: Map<String, String>) {
        // Loading is posted before the connectivity check, so the UI shows progress even when the
        // call ends at once with an error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (!ConnectivityUtils.hasInternetConnection(app)) {
                val result =
                    getApplication<MyApplication>().getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(result)))
                return
            }
            val response = appRepository.makeRequest(paramsMap)
            _xscResponse.postValue(handleResponse(response))
        } catch (t: Throwable) {
            // IOException covers network failures from the request. Any other throwable, such as a
            // field missing from the response body, maps to the conversion-error text.
            when (t) {
                is IOException -> {
                    val result =
                        getApplication<MyApplication>().getString(R.string.network_failure)
                    _xscResponse.postValue(Event(Resource.Error(result)))
                }
                else -> {
                    val result =
                        getApplication<MyApplication>().getString(R.string.conversion_error)
                    _xscResponse.postValue(Event(Resource.Error(result)))
                }
            }
        }
    }

    /**
     * The event is chosen first from the HTTP status and then from the backend's XSCStatus. An
     * HTTP failure or a null body gives Error with the HTTP message. An XSCStatus other than
     * Constants.XSC_SUCCESS gives Error with XSCMessage. Otherwise the result is Success wrapping
     * the raw JSON.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    if (resultResponse.get("XSCData").isJsonObject) {
                        // Gson maps the whole response object, not only XSCData. viewModelScope
                        // runs on the main thread, so this setValue takes effect before the
                        // Success event that apiCall posts reaches observers.
                        _scoreTickerPackageData.value = gson.fromJson(
                            resultResponse,
                            ScoreTickerPackageData::class.java
                        )
                    }
                    Event(Resource.Success(resultResponse))
                } else {
                    val result = resultResponse.get("XSCMessage").asString
                    return Event(Resource.Error(result))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
