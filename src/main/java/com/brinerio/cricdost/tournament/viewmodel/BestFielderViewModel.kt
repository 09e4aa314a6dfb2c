/*
 * Fetches best-fielder data through AppRepository and publishes the outcome as LiveData.
 * makeApiCall starts apiCall in viewModelScope. apiCall posts Loading, then posts either an error
 * or the result of handleResponse. handleResponse turns the JSON body into Success or Error and,
 * on success, also parses it into BestFielderData.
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
import com.brinerio.cricdost.tournament.data.BestFielderData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class BestFielderViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Holds Loading, Success or Error for each request, each wrapped in an Event. Only this class
     * writes it.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> =
        MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    /**
     * Set only when XSCStatus matches Constants.XSC_SUCCESS, so it keeps the last good result
     * through later failures.
     */
    private val _bestFielder: MutableLiveData<BestFielderData> = MutableLiveData()
    val bestFielder: LiveData<BestFielderData> = _bestFielder


    /**
     * The returned Job lets a caller cancel or join the request. The coroutine is also cancelled
     * when the ViewModel is cleared.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.no_internet_connection)
                        )
                    )
                )
            }

        } catch (t: Throwable) {
            // An IOException maps to the network-failure text. Anything else maps to the
            // conversion-error text. That includes a body with no XSCStatus, because get returns
            // null and asInt then throws.
            when (t) {
                is IOException -> {
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                getApplication<MyApplication>().getString(R.string.network_failure)
                            )
                        )
                    )
                }
                else -> {
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                getApplication<MyApplication>().getString(R.string.conversion_error)
                            )
                        )
                    )
                }
            }

        }
    }

    /**
     * A non-2xx status or a null body falls through to an Error carrying the HTTP reason phrase.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    // This uses setValue, which needs the main thread that viewModelScope runs on.
                    _bestFielder.value =
                        Gson().fromJson(resultResponse, BestFielderData::class.java)
                    Event(
                        Resource.Success(
                            resultResponse
                        )
                    )
                } else {
                    // The server's XSCMessage text becomes the error for any non-success
                    // XSCStatus.
                    Event(
                        Resource.Error(
                            resultResponse.get("XSCMessage").asString
                        )
                    )
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
