/*
 * Fetches fixture data through AppRepository and hands the result to observers as LiveData.
 * makeApiCall runs apiCall in viewModelScope. apiCall posts a Loading event, checks connectivity,
 * sends the request and passes the response to handleResponse, which turns it into a Success or
 * Error event. When apiType equals "CustomFixture" (ignoring case) and the call succeeds, the
 * whole body is also parsed into customFixtures. Any knockout rounds are flattened into
 * fixtureList and published through knockOutFixtures, so apiType must be set before the call it
 * should govern.
 */
package com.brinerio.cricdost.tournament.viewmodel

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
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.CustomFixtureData
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class CustomFixtureViewModel(private val app: Application, private val appRepository: AppRepository) :
    AndroidViewModel(app) {
    /**
     * Each request posts Loading here first, then one Success or Error, each wrapped in Event.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    private val _customFixtures = MutableLiveData<CustomFixtureData>()
    val customFixtures: LiveData<CustomFixtureData>
        get() = _customFixtures

    private val _knockOutFixtures = MutableLiveData<List<FixtureData>>()
    val knockOutFixtures: LiveData<List<FixtureData>>
        get() = _knockOutFixtures

    /**
     * Replaced with a new list on each successful CustomFixture response; decodeKnockOutTournament
     * appends to it in round order.
     */
    var fixtureList:MutableList<FixtureData> = ArrayList()

    /**
     * Compared ignoring case in handleResponse; any other value skips fixture parsing and only
     * reports the raw response.
     */
    var apiType:String = "CustomFixture"

    fun makeApiCall(map: Map<String,String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String,String>) {

        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response =
                    appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))

            } else {
                _xscResponse.postValue(
                        Event(Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.no_internet_connection)
                        )))
            }
        } catch (t: Throwable) {
            // An IOException means the transport failed. Any other Throwable, including a missing
            // or mistyped field read in handleResponse, is reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(
                    getApplication<MyApplication>().getString(R.string.network_failure)
                )))
                else -> _xscResponse.postValue(Event(Resource.Error(
                getApplication<MyApplication>().getString(R.string.conversion_error)
                )))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        // Non-success HTTP codes and a null body both fall through to the error built from the
        // HTTP message at the end.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if(resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS){
                    if(apiType.equals("CustomFixture",true)) {
                        val data = resultResponse.get("XSCData").asJsonObject
                        _customFixtures.value = gson.fromJson(resultResponse,CustomFixtureData::class.java)
                        fixtureList = ArrayList()
                        if(data.has("KNOCKOUT")){
                            val knockOutRounds = data.getAsJsonObject("KNOCKOUT")
                            val knockOutRoundsName = data.getAsJsonArray("KNOCKOUT_LEVEL_NAME")
                            // Rounds are walked in reverse order of KNOCKOUT_LEVEL_NAME, so
                            // ["Q-FINAL", "FINAL"] yields the FINAL fixtures first, then Q-FINAL.
                            // Each name must also be a key in KNOCKOUT.
                            knockOutRoundsName.reversed().forEach {
                                decodeKnockOutTournament(it.asJsonObject.get("LEVEL_NAME").asString,
                                knockOutRounds.get(it.asJsonObject.get("LEVEL_NAME").asString).asJsonArray)
                            }
                            // Published only when KNOCKOUT exists, so a response without it leaves
                            // the previous knockout list in place.
                            _knockOutFixtures.value = fixtureList
                        }
                    }
                    Event(Resource.Success(resultResponse))
                }else{
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    private fun decodeKnockOutTournament(levelName: String, knockOutArray: JsonArray){
        knockOutArray.forEachIndexed { index, jsonElement ->
            val fixtureData = Gson().fromJson(jsonElement, FixtureData::class.java)
            // Only the first fixture of a round carries the round name. For example, four Q-FINAL
            // matches get "Q-FINAL", "", "", "".
            if(index == 0) fixtureData.levelName = levelName else fixtureData.levelName = ""
            fixtureData.canRemoveLevel = false
            // Pads each fixture to at least two teams: a fixture with none gets placeholders "Team
            // A" and "Team B", and one with a single team gets "Team B".
            if(fixtureData.TEAMS.isEmpty()){
                fixtureData.TEAMS.add(FixtureData.Teams("","0","0","","Team A","0"))
                fixtureData.TEAMS.add(FixtureData.Teams("","0","0","","Team B","0"))
            }else if(fixtureData.TEAMS.count() == 1){
                fixtureData.TEAMS.add(FixtureData.Teams("","0","0","","Team B","0"))
            }
            fixtureList.add(fixtureData)
        }
    }

    private fun getLevelName(level: String):String{
        return when(level){
            "PRE Q-FINAL" -> "PRE QUARTER FINAL"
            "Q-FINAL" -> "QUARTER FINAL"
            "S-FINAL" -> "SEMI FINAL"
            "FINAL" -> "FINAL"
            else -> ""
        }
    }
}
