/*
 * Sends player requests through the repository and publishes each outcome as a one-shot event on
 * LiveData. Each public launcher starts a coroutine in viewModelScope. That coroutine posts
 * Loading, checks connectivity, calls the repository, and turns the Retrofit response into Success
 * or Error through a handler. The mobile check reports on its own stream. Plain and image requests
 * share xscResponse, so an observer of that stream cannot tell which call produced a result.
 */
package com.brinerio.search.player.viewmodel

import android.app.Application
import android.net.Uri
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
import com.brinerio.search.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class AddNewPlayerViewModel(
    val app: Application,
    val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * These start at their defaults and only take stored values once the init coroutine has run,
     * so code that reads them right after construction may still see the defaults.
     */
    var deviceKey = ""
    var userId = ""

    var imageUri: Uri? = null
    var imageId = "0"
    var imageUrl = ""
    private val _playerUserId = MutableLiveData(0)
    val playerUserId: LiveData<Int>
        get() = _playerUserId

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Each call posts Loading and then one Success or Error. postValue hands values to the main
     * thread, so if both arrive before it runs, observers may only see the final result.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _xscCheckMobileResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    val xscCheckMobileResponse: LiveData<Event<Resource<JsonObject>>> = _xscCheckMobileResponse

    // Loads the stored device, user and location values once all properties are set up
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
            latitude = PrefUtils.getUserLatitude(0.0)
            longitude = PrefUtils.getUserLongitude(0.0)
        }
    }

    fun makeApiCheckMobile(map: Map<String, String>) = viewModelScope.launch {
        apiCheckMobile(map)
    }

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    fun makeApiCallWithImg(imageList: MultipartBody.Part, map: Map<String, RequestBody>) =
        viewModelScope.launch {
            apiCallWithImage(imageList, map)
        }


    /**
     * Posts to the mobile-check stream only. When offline, the repository is never called. Because
     * the handler runs inside the try, a reply that lacks XSCStatus makes get return null, and
     * calling asInt on it throws. That exception is not an IOException, so it is reported as
     * conversion_error.
     */
    private suspend fun apiCheckMobile(map: Map<String, String>) {
        _xscCheckMobileResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(this@AddNewPlayerViewModel.app)) {
                val response = repo.makeRequest(map)
                _xscCheckMobileResponse.postValue(handleCheckMobileResponse(response))
            } else {
                _xscCheckMobileResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (ex: Throwable) {
            when (ex) {
                is IOException -> _xscCheckMobileResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscCheckMobileResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Same flow as apiCheckMobile, but it uses handleResponse and the shared xscResponse stream.
     */
    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(this@AddNewPlayerViewModel.app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (ex: Throwable) {
            when (ex) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Same Loading, connectivity and error mapping as apiCall. The only difference is that the
     * multipart part and the fields go to makeRequestWithImage.
     */
    private suspend fun apiCallWithImage(
        imageList: MultipartBody.Part,
        map: Map<String, RequestBody>
    ) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // getApplication returns the same Application that was passed to the superclass as
            // app.
            if (ConnectivityUtils.hasInternetConnection(this@AddNewPlayerViewModel.getApplication<Application>())) {
                val response = repo.makeRequestWithImage(imageList, map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (ex: Throwable) {
            when (ex) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * A reply is Success only when the HTTP code is 2xx, the body is present and XSCStatus equals
     * Constants.XSC_SUCCESS; the payload is then the XSCData object. A 2xx reply with any other
     * status gives XSCMessage as the error text.
     */
    private fun handleCheckMobileResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(resultResponse.get("XSCData").asJsonObject))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for non-2xx codes or an empty body. The error text is the HTTP reason phrase, so
        // a 404 typically yields "Not Found".
        return Event(Resource.Error(response.message()))
    }

    /**
     * Same rules as handleCheckMobileResponse. Both must be changed together if the status or
     * field names change.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(resultResponse.get("XSCData").asJsonObject))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
