package com.brinerio.cricdost.cdgallary.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [LogoModel::class], version = 1,)
abstract class LogoRoomDatabase : RoomDatabase() {

    abstract fun cdGalleryDao(): CDGalleryDao

    companion object {
        // Singleton pattern to prevent multiple instances of the database from opening.
        @Volatile
        private var INSTANCE: LogoRoomDatabase? = null

        /**
         * Uses the application context so the singleton never holds an Activity.
         */
        fun getDatabase(context: Context): LogoRoomDatabase {
            // If the INSTANCE is not null, then return it, otherwise create the database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    LogoRoomDatabase::class.java,
                    "logo_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
