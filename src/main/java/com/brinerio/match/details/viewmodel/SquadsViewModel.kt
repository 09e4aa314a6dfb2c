/*
 * Fetches a match's team squads and updates a team's captain and wicket-keeper through one generic
 * repository request, publishing each outcome on LiveData as an Event-wrapped Resource. Each
 * public method builds a map whose "subAction" entry is a JSON string carrying the stored device
 * key. It then launches a coroutine that posts Loading, checks connectivity, sends the map through
 * repo.makeRequest and turns the reply into Success or Error. The user fields start empty and are
 * filled from PrefUtils by a coroutine launched at construction.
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
import com.brinerio.match.data.MatchSquads
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class SquadsViewModel(
    val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * Set only through postValue in apiCallTeamSquads, so updates can come from any thread;
     * observers read it through xscMatchSquads.
     */
    private val _xscMatchSquads = MutableLiveData<Event<Resource<MatchSquads>>>()
    var xscMatchSquads: LiveData<Event<Resource<MatchSquads>>> = _xscMatchSquads

    private val _xscRolesUpdate = MutableLiveData<Event<Resource<JsonObject>>>()
    var xscRolesUpdate: LiveData<Event<Resource<JsonObject>>> = _xscRolesUpdate

    var deviceKey = ""
    var userId = ""
    var supportNumber = ""
    var userName = ""
    var userImg = ""

    /**
     * The request methods read deviceKey when they are called, not here, so they use whatever
     * value this coroutine has stored by then.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
            supportNumber = PrefUtils.getSupportWhatsapp("")
            userName = PrefUtils.getName("")
            userImg = PrefUtils.getUserDp("")
        }
    }

    /**
     * For matchId 42 the subAction string is {"DEVICE_KEY":"<key>","MATCH_ID":42}. A failing put
     * is swallowed, and the request is still sent with whatever was added before it.
     */
    fun getTeamSquads(matchId: Int) {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("MATCH_ID", matchId)

        } catch (exception: Exception) {}

        val map = mapOf<String, String>(
            "mod" to "Match",
            "actionType" to "get-match-team-squads",
            "subAction" to subAction.toString()
        )

        viewModelScope.launch {
            apiCallTeamSquads(map)
        }
    }

    /**
     * VICE_CAPTAIN is always sent as "0". Only the captain and keeper IDs come from the caller.
     */
    fun updatePlayerRoles(matchTeamId: String, captainPlayerId: String, keeperPlayerId: String) {

        val subAction = JSONObject()
        subAction.put("DEVICE_KEY", deviceKey)
        subAction.put("MATCH_TEAM_ID", matchTeamId)

        val rolesJSON = JSONObject()
        rolesJSON.put("CAPTAIN", captainPlayerId)
        rolesJSON.put("VICE_CAPTAIN", "0")
        rolesJSON.put("WICKET_KEEPER", keeperPlayerId)

        subAction.put("PLAYER_ROLES", rolesJSON)

        val map = mapOf<String, String>(
            "mod" to "Match",
            "actionType" to "update-match-player-role-new",
            "subAction" to subAction.toString()
        )

        viewModelScope.launch {
            apiUpdateRole(map)
        }
    }

    /**
     * Loading is posted before the connectivity check, so observers see it even when the call ends
     * in a no-internet error. The early return then skips the request.
     */
    private suspend fun apiCallTeamSquads(map: Map<String, String>) {
        try {
            _xscMatchSquads.postValue(Event(Resource.Loading()))

            if(!ConnectivityUtils.hasInternetConnection(app)) {
                _xscMatchSquads.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
                return
            }

            _xscMatchSquads.postValue(handleSquadResponse(repo.makeRequest(map)))

        } catch (throwable: Throwable) {
            // IOException means the request itself failed. Any other throwable, including a
            // missing or mistyped field in handleSquadResponse, is reported as a conversion error.
            when (throwable) {
                is IOException -> _xscMatchSquads.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.network_failure)
                        )
                    )
                )

                else -> _xscMatchSquads.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }

    /**
     * Success needs three things: an HTTP 2xx status, a non-null body, and an XSCStatus equal to
     * Constants.XSC_SUCCESS. When all hold, XSCData is re-serialised and parsed by Gson into
     * MatchSquads. A status mismatch returns the server's XSCMessage instead.
     */
    private fun handleSquadResponse(response: Response<JsonObject>): Event<Resource<MatchSquads>> {
        if (response.isSuccessful) {
            response.body()?.let { json ->
                return if(json["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    val data = json["XSCData"].asJsonObject
                    val model = Gson().fromJson(data.toString(), MatchSquads::class.java)
                    Event(Resource.Success(model))
                } else { Event(Resource.Error(json["XSCMessage"].asString)) }
            }
        }
        // Reached on a non-2xx status or a null body, and reports the HTTP status message.
        return Event(Resource.Error(response.message()))
    }


    /**
     * Same flow as apiCallTeamSquads, but it publishes on the roles-update stream.
     */
    private suspend fun apiUpdateRole(map: Map<String, String>) {
        try {
            _xscRolesUpdate.postValue(Event(Resource.Loading()))

            if(!ConnectivityUtils.hasInternetConnection(app)) {
                _xscRolesUpdate.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
                return
            }

            _xscRolesUpdate.postValue(handleUpdateResponse(repo.makeRequest(map)))

        } catch (throwable: Throwable) {
            when (throwable) {
                is IOException -> _xscRolesUpdate.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.network_failure)
                        )
                    )
                )

                else -> _xscRolesUpdate.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }

    /**
     * Same checks as handleSquadResponse, but XSCData is returned as a raw JsonObject without
     * conversion to a model.
     */
    private fun handleUpdateResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { json ->
                return if(json["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    val data = json["XSCData"].asJsonObject
                    Event(Resource.Success(data))
                } else { Event(Resource.Error(json["XSCMessage"].asString)) }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
