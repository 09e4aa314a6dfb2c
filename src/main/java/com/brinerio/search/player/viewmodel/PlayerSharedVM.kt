/*
 * Holds the player-picking state that the screens of one activity share: the selected players, the
 * opponents' ids, the last player toggled and the search text. Plain fields carry the team, the
 * selection mode and a reference id. Every LiveData update goes through postValue, so it is
 * delivered later on the main thread. The selection methods change the current ArrayList in place
 * and repost that same instance.
 */
package com.brinerio.search.player.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User

class PlayerSharedVM(val app: Application) : AndroidViewModel(app) {
    private val _selectedPlayers = MutableLiveData<ArrayList<User>>()
    private val _opponentPlayerIds = MutableLiveData<ArrayList<String>>()
    private val _modifiedPlayer = MutableLiveData<User>()

    val selectedPlayers: LiveData<ArrayList<User>> = _selectedPlayers
    val opponentPlayerIds: LiveData<ArrayList<String>> = _opponentPlayerIds
    val modifiedPlayer: LiveData<User> = _modifiedPlayer 

    var team: Team = Team()
    var isMultiSelect = true
    var referenceId: String = ""

    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String> = _searchText


    fun updateSearchText(txt: String) {
        _searchText.postValue(txt)
    }

    /**
     * Appends to the existing selection instead of replacing it, so passing the same players twice
     * lists them twice.
     */
    fun setSelectedPlayers(players : ArrayList<User>) {
        val currentPlayers = _selectedPlayers.value ?: arrayListOf()
        currentPlayers.addAll(players)
        _selectedPlayers.postValue(currentPlayers)
    }

    fun setOpponentPlayers(players: java.util.ArrayList<String>) {
        _opponentPlayerIds.postValue(players)
    }

    /**
     * In single-select mode the list is cleared before the add, so selecting B while A is selected
     * leaves only B. The contains check keeps a repeated selection in multi-select mode from
     * adding a second copy.
     */
    fun modifySelection(player: User, isAlreadySelected: Boolean) {
        val currentPlayers = _selectedPlayers.value ?: arrayListOf()
        if (isAlreadySelected) {
            currentPlayers.remove(player)
            player.isSelected=false
        } else {
            if(!isMultiSelect) // Single Select
            {currentPlayers.clear()}
            player.isSelected=true
            if (!currentPlayers.contains(player)) {
                currentPlayers.add(player)
            }
        }
        _selectedPlayers.postValue(currentPlayers)
        // Observers get the toggled player with its new isSelected value as well as the whole
        // list.
        _modifiedPlayer.postValue(player)
    }
}
