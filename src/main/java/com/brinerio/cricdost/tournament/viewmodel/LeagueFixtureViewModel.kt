/*
 * Fetches league fixture data through AppRepository and exposes the outcome to the UI as LiveData.
 * makeApiCall starts a coroutine in viewModelScope, in which apiCall posts Loading, checks
 * connectivity, sends the request map and posts whatever handleResponse returns, turning
 * exceptions into localized error messages. On a successful league fixture reply, handleResponse
 * also flattens the KNOCKOUT section into an ordered FixtureData list and stores the parsed
 * LeagueFixtureData. For that list it labels the first fixture of each round and pads missing
 * teams. A Success event carries the raw JsonObject, so xscResponse observers and the parsed
 * LiveData reflect the same reply.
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
import com.brinerio.cricdost.tournament.data.LeagueFixtureData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class LeagueFixtureViewModel(
    private val app: Application,
    private val appRepository: AppRepository
): AndroidViewModel(app) {

    /**
     * Carries each request state as an Event: Loading first, then either Success with the raw
     * reply or Error with a message.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _leagueFixtures = MutableLiveData<LeagueFixtureData>()
    val leagueFixtures: LiveData<LeagueFixtureData> = _leagueFixtures

    private val _knockOutFixtures = MutableLiveData<List<FixtureData>>()
    val knockOutFixtures: LiveData<List<FixtureData>> = _knockOutFixtures



    /**
     * Knockout and league parsing in handleResponse runs only while this equals "LeagueFixture",
     * compared ignoring case; any other value still gives the status check and the raw reply, but
     * no fixture parsing.
     */
    var apiType = "LeagueFixture"

    fun makeApiCall(map: Map<String,String>) = viewModelScope.launch {
        apiCall(map)
    }

    /**
     * Any Throwable from the repository call or from handleResponse is caught: an IOException maps
     * to the network_failure string, and everything else, such as a missing JSON field or a Gson
     * parse failure, maps to conversion_error.
     */
    private suspend fun apiCall(map: Map<String,String>){
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if(ConnectivityUtils.hasInternetConnection(app)){
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        }catch (t:Throwable){
            when(t){
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Returns Success only when HTTP succeeds, the body is present and XSCStatus equals
     * Constants.XSC_SUCCESS; a failing status yields XSCMessage as the error, while an HTTP
     * failure or a null body falls through to response.message().
     */
    private fun handleResponse(response: Response<JsonObject>):Event<Resource<JsonObject>>{
        val gson = Gson()
        if(response.isSuccessful){
            response.body()?.let { resultResponse ->
                if(resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS){
                    if(apiType.equals("LeagueFixture",ignoreCase = true)){
                        val jsonObject = resultResponse.get("XSCData").asJsonObject
                        val knockOutJsonObject = jsonObject.getAsJsonObject("KNOCKOUT")

                        // size is the number of round keys in KNOCKOUT; for example, size 2 gives
                        // a start index of 4 - 2 = 2, so levels becomes S-FINAL then FINAL,
                        // earliest round first. Size 0 leaves levels and ko empty.
                        val size = knockOutJsonObject.size()
                        val levelTypes = listOf("PRE Q-FINAL","Q-FINAL","S-FINAL","FINAL")
                        // Only the last `size` knockout levels are present in the response
                        val levels = mutableListOf<String>()
                        for(i in (levelTypes.size - size) until levelTypes.size){
                            levels.add(levelTypes[i])
                        }
                        val ko = mutableListOf<FixtureData>()
                        levels.forEachIndexed { index, level ->
                            val fixtures = knockOutJsonObject.getAsJsonArray(level)
                            fixtures.forEachIndexed{fixIndex,fixture ->
                                val fixtureData = gson.fromJson(fixture,FixtureData::class.java)
                                 // Only the first fixture of each round gets the display heading,
                                 // so a list shows one header per round; the rest get an empty
                                 // levelName.
                                 if(fixIndex == 0){
                                     fixtureData.levelName = getLevelName(level)
                                     // canRemoveLevel is set only on the first fixture of the
                                     // earliest round present, and only when that round is not
                                     // FINAL and its match is not yet scheduled.
                                     if(level != "FINAL" && !fixtureData.MATCH_SCHEDULED && index == 0){
                                         fixtureData.canRemoveLevel = true
                                     }
                                 }else{
                                     fixtureData.levelName = ""
                                 }
                                fixtureData.fixtureLevel = level
                                // Placeholder teams keep every fixture at two or more teams: an
                                // empty list gets Team A and Team B, and a single team gets Team B
                                // added.
                                if(fixtureData.TEAMS.isEmpty()){
                                    fixtureData.TEAMS.add(FixtureData.Teams("","0",
                                        "0","","Team A","0"))
                                    fixtureData.TEAMS.add(FixtureData.Teams("","0",
                                        "0","","Team B","0"))
                                }else if(fixtureData.TEAMS.size == 1){
                                    fixtureData.TEAMS.add(FixtureData.Teams("","0","0","",
                                        "Team B","0"))
                                }
                                ko.add(fixtureData)
                            }
                        }
                        // These use setValue, so the parsed fixtures reach observers at once,
                        // before the Success event that apiCall posts is delivered.
                        _knockOutFixtures.value = ko
                        val leagueFixtureData = gson.fromJson(resultResponse,LeagueFixtureData::class.java)
                        _leagueFixtures.value = leagueFixtureData
                    }


                    return Event(Resource.Success(resultResponse))
                }
                return Event(Resource.Error(resultResponse.get("XSCMessage").asString))

            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * Maps a KNOCKOUT key to its heading text; an unknown key gives an empty string.
     */
    private fun getLevelName(level: String): String {
        return when(level){
            "FINAL" -> "FINAL"
            "S-FINAL" -> "SEMI FINAL"
            "Q-FINAL" -> "QUARTER FINAL"
            "PRE Q-FINAL" -> "PRE QUARTER FINAL"
            else -> ""
        }
    }


}
