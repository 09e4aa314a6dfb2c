/*
 * Sends sponsor-related requests through the repository and reports each request's progress and
 * result as events on xscResponse. Both public entry points launch in viewModelScope and post
 * Loading. They then check connectivity and either pass the response to handleResponse or post an
 * Error with a localized message. handleResponse counts a response as a success only when the HTTP
 * call succeeded and the body's XSCStatus equals Constants.XSC_SUCCESS. When apiType matches
 * "SponsorList", it also parses that body into sponsorData, so callers set apiType before starting
 * a call.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.SponsorData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource

import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class TournamentSponsorViewModel (
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Compared case-insensitively in handleResponse, so "sponsorlist" also selects parsing. Any
     * other value leaves sponsorData unchanged while still emitting Success.
     */
    var apiType = "SponsorList"

    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private var _sponsorData = MutableLiveData<SponsorData>()
    val sponsorData: LiveData<SponsorData> = _sponsorData

    /**
     * The returned Job lets a caller cancel or join the request, and viewModelScope cancels it
     * when the ViewModel is cleared.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    fun makeApiCallWithImg(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ): Job = viewModelScope.launch {
        apiCallWithImage(imageList, map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the call
        // ends at once with the no-internet Error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException is reported as a network failure. Any other throwable, such as a Gson
            // parse failure inside handleResponse, is reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else ->  _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }

    /**
     * Follows the same flow as apiCall, but sends multipart image parts with RequestBody fields
     * through makeRequestWithImage.
     */
    private suspend fun apiCallWithImage(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication<MyApplication>())) {
                val response = appRepository.makeRequestWithImage(imageList, map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else ->  _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }

    /**
     * There are three outcomes: HTTP success with XSCStatus equal to XSC_SUCCESS gives Success
     * with the whole body, HTTP success with any other status gives an Error carrying XSCMessage,
     * and everything else falls through to an Error with response.message().
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS)
                {
                    when {
                        apiType.equals("SponsorList",true) -> {
                            // The same JsonObject is also returned in Success, so sponsorData and
                            // xscResponse observers both receive this one response.
                            _sponsorData.value = gson.fromJson(resultResponse, SponsorData::class.java)
                        }
                    }
                    return Event(Resource.Success(resultResponse))
                }
                else {
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for non-successful HTTP responses and for a successful response whose body is
        // null.
        return Event(Resource.Error(response.message()))
    }
}
