/*
 * Fetches the stream list for a match and publishes each stage of the request through xscResponse
 * for the UI to observe. getMatchVideos builds the request parameters and launches apiCall in
 * viewModelScope. apiCall posts Loading, checks connectivity, calls the repository and passes the
 * raw JSON reply to handleResponse, which turns it into Success or Error. The device key read from
 * preferences in init is what every later request carries.
 */
package com.brinerio.match.details.viewmodel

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
import com.brinerio.match.R
import com.brinerio.match.data.MatchStreamList
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class VideosViewModel(
   val app: Application,
   private val repo: AppRepository
) : AndroidViewModel(app) {

   /**
    * Only this class posts values; observers read them through xscResponse.
    */
   private val _xscResponse = MutableLiveData<Event<Resource<MatchStreamList>>>()
   var xscResponse: LiveData<Event<Resource<MatchStreamList>>> = _xscResponse
   var isCameramanSet: Boolean = false
   var currentStream: MatchStreamList.StreamData? = null

   var deviceKey: String = ""
   var userId: String = ""
   var apiKey: String = ""

   init {
      // Load the stored device key, user id and YouTube API key
      viewModelScope.launch {
         deviceKey = PrefUtils.getDeviceKey("")
         userId = PrefUtils.getUserId("")
         apiKey = PrefUtils.getYoutubeApiKey("")
      }
   }

   fun getMatchVideos(matchId: Int) {
      val subAction = JSONObject()
      try {
         subAction.put("DEVICE_KEY", deviceKey)
         subAction.put("MATCH_ID", matchId)
      } catch (_: Exception) {
      }
      // subAction travels as a serialized JSON string, for example
      // {"DEVICE_KEY":<deviceKey>,"MATCH_ID":42} for match 42.
      val map = mapOf(
         "mod" to "MatchLiveStream",
         "actionType" to "get-match-streamurl",
         "subAction" to subAction.toString()
      )
      viewModelScope.launch {
         apiCall(map)
      }
   }

   private suspend fun apiCall(params: Map<String, String>) {
      try {
         // Loading is posted before the connectivity check, so each call shows Loading and then
         // one Success or Error.
         _xscResponse.postValue(Event(Resource.Loading()))
         if (!ConnectivityUtils.hasInternetConnection(app)) {
            _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            return
         }
         val response = repo.makeRequest(params)
         _xscResponse.postValue(handleResponse(response))
      } catch (e: Throwable) {
         // IOException means a transport failure; any other Throwable, such as a null or
         // non-numeric XSCStatus in handleResponse, is reported as a conversion error.
         when (e) {
            is IOException ->
               _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
            else ->
               _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
         }
      }
   }

   private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchStreamList>> {
      if (response.isSuccessful) {
         response.body()?.let {

            // A successful HTTP reply can still hold a server-side error, so XSCStatus decides
            // between Success and XSCMessage.
            if (it.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
               val data = Gson().fromJson(it, MatchStreamList::class.java)
               return Event(Resource.Success(data))
            } else {
               return Event(Resource.Error(it.get("XSCMessage").asString))
            }

         }
      }
      // Reached for non-2xx replies or a null body.
      return Event(Resource.Error(response.message()))
   }
}
