/*
 * Declares the Room queries for four cached CricSpace tables: feeds, featured matches, featured
 * tournaments and live streams. The SELECT methods return Flows that re-emit whenever their table
 * changes. The insert, delete-all and delete-by-ID methods are suspend functions. The delete-by-ID
 * methods, paired with newest-first reads, let callers trim rows up to a known ID.
 */
package com.brinerio.cricdost.cricspace.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CricSpaceDao {

    /**
     * Feeds come newest first by UPDATED_TIME. That column is compared with SQL ordering, which
     * for text is lexical.
     */
    @Query("SELECT * from cricspace_feed_table ORDER BY UPDATED_TIME DESC")
    fun getCricSpaceFeeds(): Flow<List<CricSpaceFeed>>

    @Query("SELECT * from featured_match_table ORDER BY ID DESC")
    fun getCricSpaceLiveScore(): Flow<List<LiveScore>>

    @Query("SELECT * from featured_tournament_table ORDER BY ID DESC")
    fun getFeaturedTournament(): Flow<List<FeaturedTournament>>

    /**
     * Deletes every tournament row with ID less than or equal to currentMax. For example, with IDs
     * 10, 20 and 30 and currentMax 20, only 30 remains.
     */
    @Query(" DELETE FROM featured_tournament_table WHERE ID" +
            "<=:currentMax")
    suspend fun deleteOldFeaturedTournament(currentMax: Int)

    @Query("SELECT * from live_streaming_table ORDER BY ID DESC")
    fun getLiveStreaming(): Flow<List<LiveStreaming>>

    /**
     * With IGNORE, a row that conflicts with an existing key is skipped silently, and the stored
     * copy is kept unchanged. In a list insert, only the conflicting rows are skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(cricspaceFeed: CricSpaceFeed)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(cricspaceFeedList: List<CricSpaceFeed>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLiveScore(liveScore : LiveScore)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFeaturedTournament(featuredTournament : FeaturedTournament)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLiveStreaming(liveStreaming : LiveStreaming)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLiveScoreList(liveScoreList : List<LiveScore>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFeaturedTournamentList(featuredTournamentList : List<FeaturedTournament>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLiveStreamingList(liveStreamingList : List<LiveStreaming>)

    @Query("DELETE FROM cricspace_feed_table")
    suspend fun deleteAll()

    @Query("DELETE FROM featured_match_table")
    suspend fun deleteAllLiveScore()

    @Query("DELETE FROM live_streaming_table")
    suspend fun deleteAllLiveStreaming()

    @Query("DELETE FROM featured_tournament_table")
    suspend fun deleteAllFeaturedTournament()

    /**
     * This is the same ID cutoff rule as for tournaments, applied to featured matches. It is the
     * query behind removeOldFeaturedMatches.
     */
    @Query(" DELETE FROM featured_match_table WHERE ID" +
            "<=:currentMax")
    suspend fun deleteOldLiveScore(currentMax: Int)

    @Query(" DELETE FROM live_streaming_table WHERE ID" +
            "<=:currentMax")
    suspend fun deleteOldLiveStreaming(currentMax: Int)

}
