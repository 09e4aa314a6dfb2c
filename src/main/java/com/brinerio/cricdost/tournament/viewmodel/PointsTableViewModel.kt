/*
 * Loads a tournament points table through AppRepository and exposes it to the UI as LiveData.
 * makeApiCall starts a viewModelScope coroutine, in which apiCall posts Loading, checks
 * connectivity, sends the request map and posts the Event built by handleResponse. A successful
 * reply is both parsed into PointsTableData for pointsTable and passed raw in the Success event;
 * every failure ends as an Error event with a message.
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
import com.brinerio.cricdost.tournament.data.PointsTableData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class PointsTableViewModel(
    private val app: Application,
    private val appRepository: AppRepository
): AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _pointsTable = MutableLiveData<PointsTableData>()
    val pointsTable: LiveData<PointsTableData> = _pointsTable

    fun makeApiCall(map: Map<String,String>) = viewModelScope.launch {
        apiCall(map)
    }

    /**
     * Exceptions from the request or from parsing are caught here: an IOException becomes the
     * network_failure string, and any other Throwable, such as one from a missing XSCStatus field,
     * becomes conversion_error.
     */
    private suspend fun apiCall(map: Map<String,String>){
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if(ConnectivityUtils.hasInternetConnection(app)){
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        }catch (t:Throwable){
            when(t){
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Success needs a successful HTTP status, a body and XSCStatus equal to Constants.XSC_SUCCESS;
     * otherwise the error text is XSCMessage, or response.message() when HTTP fails or the body is
     * null.
     */
    private fun handleResponse(response: Response<JsonObject>):Event<Resource<JsonObject>>{
        val gson = Gson()
        if(response.isSuccessful){
            response.body()?.let { resultResponse ->
                if(resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS){
                    val pTable = gson.fromJson(resultResponse,PointsTableData::class.java)
                    // Set directly, so pointsTable updates before the Success event posted by
                    // apiCall arrives.
                    _pointsTable.value = pTable
                    return Event(Resource.Success(resultResponse))
                }
                return Event(Resource.Error(resultResponse.get("XSCMessage").asString))

            }
        }
        return Event(Resource.Error(response.message()))
    }


}
