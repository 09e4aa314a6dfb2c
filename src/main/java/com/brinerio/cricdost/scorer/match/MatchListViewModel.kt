/*
 * Fetches a page of matches from the repository and publishes the outcome as LiveData: Loading
 * first, then Success with the parsed MatchList or an Error message, each wrapped in an Event. The
 * device key and user id are read from PrefUtils in a coroutine started at construction, and they
 * hold empty strings until it finishes. Each successful reply also moves currentPage to the
 * server's next page, which callers read to build the following request.
 */
package com.brinerio.cricdost.scorer.match

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class MatchListViewModel(
    val app: Application,
    val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Every result is wrapped in an Event before posting, so observers read a value through that
     * wrapper rather than directly.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<MatchList>>>()
    val xscResponse: LiveData<Event<Resource<MatchList>>> = _xscResponse
    var deviceKey: String = ""
    /**
     * Starts at 1 and is rewritten only by handleResponse, to NEXT_PAGE or to 0 when the reply has
     * none.
     */
    var currentPage = 1
    var userId: String = ""

    init {
        // Launch a coroutine to fetch the values
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")

        }
    }

    /**
     * The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared; the
     * returned Job lets a caller cancel or join it.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }


    private suspend fun apiCall(map: Map<String, String>) {
        // postValue is used because this may run off the main thread; if Loading and the result
        // are both posted before the main thread runs, LiveData delivers only the result.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException maps to the network-failure text; any other Throwable, including a
            // failed JSON lookup or Gson parse in handleResponse, maps to the conversion-error
            // text.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * There are three outcomes: XSCStatus equal to XSC_SUCCESS parses XSCData into a MatchList;
     * any other status returns XSCMessage as an error; a non-2xx reply or a null body falls
     * through to the HTTP status message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchList>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    val xscData = resultResponse.get("XSCData").asJsonObject
                    val xscResult = Gson().fromJson(xscData, MatchList::class.java)
                    // The next request asks for the server-given page; without NEXT_PAGE nothing
                    // follows, so currentPage becomes 0.
                    if (xscData.has("NEXT_PAGE")) currentPage =
                        xscData.get("NEXT_PAGE").asInt
                    else currentPage = 0
                    Event(Resource.Success(xscResult))

                } else {
                    return Event(
                        Resource.Error(resultResponse.get("XSCMessage").asString)
                    )
                }
            }
        }
        return Event(
            Resource.Error(response.message())
        )
    }

}
