/*
 * Fetches match commentary in two directions, older entries scrolling backward and newer ones
 * scrolling forward, and publishes each result as a one-shot Event through LiveData. Both fetch
 * methods build a JSON sub-action from the stored device key, match, team, filter and an over id.
 * They wrap it in a request map and launch a coroutine that runs the shared apiCall. apiCall posts
 * Loading, then Success or Error, and keeps isLoading true while the request runs.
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
import com.brinerio.match.data.MatchCommentary
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class CommentaryViewModel(
    val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * Each direction has its own LiveData, so backward and forward results never overwrite each
     * other.
     */
    private val _xscPastCommentary = MutableLiveData<Event<Resource<MatchCommentary>>>()
    var xscPastCommentary: LiveData<Event<Resource<MatchCommentary>>> = _xscPastCommentary

    private val _xscNewCommentary = MutableLiveData<Event<Resource<MatchCommentary>>>()
    var xscNewCommentary: LiveData<Event<Resource<MatchCommentary>>> = _xscNewCommentary

    /**
     * Set true at the start of apiCall and reset in its finally block, whatever the outcome.
     */
    var isLoading = false
    var deviceKey: String = ""
    var userId: String = ""
    /**
     * A value of -1 sends no MATCH_OVER_ID; for endOverId, 0 stops backward requests entirely.
     */
    var endOverId: Int = -1
    var startOverId: Int = -1

    /**
     * Device key and user id are read once, when the view model is created.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun getPastCommentary(matchId: Int, matchTeamId: String, filter: String) {

        // Zero marks that no older commentary is requested; the initial -1 still lets the request
        // go out.
        if(endOverId == 0)
            return

        val subAction = JSONObject().apply {
            put("DEVICE_KEY",deviceKey)
            put("MATCH_ID",matchId)
            put("MATCH_TEAM_ID",matchTeamId)
            put("BALL_TYPE",filter)
            put("COMMENTARY_SCROLL","BACKWARD")
            // Only positive ids are sent, e.g. endOverId 12 adds MATCH_OVER_ID 12, while -1 omits
            // the key.
            if(endOverId > 0)
                put("MATCH_OVER_ID",endOverId)
        }.toString()

        val map = mapOf("mod" to "MatchScore", "actionType" to "get-match-commentary","subAction" to subAction)

        viewModelScope.launch { apiCall(map,_xscPastCommentary) }
    }

    fun getNewCommentary(matchId:Int, matchTeamId:String, filter:String){
        val subAction = JSONObject().apply {
            put("DEVICE_KEY",deviceKey)
            put("MATCH_ID",matchId)
            put("MATCH_TEAM_ID",matchTeamId)
            // Unlike the backward request, the filter is upper-cased here.
            put("BALL_TYPE",filter.uppercase())
            put("COMMENTARY_SCROLL","FORWARD")
            if(startOverId > 0)
                put("MATCH_OVER_ID",startOverId)
        }.toString()

        val map = mapOf("mod" to "MatchScore", "actionType" to "get-match-commentary","subAction" to subAction)

        viewModelScope.launch {
            apiCall(map,_xscNewCommentary)
        }
    }

    /**
     * The target LiveData is passed in, so both directions share one request, loading and error
     * flow.
     */
    private suspend fun apiCall(map:Map<String,String>, _xscCommentary: MutableLiveData<Event<Resource<MatchCommentary>>>) {

        try {
            isLoading = true
            _xscCommentary.postValue(Event(Resource.Loading()))

            // Without connectivity an Error is posted and no request is made.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val result = repo.makeRequest(map)
                _xscCommentary.postValue(handleResponse(result))
            } else {
                _xscCommentary.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.no_internet_connection
                            )
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // An IOException maps to the network-failure message, and any other Throwable,
            // including JSON access or Gson errors from handleResponse, maps to the
            // conversion-error message.
            when (t) {
                is IOException -> _xscCommentary.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscCommentary.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        } finally {
            isLoading = false
        }


    }

    /**
     * Success requires an HTTP success, a non-null body and XSCStatus equal to XSC_SUCCESS. Only
     * then is XSCData.COMMENTARY parsed with Gson into MatchCommentary.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchCommentary>> {

        if (response.isSuccessful) {
            response.body()?.let { res ->
                if (res["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    val commentaryInfo =
                        res["XSCData"].asJsonObject["COMMENTARY"].asJsonObject

                    val commentary: MatchCommentary = Gson().fromJson(
                        commentaryInfo.toString(),
                        MatchCommentary::class.java
                    )

                    isLoading = false

                    return Event(Resource.Success(commentary))
                } else {
                    isLoading = false
                    // A server-side failure status reports the server's XSCMessage text.
                    return Event(Resource.Error(res["XSCMessage"].asString))
                }
            }
        }
        // Reached when the HTTP call failed or the body was null, and reports the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }
}
