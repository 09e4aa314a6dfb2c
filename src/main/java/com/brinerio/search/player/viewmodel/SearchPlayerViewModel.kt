/*
 * Loads pages of players through the repository, drops any whose id is in the opponent list, marks
 * those already chosen, and keeps the result in LiveData for a search screen. makeApiCall starts
 * apiCall, which posts Loading and then the event built by handleResponse. handleResponse also
 * merges the page into _playerList and _playerListIds, which stay index-aligned, and moves
 * currentPage on. Selected and opponent ids are read while each page is parsed, so set them before
 * requesting.
 */
package com.brinerio.search.player.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.search.R
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class SearchPlayerViewModel(app: Application, private val repo: AppRepository) :
    AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val app = app
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    private val _playerList = MutableLiveData<MutableList<User>>()
    private val _playerListIds = MutableLiveData<MutableList<String>>()
    val playerList: LiveData<MutableList<User>>
        get() = _playerList
    var currentPage: Int = 1
    private var listSelectedPlayerIds: MutableList<String> = mutableListOf()
    private var listOpponentPlayerIds: ArrayList<String> = arrayListOf()
    var deviceKey = ""
    var userId = ""
    var lastSelectedPos: Int = -1

    /**
     * deviceKey and userId keep their initial values until this coroutine runs, so code reading
     * them right after construction may not see the stored preferences.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun setSelectedPlayerIds(sPlayers: MutableList<String>) {
        listSelectedPlayerIds = sPlayers
    }

    fun setOpponentPlayerIds(oPlayers: ArrayList<String>) {
        listOpponentPlayerIds = oPlayers
    }

    /**
     * The Job is returned so the caller can cancel or join the request.
     */
    fun makeApiCall(map: MutableMap<String, String>): Job {
        return viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map: MutableMap<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException means a network failure; any other Throwable, including a parse
            // exception thrown inside handleResponse, is reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val xscStatus = resultResponse.get("XSCStatus").asInt
                if (xscStatus == Constants.XSC_SUCCESS) {
                    val sList = mutableListOf<User>()
                    val sListIds = mutableListOf<String>()
                    // The Gson tree is reparsed with org.json to read XSCData and its PLAYER_LIST.
                    val xscDataJson = JSONObject(resultResponse.toString()).getJSONObject("XSCData")
                    val playerListArr = xscDataJson.getJSONArray("PLAYER_LIST")
                    val itemSize = playerListArr.length()
                    if (itemSize > 0) {
                        for (i in 0 until itemSize) {
                            val player = playerListArr.getJSONObject(i)
                            val user = Gson().fromJson(player.toString(), User::class.java)
                            // Opponents are skipped entirely, and each kept user's id is added in
                            // the same order so index i in both lists refers to the same player.
                            if (!listOpponentPlayerIds.contains(user.userId)) {
                                user.isSelected = listSelectedPlayerIds.contains(user.userId)
                                sList.add(user)
                                sListIds.add(user.userId)
                            }
                        }
                    }
                    // The first page, or an empty list, replaces the data; later pages append. For
                    // example, with 10 players shown and currentPage 2, a page of 5 gives 15.
                    if (_playerList.value.isNullOrEmpty() || currentPage <= 1) {
                        _playerList.value = sList
                        _playerListIds.value = sListIds
                    } else {
                        _playerList.value?.addAll(sList)
                        _playerListIds.value?.addAll(sListIds)
                        notifyObserver(_playerList)
                    }

                    // Without NEXT_PAGE nothing follows, so currentPage becomes 0.
                    if (xscDataJson.has("NEXT_PAGE")) {
                        // NEXT_PAGE 3 sets currentPage to 3; a value of 0 or 1 makes the next
                        // response replace the list instead of appending.
                        currentPage = xscDataJson.getInt("NEXT_PAGE")
                    } else currentPage = 0
                    return Event(Resource.Success(resultResponse))
                } else {
                    // A non-success XSCStatus leaves the lists unchanged and passes XSCMessage on
                    // as the error.
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }

        // Reached for an HTTP failure or a null body; the lists are left unchanged.
        return Event(Resource.Error(response.message()))
    }

    //TODO : this is a work around to force trigger data change update
    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        // Assigning the same instance again makes LiveData redeliver it, so in-place list edits
        // reach observers.
        liveData.value = liveData.value
    }

    fun updatePlayerSelection(player: User): Int {
        // The index comes from the parallel id list; it is -1 when the id is absent or no list is
        // loaded yet.
        val index = _playerListIds.value?.indexOf(player.userId) ?: -1
        if (index >= 0) {
            _playerList.value?.set(index, player)
            _playerList.value?.let {
                notifyObserver(_playerList)
            }
        }
        // The caller gets the index back to refresh only that row.
        return index
    }

    fun unSelectPlayer(pos: Int) {
        // pos must be a valid index; an out-of-range value throws.
        _playerList.value?.get(pos)?.let {
            it.isSelected = false
        }
        notifyObserver(_playerList)
    }

}
