/*
 * Fetches a knockout tournament's fixtures through the repository and reports Loading, Success or
 * Error on xscResponse. On success, handleResponse reads XSCData and records the tournament's UTC
 * start and end dates when they are present. It then works out from TOTAL_LEVEL which rounds exist
 * and flattens each round's matches, in round order, into knockOutFixtures. getLevelName supplies
 * the heading stored on the first fixture of each round.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class KnockOutFixtureViewModel(
        private val app: Application,
        private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Stays 0 until a successful response carries the field, and keeps its previous value when a
     * later response omits it.
     */
    var tournamentStartDateUtc: Long = 0
    var tournamentEndDateUtc: Long = 0

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    private val _knockOutFixtures = MutableLiveData<List<FixtureData>>()
    val knockOutFixtures: LiveData<List<FixtureData>>
        get() = _knockOutFixtures

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event((Resource.Loading())))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                        Event(
                                Resource.Error(
                                        getApplication<MyApplication>().getString(R.string.no_internet_connection)
                                )
                        )
                )
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(
                        Event(
                                Resource.Error(
                                        getApplication<MyApplication>().getString(R.string.network_failure)
                                )
                        )
                )
                else -> _xscResponse.postValue(
                        Event(
                                Resource.Error(
                                        getApplication<MyApplication>().getString(R.string.conversion_error)
                                )
                        )
                )
            }
        }
    }


    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let {
                if (it["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    val xscData = it["XSCData"].asJsonObject
                    // Read without a has() check, so a missing TOTAL_LEVEL throws and apiCall
                    // reports a conversion error.
                    val tournamentTotalLevel = xscData["TOTAL_LEVEL"].asInt
                    if (xscData.has("START_DATE_UTC")) {
                        tournamentStartDateUtc = xscData["START_DATE_UTC"].asLong
                    }
                    if (xscData.has("END_DATE_UTC")) {
                        tournamentEndDateUtc = xscData["END_DATE_UTC"].asLong
                    }
                    // Known rounds after the entry level, ordered from earliest to final.
                    val knockOutFixtureStringComponent: MutableList<String> =
                        mutableListOf("R-1", "R-2", "Q-FINAL", "S-FINAL", "FINAL")
                    val latestLevels: MutableList<String> = ArrayList()
                    // TOTAL_LEVEL counts the entry level, so only the last TOTAL_LEVEL - 1 rounds
                    // are kept. For 3, i runs from 3 until 5, giving S-FINAL and FINAL; for 6 all
                    // five are kept; for 1 or 0 none are. Above 6 the start index is negative, the
                    // lookup throws and apiCall reports a conversion error.
                    for (i in (6 - tournamentTotalLevel) until knockOutFixtureStringComponent.size) {
                        latestLevels.add(knockOutFixtureStringComponent[i])
                    }
                    // ENTRY_LEVEL always comes first, so TOTAL_LEVEL 3 gives ENTRY_LEVEL, S-FINAL,
                    // FINAL.
                    latestLevels.add(0, "ENTRY_LEVEL")
                    val tournamentMatchesInfo = xscData["MATCHES"].asJsonObject
                    val knockOutFixtures: MutableList<FixtureData> = ArrayList()
                    for (level in latestLevels) {
                        var firstMatchOfLevel = 0
                        // Each level in the list must be a key of MATCHES holding an array. A
                        // missing key yields null, iterating it throws, and the whole response is
                        // reported as a conversion error.
                        for (item in tournamentMatchesInfo.getAsJsonArray(level)) {
                            val matchData: FixtureData =
                                    gson.fromJson(item, FixtureData::class.java)
                            // Only the first fixture of each level carries the level's heading;
                            // the others get an empty name.
                            if (firstMatchOfLevel == 0) {
                                matchData.levelName = getLevelName(level)
                            } else {
                                matchData.levelName = ""
                            }
                            matchData.fixtureLevel = level
                            // Pads TEAMS to at least two entries with placeholder teams named Team
                            // A and Team B, so a fixture with no known team or only one still has
                            // two sides.
                            if (matchData.TEAMS.isEmpty()) {
                                matchData.TEAMS.add(
                                        FixtureData.Teams("", "0", "0", "", "Team A", "0")
                                )
                                matchData.TEAMS.add(
                                        FixtureData.Teams("", "0", "0", "", "Team B", "0")
                                )
                            } else if (matchData.TEAMS.size == 1) {
                                matchData.TEAMS.add(
                                        FixtureData.Teams("", "0", "0", "", "Team B", "0")
                                )
                            }
                            knockOutFixtures.add(matchData)
                            firstMatchOfLevel += 1
                        }
                    }
                    // Posted before the Success event is returned to apiCall and posted there.
                    _knockOutFixtures.postValue(knockOutFixtures)
                    return Event(Resource.Success(it))
                } else {
                    return Event(Resource.Error(it["XSCMessage"].asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * Maps a level key to its heading; any key not listed returns an empty string.
     */
    private fun getLevelName(level: String): String {
        var levelName = ""
        when (level) {
            "ENTRY_LEVEL" -> levelName = "QUALIFYING ROUND"
            "R-1" -> levelName = "1st ROUND"
            "R-2" -> levelName = "2nd ROUND"
            "Q-FINAL" -> levelName = "QUARTER FINAL"
            "S-FINAL" -> levelName = "SEMI FINAL"
            "FINAL" -> levelName = "FINAL"
        }
        return levelName
    }
}
