/*
 * Holds the players picked on a selection screen as LiveData. Its add, remove and clear operations
 * change the list in place and then assign the same list again, so observers are notified of each
 * change.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.brinerio.cricdost.team.data.PlayerData

class TeamMemberSelectViewModel(private val app: Application) :
    AndroidViewModel(app) {

    private val _selectedPlayerList = MutableLiveData<MutableList<PlayerData>>(ArrayList())
    val selectedPlayerList: MutableLiveData<MutableList<PlayerData>>
        get() = _selectedPlayerList

    val maxCount = 1


    fun addPlayer(playerData: PlayerData) {
        _selectedPlayerList.value?.add(playerData)
         _selectedPlayerList.notifyObserver()
    }

    fun removePlayer(playerData: PlayerData) {
        _selectedPlayerList.value?.remove(playerData)

        _selectedPlayerList.notifyObserver()

    }

    fun removeAll() {
        _selectedPlayerList.value?.clear()
        _selectedPlayerList.notifyObserver()
    }

    private fun <T> MutableLiveData<T>.notifyObserver() {
        // Observers only hear about in-place changes when the same list is assigned again.
        this.value = this.value
    }
}
