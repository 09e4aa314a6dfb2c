/*
 * Shares team selection, opponent id, search text and tournament id between screens that use the
 * same instance. Every update goes out with postValue, so it can come from any thread, but the new
 * value shows up in .value only after the main thread runs. getSelectedTeam reads the last posted
 * team and returns it only while it is still marked selected.
 */
package com.brinerio.search.team.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinerio.cricdost.models.Team

class TeamSharedVM(val app: Application)
    : AndroidViewModel(app) {

    private val _modifiedTeam = MutableLiveData<Team>()
    val modifiedTeam: LiveData<Team> = _modifiedTeam
    private val _opponentTeamId = MutableLiveData<Int>()
    val opponentTeamId: LiveData<Int> = _opponentTeamId
    var tournamentId: String? = "0"
    private val _searchText = MutableLiveData<String?>()
    val searchText: LiveData<String?> = _searchText

    fun updateSearchText(txt: String) {
        _searchText.postValue(txt)
    }

    fun selectedTeam(team: Team) {
        team._isSelected = true
        _modifiedTeam.postValue(team)
    }

    fun getSelectedTeam(): Team {
        val t = _modifiedTeam.value
        // Right after selectedTeam or modifySelection, this may still see the previous team,
        // because postValue has not been applied yet.
        return if (t != null && t.isSelected()) t else Team()
    }

    fun opponentTeamId(teamId: Int) {
        _opponentTeamId.postValue(teamId)
    }

    fun modifySelection(team: Team) {
        // Changes the team object in place before posting it, so any list that holds the same
        // instance sees the change at once.
        team.toggleSelection()
        _modifiedTeam.postValue(team)
    }
}
