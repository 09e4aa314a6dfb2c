/*
 * Runs the login server requests and publishes their progress and outcome as one stream of
 * one-shot events. Each public call launches a coroutine in viewModelScope that first posts
 * Loading and checks connectivity. It then calls the repository with either plain string fields or
 * form parts plus an image, and posts Success or Error. A reply counts as Success only when the
 * HTTP call succeeded, a body exists and its XSCStatus equals Constants.XSC_SUCCESS. Failures map
 * to string resources: no connection, an IOException as network failure, and anything else as a
 * conversion error.
 */
package com.brinerio.cricdost.login.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.login.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class LoginViewModel(
    app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {
    /**
     * Values are set with postValue, which delivers them on the main thread. If several are posted
     * before that happens, observers see only the last one.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    /**
     * Exposed read-only, so only this class posts to it.
     */
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    fun makeApiCall(map: Map<String, String>): Job =
        viewModelScope.launch {
            apiCall(map)
        }

    fun makeApiCallWithImg(image: MultipartBody.Part, map: Map<String, RequestBody>): Job =
        viewModelScope.launch {
            apiCallWithImage(image, map)
        }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so the fragment shows progress even
        // when the no-connection error follows.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication<MyApplication>())) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // Any other Throwable is reported as a conversion error, including one thrown when
            // handleResponse reads a missing or non-numeric XSCStatus.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }

    /**
     * Follows the same flow as apiCall, differing only in the repository call, which also sends
     * the image part.
     */
    private suspend fun apiCallWithImage(image: MultipartBody.Part, map: Map<String, RequestBody>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication<MyApplication>())) {
                val response = appRepository.makeRequestWithImage(image, map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }

    /**
     * An HTTP success with a null body falls through to the same error as a failed call, carrying
     * the HTTP status message. A successful reply whose XSCStatus differs from XSC_SUCCESS gives
     * an Error holding XSCMessage.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if(response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * Stores the XSCData object through PrefUtils. The fragment calls this before it reports login
     * success.
     */
    suspend fun saveUserData(xscData: JsonObject) {
        PrefUtils.setUserObj(xscData)
    }
}
