/*
 * Fetches four-and-six data through AppRepository and reports each request as Event-wrapped
 * Resource values. makeApiCall launches apiCall in viewModelScope, which posts Loading, checks
 * connectivity, calls the repository and passes the response to handleResponse. A response with
 * the success status is parsed whole into FourSixData for fourSix observers. Meanwhile xscResponse
 * carries either the raw JSON or an error message.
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
import com.brinerio.cricdost.tournament.data.FourSixData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class FourSixViewModel(private val app: Application, private val appRepository: AppRepository) :
    AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    /**
     * Updated only on a successful status; errors leave the last parsed data unchanged.
     */
    private val _fourSix = MutableLiveData<FourSixData>()
    val fourSix: LiveData<FourSixData>
        get() = _fourSix


    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String,String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(
                    map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException is reported as a network failure. Any other Throwable, such as a
            // missing XSCStatus field, is reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    _fourSix.value = gson.fromJson(resultResponse, FourSixData::class.java)
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for non-success HTTP codes or a null body; the error text is the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }

}
