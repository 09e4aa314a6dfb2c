/*
 * Drives the toss screen of a match: it fetches the match's two teams, holds the toss winner,
 * loser and decision that the screen sets, and submits them. Both requests go through
 * AppRepository.makeRequest with a map whose subAction entry is a JSON string built from deviceKey
 * and the current fields. Team data comes back through teamAInfo and teamBInfo. The submit result
 * comes back through xscTossSubmit as Loading, followed by one Success or Error. The winner and
 * loser ids must be set before setTossDecision, since it derives battingMatchTeamId from them.
 */
package com.brinerio.matchscoring.toss.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.R
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class TossViewModel(
        val app: Application,
        private val repository: AppRepository
) : AndroidViewModel(app)
{
    /**
     * For each submit, apiSubmitToss posts a Loading Event and then one outcome Event.
     */
    private val _xscTossSubmit = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscTossSubmit: LiveData<Event<Resource<JsonObject>>> = _xscTossSubmit

    /**
     * Posted only when the teams request returns XSC success, so any failure leaves teamAInfo and
     * teamBInfo unchanged.
     */
    private val _teamAInfo = MutableLiveData<Team>()
    val teamAInfo: LiveData<Team> = _teamAInfo

    private val _teamBInfo = MutableLiveData<Team>()
    val teamBInfo: LiveData<Team> = _teamBInfo

    // Start empty; filled from PrefUtils in init
    private var deviceKey = ""
    private var userId = ""
    /**
     * Match-team ids of the toss winner and loser are 0 until set, and submitTossApi sends
     * whatever values they hold.
     */
    private var mWonTeamMatchTeamId: Int=0
    private var mLossTeamMatchTeamId:Int=0
    private var mWonTeamName = ""
    private var tossDecision = ""
    /**
     * Derived in setTossDecision, but setBattingMatchTeamId can overwrite it directly.
     */
    private var battingMatchTeamId = 0

    init
    {
        // This launch runs asynchronously, so deviceKey and userId stay empty until this coroutine
        // has set them, and the setters below can replace them at any time.
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun getDeviceKey(): String {
        return deviceKey
    }

    fun setDeviceKey(deviceKey: String) {
        this.deviceKey = deviceKey
    }

    fun getUserId(): String
    {
        return userId
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun getMWonTeamMatchTeamId(): Int {
        return mWonTeamMatchTeamId
    }

    fun setMWonTeamMatchTeamId(mWonTeamMatchTeamId: Int) {
        this.mWonTeamMatchTeamId = mWonTeamMatchTeamId
    }

    fun getMLossTeamMatchTeamId(): Int {
        return mLossTeamMatchTeamId
    }

    fun setMLossTeamMatchTeamId(mLossTeamMatchTeamId: Int) {
        this.mLossTeamMatchTeamId = mLossTeamMatchTeamId
    }

    fun getMWonTeamName(): String {
        return mWonTeamName
    }

    fun setMWonTeamName(mWonTeamName: String) {
        this.mWonTeamName = mWonTeamName
    }

    fun getTossDecision(): String {
        return tossDecision
    }

    /**
     * For example, with winner 12 and loser 15, "BOWL" gives battingMatchTeamId 15 and "BAT" gives
     * 12, while any other string, including lowercase "bat", gives 0.
     */
    fun setTossDecision(tossDecision: String) {
        this.tossDecision = tossDecision
        // The screen asks for the decision only once the toss winner is known.
        battingMatchTeamId = when(tossDecision)
        {
            "BAT" -> mWonTeamMatchTeamId
            "BOWL" -> mLossTeamMatchTeamId
            else -> 0
        }
    }

    fun getBattingMatchTeamId(): Int {
        return battingMatchTeamId
    }

    fun setBattingMatchTeamId(battingMatchTeamId: Int) {
        this.battingMatchTeamId = battingMatchTeamId
    }

    /**
     * Requests the two teams of matchId with TOURNAMENT_ID fixed at 0, and the result arrives only
     * through teamAInfo and teamBInfo.
     */
    fun getTeamsApi(matchId: Int)=viewModelScope.launch {
        val subActionObj = JSONObject()
        try {
            subActionObj.put("DEVICE_KEY", deviceKey)
            subActionObj.put("MATCH_ID", matchId)
            subActionObj.put("TOURNAMENT_ID", 0)
        } catch (ex: Exception) {
        }

        val params = mapOf(
            "mod" to "Match",
            "actionType" to "get-tournament-match-teams",
            "subAction" to subActionObj.toString()
        )
        apiCall(params)
    }

    /**
     * Builds the toss payload from the fields as they are when this is called. A JSONException is
     * only printed, so the request is still sent with whatever keys were added before it.
     */
    fun submitTossApi(matchId: Int)=viewModelScope.launch {
        val subactionObj = JSONObject()
        try {
            subactionObj.put("DEVICE_KEY", deviceKey)
            subactionObj.put("MATCH_ID", matchId)
            subactionObj.put("TOSS_WON", mWonTeamMatchTeamId)
            subactionObj.put("TOSS_LOSS", mLossTeamMatchTeamId)
            subactionObj.put("TOSS_WON_NAME", mWonTeamName)
            subactionObj.put("TOSS_DECISION", tossDecision)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = mapOf(
            "mod" to "MatchScore",
            "actionType" to "toss",
            "subAction" to subactionObj.toString()
        )
        apiSubmitToss(params)
    }

    private suspend fun apiCall(params: Map<String, String>)
    {
        // Without a connection this returns without posting anything, so observers of team info
        // see no change and get no error.
        if (!ConnectivityUtils.hasInternetConnection(app))
        {
            return
        }
        try
        {
            val response = repository.makeRequest(params)
            if (response.isSuccessful)
            {
                val mResponse = response.body()
                if (mResponse != null)
                {
                    // If XSCStatus or XSCData is missing, these accessors throw, and the catch
                    // below only prints the exception.
                    val xscStatus = mResponse["XSCStatus"].asInt
                    if (xscStatus == Constants.XSC_SUCCESS)
                    {
                        val dataObj = mResponse["XSCData"].asJsonObject
                        val teamAResponse =
                            Gson().fromJson(dataObj.getAsJsonObject("TEAM_A"),
                                Team::class.java)
                        val teamBResponse =
                            Gson().fromJson(dataObj.getAsJsonObject("TEAM_B"),
                                Team::class.java)
                        // Each team is posted only after both TEAM_A and TEAM_B have parsed, so a
                        // parse failure posts neither.
                        _teamAInfo.postValue(teamAResponse)
                        _teamBInfo.postValue(teamBResponse)
                    }
                }
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    private suspend fun apiSubmitToss(params: Map<String, String>)
    {
        // Loading is posted before the connectivity check, so the screen sees it even when the
        // result is a no-connection error.
        _xscTossSubmit.postValue(Event(Resource.Loading()))
        try
        {
            if (ConnectivityUtils.hasInternetConnection(app))
            {
                val response = repository.makeRequest(params)
                _xscTossSubmit.postValue(handleResponse(response))
            }
            else
            {
                _xscTossSubmit.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        }
        catch (t: Throwable)
        {
            // An IOException maps to network_failure, and any other throwable, such as a failed
            // lookup or cast in handleResponse, maps to conversion_error.
            when (t)
            {
                is IOException -> _xscTossSubmit.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscTossSubmit.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Returns Success only for an HTTP success whose body has XSCStatus equal to
     * Constants.XSC_SUCCESS. Any other status gives the server's XSCMessage, and a failed HTTP
     * response or a null body falls through to response.message().
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>>
    {
        if (response.isSuccessful)
        {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS)
                {
                    Event(Resource.Success(resultResponse))
                }
                else
                {
                    Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
