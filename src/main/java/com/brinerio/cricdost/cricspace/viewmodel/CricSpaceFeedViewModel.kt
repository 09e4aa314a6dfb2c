/*
 * Loads a paged cricket feed, nearby players and teams, featured matches, live streams and
 * featured tournaments, all through the repository's single makeRequest call. Each public method
 * launches a coroutine that posts Loading, checks connectivity, sends the request and passes the
 * Retrofit Response to a matching handler. Every outcome is posted on the shared xscResponse
 * stream. Handlers turn the JSON into entities in two ways: feed page 1 and the three featured
 * sections are written to Room and come back through repository flows as LiveData, while later
 * feed pages and the player and team lists are posted straight to MutableLiveData. The page
 * counters keep the server's next page and decide whether a handler starts a fresh list or appends
 * to the one shown.
 */
package com.brinerio.cricdost.cricspace.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.cricspacefeedrepository.CricSpaceFeedRepository
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed
import com.brinerio.cricdost.cricspace.room.FeaturedTournament
import com.brinerio.cricdost.cricspace.room.LiveScore
import com.brinerio.cricdost.cricspace.room.LiveScoreUtil
import com.brinerio.cricdost.cricspace.room.LiveStreaming
import com.brinerio.cricdost.cricspace.room.NearByPlayer
import com.brinerio.cricdost.cricspace.room.NearByTeam
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class CricSpaceFeedViewModel(
    private val app: Application,
    private val feedRepository: CricSpaceFeedRepository
) : AndroidViewModel(app) {

    /**
     * One stream carries Loading, Success and Error for all six request kinds, so an observer sees
     * them in posting order with no tag naming the request; each value is wrapped in Event.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    /**
     * The cast works because asLiveData returns a MediatorLiveData subclass. The feed handler can
     * then post later pages into it directly, but any new emission from the repository's feed flow
     * replaces whatever was posted.
     */
    var _cricSpaceFeeds: MutableLiveData<List<CricSpaceFeed>> = feedRepository.cricSpaceFeeds.asLiveData() as MutableLiveData<List<CricSpaceFeed>>
    val featuredMatch: LiveData<List<LiveScore>> = feedRepository.featuredMatch.asLiveData()
    val featuredTournament: LiveData<List<FeaturedTournament>> = feedRepository.featuredTournament.asLiveData()
    val liveStreaming: LiveData<List<LiveStreaming>> = feedRepository.liveStreaming.asLiveData()
    /**
     * Starts empty and is filled only by handlePlayersResponse; the list held here is the base
     * that later pages append to.
     */
    var _playerList: MutableLiveData<List<NearByPlayer>> = MutableLiveData(arrayListOf())
    /**
     * Starts empty and is filled only by handleTeamResponse, in the same way as the player list.
     */
    var _teamList: MutableLiveData<List<NearByTeam>> = MutableLiveData(arrayListOf())
    /**
     * Filled by the init coroutine from PrefUtils; a read that happens before that coroutine runs
     * sees the empty initial strings.
     */
    var deviceKey = ""
    var userId = ""
    /**
     * At 1, the next feed response is rebuilt from the section rows. After each successful page it
     * holds the server's NEXT_PAGE, which may be 0 or negative.
     */
    var currentPage = 1
    /**
     * Values above 1 make the next players response append to the current list; 1 or less starts a
     * new list.
     */
    var playerCurrentPage = 1
    /**
     * Holds the pos passed with the last players request, stored only when that response parses
     * successfully.
     */
    var playerListPosition = 0
    /**
     * Same paging rule as playerCurrentPage, read and written by handleTeamResponse.
     */
    var teamCurrentPage = 1
    /**
     * Holds the pos passed with the last teams request, stored only on a successful parse.
     */
    var teamListPosition = 0

    /**
     * The reads run in viewModelScope, so they finish after construction rather than during it.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
        }
    }

    /**
     * Read-only views over the mutable holders; the handlers read their current value to build the
     * next page.
     */
    val cricSpaceFeeds:LiveData<List<CricSpaceFeed>>
    get() = _cricSpaceFeeds

    val playerList:LiveData<List<NearByPlayer>>
        get() = _playerList

    val teamList:LiveData<List<NearByTeam>>
        get() = _teamList

    /**
     * Returns the launched Job so the caller can join or cancel it; cancellation also ends when
     * the view model is cleared.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    /**
     * pos is not used for the request and only reaches playerListPosition after a successful
     * parse.
     */
    fun getPlayersApiCall(map: Map<String, String>, pos:Int): Job = viewModelScope.launch {
        playersApiCall(map,pos)
    }

    /**
     * pos is kept in teamListPosition once the teams response parses.
     */
    fun getTeamApiCall(map: Map<String, String>, pos:Int): Job = viewModelScope.launch {
        teamApiCall(map,pos)
    }

    fun getFeaturedMatchApi(map: Map<String, String>): Job = viewModelScope.launch {
        featuredMatchApiCall(map)
    }

    fun getLiveStreamingApi(map: Map<String, String>): Job = viewModelScope.launch {
        liveStreamingApiCall(map)
    }

    fun getFeaturedTournamentApi(map: Map<String, String>): Job = viewModelScope.launch {
        featuredTournamentApiCall(map)
    }

    /**
     * Loading is posted first, then exactly one Success or Error. Every exception, including one
     * thrown by the handler while reading the JSON (a missing field or a wrong type), lands in the
     * catch block.
     */
    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // With no connection, no request is sent and the Error carries the
            // no_internet_connection text.
            if (ConnectivityUtils.hasInternetConnection(app)){
                val response = feedRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }

        }catch (t:Throwable){
            // An IOException from the network maps to network_failure; anything else, such as a
            // parse failure or a missing XSCStatus, maps to conversion_error.
            when(t){
                is IOException ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Same request flow as apiCall, with the players handler and the list position passed through.
     */
    private suspend fun playersApiCall(map: Map<String, String>,  pos:Int) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)){
                val response = feedRepository.makeRequest(map)
                _xscResponse.postValue(handlePlayersResponse(response,pos))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }

        }catch (t:Throwable){
            when(t){
                is IOException ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Same request flow as apiCall, ending in the teams handler.
     */
    private suspend fun teamApiCall(map: Map<String, String>, pos:Int) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)){
                val response = feedRepository.makeRequest(map)
                _xscResponse.postValue(handleTeamResponse(response,pos))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }

        }catch (t:Throwable){
            when(t){
                is IOException ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Same request flow as apiCall; the matches are stored through Room rather than returned.
     */
    private suspend fun featuredMatchApiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)){
                val response = feedRepository.makeRequest(map)
                _xscResponse.postValue(handleFeaturedMatchResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }

        }catch (t:Throwable){
            when(t){
                is IOException ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Same request flow as apiCall, ending in the live-streaming handler.
     */
    private suspend fun liveStreamingApiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)){
                val response = feedRepository.makeRequest(map)
                _xscResponse.postValue(handleLiveStreamingResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }

        }catch (t:Throwable){
            when(t){
                is IOException ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Same request flow as apiCall, ending in the featured-tournament handler.
     */
    private suspend fun featuredTournamentApiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)){
                val response = feedRepository.makeRequest(map)
                _xscResponse.postValue(handleFeaturedTournamentResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }

        }catch (t:Throwable){
            when(t){
                is IOException ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else ->_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * return value of apiCall
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        // Returns from inside the let block. A failed HTTP status or a null body falls through to
        // the final Error with the HTTP message.
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    // Success is still returned when XSCData is not an object, but then no list is
                    // built and the page counter stays as it is.
                    if (resultResponse.get("XSCData").isJsonObject) {
                        val newsFeedList = mutableListOf<CricSpaceFeed>()
                        // A first page always starts with three section rows with IDs 1 to 3, so
                        // the screen shows them above the feed items.
                        if (currentPage == 1) {
                            newsFeedList.add(
                                CricSpaceFeed(1, IS_TYPE = "FEATURED_MATCHES")
                            )
                            newsFeedList.add(
                                CricSpaceFeed(2, IS_TYPE = "LIVE_VIDEO")
                            )
                            newsFeedList.add(
                                CricSpaceFeed(3, IS_TYPE = "FEATURED_TOURNAMENTS")
                            )
                        }else{
                            // A later page copies the rows on screen and removes the last one, the
                            // LOADING footer added by the previous page. If no list is held yet,
                            // the new page starts from an empty list.
                            cricSpaceFeeds.value?.let { currentFeeds ->
                                newsFeedList.addAll(currentFeeds)
                                newsFeedList.removeLast()
                            }
                        }
                        val asJsonObject = resultResponse.getAsJsonObject("XSCData")
                        // Any COMMENTS value that is missing or not an array is replaced with an
                        // empty array before Gson maps the object.
                        asJsonObject.getAsJsonArray("FEEDS").forEach { feeds->
                            val jsonFeed = feeds.asJsonObject
                            val comments = jsonFeed.get("COMMENTS")
                            if (comments == null || !comments.isJsonArray) {
                                jsonFeed.add("COMMENTS", JsonArray())
                            }
                            val newsFeed = gson.fromJson(jsonFeed, CricSpaceFeed::class.java)
                            // On page 1, IDs continue after the section rows, so the first feed
                            // gets 4. On later pages IDs continue after the rows kept. For
                            // example, with 14 rows shown (13 after the footer is removed), the
                            // first new item gets 14.
                            newsFeed.ID = newsFeedList.size + 1
                            newsFeedList.add(newsFeed)
                        }
                        // The footer row takes the next free ID; with 3 section rows and 10 feeds
                        // it gets 14.
                        newsFeedList.add(
                            CricSpaceFeed(newsFeedList.size + 1, IS_TYPE = "LOADING")
                        )
                        // A NEXT_PAGE below 1 means nothing follows, so the footer is removed.
                        if (asJsonObject.get("NEXT_PAGE").asInt < 1)
                            newsFeedList.removeLast()
                        // Page 1 goes to Room and reaches the screen through the repository flow.
                        // insertFeedToDb launches its own coroutine, so this handler returns
                        // before the insert completes. Later pages skip Room and are posted
                        // directly.
                        if (currentPage == 1){
                            insertFeedToDb(newsFeedList)
                        }else {
                            _cricSpaceFeeds.postValue(newsFeedList)
                        }
                        // Updated only after the list is built, so the page-1 check above used the
                        // old value. For example, a NEXT_PAGE of 3 makes the next call append, and
                        // a 0 also appends, because only 1 triggers the rebuild.
                        currentPage = asJsonObject.get("NEXT_PAGE").asInt
                    }

                    // The Success carries the whole response object, not the parsed list.
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * return value of playersApiCall
     */
    private fun handlePlayersResponse(response: Response<JsonObject>, pos: Int): Event<Resource<JsonObject>> {
        // Same status checks and fall-through Error as handleResponse, applied to the PLAYERS
        // array.
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    if (resultResponse.get("XSCData").isJsonObject) {

                        val asJsonObject = resultResponse.getAsJsonObject("XSCData")
                        val playerResponse = asJsonObject.getAsJsonArray("PLAYERS")
                        // total list
                        val playerList = mutableListOf<NearByPlayer>()

                        // current list
                        if (playerCurrentPage > 1){
                            // Reads the current LiveData value, so it sees only what an earlier
                            // postValue has already delivered to the main thread.
                            val currentList = this.playerList.value
                            if (currentList != null){
                                playerList.addAll(currentList)
                            }
                        }


                        // Players are appended in server order with no ID renumbering or duplicate
                        // check.
                        playerResponse.forEach { playerElement->
                            val playerJson = playerElement.asJsonObject
                            val player = gson.fromJson(playerJson, NearByPlayer::class.java)
                            playerList.add(player)
                        }

                        // The position is stored before the list is posted, so an observer of the
                        // list can read it alongside the new data.
                        playerListPosition = pos
                        _playerList.postValue(playerList)
                        // The next page comes from PLAYER_NEXT_PAGE, and a missing field throws,
                        // which ends as conversion_error after the list has already been posted.
                        playerCurrentPage = asJsonObject.get("PLAYER_NEXT_PAGE").asInt
                    }

                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * return value of teamApiCall
     */
    private fun handleTeamResponse(response: Response<JsonObject>, pos:Int): Event<Resource<JsonObject>> {
        // Mirrors handlePlayersResponse, using TEAMS, teamCurrentPage, teamListPosition and
        // TEAM_NEXT_PAGE.
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    if (resultResponse.get("XSCData").isJsonObject) {
                        val asJsonObject = resultResponse.getAsJsonObject("XSCData")
                        val teamResponse = asJsonObject.getAsJsonArray("TEAMS")

                        // total list
                        val teamList = mutableListOf<NearByTeam>()

                        // current list
                        if (teamCurrentPage > 1){
                            val currentList = this.teamList.value
                            if (currentList != null){
                                teamList.addAll(currentList)
                            }
                        }

                        teamResponse.forEach { teamElement->
                            val teamJson = teamElement.asJsonObject
                            val team = gson.fromJson(teamJson, NearByTeam::class.java)
                            teamList.add(team)
                        }

                        // Set only on a parse that succeeds, together with the posted list.
                        teamListPosition = pos
                        _teamList.postValue(teamList)
                        teamCurrentPage = asJsonObject.get("TEAM_NEXT_PAGE").asInt
                    }

                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * return value of featuredMatchApi
     */
    private fun handleFeaturedMatchResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        // Unlike the other handlers, this one expects XSCData itself to be a JSON array; an object
        // there gives Success with nothing stored.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    if (resultResponse.get("XSCData").isJsonArray) {
                        val asJsonArray = resultResponse.getAsJsonArray("XSCData")
                        val liveScoreList = mutableListOf<LiveScore>()
                        // IDs restart at 1 on every fetch; for five matches, ++id assigns 1 to 5
                        // in array order.
                        var id = 0
                        asJsonArray.forEach { jsonElement ->
                            val liveScore = LiveScoreUtil.getLiveScoreFromJsonObject(jsonElement.asJsonObject).apply {
                                this.id = ++id
                            }
                            liveScoreList.add(liveScore)
                        }
                        // The insert runs in its own coroutine, so this handler returns Success
                        // before the rows are written.
                        insertFeaturedMatchToDb(liveScoreList)
                    }
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * return value of liveStreamingApi
     */
    private fun handleLiveStreamingResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    // The streams are read from the MATCHES array inside the XSCData object.
                    if (resultResponse.get("XSCData").isJsonObject) {
                        val asJsonArray = resultResponse.getAsJsonObject("XSCData").getAsJsonArray("MATCHES")
                        val streamingList = mutableListOf<LiveStreaming>()
                        // IDs restart at 1 on each fetch, following the order of the MATCHES
                        // array.
                        var id = 0
                        asJsonArray.forEach { jsonElement ->
                            val streaming = gson.fromJson(jsonElement.asJsonObject,LiveStreaming::class.java).apply {
                                ID = ++id
                            }
                            streamingList.add(streaming)
                        }
                        insertLiveStreamingToDb(streamingList)
                    }
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * return value of featuredTournamentApi
     */
    private fun handleFeaturedTournamentResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    if (resultResponse.get("XSCData").isJsonObject) {
                        // The tournaments are read from the TOURNAMENTS array inside the XSCData
                        // object.
                        val asJsonArray = resultResponse.getAsJsonObject("XSCData").getAsJsonArray("TOURNAMENTS")
                        val tournamentList = mutableListOf<FeaturedTournament>()
                        // IDs restart at 1 on each fetch; three tournaments get IDs 1, 2 and 3.
                        var id = 0
                        asJsonArray.forEach { jsonElement ->
                            val tournament = gson.fromJson(jsonElement.asJsonObject,FeaturedTournament::class.java).apply {
                                this.id = ++id
                            }
                            tournamentList.add(tournament)
                        }
                        insertFeaturedTournamentToDb(tournamentList)
                    }
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * Fire-and-forget: the returned Job is not awaited by the handler that calls it.
     */
    private fun insertFeedToDb(feedList:List<CricSpaceFeed>) = viewModelScope.launch {
        feedRepository.insert(feedList)
    }

    /**
     * Removal runs after the insert in the same coroutine and receives the new row count; with the
     * IDs starting at 1, the fresh rows are 1 to that count.
     */
    private fun insertFeaturedMatchToDb(matchList:List<LiveScore>) = viewModelScope.launch {
        feedRepository.insertFeaturedMatch(matchList)
        feedRepository.removeOldFeaturedMatches(matchList.size)
    }

    /**
     * The count of new streams is passed on to removeOldLiveVideos only once the insert has
     * finished.
     */
    private fun insertLiveStreamingToDb(liveStreamingList:List<LiveStreaming>) = viewModelScope.launch {
        feedRepository.insertLiveStreamingList(liveStreamingList)
        feedRepository.removeOldLiveVideos(liveStreamingList.size)
    }

    /**
     * Same insert-then-remove order as the featured matches, using the tournament count.
     */
    private fun insertFeaturedTournamentToDb(tournamentList:List<FeaturedTournament>) = viewModelScope.launch {
        feedRepository.insertFeaturedTournament(tournamentList)
        feedRepository.removeOldFeaturedTournament(tournamentList.size)
    }

    /**
     * Reassigns the current value so every active observer is called again. setValue must run on
     * the main thread, unlike the postValue calls used elsewhere.
     */
    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }
}
