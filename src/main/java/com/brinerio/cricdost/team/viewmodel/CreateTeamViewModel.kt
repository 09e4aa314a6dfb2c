/*
 * Keeps the create-team form fields and runs the team request for the screen, so both outlive a
 * configuration change. The setters store name, address, ids, image data and coordinates in
 * LiveData that the UI observes. A request goes through makeApiCall with plain fields or
 * makeApiCallWithImg with a multipart image. Both launch in viewModelScope and report into the
 * single xscResponse stream. Each request posts Loading first, then exactly one Success or Error,
 * with handleResponse turning the server envelope into that result.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource

import java.io.IOException

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class CreateTeamViewModel(
    private val app: Application,
    private val appRepository: AppRepository,
) : AndroidViewModel(app) {
    /**
    fetch data and keep it here to
    preserve state of app during configuration change*/

    // getting response from repo as an LiveData..
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    /**
     Stuffs for creating team get saved to here
     all setter and getter for saving state during configuration change*/
    private val _teamName = MutableLiveData("")
    val teamName: LiveData<String>
        get() = _teamName

    private val _address = MutableLiveData("")
    val address: LiveData<String>
        get() = _address

    private val _teamId = MutableLiveData(0)
    val teamId: LiveData<Int>
        get() = _teamId

    /**
     * Starts as the string "0", unlike teamId, whose default is the integer 0.
     */
    private val _teamImageId = MutableLiveData("0")
    val teamImageId: LiveData<String>
        get() = _teamImageId

    private val _teamImageUrl = MutableLiveData("")
    val teamImageUrl: LiveData<String> = _teamImageUrl

    /**
     * Created without an initial value, so teamImageUri reads null until setTeamImageUri is
     * called.
     */
    private val _teamImageUri = MutableLiveData<Uri>()
    val teamImageUri: LiveData<Uri>
        get() = _teamImageUri

    private val _latitude = MutableLiveData(0.0)
    val latitude: LiveData<Double>
        get() = _latitude

    private val _longitude = MutableLiveData(0.0)
    val longitude: LiveData<Double>
        get() = _longitude

    var isTeamDetail = false

    /**
     * Returns the launched Job; because it runs in viewModelScope, the request is cancelled when
     * the ViewModel is cleared.
     */
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so an offline attempt still emits
        // Loading followed by the no-internet Error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // handleResponse runs inside this try, so a reply missing XSCStatus, XSCData or
            // XSCMessage throws a non-IO error here and is reported as conversion_error, while
            // IOException maps to network_failure.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    fun makeApiCallWithImg(image: MultipartBody.Part, map: Map<String, RequestBody>) = viewModelScope.launch {
        apiCallWithImage(image,map)
    }

    /**
     * Follows the same flow as apiCall, sending image as a multipart part alongside the form
     * fields in map.
     */
    private suspend fun apiCallWithImage(image: MultipartBody.Part, map: Map<String, RequestBody>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication())) {
                val response = appRepository.makeRequestWithImage(image, map)
                _xscResponse.postValue(handleResponse(response)) // calling function to handle and save data received from server
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Only a successful HTTP reply with a body is read. XSCStatus equal to Constants.XSC_SUCCESS
     * gives Success holding the XSCData object, and any other status gives Error with XSCMessage.
     * For example, a 500 reply skips the body and yields Error carrying the HTTP status message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { jsonObject ->
                // checking response status i.e. whether success or failure
                return Event(
                    if (jsonObject.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                        Resource.Success(jsonObject.get("XSCData").asJsonObject)
                    } else {
                        Resource.Error(jsonObject.get("XSCMessage").asString)
                    }
                )
            }
        }
        // Reached for non-successful replies and also for a successful reply whose body is null,
        // since the let block returns only for a non-null body.
        return Event(Resource.Error(response.message()))
    }


    /** setters getter for saving state of app      */
    fun setTeamName(teamName: String) {
        // These setters use value rather than postValue, so they must be called on the main
        // thread.
        _teamName.value = teamName
    }

    fun setAddress(address: String) {
        _address.value = address
    }

    fun setTeamId(teamId: Int) {
        _teamId.value = teamId
    }

    fun setTeamImageId(teamImageId: String) {
        _teamImageId.value = teamImageId
    }

    fun setTeamImageUrl(teamImageUrl: String) {
        _teamImageUrl.value = teamImageUrl
    }

    /**
     * Accepts null, which clears the stored image Uri.
     */
    fun setTeamImageUri(teamImageUri: Uri?) {
        _teamImageUri.value = teamImageUri
    }

    fun setLatitude(latitude: Double) {
        _latitude.value = latitude
    }

    fun setLongitude(longitude: Double) {
        _longitude.value = longitude
    }
}
