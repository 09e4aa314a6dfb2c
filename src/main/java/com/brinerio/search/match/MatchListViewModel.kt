/*
 * Fetches pages of matches through the repository and publishes each stage as an Event on
 * xscResponse: loading, success with a MatchList, or an error message. makeApiCall launches
 * apiCall in viewModelScope. apiCall posts Loading, checks connectivity and then sends the
 * request. handleResponse reads the XSCStatus/XSCData/XSCMessage envelope and updates currentPage.
 * deviceKey loads asynchronously in init, so it can still be empty just after construction.
 */
package com.brinerio.search.match

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.search.R
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class MatchListViewModel(val app: Application, val repository: AppRepository) :
    AndroidViewModel(app) {

    /**
     * postValue is used throughout because apiCall may post from a background thread.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<MatchList>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<MatchList>>> = _xscResponse
    /**
     * Stays empty until the init coroutine has read it from PrefUtils.
     */
    var deviceKey = ""
    /**
     * Holds NEXT_PAGE from the last successful response, or 0 when that response had none.
     */
    var currentPage = 1

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }


    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers are told of Loading before
        // either outcome, including the no-internet error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            when {
                ConnectivityUtils.hasInternetConnection(app) -> {
                    repository.makeRequest(map).let {
                        _xscResponse.postValue(handleResponse(it))
                    }
                }
                else -> {
                    _xscResponse.postValue(
                        Event(Resource.Error(app.getString(R.string.no_internet_connection)))
                    )
                }
            }
        } catch (t: Throwable) {
            // An IOException maps to network_failure; any other throwable, such as the exception
            // from a missing XSCStatus key in handleResponse, maps to conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(Resource.Error(app.getString(R.string.network_failure)))
                )
                else -> _xscResponse.postValue(
                    Event(Resource.Error(app.getString(R.string.conversion_error)))
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchList>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val event: Event<Resource<MatchList>> = when {
                    // Any status other than XSC_SUCCESS reports the server's XSCMessage text as
                    // the error.
                    resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS -> {
                        val data: JsonObject = resultResponse.get("XSCData").asJsonObject
                        val matches =
                            Gson().fromJson<MatchList>(data, MatchList::class.java)
                        // Without NEXT_PAGE nothing follows, so currentPage becomes 0 and scrolling
                        // fetches no more pages.
                        if (data.has("NEXT_PAGE"))
                            currentPage = data.get("NEXT_PAGE").asInt
                        else currentPage = 0
                        Event(Resource.Success(matches))
                    }
                    else -> {
                        Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                    }
                }
                return event

            }
        }
        // This is reached for a non-2xx response or a null body, and it reports the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }

}
