/*
 * Calling this object returns the feed Room database from CricSpaceFeedRoomDatabase.getDatabase,
 * using the application instance rather than any fragment context.
 */
package com.brinerio.cricdost.cricspace.view

import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.cricspace.room.CricSpaceFeedRoomDatabase

internal object CricSpaceDatabaseFactory : Function0<CricSpaceFeedRoomDatabase> {
    override fun invoke(): CricSpaceFeedRoomDatabase {
        return CricSpaceFeedRoomDatabase.getDatabase(MyApplication.instance)
    }
}
