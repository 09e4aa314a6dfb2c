/*
 * Performs the splash-screen request and publishes its outcome as a Boolean Resource wrapped in
 * Event through LiveData. makeApiCall starts apiCall in viewModelScope. apiCall posts Loading,
 * checks connectivity, calls the repository, saves the user object on success, and passes the
 * response to handleResponse. handleResponse turns it into Success or an Error carrying a server
 * or HTTP message. Thrown errors become Error with a network_failure or conversion_error string,
 * so each call posts Loading and then one result.
 */
package com.brinerio.cd.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class SplashViewModel(
    app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Only apiCall posts to this; observers get the read-only view below.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<Boolean>>>()
    val xscResponse: LiveData<Event<Resource<Boolean>>> = _xscResponse

    /**
     * The returned Job lets the caller cancel or join the request; viewModelScope also cancels it
     * when the ViewModel is cleared.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // postValue can be called from any thread; Loading is posted before the connectivity
        // check, so the offline path also starts with it.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication<MyApplication>())) {
                val response = repository.makeRequest(map)

                // success response
                if (response.isSuccessful && response.body()?.get("XSCStatus")?.asInt == Constants.XSC_SUCCESS) {
                    // User data is stored only on HTTP success with XSCStatus 0. A missing
                    // XSCData throws here and ends as conversion_error.
                    PrefUtils.setUserObj(response.body()?.getAsJsonObject("XSCData")!!)
                }
                // This runs for every response, failed ones included, because handleResponse picks
                // Success or Error.
                _xscResponse.postValue(handleResponse(response))
            } else {
                // Offline: no request is made.
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }

        } catch (t: Throwable) {
            // IOException covers transport failures; anything else, including JSON access errors
            // and the non-null assertion above, becomes conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.network_failure
                            )
                        )
                    )
                )

                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.conversion_error
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Example: HTTP 200 with a success XSCStatus and XSCData {"USER_ID":"42"} gives Success(true).
     * If USER_ID is "0" or absent, the result is Error(XSCMessage).
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<Boolean>> {
        if (response.isSuccessful)
            response.body()?.let { resultResponse ->

                // success response

                if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    val jData = resultResponse.get("XSCData").asJsonObject

                    val userId = (if (jData.has("USER_ID")) jData.get("USER_ID").asString else null) ?: "0"
                    // a user id of "0" means no user was returned
                    return if (userId != "0") {
                        Event(Resource.Success(userId != "0"))
                    } else {
                        Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                    }

                } else { // failure response
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        // Reached for non-2xx responses or a null body.
        return Event(Resource.Error(response.message()))
    }

    /**
     * Stores XSCData through PrefUtils in a coroutine tied to this ViewModel's lifetime.
     */
    private fun saveUserData(xscData: JsonObject) {
        viewModelScope.launch {
            PrefUtils.setUserObj(xscData)
        }
    }
}
