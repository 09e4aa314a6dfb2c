/*
 * Sends a search request through the repository on the view model scope and reports its progress
 * through xscResponse. On success it turns the returned teams into a paged team list. Each
 * response drops the opponent team, marks the team chosen earlier and records that team's index in
 * lastSelectedPos. The first page, or a response that arrives while the list is empty, replaces
 * the team list and the matching id list, and later pages are appended to both. Call
 * setSelectedTeamId and setOpponentTeamId before a request, because handleResponse reads them
 * while it builds the list.
 */
package com.brinerio.search.team.viewmodel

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
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class SearchTeamViewModel(
        val app: Application,
        val repo: AppRepository)
    : AndroidViewModel(app) {

    /**
     * Each request posts Loading first and then exactly one Success or Error, including when
     * parsing in handleResponse throws.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    private var selectedTeamId: Int = 0
    private var opponentTeamId: Int = 0
    val teamList: LiveData<MutableList<Team>> get() = _teamList
    private var _teamList = MutableLiveData<MutableList<Team>>()
    /**
     * Holds TEAM_ID values in the same order as _teamList, because both are replaced or appended
     * together, so an id's index is that team's position for updateTeamItem.
     */
    private var _teamListIds = MutableLiveData<MutableList<Int>>()
    var deviceKey = ""
    var userId = ""
    /**
     * A value of 1 or less makes the next response replace the list instead of appending, and a
     * bare-array response leaves this value unchanged.
     */
    var currentPage = 1
    /**
     * Stays -1 until a response contains the selected team; after that it is an index into the
     * whole loaded list.
     */
    var lastSelectedPos = -1

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun setSelectedTeamId(sTeamId: Int) {
        this.selectedTeamId = sTeamId
    }

    fun setOpponentTeamId(sTeamId: Int) {
        this.opponentTeamId = sTeamId
    }

    /**
     * Returns the Job so the caller can cancel or await the request.
     */
    fun makeApiCall(map: Map<String, String>): Job {
        return viewModelScope.launch {
            apiCall(map)
        }
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(com.brinerio.search.R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // Any other throwable, such as a missing XSCStatus field or a malformed array, is
            // reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(com.brinerio.search.R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(com.brinerio.search.R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {

        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    // The body is parsed again with org.json to walk the nested data.
                    val xscJson = JSONObject(resultResponse.toString())

                    // XSCData is either an object that wraps TEAM_LIST, which is the paged form,
                    // or the team array itself.
                    val jsonArr: JSONArray = if (resultResponse["XSCData"].isJsonObject) {
                        xscJson.getJSONObject("XSCData").getJSONArray("TEAM_LIST")
                    } else {
                        xscJson.getJSONArray("XSCData")
                    }

                    val list = ArrayList<Team>()
                    val ids = ArrayList<Int>()
                    // For example, if page 2 arrives with 20 teams already loaded, offset is 20,
                    // and a selected team that is the fourth kept row gets lastSelectedPos 23.
                    val offset = if (_teamList.value.isNullOrEmpty() || currentPage <= 1) 0 else _teamList.value?.size ?: 0

                    for (i in 0 until jsonArr.length()) {
                        val obj = jsonArr.getJSONObject(i)
                        val team = Gson().fromJson(obj.toString(), Team::class.java)

                        // The opponent goes into neither list, so the indices of later rows close
                        // the gap.
                        if (opponentTeamId != team.TEAM_ID) {
                            if (selectedTeamId == team.TEAM_ID) {
                                // ids.size before the add, plus the rows already loaded when this
                                // page is appended, equals the index this team gets in the full list.
                                lastSelectedPos = offset + ids.size
                                team._isSelected = true
                            }
                            list.add(team)
                            ids.add(team.TEAM_ID)
                        }
                    }
                    if (_teamList.value.isNullOrEmpty() || currentPage <= 1){
                        _teamList.value = list
                        _teamListIds.value = ids
                    } else {
                        // addAll changes the held list in place, which does not notify observers,
                        // so notifyObserver follows.
                        _teamList.value?.addAll(list)
                        _teamListIds.value?.addAll(ids)
                        notifyObserver(_teamList)
                    }

                    // Only the object form carries paging; if NEXT_PAGE is missing, currentPage
                    // becomes 0, so the next response replaces the list.
                    if (resultResponse["XSCData"].isJsonObject) {
                        val d = xscJson.getJSONObject("XSCData")
                        if (d.has("NEXT_PAGE"))
                            currentPage = d.getInt("NEXT_PAGE")
                        else currentPage = 0
                    }
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        // Reached for a non-success HTTP status or an empty body.
        return Event(Resource.Error(response.message()))
    }

    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        // Assigning the same list instance again makes LiveData dispatch it to observers; setValue
        // must run on the main thread.
        liveData.value = liveData.value
    }

    fun unSelectTeam(pos: Int) {
        // Clears the flag on the row at pos in place and then notifies observers.
        _teamList.value?.get(pos)?.setSelected(false)
        notifyObserver(_teamList)
    }

    /**
     * Returns the team's index in the list, or -1 when its id is not loaded, in which case nothing
     * changes.
     */
    fun updateTeamItem(team: Team): Int {
        //check team is already present if not return -1
        val index = _teamListIds.value?.indexOf(team.TEAM_ID) ?: -1
        //update team at index
        if (index >= 0) {
            _teamList.value?.let {
                _teamList.value?.set(index, team)
                notifyObserver(_teamList)
            }
        }
        return index
    }

}
