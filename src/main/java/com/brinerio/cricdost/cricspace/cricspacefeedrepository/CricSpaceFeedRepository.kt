/*
 * Wraps the Room DAO for the CricSpace screens and adds one network request. The four Flow
 * properties are taken from the DAO once, at construction, and Room emits a fresh list on each
 * whenever its table changes. Callers therefore observe them rather than re-query. Every write and
 * delete is a suspend call passed straight to the DAO, so it must run inside a coroutine.
 */
package com.brinerio.cricdost.cricspace.cricspacefeedrepository

import com.google.gson.JsonObject
import com.brinerio.cricdost.cricspace.room.CricSpaceDao
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed
import com.brinerio.cricdost.cricspace.room.FeaturedTournament
import com.brinerio.cricdost.cricspace.room.LiveScore
import com.brinerio.cricdost.cricspace.room.LiveStreaming
import com.brinerio.cricdost.netwok.RetrofitInstance
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class CricSpaceFeedRepository(private val cricspaceFeedDao: CricSpaceDao) {

    val cricSpaceFeeds: Flow<List<CricSpaceFeed>> = cricspaceFeedDao.getCricSpaceFeeds()
    val featuredMatch: Flow<List<LiveScore>> = cricspaceFeedDao.getCricSpaceLiveScore()
    val featuredTournament: Flow<List<FeaturedTournament>> = cricspaceFeedDao.getFeaturedTournament()
    val liveStreaming: Flow<List<LiveStreaming>> = cricspaceFeedDao.getLiveStreaming()

    suspend fun insert(cricspaceFeed : CricSpaceFeed){
        cricspaceFeedDao.insert(cricspaceFeed)
    }
    suspend fun insert(cricspaceFeedList : List<CricSpaceFeed>){
        cricspaceFeedDao.insert(cricspaceFeedList)
    }
    suspend fun insertFeaturedMatch(featuredMatchList : List<LiveScore>){
        cricspaceFeedDao.insertLiveScoreList(featuredMatchList)
    }
    suspend fun insertFeaturedTournament(featuredTournamentList : List<FeaturedTournament>){
        cricspaceFeedDao.insertFeaturedTournamentList(featuredTournamentList)
    }
    suspend fun insertLiveStreamingList(liveStreamingList : List<LiveStreaming>){
        cricspaceFeedDao.insertLiveStreamingList(liveStreamingList)
    }
    suspend fun removeAllFeed() {
        cricspaceFeedDao.deleteAll()
    }
    /**
     * Removes featured-match rows whose ID is at or below currentMax. For example, currentMax 40
     * drops IDs up to 40 and keeps 41 and above.
     */
    suspend fun removeOldFeaturedMatches(currentMax : Int) {
        cricspaceFeedDao.deleteOldLiveScore(currentMax)
    }

    suspend fun removeOldLiveVideos(currentMax : Int) {
        cricspaceFeedDao.deleteOldLiveStreaming(currentMax)
    }
    suspend fun removeOldFeaturedTournament(currentMax : Int) {
        cricspaceFeedDao.deleteOldFeaturedTournament(currentMax)
    }

    /**
     * The map goes through Utils.getRequestMap before the Retrofit call. The raw Response is
     * returned, so the caller must check its status and body.
     */
    suspend fun makeRequest(map: Map<String,String?>): Response<JsonObject> {
        return RetrofitInstance.retrofitApiCall.retrofitApiCall(Utils.getRequestMap(map))
    }
}
