/*
 * Holds match state in LiveData: the selected tab, a last-update timestamp, details, summary,
 * scorecard and squads. The update and switch methods set these values, and all of them use
 * postValue. The predicate methods read the streams' current values, so a value posted moments
 * earlier may not be visible yet. listenMatchUpdates joins a socket room and, when a
 * full_scorecard event names this match, posts a new timestamp; onCleared detaches that listener.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.match.data.MatchDetails
import com.brinerio.match.data.MatchScorecard
import com.brinerio.match.data.MatchSquads
import com.brinerio.match.data.MatchSummary
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.Calendar

/**
 * Here, ViewModel has been inherited from AndroidViewModel and not from ViewModel.
 * AndroidViewModel has a constructor that accepts Application/Context as a parameter.
 * */
class MatchCommonVM(val app: Application) : AndroidViewModel(app) {

    private val _selectedTab: MutableLiveData<String> = MutableLiveData()
    var selectedTab: LiveData<String> = _selectedTab

    private val _lastUpdateTime: MutableLiveData<Long> = MutableLiveData()
    var lastUpdateTime: LiveData<Long> = _lastUpdateTime

    private var _matchDetails: MutableLiveData<MatchDetails?> = MutableLiveData()
    var matchDetails: LiveData<MatchDetails?> = _matchDetails

    private var _matchSummary: MutableLiveData<MatchSummary?> = MutableLiveData()
    var matchSummary: LiveData<MatchSummary?> = _matchSummary

    private var _matchFullScore: MutableLiveData<MatchScorecard?> = MutableLiveData()
    var matchFullScore: LiveData<MatchScorecard?> = _matchFullScore

    private val _matchSquads: MutableLiveData<MatchSquads?> = MutableLiveData()
    var matchSquads: LiveData<MatchSquads?> = _matchSquads

    var defaultPage: String = ""
    var isFirstTime: Boolean = true

    private val socket: Socket = SocketIOHandler.getSocket()

    private var scorecardListener: Emitter.Listener? = null

    /**
     * Loads nothing itself: it only posts the current time in milliseconds, so any refresh depends
     * on what observes lastUpdateTime.
     */
    fun fetchMatchDetails() {
        _lastUpdateTime.postValue(Calendar.getInstance().timeInMillis)
    }

    fun updateMatchInfo(matchResponse: MatchDetails) {
        _matchDetails.postValue(matchResponse)
    }

    fun updateMatchSummary(matchSummary: MatchSummary) {
        _matchSummary.postValue(matchSummary)
    }

    /**
     * The scorecard takes priority: if it says the match is completed the result is true,
     * otherwise the summary decides. With no scorecard yet the result is false even if the summary
     * says completed.
     */
    fun isMatchCompleted(): Boolean {
        (matchFullScore.value)?.let {
            if (it.isMatchCompleted()) {
                return true
            }
            (matchSummary.value)?.let { summary ->
                return summary.isMatchCompleted()
            }
        }
        return false
    }

    /**
     * Returns false until match details have been posted and delivered.
     */
    fun isMatchAdmin(): Boolean {
        return (matchDetails.value ?: return false).INFO.getIsAdmin()
    }

    fun isMatchStarted(): Boolean {
        return (matchFullScore.value ?: return false).isPlayStarted()
    }

    fun updateMatchFullScore(scorecard: MatchScorecard) {
        _matchFullScore.postValue(scorecard)
    }

    fun updateMatchSquads(squads: MatchSquads) {
        _matchSquads.postValue(squads)
    }

    /**
     * Dropping the previous listener before registering the new one keeps one full_scorecard
     * handler per view model. The event's first argument is compared as text, so matchId 42
     * matches either 42 or "42". A missing argument throws and is only logged. postValue in
     * fetchMatchDetails can be called from the socket's own thread.
     */
    fun listenMatchUpdates(matchId: Int) {
        socket.emit("join", "match_id_$matchId")
        scorecardListener?.let { socket.off("full_scorecard", it) }
        scorecardListener = Emitter.Listener { args ->
            try {
                val channelId = args[0].toString()
                if (channelId == matchId.toString()) {
                    fetchMatchDetails()
                }
            } catch (e: Exception) {
                Log.e("error", "" + e)
            }
        }.also { socket.on("full_scorecard", it) }
    }

    /**
     * Unregistering here stops the socket from calling back into a cleared view model.
     */
    override fun onCleared() {
        scorecardListener?.let { socket.off("full_scorecard", it) }
        scorecardListener = null
        super.onCleared()
    }

    fun switchTab(mTab: String) {
        _selectedTab.postValue(mTab)
    }

}
