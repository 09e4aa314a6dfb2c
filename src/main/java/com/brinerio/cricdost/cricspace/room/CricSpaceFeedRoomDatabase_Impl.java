/*
 * Builds the SQLite open helper for a Room database with four tables: social feed posts, live
 * scores, featured tournaments and live streams. On first open it creates those tables. On a
 * destructive migration it drops them. On every open it checks that the columns on disk match the
 * expected column lists written out here. Once the database is open, the invalidation tracker
 * watches the same four table names, so observers are told when they change. clearAllTables
 * empties all four tables in one transaction, and cricSpaceFeedDao hands out a single shared DAO
 * that is created lazily.
 */
package com.brinerio.cricdost.cricspace.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for schema version 1; every SQL string and column list below has to describe
 * the same four tables, or validation on open will fail.
 */
public final class CricSpaceFeedRoomDatabase_Impl extends CricSpaceFeedRoomDatabase {
  /**
   * Created on first request; volatile so that the unsynchronized first read in cricSpaceFeedDao
   * sees a fully built instance published by another thread.
   */
  private volatile CricSpaceDao _cricSpaceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The first hash string passed after it must equal
    // the value written into room_master_table by createAllTables, because RoomOpenHelper compares
    // that stored value on open to tell whether the on-disk schema belongs to this definition.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ID is the single-column integer primary key. The seven trailing preview and URL columns
        // are NOT NULL, so every insert must supply them, while the uppercase columns accept null.
        // IF NOT EXISTS keeps a second run from failing on a table that is already there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cricspace_feeds` (`ID` INTEGER NOT NULL, `ADDRESS` TEXT, `ADDRESS_ID` INTEGER, `APP_ID` TEXT, `COMMENT` INTEGER, `COMMENTS` TEXT, `CREATED_DATE` TEXT, `DEVICE_ID` TEXT, `IS_LIKED` INTEGER, `IS_LINK` TEXT, `IS_PRO_USER` INTEGER, `IS_TYPE` TEXT, `IS_YOUTUBE_LINK` INTEGER, `LATITUDE` REAL, `LIKED_USERS` TEXT, `LONGITUDE` REAL, `POST` TEXT, `POSTED_BY` TEXT, `POST_ID` TEXT, `POST_IMAGES` TEXT, `POST_PLATFORM` TEXT, `SIX` INTEGER, `UPDATED_TIME` TEXT, `USER_ID` TEXT, `USER_IMAGE_URL` TEXT, `VIEWS` INTEGER, `urlImagePreview` TEXT NOT NULL, `urlDescriptionPreview` TEXT NOT NULL, `urlTitlePreview` TEXT NOT NULL, `webLinkPreview` TEXT NOT NULL, `webCanLinkPreview` TEXT NOT NULL, `postUrl` TEXT NOT NULL, `canCheckForPreview` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // Every column of live_score is NOT NULL, including dateTime, which is stored as an
        // INTEGER rather than text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_score` (`id` INTEGER NOT NULL, `matchId` TEXT NOT NULL, `matchCode` TEXT NOT NULL, `status` TEXT NOT NULL, `groundName` TEXT NOT NULL, `location` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `teamAName` TEXT NOT NULL, `teamAImg` TEXT NOT NULL, `teamARun` TEXT NOT NULL, `teamAWicket` TEXT NOT NULL, `teamAOver` TEXT NOT NULL, `teamBName` TEXT NOT NULL, `teamBImg` TEXT NOT NULL, `teamBRun` TEXT NOT NULL, `teamBWicket` TEXT NOT NULL, `teamBOver` TEXT NOT NULL, `tossResult` TEXT NOT NULL, `matchResult` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only the three *_UTC integer columns, ENTRANCE_FEE, PLAYERS_PER_TEAM and TOURNAMENT_ID
        // are required here; the rest may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `featured_tournament` (`id` INTEGER NOT NULL, `ADDRESS` TEXT, `BANNER_URL` TEXT, `CAN_JOIN` TEXT, `DATE_DIFF` TEXT, `DATE_STRING` TEXT, `END_DATE` TEXT, `END_DATE_UTC` INTEGER NOT NULL, `ENTRANCE_FEE` TEXT NOT NULL, `IMAGE_URL` TEXT, `IS_ADMIN` TEXT, `IS_TROPHY` TEXT, `LAST_DATE_FOR_ENTRY_UTC` INTEGER NOT NULL, `NAME` TEXT, `NO_OF_OVERS` TEXT, `NO_OF_TEAMS` TEXT, `OPENFIRE_USERNAME` TEXT, `PLAYERS_PER_TEAM` TEXT NOT NULL, `PRIZE` TEXT, `START_DATE` TEXT, `START_DATE_UTC` INTEGER NOT NULL, `TOURNAMENT_CODE` TEXT, `TOURNAMENT_FIXED` TEXT, `TOURNAMENT_ID` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Of the live_streaming columns, MATCH_CODE and MATCH_ID are the only required ones
        // besides the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_streaming` (`ID` INTEGER NOT NULL, `CATEGORY_TYPE` TEXT, `CITY` TEXT, `DATE` TEXT, `GROUND_NAME` TEXT, `MATCH_CODE` TEXT NOT NULL, `MATCH_ID` TEXT NOT NULL, `STREAM_ID` TEXT, `STREAM_STATUS` TEXT, `STREAM_URL` TEXT, `TIME` TEXT, `TITLE` TEXT, `USER_STREAMING` TEXT, `YOUTUBE_STREAMING` TEXT, PRIMARY KEY(`ID`))");
        // Bookkeeping table that holds the schema identity next to the data; it is not among the
        // tables dropped or cleared elsewhere in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running creation again
        // overwrites the identity rather than adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec70610d2aed3aeaf5a50df2dbd58b99')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The four tables have no foreign keys between them, so the order of these drops does not
        // matter.
        _db.execSQL("DROP TABLE IF EXISTS `cricspace_feeds`");
        _db.execSQL("DROP TABLE IF EXISTS `live_score`");
        _db.execSQL("DROP TABLE IF EXISTS `featured_tournament`");
        _db.execSQL("DROP TABLE IF EXISTS `live_streaming`");
        // Registered callbacks hear about the destructive migration only after all four tables are
        // gone. The null check covers the case where no callbacks were registered. The list size
        // is read once, before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The tables already exist by this point; this method only forwards the creation event to
        // the registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is set up and before callbacks run,
        // so both can reach the open database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs. This schema declares no FTS
        // tables, so the call is housekeeping only.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration, because onPreMigrate removed nothing that this
      // schema uses.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo from a column map, read
        // the live one with TableInfo.read, and compare. The first mismatch returns false along
        // with an Expected/Found message, and RoomOpenHelper treats that as a fatal schema
        // mismatch. The map capacity of 33 equals the number of columns in the table.
        final HashMap<String, TableInfo.Column> _columnsCricspaceFeeds = new HashMap<String, TableInfo.Column>(33);
        // Column arguments are name, affinity, notNull, primary-key position, default value and
        // origin. Here notNull true and position 1 mark ID as the first and only primary-key
        // column; every other column passes 0, meaning it is not part of the key.
        _columnsCricspaceFeeds.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // ADDRESS passes notNull false to match the nullable ADDRESS in the CREATE statement; a
        // mismatch in this flag alone fails validation.
        _columnsCricspaceFeeds.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("ADDRESS_ID", new TableInfo.Column("ADDRESS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("APP_ID", new TableInfo.Column("APP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("COMMENT", new TableInfo.Column("COMMENT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("COMMENTS", new TableInfo.Column("COMMENTS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("CREATED_DATE", new TableInfo.Column("CREATED_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("IS_LIKED", new TableInfo.Column("IS_LIKED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("IS_LINK", new TableInfo.Column("IS_LINK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("IS_PRO_USER", new TableInfo.Column("IS_PRO_USER", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("IS_TYPE", new TableInfo.Column("IS_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("IS_YOUTUBE_LINK", new TableInfo.Column("IS_YOUTUBE_LINK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("LATITUDE", new TableInfo.Column("LATITUDE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("LIKED_USERS", new TableInfo.Column("LIKED_USERS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("POST", new TableInfo.Column("POST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("POSTED_BY", new TableInfo.Column("POSTED_BY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("POST_ID", new TableInfo.Column("POST_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("POST_IMAGES", new TableInfo.Column("POST_IMAGES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("POST_PLATFORM", new TableInfo.Column("POST_PLATFORM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("SIX", new TableInfo.Column("SIX", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("UPDATED_TIME", new TableInfo.Column("UPDATED_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("USER_IMAGE_URL", new TableInfo.Column("USER_IMAGE_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("VIEWS", new TableInfo.Column("VIEWS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These seven columns pass notNull true, mirroring the NOT NULL clauses in the CREATE
        // statement for cricspace_feeds.
        _columnsCricspaceFeeds.put("urlImagePreview", new TableInfo.Column("urlImagePreview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("urlDescriptionPreview", new TableInfo.Column("urlDescriptionPreview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("urlTitlePreview", new TableInfo.Column("urlTitlePreview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("webLinkPreview", new TableInfo.Column("webLinkPreview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("webCanLinkPreview", new TableInfo.Column("webCanLinkPreview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("postUrl", new TableInfo.Column("postUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricspaceFeeds.put("canCheckForPreview", new TableInfo.Column("canCheckForPreview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets still take part in the comparison, so adding an index
        // to the CREATE SQL without adding it here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCricspaceFeeds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCricspaceFeeds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCricspaceFeeds = new TableInfo("cricspace_feeds", _columnsCricspaceFeeds, _foreignKeysCricspaceFeeds, _indicesCricspaceFeeds);
        final TableInfo _existingCricspaceFeeds = TableInfo.read(_db, "cricspace_feeds");
        // Any difference in column name, affinity, nullability or key position makes the tables
        // unequal, and the checks for the later tables never run.
        if (! _infoCricspaceFeeds.equals(_existingCricspaceFeeds)) {
          // The message names the table and its entity class, then prints both schema descriptions
          // so the differing column can be found.
          return new RoomOpenHelper.ValidationResult(false, "cricspace_feeds(com.brinerio.cricdost.cricspace.room.CricSpaceFeed).\n"
                  + " Expected:\n" + _infoCricspaceFeeds + "\n"
                  + " Found:\n" + _existingCricspaceFeeds);
        }
        // live_score has 19 columns, and every one of them passes notNull true, matching the
        // all-NOT-NULL CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLiveScore = new HashMap<String, TableInfo.Column>(19);
        _columnsLiveScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("matchCode", new TableInfo.Column("matchCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("groundName", new TableInfo.Column("groundName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dateTime is checked with INTEGER affinity; if the column is stored as text on disk, it
        // is reported as a mismatch.
        _columnsLiveScore.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamAName", new TableInfo.Column("teamAName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamAImg", new TableInfo.Column("teamAImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamARun", new TableInfo.Column("teamARun", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamAWicket", new TableInfo.Column("teamAWicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamAOver", new TableInfo.Column("teamAOver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamBName", new TableInfo.Column("teamBName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamBImg", new TableInfo.Column("teamBImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamBRun", new TableInfo.Column("teamBRun", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamBWicket", new TableInfo.Column("teamBWicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("teamBOver", new TableInfo.Column("teamBOver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("tossResult", new TableInfo.Column("tossResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveScore.put("matchResult", new TableInfo.Column("matchResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveScore = new TableInfo("live_score", _columnsLiveScore, _foreignKeysLiveScore, _indicesLiveScore);
        final TableInfo _existingLiveScore = TableInfo.read(_db, "live_score");
        // This check is reached only after cricspace_feeds has matched; the checks run in a fixed
        // order and stop at the first failure.
        if (! _infoLiveScore.equals(_existingLiveScore)) {
          return new RoomOpenHelper.ValidationResult(false, "live_score(com.brinerio.cricdost.cricspace.room.LiveScore).\n"
                  + " Expected:\n" + _infoLiveScore + "\n"
                  + " Found:\n" + _existingLiveScore);
        }
        // featured_tournament has 24 columns; the key column is the lowercase id, unlike the
        // uppercase ID in the feed and streaming tables.
        final HashMap<String, TableInfo.Column> _columnsFeaturedTournament = new HashMap<String, TableInfo.Column>(24);
        _columnsFeaturedTournament.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("BANNER_URL", new TableInfo.Column("BANNER_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("CAN_JOIN", new TableInfo.Column("CAN_JOIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("DATE_DIFF", new TableInfo.Column("DATE_DIFF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("DATE_STRING", new TableInfo.Column("DATE_STRING", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("END_DATE", new TableInfo.Column("END_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // END_DATE_UTC, LAST_DATE_FOR_ENTRY_UTC and START_DATE_UTC are required INTEGERs, while
        // their textual date counterparts are nullable.
        _columnsFeaturedTournament.put("END_DATE_UTC", new TableInfo.Column("END_DATE_UTC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("ENTRANCE_FEE", new TableInfo.Column("ENTRANCE_FEE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("IMAGE_URL", new TableInfo.Column("IMAGE_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("IS_ADMIN", new TableInfo.Column("IS_ADMIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("IS_TROPHY", new TableInfo.Column("IS_TROPHY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("LAST_DATE_FOR_ENTRY_UTC", new TableInfo.Column("LAST_DATE_FOR_ENTRY_UTC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("NO_OF_OVERS", new TableInfo.Column("NO_OF_OVERS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("NO_OF_TEAMS", new TableInfo.Column("NO_OF_TEAMS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("OPENFIRE_USERNAME", new TableInfo.Column("OPENFIRE_USERNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("PLAYERS_PER_TEAM", new TableInfo.Column("PLAYERS_PER_TEAM", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("PRIZE", new TableInfo.Column("PRIZE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("START_DATE", new TableInfo.Column("START_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("START_DATE_UTC", new TableInfo.Column("START_DATE_UTC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("TOURNAMENT_CODE", new TableInfo.Column("TOURNAMENT_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedTournament.put("TOURNAMENT_FIXED", new TableInfo.Column("TOURNAMENT_FIXED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TOURNAMENT_ID is required text; it is separate from the integer primary key id.
        _columnsFeaturedTournament.put("TOURNAMENT_ID", new TableInfo.Column("TOURNAMENT_ID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturedTournament = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeaturedTournament = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeaturedTournament = new TableInfo("featured_tournament", _columnsFeaturedTournament, _foreignKeysFeaturedTournament, _indicesFeaturedTournament);
        final TableInfo _existingFeaturedTournament = TableInfo.read(_db, "featured_tournament");
        if (! _infoFeaturedTournament.equals(_existingFeaturedTournament)) {
          return new RoomOpenHelper.ValidationResult(false, "featured_tournament(com.brinerio.cricdost.cricspace.room.FeaturedTournament).\n"
                  + " Expected:\n" + _infoFeaturedTournament + "\n"
                  + " Found:\n" + _existingFeaturedTournament);
        }
        // live_streaming has 14 columns, with MATCH_CODE and MATCH_ID required as in its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsLiveStreaming = new HashMap<String, TableInfo.Column>(14);
        _columnsLiveStreaming.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("CATEGORY_TYPE", new TableInfo.Column("CATEGORY_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("DATE", new TableInfo.Column("DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("GROUND_NAME", new TableInfo.Column("GROUND_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("MATCH_CODE", new TableInfo.Column("MATCH_CODE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("MATCH_ID", new TableInfo.Column("MATCH_ID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("STREAM_ID", new TableInfo.Column("STREAM_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("STREAM_STATUS", new TableInfo.Column("STREAM_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("STREAM_URL", new TableInfo.Column("STREAM_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("TIME", new TableInfo.Column("TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("USER_STREAMING", new TableInfo.Column("USER_STREAMING", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreaming.put("YOUTUBE_STREAMING", new TableInfo.Column("YOUTUBE_STREAMING", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStreaming = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveStreaming = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveStreaming = new TableInfo("live_streaming", _columnsLiveStreaming, _foreignKeysLiveStreaming, _indicesLiveStreaming);
        final TableInfo _existingLiveStreaming = TableInfo.read(_db, "live_streaming");
        if (! _infoLiveStreaming.equals(_existingLiveStreaming)) {
          return new RoomOpenHelper.ValidationResult(false, "live_streaming(com.brinerio.cricdost.cricspace.room.LiveStreaming).\n"
                  + " Expected:\n" + _infoLiveStreaming + "\n"
                  + " Found:\n" + _existingLiveStreaming);
        }
        // Success is returned only once all four tables have matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec70610d2aed3aeaf5a50df2dbd58b99", "fd2f6f7c3ca0bf4e51796cfa55c7d6d2");
    // The database file name and the callback come from the configuration Room was built with; a
    // null name yields an in-memory database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory creates the helper. Creation, validation and opening happen later,
    // when the database is first accessed through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names must match the created tables exactly; writes to any table missing from
    // this list would not reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cricspace_feeds","live_score","featured_tournament","live_streaming");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cricspace_feeds`");
      _db.execSQL("DELETE FROM `live_score`");
      _db.execSQL("DELETE FROM `featured_tournament`");
      _db.execSQL("DELETE FROM `live_streaming`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs even after a rollback; the returned cursor is closed at once
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this method was called within an outer
      // transaction, endTransaction leaves that transaction open and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes its implementation requires, so Room can check
    // at build time that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CricSpaceDao.class, CricSpaceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CricSpaceDao cricSpaceFeedDao() {
    // Double-checked locking: the fast path returns the existing DAO without locking, and the
    // second null check inside the lock stops two threads from each creating one.
    if (_cricSpaceDao != null) {
      return _cricSpaceDao;
    } else {
      synchronized(this) {
        if(_cricSpaceDao == null) {
          // The DAO is given this database instance, so every caller shares one DAO bound to the
          // same open helper.
          _cricSpaceDao = new CricSpaceDao_Impl(this);
        }
        return _cricSpaceDao;
      }
    }
  }
}
