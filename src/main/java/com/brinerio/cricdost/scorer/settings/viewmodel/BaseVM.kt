/*
 * Base view-model that loads the stored device key, mobile number and country code when created,
 * then runs repository requests and posts each outcome as a one-shot Resource event to a LiveData
 * the caller supplies. apiCall posts Loading, checks connectivity, and hands the response to
 * handleResponse, which reads the XSCStatus envelope. updateMobilePref keeps the observed number
 * and preferences in step.
 */
package com.brinerio.cricdost.scorer.settings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response

open class BaseVM(
    val app: Application,
    val repository: AppRepository
) :
    AndroidViewModel(app) {
    var mobileNumber: MutableLiveData<String?> = MutableLiveData()
    var deviceKey = ""
    var userCountryCode = ""

    /**
     * Preferences are read in a coroutine, so these fields keep their initial values until it
     * runs.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            mobileNumber.postValue(PrefUtils.getUserMobile(""))
            userCountryCode = PrefUtils.getUserCountryCode("")
        }
    }


    suspend fun apiCall(
        map: Map<String, String>,
        target: MutableLiveData<Event<Resource<JsonObject>>>
    ) {
        // Loading is posted before the connectivity check, so observers see it even when the
        // request is refused offline.
        target.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)

                target.postValue(handleResponse(response))
            } else target.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
        } catch (t: Throwable) {
            // Parse failures thrown inside handleResponse, such as a missing XSCStatus, land in
            // the else branch as conversion_error.
            when (t) {
                is IOException -> {
                    target.postValue(
                        Event(
                            Resource.Error(app.getString(R.string.network_failure))
                        )
                    )
                }
                else -> {
                    target.postValue(
                        Event(
                            Resource.Error(app.getString(R.string.conversion_error))
                        )
                    )
                }
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                when (resultResponse["XSCStatus"].asInt) {
                    0 -> {
                        // With status 0, a body like {"XSCStatus":0,"XSCData":{...}} yields just
                        // the inner object, and a non-object XSCData yields the whole envelope.
                        return if (resultResponse["XSCData"].isJsonObject) {
                            return Event(Resource.Success(resultResponse.getAsJsonObject("XSCData")))
                        } else Event(Resource.Success(resultResponse))
                    }
                    else -> {
                        return Event(Resource.Error(resultResponse["XSCMessage"].asString))
                    }
                }
            }
        }
        // Reached for a non-2xx status or a null body, and reports the HTTP reason phrase.
        return Event(Resource.Error(response.message()))
    }

    fun updateMobilePref(xscData: JsonObject) {
        viewModelScope.launch {
            val user = Gson().fromJson(xscData.toString(), User::class.java)
            mobileNumber.postValue(user.mobileNumber)
            // The same parsed value goes to LiveData and preferences, so both hold one number.
            PrefUtils.setUserMobile(user.mobileNumber)
        }
    }

}
