/*
 * Builds and hands out a single process-wide Room database over the four CricSpace entity tables,
 * and exposes its DAO.
 */
package com.brinerio.cricdost.cricspace.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(
   CricSpaceFeed::class, LiveScore::class, FeaturedTournament::class, LiveStreaming::class), version = 1, exportSchema = false)
abstract class CricSpaceFeedRoomDatabase : RoomDatabase() {

    abstract fun cricSpaceFeedDao(): CricSpaceDao

    companion object {
        @Volatile
        private var INSTANCE: CricSpaceFeedRoomDatabase? = null

        fun getDatabase(context: Context): CricSpaceFeedRoomDatabase {
            // The first read skips locking once the instance exists. The second check inside
            // synchronized stops two threads from both building a database, and @Volatile makes
            // the assigned instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                // The application context is used, so the database never holds on to an Activity.
                val instance = INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                    CricSpaceFeedRoomDatabase::class.java, "cricspace_feed_database")
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
