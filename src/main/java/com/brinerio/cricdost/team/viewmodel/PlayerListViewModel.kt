/*
 * Loads player data through AppRepository and publishes the outcome on xscResponse as Loading
 * followed by one Success or Error, each wrapped in a new Event. makeApiCall starts the request in
 * viewModelScope, apiCall checks connectivity and catches failures, and handleResponse maps the
 * Retrofit Response. When isPlayerListAPI is true, handleResponse also parses the player array
 * into playerList, appending or replacing according to currentPage, and then moves currentPage
 * forward. Selection is kept as the selectedPlayer flag on each PlayerData and is matched by
 * userId against selectedPlayerList, so that list should be set before a response arrives if
 * players are to come back already marked.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class PlayerListViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Observers receive Loading first, then a single Success or Error for each request.
     */
    val xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()

    /**
     * Only ArrayList instances are stored here, so a later page can be added in place by the cast
     * at the append step.
     */
    private var _playerList: MutableLiveData<List<PlayerData>> = MutableLiveData(ArrayList())
    val playerList: LiveData<List<PlayerData>>
        get() = _playerList

    /**
     * Stays null until a caller sets it, and parsing skips the selection check while it is null or
     * empty.
     */
    val selectedPlayerList = MutableLiveData<List<PlayerData>>()

    var teamId = 0

    /**
     * When false, handleResponse only reports the status and leaves playerList untouched.
     */
    var isPlayerListAPI = true

    /**
     * A value above 1 makes the next parsed page append to playerList. Every parsed response
     * overwrites it with NEXT_PAGE, or with 0 when NEXT_PAGE is absent.
     */
    var currentPage = 1

    private var deviceKey: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    /**
     * Returns the launched Job, so a caller can cancel the request.
     */
    fun makeApiCall(postMap: Map<String, String>) = viewModelScope.launch {
        apiCall(postMap)
    }

    private suspend fun apiCall(postMap: Map<String, String>) {
        // Loading is posted before the connectivity check, so the UI shows progress even when the
        // device is offline.
        xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(postMap)
                xscResponse.postValue(handleResponse(response))
            } else {
                xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // handleResponse runs inside the try, so JSON access errors thrown while parsing, such
            // as a missing XSCStatus, also reach this branch and are reported as conversion_error.
            when (t) {
                is IOException ->
                    xscResponse.postValue(
                        Event(
                            Resource.Error(
                                getApplication<MyApplication>().getString(
                                    R.string.network_failure
                                )
                            )
                        )
                    )
                else ->
                    xscResponse.postValue(
                        Event(
                            Resource.Error(
                                getApplication<MyApplication>().getString(
                                    R.string.conversion_error
                                )
                            )
                        )
                    )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        // A non-2xx response or a null body falls through to the final return, which carries the
        // HTTP status message.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    if (isPlayerListAPI) {
                        val list = ArrayList<PlayerData>()
                        val xscData = resultResponse.getAsJsonObject("XSCData")
                        var playerArray = JsonArray()
                        // PLAYER_LIST is preferred over PLAYERS. When neither key is present, the
                        // array stays empty and the page adds no players.
                        if (xscData.has("PLAYER_LIST")) {
                            playerArray = xscData.getAsJsonArray("PLAYER_LIST")
                        } else if (xscData.has("PLAYERS")) {
                            playerArray = xscData.getAsJsonArray("PLAYERS")
                        }
                        // A missing IS_TEAM_CREATOR counts as false, and the same value is copied
                        // onto every player in this page.
                        val isTeamCreator = if (xscData.has("IS_TEAM_CREATOR")) {
                            xscData.get("IS_TEAM_CREATOR").asBoolean
                        } else {
                            false
                        }
                        for (playerJson in playerArray) {
                            val playerData = gson.fromJson(playerJson, PlayerData::class.java)
                            // This emptiness guard is also what keeps the non-null assertion
                            // inside isPlayerPresent from failing.
                            if (!selectedPlayerList.value.isNullOrEmpty()) {
                                playerData.selectedPlayer =
                                    isPlayerPresent(playerData.userId)
                            }
                            playerData.isTeamCreator = isTeamCreator
                            list.add(playerData)
                        }

                        // For example, with 10 players already stored and currentPage 2, a page of
                        // 10 more grows the same list to 20. notifyObserver then re-sets the value
                        // so observers hear about the in-place change.
                        if (!_playerList.value.isNullOrEmpty() && currentPage > 1) {
                            (_playerList.value as MutableList<PlayerData>?)?.addAll(list)
                            notifyObserver(_playerList)
                        } else {
                            _playerList.value = list
                        }

                        // When NEXT_PAGE is missing nothing follows, so currentPage becomes 0.
                        if (xscData.has("NEXT_PAGE")) {
                            currentPage = xscData.get("NEXT_PAGE").asInt
                        } else currentPage = 0
                    }
                    // Success carries the raw JSON whether or not the player list was parsed.
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(
                        Resource.Error(
                            resultResponse.get("XSCMessage").asString
                        )
                    )
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    private fun isPlayerPresent(userId: String): Boolean {
        for (playerData in selectedPlayerList.value!!) {
            if (userId == playerData.userId) {
                return true
            }
        }
        return false
    }

    /**
     * The flag changes on the stored object and no new value is set, so playerList observers get
     * no callback. The position must be within the list.
     */
    fun toggleSelection(position: Int) {
        val data = _playerList.value?.get(position)
        data?.selectedPlayer = !_playerList.value?.get(position)?.selectedPlayer!!
    }

    fun setSelected(position: Int, isSelected: Boolean) {
        val data = _playerList.value?.get(position)
        data?.selectedPlayer = isSelected
    }

    /**
     * Re-assigning the same reference makes LiveData call its observers after an in-place
     * mutation. Because it uses setValue, it must run on the main thread.
     */
    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }

    /**
     * Resets every flag and then marks the players whose userId appears in selectedPlayerList.
     * Both lists must be non-null, and the same PlayerData objects go into a new ArrayList, so
     * observers are notified.
     */
    fun updateList() {
        val updatedList = ArrayList<PlayerData>()
        for (playerData in playerList.value!!) {
            playerData.selectedPlayer = false
            for (selectedPlayerData in selectedPlayerList.value!!) {
                if (playerData.userId == selectedPlayerData.userId) {
                    playerData.selectedPlayer = true
                }
            }
            updatedList.add(playerData)
        }
        _playerList.value = updatedList
    }
}
