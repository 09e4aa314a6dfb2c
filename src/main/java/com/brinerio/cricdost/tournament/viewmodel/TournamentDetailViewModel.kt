/*
 * Holds the state of the tournament detail screen and runs its server requests. Callers set
 * deviceKey and tournamentId, then call getTournamentDetail, which builds the parameters and
 * passes them to makeApiCall. That coroutine runs apiCall, and apiCallWithImage does the same for
 * multipart requests; each posts Loading and then the outcome of handleResponse to xscResponse.
 * For TournamentDetail replies whose XSCData is an object, handleResponse also parses the body
 * into tournamentInfo. removeAward and removeAdmin edit that object's lists in place, using the
 * position fields.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class TournamentDetailViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    private var _tournamentInfo: MutableLiveData<TournamentInfoData> = MutableLiveData()
    val tournamentInfo: LiveData<TournamentInfoData>
        get() = _tournamentInfo
    /**
     * If this is null, put removes the key, so TOURNAMENT_ID is left out of subAction.
     */
    var tournamentId: String? = "0"
    var deviceKey = ""
    /**
     * handleResponse reads this when the reply arrives, not when the request starts, so it must
     * already be set before a request is launched.
     */
    var apiType = "TournamentDetail"
    var userMobile = ""
    var isLoading = false
    /**
     * Callers set these before calling removeAward or removeAdmin; the two methods read them as
     * list positions.
     */
    var removeAwardPos = 0
    var removeAdminPos = 0

    fun getTournamentDetail() {
        val data = JSONObject()
        try {
            data.put("DEVICE_KEY", deviceKey)
            data.put("TOURNAMENT_ID", tournamentId)
        } catch (err: Exception) {
            Log.e("mTag", "Excep $err")
        }
        val subAction = data.toString()
        // The JSON text of data travels as one string parameter, next to the fixed mod and
        // actionType values.
        val params = mapOf("mod" to "Tournament", "actionType" to "get-tournament-info-tab", "subAction" to subAction)
        apiType = "TournamentDetail"
        makeApiCall(params)
    }

    /**
     * Returns the launched Job; the body runs on viewModelScope's main dispatcher and is cancelled
     * when the ViewModel is cleared.
     */
    fun makeApiCall(params: Map<String, String>) = viewModelScope.launch {
        apiCall(params)
    }

    fun makeApiCallWithImg(imageList: List<MultipartBody.Part>, params: Map<String, RequestBody>) =
        viewModelScope.launch {
            apiCallWithImage(imageList, params)
        }

    private suspend fun apiCall(params: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // When offline, no request is made and only the no-connection error follows Loading.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(params)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // A missing XSCStatus or XSCMessage makes asInt or asString throw on null inside
            // handleResponse, so that case lands in the conversion_error branch.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    private suspend fun apiCallWithImage(imageList: List<MultipartBody.Part>, params: Map<String, RequestBody>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication())) {
                val response = appRepository.makeRequestWithImage(imageList, params)
                _xscResponse.postValue(handleResponse(response))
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
     * Assigning _tournamentInfo.value directly needs the main thread, which holds because this
     * runs inside viewModelScope coroutines.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                // XSCStatus 0 marks a successful call; otherwise XSCMessage carries the error text
                if (resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    // A success whose XSCData is an array or a primitive still returns Success but
                    // leaves tournamentInfo unchanged.
                    if (resultResponse["XSCData"].isJsonObject) {
                        if (apiType.equals("TournamentDetail", true)) {
                            // The whole reply is parsed, not just XSCData, so the
                            // TournamentInfoData shape includes the XSCData wrapper.
                            _tournamentInfo.value = gson.fromJson(resultResponse, TournamentInfoData::class.java)
                        }
                    }
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        // Reached for non-2xx status codes and for a successful response with a null body.
        return Event(Resource.Error(response.message()))
    }

    fun removeAward() {
        // Does nothing if the info or its list is null. Changing the list in place does not notify
        // tournamentInfo observers.
        _tournamentInfo.value?.XSCData?.AWARDS?.removeAt(removeAwardPos)
    }

    fun removeAdmin() {
        // The position is offset by one here, so removeAdminPos 3 removes the element at index 2.
        _tournamentInfo.value?.XSCData?.ADMINS?.removeAt(removeAdminPos - 1)
    }
}
