/*
 * Fetches tournament data through the repository and exposes two LiveData streams: the raw
 * response state, wrapped in Event and Resource, and a tournament list built up across pages.
 * makeApiCall launches apiCall in viewModelScope. apiCall posts Loading, checks connectivity,
 * calls the repository and turns the result or any thrown error into a single posted value.
 * handleResponse builds the list, using currentPage to decide whether new tournaments are added to
 * the existing ones or replace them. It then overwrites currentPage from the response.
 */
package com.brinerio.search.tournament

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.search.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class SearchTournamentViewModel(
    val app: Application,
    val repository: AppRepository
) : AndroidViewModel(app) {


    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    private val _tournamentList = MutableLiveData<List<Tournament>>()
    val tournamentList = _tournamentList
    var deviceKey: String = ""
    /**
     * Holds the page state: a value above 1 makes the next successful parse add to the current
     * list, and 0 means the response gave no NEXT_PAGE.
     */
    var currentPage = 1


    init {
       viewModelScope.launch {
           // Until this coroutine finishes, deviceKey keeps its empty starting value.
           deviceKey = PrefUtils.getDeviceKey("")
       }
    }

    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch{
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before any network work, so observers see it ahead of every success or
        // error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if(ConnectivityUtils.hasInternetConnection(app)){
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        }catch (throwable : Throwable){
            // IOException maps to the network-failure message; any other throwable, including
            // JSONException or Gson access errors raised inside handleResponse, maps to the
            // conversion-error message.
            when (throwable) {
                is IOException -> {
                    _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                }
                else -> {
                    _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
                }
            }
        }
    }

    // Appends the fetched tournaments to the current list when loading a later page
    @Throws(JSONException::class)
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if(response.isSuccessful){
            response.body()?.let {resultResponse->
                if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS){
               val xscData = resultResponse.get("XSCData").asJsonObject

                    val list = mutableListOf<Tournament>()
                    // With currentPage 2, an existing list of 10 and 5 new items, the posted list
                    // holds 15; with currentPage 1 it holds only the 5 new ones.
                    if (currentPage > 1){
                        tournamentList.value?.let { list.addAll(it) }
                    }
                    xscData.getAsJsonArray("TOURNAMENTS").forEach {
                        JSONObject(it.toString()).apply{
                            list.add(Tournament(this))
                        }
                    }

                    _tournamentList.postValue(list)

                    // Without NEXT_PAGE nothing follows, so currentPage becomes 0.
                    if (xscData.has("NEXT_PAGE")){
                        // If NEXT_PAGE is 3, currentPage becomes 3, so the next successful parse
                        // adds to the list.
                        currentPage = xscData.get("NEXT_PAGE").asInt
                    } else currentPage = 0


                return Event(Resource.Success(resultResponse))}else{
                    // A non-success XSCStatus leaves the list and currentPage unchanged and
                    // reports XSCMessage.
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached on a non-successful HTTP status or a null body, and reports the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }


}
