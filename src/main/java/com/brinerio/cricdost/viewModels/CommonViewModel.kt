/*
 * Sends form or multipart requests through AppRepository on viewModelScope and publishes every
 * outcome as an Event wrapping a Resource on the single xscResponse stream. The public launchers
 * set isLoading, then the private call methods post Loading, check connectivity, call the
 * repository and post either handleResponse's verdict or a string resource error. Both request
 * kinds share xscResponse and isLoading, so an observer cannot tell them apart by the stream
 * alone.
 */
package com.brinerio.cricdost.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.R
import com.brinerio.cricdost.app.MyApplication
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

class CommonViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {
    var isLoading = false
    /**
     * Written only by apiCall after the repository returns and before the result is posted; image
     * requests leave it unchanged.
     */
    var referencePosition = 0
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

     var apiType = ""
     var deviceKey: String? = ""
     var userId: String? = ""

    /**
     * PrefUtils is called with "" and "0" inside a coroutine, so until it runs both fields still
     * hold "".
     */
    init {
        viewModelScope.launch {
             deviceKey = PrefUtils.getDeviceKey("")

             userId = PrefUtils.getUserId("0")
        }
    }


    /**
     * Returns the launched Job; isLoading becomes true only once the coroutine starts.
     */
    fun makeApiCall(map: Map<String, String>, referencePos: Int) = viewModelScope.launch {
        isLoading = true
        apiCall(map, referencePos)
    }

    fun makeApiCallWithImg(imageList: List<MultipartBody.Part>, map: Map<String, RequestBody>) =
        viewModelScope.launch {
            isLoading = true
            apiCallWithImage(imageList, map)
        }


     private suspend fun apiCall(map: Map<String, String>, referencePos: Int) {

        // Loading is posted before the connectivity check, so each call emits Loading followed by
        // exactly one Success or Error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response =appRepository.makeRequest(map)
                referencePosition = referencePos
                _xscResponse.postValue(handleResponse(response))
                isLoading = false
            } else {
                isLoading = false
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            isLoading = false
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }

    }

    private suspend fun apiCallWithImage(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // Same flow as apiCall, without recording a reference position.
            if (ConnectivityUtils.hasInternetConnection(getApplication())) {
                val response = appRepository.makeRequestWithImage(imageList, map)
                _xscResponse.postValue(handleResponse(response))
                isLoading = false
            } else {
                isLoading = false
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            isLoading = false
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event (Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Example: a 2xx body whose XSCStatus equals Constants.XSC_SUCCESS gives Success(body), and
     * any other status gives Error(XSCMessage). A non-2xx response or a null body gives
     * Error(response.message()). A missing XSCStatus makes asInt throw, and the caller reports
     * that as conversion_error.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt==Constants.XSC_SUCCESS) Event(
                    Resource.Success(
                        resultResponse
                    )
                )
                else
                    Event(
                        Resource.Error(
                            resultResponse["XSCMessage"].asString
                        )
                    )
            }
        }
        return Event(Resource.Error(response.message()))
    }


}
