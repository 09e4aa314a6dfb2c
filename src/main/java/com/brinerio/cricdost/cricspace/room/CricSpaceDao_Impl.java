/*
 * Stores four kinds of records, feed posts, live scores, featured tournaments and live streams, in
 * four SQLite tables through Room, with suspending writes and observable reads. The constructor
 * prepares one INSERT OR REPLACE adapter and several reusable DELETE statements per table; nothing
 * runs against the database until a method is called. Every write wraps its statement in its own
 * transaction inside CoroutinesRoom.execute. Every read builds a Flow that reruns a full-table
 * query whenever its table is invalidated and maps each row back through the entity constructor.
 * Feed rows pass three list columns through one shared converter in both directions.
 */
package com.brinerio.cricdost.cricspace.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Silences unchecked and deprecation warnings from the calls below, including the deprecated
 * Object.finalize that each read flow's Callable overrides.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CricSpaceDao_Impl implements CricSpaceDao {
  // Database that owns every adapter, statement and query in this class. Its transactions bracket
  // each write, and its invalidation tracker wakes the read flows after those writes commit.
  private final RoomDatabase __db;

  // One converter instance serves both directions for the feed table. bind turns the COMMENTS,
  // LIKED_USERS and POST_IMAGES lists into strings, and the read flow turns those strings back
  // into lists, so both sides rely on the same text format.
  private final CricSpaceFeedTypeConvertor __cricSpaceFeedTypeConvertor = new CricSpaceFeedTypeConvertor();

  // Binds a CricSpaceFeed into the 33-parameter insert for cricspace_feeds. Its insert method
  // accepts either one entity or an iterable; for an iterable it binds and executes the statement
  // once per element.
  private final EntityInsertionAdapter<CricSpaceFeed> __insertionAdapterOfCricSpaceFeed;

  // Same role for live_score, binding 19 parameters per LiveScore.
  private final EntityInsertionAdapter<LiveScore> __insertionAdapterOfLiveScore;

  // Same role for featured_tournament, binding 24 parameters per FeaturedTournament.
  private final EntityInsertionAdapter<FeaturedTournament> __insertionAdapterOfFeaturedTournament;

  // Same role for live_streaming, binding 14 parameters per LiveStreaming.
  private final EntityInsertionAdapter<LiveStreaming> __insertionAdapterOfLiveStreaming;

  // Each SharedSQLiteStatement holds one compiled DELETE that acquire hands out and release takes
  // back, so repeated calls reuse it instead of compiling the SQL again. This one empties
  // cricspace_feeds.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Empties live_score with no condition.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLiveScore;

  // Takes one bound parameter and removes only those live_score rows whose id is strictly greater
  // than it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldLiveScore;

  // Empties featured_tournament with no condition.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeaturedTournament;

  // Removes featured_tournament rows whose id is greater than the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldFeaturedTournament;

  // Empties live_streaming with no condition.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLiveStreaming;

  // Removes live_streaming rows whose id is greater than the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldLiveStreaming;

  // Only wires objects to the given database. The SQL text returned by each createQuery is
  // compiled later, on the first acquire, so constructing the DAO does not yet run any statement.
  public CricSpaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCricSpaceFeed = new EntityInsertionAdapter<CricSpaceFeed>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter indices used in bind: index 1 is ID and index 33
        // is canCheckForPreview, so adding or moving a column means renumbering every later bind
        // call. OR REPLACE makes a row that collides on a unique key, such as the primary key,
        // delete the stored row and take its place. Re-inserting a post with an existing key
        // therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `cricspace_feeds` (`ID`,`ADDRESS`,`ADDRESS_ID`,`APP_ID`,`COMMENT`,`COMMENTS`,`CREATED_DATE`,`DEVICE_ID`,`IS_LIKED`,`IS_LINK`,`IS_PRO_USER`,`IS_TYPE`,`IS_YOUTUBE_LINK`,`LATITUDE`,`LIKED_USERS`,`LONGITUDE`,`POST`,`POSTED_BY`,`POST_ID`,`POST_IMAGES`,`POST_PLATFORM`,`SIX`,`UPDATED_TIME`,`USER_ID`,`USER_IMAGE_URL`,`VIEWS`,`urlImagePreview`,`urlDescriptionPreview`,`urlTitlePreview`,`webLinkPreview`,`webCanLinkPreview`,`postUrl`,`canCheckForPreview`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CricSpaceFeed value) {
        // ID is bound without a null branch because its getter yields a primitive; the int widens
        // to the long that bindLong takes.
        stmt.bindLong(1, value.getID());
        // bindString and bindLong cannot carry a Java null, so each nullable field is tested first
        // and written as SQL NULL when absent. The same two-way branch repeats for every nullable
        // column below.
        if (value.getADDRESS() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getADDRESS());
        }
        if (value.getADDRESS_ID() == null) {
          stmt.bindNull(3);
        } else {
          // ADDRESS_ID is a boxed Integer. It is unboxed into bindLong only after the null test,
          // which keeps this call from throwing NullPointerException.
          stmt.bindLong(3, value.getADDRESS_ID());
        }
        if (value.getAPP_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAPP_ID());
        }
        if (value.getCOMMENT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCOMMENT());
        }
        final String _tmp;
        // The converter serialises the COMMENTS list into one text column. Whatever it returns for
        // a null or empty list decides whether the row stores NULL or a string, and the test just
        // below handles both.
        _tmp = __cricSpaceFeedTypeConvertor.fromCommentsList(value.getCOMMENTS());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCREATED_DATE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCREATED_DATE());
        }
        if (value.getDEVICE_ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDEVICE_ID());
        }
        // IS_LIKED is a nullable Boolean stored as an integer with three states: true becomes 1,
        // false becomes 0 and null stays NULL. This lets the read side tell an absent value apart
        // from false.
        final Integer _tmp_1;
        if (value.getIS_LIKED() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIS_LIKED() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getIS_LINK() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIS_LINK());
        }
        if (value.getIS_PRO_USER() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIS_PRO_USER());
        }
        if (value.getIS_TYPE() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIS_TYPE());
        }
        // Same three-state Boolean mapping as IS_LIKED, written to parameter 13.
        final Integer _tmp_2;
        if (value.getIS_YOUTUBE_LINK() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getIS_YOUTUBE_LINK() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getLATITUDE() == null) {
          stmt.bindNull(14);
        } else {
          // LATITUDE is a boxed Double bound as a floating-point value. LONGITUDE below follows
          // the same path into parameter 16.
          stmt.bindDouble(14, value.getLATITUDE());
        }
        final String _tmp_3;
        // LIKED_USERS is turned into text by the shared converter, in the same way as COMMENTS.
        _tmp_3 = __cricSpaceFeedTypeConvertor.fromLikedUserList(value.getLIKED_USERS());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getLONGITUDE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLONGITUDE());
        }
        if (value.getPOST() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPOST());
        }
        if (value.getPOSTED_BY() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPOSTED_BY());
        }
        if (value.getPOST_ID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPOST_ID());
        }
        final String _tmp_4;
        // POST_IMAGES is converted to text in the same way; the read flow reverses it with
        // toPostImageList.
        _tmp_4 = __cricSpaceFeedTypeConvertor.fromPostImagesList(value.getPOST_IMAGES());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        if (value.getPOST_PLATFORM() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPOST_PLATFORM());
        }
        if (value.getSIX() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSIX());
        }
        if (value.getUPDATED_TIME() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUPDATED_TIME());
        }
        if (value.getUSER_ID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUSER_ID());
        }
        if (value.getUSER_IMAGE_URL() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUSER_IMAGE_URL());
        }
        if (value.getVIEWS() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getVIEWS());
        }
        if (value.getUrlImagePreview() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUrlImagePreview());
        }
        if (value.getUrlDescriptionPreview() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUrlDescriptionPreview());
        }
        if (value.getUrlTitlePreview() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUrlTitlePreview());
        }
        if (value.getWebLinkPreview() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWebLinkPreview());
        }
        if (value.getWebCanLinkPreview() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWebCanLinkPreview());
        }
        if (value.getPostUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPostUrl());
        }
        // canCheckForPreview is a primitive boolean, so it has no NULL case. true is written as 1
        // and false as 0, and the read side treats any nonzero value as true.
        final int _tmp_5;
        _tmp_5 = value.getCanCheckForPreview() ? 1 : 0;
        stmt.bindLong(33, _tmp_5);
      }
    };
    this.__insertionAdapterOfLiveScore = new EntityInsertionAdapter<LiveScore>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns in the same order bind uses. OR REPLACE lets a new score that shares a
        // unique key with a stored row overwrite that row.
        return "INSERT OR REPLACE INTO `live_score` (`id`,`matchId`,`matchCode`,`status`,`groundName`,`location`,`dateTime`,`teamAName`,`teamAImg`,`teamARun`,`teamAWicket`,`teamAOver`,`teamBName`,`teamBImg`,`teamBRun`,`teamBWicket`,`teamBOver`,`tossResult`,`matchResult`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveScore value) {
        // id is primitive and always bound. Every other field except dateTime is a nullable
        // string, and each is routed to NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getMatchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMatchId());
        }
        if (value.getMatchCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMatchCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getGroundName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroundName());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        // dateTime comes from a primitive long, so it is always stored as a number and never as
        // NULL.
        stmt.bindLong(7, value.getDateTime());
        if (value.getTeamAName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTeamAName());
        }
        if (value.getTeamAImg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTeamAImg());
        }
        if (value.getTeamARun() == null) {
          stmt.bindNull(10);
        } else {
          // Run, wicket and over values are bound as strings, exactly as the entity holds them,
          // with no numeric conversion in this layer.
          stmt.bindString(10, value.getTeamARun());
        }
        if (value.getTeamAWicket() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeamAWicket());
        }
        if (value.getTeamAOver() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTeamAOver());
        }
        if (value.getTeamBName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTeamBName());
        }
        if (value.getTeamBImg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeamBImg());
        }
        if (value.getTeamBRun() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTeamBRun());
        }
        if (value.getTeamBWicket() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTeamBWicket());
        }
        if (value.getTeamBOver() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTeamBOver());
        }
        if (value.getTossResult() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTossResult());
        }
        if (value.getMatchResult() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMatchResult());
        }
      }
    };
    this.__insertionAdapterOfFeaturedTournament = new EntityInsertionAdapter<FeaturedTournament>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four columns. Indices 8, 13 and 21 are the three UTC fields, and they are the
        // only ones bound from primitive longs.
        return "INSERT OR REPLACE INTO `featured_tournament` (`id`,`ADDRESS`,`BANNER_URL`,`CAN_JOIN`,`DATE_DIFF`,`DATE_STRING`,`END_DATE`,`END_DATE_UTC`,`ENTRANCE_FEE`,`IMAGE_URL`,`IS_ADMIN`,`IS_TROPHY`,`LAST_DATE_FOR_ENTRY_UTC`,`NAME`,`NO_OF_OVERS`,`NO_OF_TEAMS`,`OPENFIRE_USERNAME`,`PLAYERS_PER_TEAM`,`PRIZE`,`START_DATE`,`START_DATE_UTC`,`TOURNAMENT_CODE`,`TOURNAMENT_FIXED`,`TOURNAMENT_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedTournament value) {
        // id is primitive and needs no null test.
        stmt.bindLong(1, value.getId());
        if (value.getADDRESS() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getADDRESS());
        }
        if (value.getBANNER_URL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBANNER_URL());
        }
        if (value.getCAN_JOIN() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCAN_JOIN());
        }
        if (value.getDATE_DIFF() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDATE_DIFF());
        }
        if (value.getDATE_STRING() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDATE_STRING());
        }
        if (value.getEND_DATE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEND_DATE());
        }
        // END_DATE_UTC has no null branch because its getter returns a primitive long.
        // LAST_DATE_FOR_ENTRY_UTC and START_DATE_UTC below work the same way.
        stmt.bindLong(8, value.getEND_DATE_UTC());
        if (value.getENTRANCE_FEE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getENTRANCE_FEE());
        }
        if (value.getIMAGE_URL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIMAGE_URL());
        }
        // IS_ADMIN and IS_TROPHY are bound as strings rather than as 1/0 integers, unlike the
        // Boolean flags of the feed table, and the read flow reads them back as strings.
        if (value.getIS_ADMIN() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIS_ADMIN());
        }
        if (value.getIS_TROPHY() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIS_TROPHY());
        }
        stmt.bindLong(13, value.getLAST_DATE_FOR_ENTRY_UTC());
        if (value.getNAME() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNAME());
        }
        if (value.getNO_OF_OVERS() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNO_OF_OVERS());
        }
        if (value.getNO_OF_TEAMS() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNO_OF_TEAMS());
        }
        if (value.getOPENFIRE_USERNAME() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOPENFIRE_USERNAME());
        }
        if (value.getPLAYERS_PER_TEAM() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPLAYERS_PER_TEAM());
        }
        if (value.getPRIZE() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPRIZE());
        }
        if (value.getSTART_DATE() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSTART_DATE());
        }
        stmt.bindLong(21, value.getSTART_DATE_UTC());
        if (value.getTOURNAMENT_CODE() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTOURNAMENT_CODE());
        }
        if (value.getTOURNAMENT_FIXED() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTOURNAMENT_FIXED());
        }
        if (value.getTOURNAMENT_ID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTOURNAMENT_ID());
        }
      }
    };
    this.__insertionAdapterOfLiveStreaming = new EntityInsertionAdapter<LiveStreaming>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns; every column after ID is a nullable string.
        return "INSERT OR REPLACE INTO `live_streaming` (`ID`,`CATEGORY_TYPE`,`CITY`,`DATE`,`GROUND_NAME`,`MATCH_CODE`,`MATCH_ID`,`STREAM_ID`,`STREAM_STATUS`,`STREAM_URL`,`TIME`,`TITLE`,`USER_STREAMING`,`YOUTUBE_STREAMING`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreaming value) {
        // ID is primitive and always bound.
        stmt.bindLong(1, value.getID());
        if (value.getCATEGORY_TYPE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCATEGORY_TYPE());
        }
        if (value.getCITY() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCITY());
        }
        if (value.getDATE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDATE());
        }
        if (value.getGROUND_NAME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGROUND_NAME());
        }
        if (value.getMATCH_CODE() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMATCH_CODE());
        }
        if (value.getMATCH_ID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMATCH_ID());
        }
        if (value.getSTREAM_ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSTREAM_ID());
        }
        if (value.getSTREAM_STATUS() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSTREAM_STATUS());
        }
        if (value.getSTREAM_URL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSTREAM_URL());
        }
        if (value.getTIME() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTIME());
        }
        if (value.getTITLE() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTITLE());
        }
        if (value.getUSER_STREAMING() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUSER_STREAMING());
        }
        if (value.getYOUTUBE_STREAMING() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getYOUTUBE_STREAMING());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Having no WHERE clause, executing this removes every feed row.
        final String _query = "DELETE FROM cricspace_feeds";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLiveScore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_score";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldLiveScore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With the parameter bound to 10, rows with id 11, 12 and above are removed and ids up to
        // 10 remain.
        final String _query = "DELETE FROM live_score WHERE id > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFeaturedTournament = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM featured_tournament";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldFeaturedTournament = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: binding 5 keeps ids 1 to 5 and removes 6 onward.
        final String _query = "DELETE FROM featured_tournament WHERE id > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLiveStreaming = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_streaming";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldLiveStreaming = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches identifiers without regard to case, so the lowercase id here refers to
        // the ID column declared in the insert for this table.
        final String _query = "DELETE FROM live_streaming WHERE id > ?";
        return _query;
      }
    };
  }

  // A Kotlin suspend function seen from Java: the Continuation is the caller's coroutine, and the
  // Object result is either Unit or the marker meaning the coroutine suspended. With true,
  // CoroutinesRoom.execute runs the Callable on Room's transaction executor, or in place if the
  // thread is already inside a transaction, so the caller suspends rather than blocks. The whole
  // list lands in one transaction: either every feed is written or, if any row fails, none are.
  @Override
  public Object insert(final List<CricSpaceFeed> cricspaceFeedList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Order matters. The transaction opens before the insert, success is marked only after the
        // insert returns, and endTransaction in finally then commits, or rolls back if the insert
        // threw. An empty list runs no inserts and commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCricSpaceFeed.insert(cricspaceFeedList);
          // Without this call, endTransaction would roll back even an insert that completed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-entity variant with the same transaction pattern. A key collision overwrites the stored
  // row instead of throwing.
  @Override
  public Object insert(final CricSpaceFeed cricspaceFeed, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCricSpaceFeed.insert(cricspaceFeed);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes every score in one transaction on the transaction executor. A failure on any element
  // rolls back the elements already written during this call.
  @Override
  public Object insertLiveScoreList(final List<LiveScore> liveScoreList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveScore.insert(liveScoreList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes a single live score, replacing any row that collides on a unique key.
  @Override
  public Object insertLiveScore(final LiveScore liveScore, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveScore.insert(liveScore);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the tournament list in one transaction, so either all of its entries are stored or none
  // are.
  @Override
  public Object insertFeaturedTournamentList(final List<FeaturedTournament> featuredTournamentList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeaturedTournament.insert(featuredTournamentList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes a single tournament under the same replace-on-conflict rule.
  @Override
  public Object insertFeaturedTournament(final FeaturedTournament featuredTournament,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeaturedTournament.insert(featuredTournament);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The featuredTournamentList parameter carries LiveStreaming entities, and all of them are
  // written to live_streaming in one transaction.
  @Override
  public Object insertLiveStreamingList(final List<LiveStreaming> featuredTournamentList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveStreaming.insert(featuredTournamentList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the single LiveStreaming held in featuredTournament to live_streaming, replacing on
  // conflict.
  @Override
  public Object insertLiveStreaming(final LiveStreaming featuredTournament,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveStreaming.insert(featuredTournament);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The statement is acquired before the transaction begins and released in finally, after
  // endTransaction. It therefore returns to its shared slot even when the delete throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed; the count is discarded, so
          // callers cannot tell an empty table from a full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same acquire, transaction and release order as deleteAll, applied to live_score.
  @Override
  public Object deleteAllLiveScore(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLiveScore.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllLiveScore.release(_stmt);
        }
      }
    }, continuation);
  }

  // currentMax is bound before the transaction opens, and the int widens to long. With ids 1 to 8
  // stored and currentMax 5, ids 6, 7 and 8 are deleted. A value at or above the largest id
  // deletes nothing.
  @Override
  public Object deleteOldLiveScore(final int currentMax, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldLiveScore.acquire();
        _stmt.bindLong(1, currentMax);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldLiveScore.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties featured_tournament inside its own transaction, releasing the statement in finally.
  @Override
  public Object deleteAllFeaturedTournament(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeaturedTournament.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFeaturedTournament.release(_stmt);
        }
      }
    }, continuation);
  }

  // Binds currentMax, then deletes every featured_tournament row with a larger id in one
  // transaction. Binding 0 removes every row with a positive id.
  @Override
  public Object deleteOldFeaturedTournament(final int currentMax,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldFeaturedTournament.acquire();
        _stmt.bindLong(1, currentMax);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldFeaturedTournament.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties live_streaming with the same acquire, transaction and release sequence.
  @Override
  public Object deleteAllLiveStreaming(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLiveStreaming.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllLiveStreaming.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes live_streaming rows above currentMax. For example, with ids 3, 7 and 12 stored and
  // currentMax 7, only 12 is removed.
  @Override
  public Object deleteOldLiveStreaming(final int currentMax, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldLiveStreaming.acquire();
        _stmt.bindLong(1, currentMax);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldLiveStreaming.release(_stmt);
        }
      }
    }, continuation);
  }

  // The query object is acquired once, when this method is called, and every rerun of the Callable
  // reuses it. createFlow registers on cricspace_feeds, so each committed write to that table,
  // including those from the methods above, reruns the query and emits a new list. The false flag
  // means the read is not wrapped in a transaction. There is no ORDER BY, so row order is whatever
  // SQLite returns.
  @Override
  public Flow<List<CricSpaceFeed>> getCricSpaceFeeds() {
    final String _sql = "SELECT * FROM cricspace_feeds";
    // Zero bind arguments, since the SELECT has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cricspace_feeds"}, new Callable<List<CricSpaceFeed>>() {
      @Override
      public List<CricSpaceFeed> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal. The live cursor is read directly and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name once per run rather than once per row.
          // getColumnIndexOrThrow throws if a name is absent, so a table that lacks an expected
          // column fails the emission instead of yielding misplaced values.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
          final int _cursorIndexOfADDRESSID = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_ID");
          final int _cursorIndexOfAPPID = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_ID");
          final int _cursorIndexOfCOMMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENT");
          final int _cursorIndexOfCOMMENTS = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMENTS");
          final int _cursorIndexOfCREATEDDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_DATE");
          final int _cursorIndexOfDEVICEID = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
          final int _cursorIndexOfISLIKED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_LIKED");
          final int _cursorIndexOfISLINK = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_LINK");
          final int _cursorIndexOfISPROUSER = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PRO_USER");
          final int _cursorIndexOfISTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TYPE");
          final int _cursorIndexOfISYOUTUBELINK = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_YOUTUBE_LINK");
          final int _cursorIndexOfLATITUDE = CursorUtil.getColumnIndexOrThrow(_cursor, "LATITUDE");
          final int _cursorIndexOfLIKEDUSERS = CursorUtil.getColumnIndexOrThrow(_cursor, "LIKED_USERS");
          final int _cursorIndexOfLONGITUDE = CursorUtil.getColumnIndexOrThrow(_cursor, "LONGITUDE");
          final int _cursorIndexOfPOST = CursorUtil.getColumnIndexOrThrow(_cursor, "POST");
          final int _cursorIndexOfPOSTEDBY = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED_BY");
          final int _cursorIndexOfPOSTID = CursorUtil.getColumnIndexOrThrow(_cursor, "POST_ID");
          final int _cursorIndexOfPOSTIMAGES = CursorUtil.getColumnIndexOrThrow(_cursor, "POST_IMAGES");
          final int _cursorIndexOfPOSTPLATFORM = CursorUtil.getColumnIndexOrThrow(_cursor, "POST_PLATFORM");
          final int _cursorIndexOfSIX = CursorUtil.getColumnIndexOrThrow(_cursor, "SIX");
          final int _cursorIndexOfUPDATEDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_TIME");
          final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
          final int _cursorIndexOfUSERIMAGEURL = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_IMAGE_URL");
          final int _cursorIndexOfVIEWS = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEWS");
          final int _cursorIndexOfUrlImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "urlImagePreview");
          final int _cursorIndexOfUrlDescriptionPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDescriptionPreview");
          final int _cursorIndexOfUrlTitlePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTitlePreview");
          final int _cursorIndexOfWebLinkPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "webLinkPreview");
          final int _cursorIndexOfWebCanLinkPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "webCanLinkPreview");
          final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postUrl");
          final int _cursorIndexOfCanCheckForPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "canCheckForPreview");
          // Sized from the row count. An empty table produces an empty list, never null.
          final List<CricSpaceFeed> _result = new ArrayList<CricSpaceFeed>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CricSpaceFeed _item;
            final int _tmpID;
            // ID feeds a primitive constructor parameter, so it is read without an isNull test.
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            final String _tmpADDRESS;
            // Testing isNull first turns a NULL column into Java null instead of whatever default
            // the cursor would return. Every nullable column below follows this pattern.
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _tmpADDRESS = null;
            } else {
              _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            final Integer _tmpADDRESS_ID;
            if (_cursor.isNull(_cursorIndexOfADDRESSID)) {
              _tmpADDRESS_ID = null;
            } else {
              // The int is boxed into the nullable Integer the constructor expects.
              _tmpADDRESS_ID = _cursor.getInt(_cursorIndexOfADDRESSID);
            }
            final String _tmpAPP_ID;
            if (_cursor.isNull(_cursorIndexOfAPPID)) {
              _tmpAPP_ID = null;
            } else {
              _tmpAPP_ID = _cursor.getString(_cursorIndexOfAPPID);
            }
            final Integer _tmpCOMMENT;
            if (_cursor.isNull(_cursorIndexOfCOMMENT)) {
              _tmpCOMMENT = null;
            } else {
              _tmpCOMMENT = _cursor.getInt(_cursorIndexOfCOMMENT);
            }
            final List<Comments> _tmpCOMMENTS;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCOMMENTS)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCOMMENTS);
            }
            // The converter runs even when the column was NULL. Whether a null string becomes null
            // or an empty list is therefore decided by the converter, not here.
            _tmpCOMMENTS = __cricSpaceFeedTypeConvertor.toCommentsList(_tmp);
            final String _tmpCREATED_DATE;
            if (_cursor.isNull(_cursorIndexOfCREATEDDATE)) {
              _tmpCREATED_DATE = null;
            } else {
              _tmpCREATED_DATE = _cursor.getString(_cursorIndexOfCREATEDDATE);
            }
            final String _tmpDEVICE_ID;
            if (_cursor.isNull(_cursorIndexOfDEVICEID)) {
              _tmpDEVICE_ID = null;
            } else {
              _tmpDEVICE_ID = _cursor.getString(_cursorIndexOfDEVICEID);
            }
            // Reverses the three-state mapping used in bind: NULL gives null, 0 gives false, and
            // any other integer, such as 1 or 2, gives true.
            final Boolean _tmpIS_LIKED;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfISLIKED)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfISLIKED);
            }
            if (_tmp_1 == null) {
              _tmpIS_LIKED = null;
            } else {
              _tmpIS_LIKED = _tmp_1 != 0;
            }
            final String _tmpIS_LINK;
            if (_cursor.isNull(_cursorIndexOfISLINK)) {
              _tmpIS_LINK = null;
            } else {
              _tmpIS_LINK = _cursor.getString(_cursorIndexOfISLINK);
            }
            final Integer _tmpIS_PRO_USER;
            if (_cursor.isNull(_cursorIndexOfISPROUSER)) {
              _tmpIS_PRO_USER = null;
            } else {
              _tmpIS_PRO_USER = _cursor.getInt(_cursorIndexOfISPROUSER);
            }
            final String _tmpIS_TYPE;
            if (_cursor.isNull(_cursorIndexOfISTYPE)) {
              _tmpIS_TYPE = null;
            } else {
              _tmpIS_TYPE = _cursor.getString(_cursorIndexOfISTYPE);
            }
            // Same three-state decoding for IS_YOUTUBE_LINK.
            final Boolean _tmpIS_YOUTUBE_LINK;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfISYOUTUBELINK)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfISYOUTUBELINK);
            }
            if (_tmp_2 == null) {
              _tmpIS_YOUTUBE_LINK = null;
            } else {
              _tmpIS_YOUTUBE_LINK = _tmp_2 != 0;
            }
            final Double _tmpLATITUDE;
            if (_cursor.isNull(_cursorIndexOfLATITUDE)) {
              _tmpLATITUDE = null;
            } else {
              // Coordinates come back as boxed Doubles, and as null when the column is NULL.
              _tmpLATITUDE = _cursor.getDouble(_cursorIndexOfLATITUDE);
            }
            final List<LikedUsers> _tmpLIKED_USERS;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLIKEDUSERS)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLIKEDUSERS);
            }
            // LIKED_USERS text is turned back into a list by the same converter that produced it.
            _tmpLIKED_USERS = __cricSpaceFeedTypeConvertor.toLikedUserList(_tmp_3);
            final Double _tmpLONGITUDE;
            if (_cursor.isNull(_cursorIndexOfLONGITUDE)) {
              _tmpLONGITUDE = null;
            } else {
              _tmpLONGITUDE = _cursor.getDouble(_cursorIndexOfLONGITUDE);
            }
            final String _tmpPOST;
            if (_cursor.isNull(_cursorIndexOfPOST)) {
              _tmpPOST = null;
            } else {
              _tmpPOST = _cursor.getString(_cursorIndexOfPOST);
            }
            final String _tmpPOSTED_BY;
            if (_cursor.isNull(_cursorIndexOfPOSTEDBY)) {
              _tmpPOSTED_BY = null;
            } else {
              _tmpPOSTED_BY = _cursor.getString(_cursorIndexOfPOSTEDBY);
            }
            final String _tmpPOST_ID;
            if (_cursor.isNull(_cursorIndexOfPOSTID)) {
              _tmpPOST_ID = null;
            } else {
              _tmpPOST_ID = _cursor.getString(_cursorIndexOfPOSTID);
            }
            final List<PostImages> _tmpPOST_IMAGES;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPOSTIMAGES)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPOSTIMAGES);
            }
            // POST_IMAGES is decoded by toPostImageList, the counterpart of fromPostImagesList in
            // bind.
            _tmpPOST_IMAGES = __cricSpaceFeedTypeConvertor.toPostImageList(_tmp_4);
            final String _tmpPOST_PLATFORM;
            if (_cursor.isNull(_cursorIndexOfPOSTPLATFORM)) {
              _tmpPOST_PLATFORM = null;
            } else {
              _tmpPOST_PLATFORM = _cursor.getString(_cursorIndexOfPOSTPLATFORM);
            }
            final Integer _tmpSIX;
            if (_cursor.isNull(_cursorIndexOfSIX)) {
              _tmpSIX = null;
            } else {
              _tmpSIX = _cursor.getInt(_cursorIndexOfSIX);
            }
            final String _tmpUPDATED_TIME;
            if (_cursor.isNull(_cursorIndexOfUPDATEDTIME)) {
              _tmpUPDATED_TIME = null;
            } else {
              _tmpUPDATED_TIME = _cursor.getString(_cursorIndexOfUPDATEDTIME);
            }
            final String _tmpUSER_ID;
            if (_cursor.isNull(_cursorIndexOfUSERID)) {
              _tmpUSER_ID = null;
            } else {
              _tmpUSER_ID = _cursor.getString(_cursorIndexOfUSERID);
            }
            final String _tmpUSER_IMAGE_URL;
            if (_cursor.isNull(_cursorIndexOfUSERIMAGEURL)) {
              _tmpUSER_IMAGE_URL = null;
            } else {
              _tmpUSER_IMAGE_URL = _cursor.getString(_cursorIndexOfUSERIMAGEURL);
            }
            final Integer _tmpVIEWS;
            if (_cursor.isNull(_cursorIndexOfVIEWS)) {
              _tmpVIEWS = null;
            } else {
              _tmpVIEWS = _cursor.getInt(_cursorIndexOfVIEWS);
            }
            final String _tmpUrlImagePreview;
            if (_cursor.isNull(_cursorIndexOfUrlImagePreview)) {
              _tmpUrlImagePreview = null;
            } else {
              _tmpUrlImagePreview = _cursor.getString(_cursorIndexOfUrlImagePreview);
            }
            final String _tmpUrlDescriptionPreview;
            if (_cursor.isNull(_cursorIndexOfUrlDescriptionPreview)) {
              _tmpUrlDescriptionPreview = null;
            } else {
              _tmpUrlDescriptionPreview = _cursor.getString(_cursorIndexOfUrlDescriptionPreview);
            }
            final String _tmpUrlTitlePreview;
            if (_cursor.isNull(_cursorIndexOfUrlTitlePreview)) {
              _tmpUrlTitlePreview = null;
            } else {
              _tmpUrlTitlePreview = _cursor.getString(_cursorIndexOfUrlTitlePreview);
            }
            final String _tmpWebLinkPreview;
            if (_cursor.isNull(_cursorIndexOfWebLinkPreview)) {
              _tmpWebLinkPreview = null;
            } else {
              _tmpWebLinkPreview = _cursor.getString(_cursorIndexOfWebLinkPreview);
            }
            final String _tmpWebCanLinkPreview;
            if (_cursor.isNull(_cursorIndexOfWebCanLinkPreview)) {
              _tmpWebCanLinkPreview = null;
            } else {
              _tmpWebCanLinkPreview = _cursor.getString(_cursorIndexOfWebCanLinkPreview);
            }
            final String _tmpPostUrl;
            if (_cursor.isNull(_cursorIndexOfPostUrl)) {
              _tmpPostUrl = null;
            } else {
              _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
            }
            // There is no isNull test because the field is a primitive boolean. A stored 0 gives
            // false and any nonzero value gives true.
            final boolean _tmpCanCheckForPreview;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanCheckForPreview);
            _tmpCanCheckForPreview = _tmp_5 != 0;
            // Arguments are positional. Reordering the CricSpaceFeed constructor parameters means
            // reordering this call to match; otherwise values of the same type would silently swap
            // fields.
            _item = new CricSpaceFeed(_tmpID,_tmpADDRESS,_tmpADDRESS_ID,_tmpAPP_ID,_tmpCOMMENT,_tmpCOMMENTS,_tmpCREATED_DATE,_tmpDEVICE_ID,_tmpIS_LIKED,_tmpIS_LINK,_tmpIS_PRO_USER,_tmpIS_TYPE,_tmpIS_YOUTUBE_LINK,_tmpLATITUDE,_tmpLIKED_USERS,_tmpLONGITUDE,_tmpPOST,_tmpPOSTED_BY,_tmpPOST_ID,_tmpPOST_IMAGES,_tmpPOST_PLATFORM,_tmpSIX,_tmpUPDATED_TIME,_tmpUSER_ID,_tmpUSER_IMAGE_URL,_tmpVIEWS,_tmpUrlImagePreview,_tmpUrlDescriptionPreview,_tmpUrlTitlePreview,_tmpWebLinkPreview,_tmpWebCanLinkPreview,_tmpPostUrl,_tmpCanCheckForPreview);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter or constructor throws while
          // mapping a row.
          _cursor.close();
        }
      }

      // Every rerun shares the pooled query, so it is returned to the pool only when this Callable
      // is garbage-collected, after the flow holding it is gone. Releasing it after one run would
      // let the pool hand the same object to another query while this flow still uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Follows the same structure as the feed flow: it watches live_score and emits the whole table
  // as a list after each committed change.
  @Override
  public Flow<List<LiveScore>> getCricSpaceLiveScore() {
    final String _sql = "SELECT * FROM live_score";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"live_score"}, new Callable<List<LiveScore>>() {
      @Override
      public List<LiveScore> call() throws Exception {
        // Reads the cursor directly without copying it; the cursor is closed in finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These names must match the columns named in the live_score insert; renaming a column
          // on one side only makes this lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
          final int _cursorIndexOfMatchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "matchCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "groundName");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfTeamAName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAName");
          final int _cursorIndexOfTeamAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAImg");
          final int _cursorIndexOfTeamARun = CursorUtil.getColumnIndexOrThrow(_cursor, "teamARun");
          final int _cursorIndexOfTeamAWicket = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAWicket");
          final int _cursorIndexOfTeamAOver = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAOver");
          final int _cursorIndexOfTeamBName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBName");
          final int _cursorIndexOfTeamBImg = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBImg");
          final int _cursorIndexOfTeamBRun = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBRun");
          final int _cursorIndexOfTeamBWicket = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBWicket");
          final int _cursorIndexOfTeamBOver = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBOver");
          final int _cursorIndexOfTossResult = CursorUtil.getColumnIndexOrThrow(_cursor, "tossResult");
          final int _cursorIndexOfMatchResult = CursorUtil.getColumnIndexOrThrow(_cursor, "matchResult");
          // An empty table yields an empty list.
          final List<LiveScore> _result = new ArrayList<LiveScore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveScore _item;
            final int _tmpId;
            // id is primitive and read without a null test.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMatchId;
            if (_cursor.isNull(_cursorIndexOfMatchId)) {
              _tmpMatchId = null;
            } else {
              _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
            }
            final String _tmpMatchCode;
            if (_cursor.isNull(_cursorIndexOfMatchCode)) {
              _tmpMatchCode = null;
            } else {
              _tmpMatchCode = _cursor.getString(_cursorIndexOfMatchCode);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpGroundName;
            if (_cursor.isNull(_cursorIndexOfGroundName)) {
              _tmpGroundName = null;
            } else {
              _tmpGroundName = _cursor.getString(_cursorIndexOfGroundName);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final long _tmpDateTime;
            // dateTime is a primitive long read without a null check; it holds whatever number was
            // bound on insert.
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpTeamAName;
            if (_cursor.isNull(_cursorIndexOfTeamAName)) {
              _tmpTeamAName = null;
            } else {
              _tmpTeamAName = _cursor.getString(_cursorIndexOfTeamAName);
            }
            final String _tmpTeamAImg;
            if (_cursor.isNull(_cursorIndexOfTeamAImg)) {
              _tmpTeamAImg = null;
            } else {
              _tmpTeamAImg = _cursor.getString(_cursorIndexOfTeamAImg);
            }
            final String _tmpTeamARun;
            if (_cursor.isNull(_cursorIndexOfTeamARun)) {
              _tmpTeamARun = null;
            } else {
              _tmpTeamARun = _cursor.getString(_cursorIndexOfTeamARun);
            }
            final String _tmpTeamAWicket;
            if (_cursor.isNull(_cursorIndexOfTeamAWicket)) {
              _tmpTeamAWicket = null;
            } else {
              _tmpTeamAWicket = _cursor.getString(_cursorIndexOfTeamAWicket);
            }
            final String _tmpTeamAOver;
            if (_cursor.isNull(_cursorIndexOfTeamAOver)) {
              _tmpTeamAOver = null;
            } else {
              _tmpTeamAOver = _cursor.getString(_cursorIndexOfTeamAOver);
            }
            final String _tmpTeamBName;
            if (_cursor.isNull(_cursorIndexOfTeamBName)) {
              _tmpTeamBName = null;
            } else {
              _tmpTeamBName = _cursor.getString(_cursorIndexOfTeamBName);
            }
            final String _tmpTeamBImg;
            if (_cursor.isNull(_cursorIndexOfTeamBImg)) {
              _tmpTeamBImg = null;
            } else {
              _tmpTeamBImg = _cursor.getString(_cursorIndexOfTeamBImg);
            }
            final String _tmpTeamBRun;
            if (_cursor.isNull(_cursorIndexOfTeamBRun)) {
              _tmpTeamBRun = null;
            } else {
              _tmpTeamBRun = _cursor.getString(_cursorIndexOfTeamBRun);
            }
            final String _tmpTeamBWicket;
            if (_cursor.isNull(_cursorIndexOfTeamBWicket)) {
              _tmpTeamBWicket = null;
            } else {
              _tmpTeamBWicket = _cursor.getString(_cursorIndexOfTeamBWicket);
            }
            final String _tmpTeamBOver;
            if (_cursor.isNull(_cursorIndexOfTeamBOver)) {
              _tmpTeamBOver = null;
            } else {
              _tmpTeamBOver = _cursor.getString(_cursorIndexOfTeamBOver);
            }
            final String _tmpTossResult;
            if (_cursor.isNull(_cursorIndexOfTossResult)) {
              _tmpTossResult = null;
            } else {
              _tmpTossResult = _cursor.getString(_cursorIndexOfTossResult);
            }
            final String _tmpMatchResult;
            if (_cursor.isNull(_cursorIndexOfMatchResult)) {
              _tmpMatchResult = null;
            } else {
              _tmpMatchResult = _cursor.getString(_cursorIndexOfMatchResult);
            }
            // Positional constructor call; the 19 values follow the column order of the insert
            // statement.
            _item = new LiveScore(_tmpId,_tmpMatchId,_tmpMatchCode,_tmpStatus,_tmpGroundName,_tmpLocation,_tmpDateTime,_tmpTeamAName,_tmpTeamAImg,_tmpTeamARun,_tmpTeamAWicket,_tmpTeamAOver,_tmpTeamBName,_tmpTeamBImg,_tmpTeamBRun,_tmpTeamBWicket,_tmpTeamBOver,_tmpTossResult,_tmpMatchResult);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is released even when mapping throws.
          _cursor.close();
        }
      }

      // Returns the shared query to the pool only once this Callable is collected, because each
      // emission reruns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches featured_tournament and emits the full table as a list after every committed change to
  // it.
  @Override
  public Flow<List<FeaturedTournament>> getFeaturedTournament() {
    final String _sql = "SELECT * FROM featured_tournament";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"featured_tournament"}, new Callable<List<FeaturedTournament>>() {
      @Override
      public List<FeaturedTournament> call() throws Exception {
        // Reads the cursor directly, without a copy or a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names are resolved once per run, and a missing column throws here before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
          final int _cursorIndexOfBANNERURL = CursorUtil.getColumnIndexOrThrow(_cursor, "BANNER_URL");
          final int _cursorIndexOfCANJOIN = CursorUtil.getColumnIndexOrThrow(_cursor, "CAN_JOIN");
          final int _cursorIndexOfDATEDIFF = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE_DIFF");
          final int _cursorIndexOfDATESTRING = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE_STRING");
          final int _cursorIndexOfENDDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "END_DATE");
          final int _cursorIndexOfENDDATEUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "END_DATE_UTC");
          final int _cursorIndexOfENTRANCEFEE = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRANCE_FEE");
          final int _cursorIndexOfIMAGEURL = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final int _cursorIndexOfISADMIN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ADMIN");
          final int _cursorIndexOfISTROPHY = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TROPHY");
          final int _cursorIndexOfLASTDATEFORENTRYUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_DATE_FOR_ENTRY_UTC");
          final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfNOOFOVERS = CursorUtil.getColumnIndexOrThrow(_cursor, "NO_OF_OVERS");
          final int _cursorIndexOfNOOFTEAMS = CursorUtil.getColumnIndexOrThrow(_cursor, "NO_OF_TEAMS");
          final int _cursorIndexOfOPENFIREUSERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENFIRE_USERNAME");
          final int _cursorIndexOfPLAYERSPERTEAM = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAYERS_PER_TEAM");
          final int _cursorIndexOfPRIZE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIZE");
          final int _cursorIndexOfSTARTDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "START_DATE");
          final int _cursorIndexOfSTARTDATEUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "START_DATE_UTC");
          final int _cursorIndexOfTOURNAMENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "TOURNAMENT_CODE");
          final int _cursorIndexOfTOURNAMENTFIXED = CursorUtil.getColumnIndexOrThrow(_cursor, "TOURNAMENT_FIXED");
          final int _cursorIndexOfTOURNAMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "TOURNAMENT_ID");
          // Sized from the row count; no rows gives an empty list.
          final List<FeaturedTournament> _result = new ArrayList<FeaturedTournament>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FeaturedTournament _item;
            final int _tmpId;
            // id is primitive, so it is read without a null test.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpADDRESS;
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _tmpADDRESS = null;
            } else {
              _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            final String _tmpBANNER_URL;
            if (_cursor.isNull(_cursorIndexOfBANNERURL)) {
              _tmpBANNER_URL = null;
            } else {
              _tmpBANNER_URL = _cursor.getString(_cursorIndexOfBANNERURL);
            }
            final String _tmpCAN_JOIN;
            if (_cursor.isNull(_cursorIndexOfCANJOIN)) {
              _tmpCAN_JOIN = null;
            } else {
              _tmpCAN_JOIN = _cursor.getString(_cursorIndexOfCANJOIN);
            }
            final String _tmpDATE_DIFF;
            if (_cursor.isNull(_cursorIndexOfDATEDIFF)) {
              _tmpDATE_DIFF = null;
            } else {
              _tmpDATE_DIFF = _cursor.getString(_cursorIndexOfDATEDIFF);
            }
            final String _tmpDATE_STRING;
            if (_cursor.isNull(_cursorIndexOfDATESTRING)) {
              _tmpDATE_STRING = null;
            } else {
              _tmpDATE_STRING = _cursor.getString(_cursorIndexOfDATESTRING);
            }
            final String _tmpEND_DATE;
            if (_cursor.isNull(_cursorIndexOfENDDATE)) {
              _tmpEND_DATE = null;
            } else {
              _tmpEND_DATE = _cursor.getString(_cursorIndexOfENDDATE);
            }
            final long _tmpEND_DATE_UTC;
            // END_DATE_UTC is read straight into a primitive long with no null branch, mirroring
            // how it was bound.
            _tmpEND_DATE_UTC = _cursor.getLong(_cursorIndexOfENDDATEUTC);
            final String _tmpENTRANCE_FEE;
            if (_cursor.isNull(_cursorIndexOfENTRANCEFEE)) {
              _tmpENTRANCE_FEE = null;
            } else {
              _tmpENTRANCE_FEE = _cursor.getString(_cursorIndexOfENTRANCEFEE);
            }
            final String _tmpIMAGE_URL;
            if (_cursor.isNull(_cursorIndexOfIMAGEURL)) {
              _tmpIMAGE_URL = null;
            } else {
              _tmpIMAGE_URL = _cursor.getString(_cursorIndexOfIMAGEURL);
            }
            // IS_ADMIN is read back as a string, the same type bind wrote, so no
            // integer-to-boolean decoding applies.
            final String _tmpIS_ADMIN;
            if (_cursor.isNull(_cursorIndexOfISADMIN)) {
              _tmpIS_ADMIN = null;
            } else {
              _tmpIS_ADMIN = _cursor.getString(_cursorIndexOfISADMIN);
            }
            final String _tmpIS_TROPHY;
            if (_cursor.isNull(_cursorIndexOfISTROPHY)) {
              _tmpIS_TROPHY = null;
            } else {
              _tmpIS_TROPHY = _cursor.getString(_cursorIndexOfISTROPHY);
            }
            final long _tmpLAST_DATE_FOR_ENTRY_UTC;
            // LAST_DATE_FOR_ENTRY_UTC is another primitive long, read without a null test.
            _tmpLAST_DATE_FOR_ENTRY_UTC = _cursor.getLong(_cursorIndexOfLASTDATEFORENTRYUTC);
            final String _tmpNAME;
            if (_cursor.isNull(_cursorIndexOfNAME)) {
              _tmpNAME = null;
            } else {
              _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
            }
            final String _tmpNO_OF_OVERS;
            if (_cursor.isNull(_cursorIndexOfNOOFOVERS)) {
              _tmpNO_OF_OVERS = null;
            } else {
              _tmpNO_OF_OVERS = _cursor.getString(_cursorIndexOfNOOFOVERS);
            }
            final String _tmpNO_OF_TEAMS;
            if (_cursor.isNull(_cursorIndexOfNOOFTEAMS)) {
              _tmpNO_OF_TEAMS = null;
            } else {
              _tmpNO_OF_TEAMS = _cursor.getString(_cursorIndexOfNOOFTEAMS);
            }
            final String _tmpOPENFIRE_USERNAME;
            if (_cursor.isNull(_cursorIndexOfOPENFIREUSERNAME)) {
              _tmpOPENFIRE_USERNAME = null;
            } else {
              _tmpOPENFIRE_USERNAME = _cursor.getString(_cursorIndexOfOPENFIREUSERNAME);
            }
            final String _tmpPLAYERS_PER_TEAM;
            if (_cursor.isNull(_cursorIndexOfPLAYERSPERTEAM)) {
              _tmpPLAYERS_PER_TEAM = null;
            } else {
              _tmpPLAYERS_PER_TEAM = _cursor.getString(_cursorIndexOfPLAYERSPERTEAM);
            }
            final String _tmpPRIZE;
            if (_cursor.isNull(_cursorIndexOfPRIZE)) {
              _tmpPRIZE = null;
            } else {
              _tmpPRIZE = _cursor.getString(_cursorIndexOfPRIZE);
            }
            final String _tmpSTART_DATE;
            if (_cursor.isNull(_cursorIndexOfSTARTDATE)) {
              _tmpSTART_DATE = null;
            } else {
              _tmpSTART_DATE = _cursor.getString(_cursorIndexOfSTARTDATE);
            }
            final long _tmpSTART_DATE_UTC;
            // START_DATE_UTC is the third primitive long, again read without a null test.
            _tmpSTART_DATE_UTC = _cursor.getLong(_cursorIndexOfSTARTDATEUTC);
            final String _tmpTOURNAMENT_CODE;
            if (_cursor.isNull(_cursorIndexOfTOURNAMENTCODE)) {
              _tmpTOURNAMENT_CODE = null;
            } else {
              _tmpTOURNAMENT_CODE = _cursor.getString(_cursorIndexOfTOURNAMENTCODE);
            }
            final String _tmpTOURNAMENT_FIXED;
            if (_cursor.isNull(_cursorIndexOfTOURNAMENTFIXED)) {
              _tmpTOURNAMENT_FIXED = null;
            } else {
              _tmpTOURNAMENT_FIXED = _cursor.getString(_cursorIndexOfTOURNAMENTFIXED);
            }
            final String _tmpTOURNAMENT_ID;
            if (_cursor.isNull(_cursorIndexOfTOURNAMENTID)) {
              _tmpTOURNAMENT_ID = null;
            } else {
              _tmpTOURNAMENT_ID = _cursor.getString(_cursorIndexOfTOURNAMENTID);
            }
            // The 24 positional arguments follow the constructor's order, which matches the column
            // order of the insert.
            _item = new FeaturedTournament(_tmpId,_tmpADDRESS,_tmpBANNER_URL,_tmpCAN_JOIN,_tmpDATE_DIFF,_tmpDATE_STRING,_tmpEND_DATE,_tmpEND_DATE_UTC,_tmpENTRANCE_FEE,_tmpIMAGE_URL,_tmpIS_ADMIN,_tmpIS_TROPHY,_tmpLAST_DATE_FOR_ENTRY_UTC,_tmpNAME,_tmpNO_OF_OVERS,_tmpNO_OF_TEAMS,_tmpOPENFIRE_USERNAME,_tmpPLAYERS_PER_TEAM,_tmpPRIZE,_tmpSTART_DATE,_tmpSTART_DATE_UTC,_tmpTOURNAMENT_CODE,_tmpTOURNAMENT_FIXED,_tmpTOURNAMENT_ID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // Keeps the shared query alive for later reruns and releases it only on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches live_streaming and emits every row as a list whenever a committed write touches that
  // table.
  @Override
  public Flow<List<LiveStreaming>> getLiveStreaming() {
    final String _sql = "SELECT * FROM live_streaming";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"live_streaming"}, new Callable<List<LiveStreaming>>() {
      @Override
      public List<LiveStreaming> call() throws Exception {
        // Reads the cursor directly; it is closed in finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each of the 14 columns is looked up once per run, and any missing name throws.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCATEGORYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_TYPE");
          final int _cursorIndexOfCITY = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
          final int _cursorIndexOfDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
          final int _cursorIndexOfGROUNDNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUND_NAME");
          final int _cursorIndexOfMATCHCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MATCH_CODE");
          final int _cursorIndexOfMATCHID = CursorUtil.getColumnIndexOrThrow(_cursor, "MATCH_ID");
          final int _cursorIndexOfSTREAMID = CursorUtil.getColumnIndexOrThrow(_cursor, "STREAM_ID");
          final int _cursorIndexOfSTREAMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STREAM_STATUS");
          final int _cursorIndexOfSTREAMURL = CursorUtil.getColumnIndexOrThrow(_cursor, "STREAM_URL");
          final int _cursorIndexOfTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
          final int _cursorIndexOfTITLE = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfUSERSTREAMING = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_STREAMING");
          final int _cursorIndexOfYOUTUBESTREAMING = CursorUtil.getColumnIndexOrThrow(_cursor, "YOUTUBE_STREAMING");
          // An empty table produces an empty list.
          final List<LiveStreaming> _result = new ArrayList<LiveStreaming>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveStreaming _item;
            final int _tmpID;
            // ID is primitive, so it is read without a null test.
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            final String _tmpCATEGORY_TYPE;
            if (_cursor.isNull(_cursorIndexOfCATEGORYTYPE)) {
              _tmpCATEGORY_TYPE = null;
            } else {
              _tmpCATEGORY_TYPE = _cursor.getString(_cursorIndexOfCATEGORYTYPE);
            }
            final String _tmpCITY;
            if (_cursor.isNull(_cursorIndexOfCITY)) {
              _tmpCITY = null;
            } else {
              _tmpCITY = _cursor.getString(_cursorIndexOfCITY);
            }
            final String _tmpDATE;
            if (_cursor.isNull(_cursorIndexOfDATE)) {
              _tmpDATE = null;
            } else {
              _tmpDATE = _cursor.getString(_cursorIndexOfDATE);
            }
            final String _tmpGROUND_NAME;
            if (_cursor.isNull(_cursorIndexOfGROUNDNAME)) {
              _tmpGROUND_NAME = null;
            } else {
              _tmpGROUND_NAME = _cursor.getString(_cursorIndexOfGROUNDNAME);
            }
            final String _tmpMATCH_CODE;
            if (_cursor.isNull(_cursorIndexOfMATCHCODE)) {
              _tmpMATCH_CODE = null;
            } else {
              _tmpMATCH_CODE = _cursor.getString(_cursorIndexOfMATCHCODE);
            }
            final String _tmpMATCH_ID;
            if (_cursor.isNull(_cursorIndexOfMATCHID)) {
              _tmpMATCH_ID = null;
            } else {
              _tmpMATCH_ID = _cursor.getString(_cursorIndexOfMATCHID);
            }
            final String _tmpSTREAM_ID;
            if (_cursor.isNull(_cursorIndexOfSTREAMID)) {
              _tmpSTREAM_ID = null;
            } else {
              _tmpSTREAM_ID = _cursor.getString(_cursorIndexOfSTREAMID);
            }
            final String _tmpSTREAM_STATUS;
            if (_cursor.isNull(_cursorIndexOfSTREAMSTATUS)) {
              _tmpSTREAM_STATUS = null;
            } else {
              _tmpSTREAM_STATUS = _cursor.getString(_cursorIndexOfSTREAMSTATUS);
            }
            final String _tmpSTREAM_URL;
            if (_cursor.isNull(_cursorIndexOfSTREAMURL)) {
              _tmpSTREAM_URL = null;
            } else {
              _tmpSTREAM_URL = _cursor.getString(_cursorIndexOfSTREAMURL);
            }
            final String _tmpTIME;
            if (_cursor.isNull(_cursorIndexOfTIME)) {
              _tmpTIME = null;
            } else {
              _tmpTIME = _cursor.getString(_cursorIndexOfTIME);
            }
            final String _tmpTITLE;
            if (_cursor.isNull(_cursorIndexOfTITLE)) {
              _tmpTITLE = null;
            } else {
              _tmpTITLE = _cursor.getString(_cursorIndexOfTITLE);
            }
            final String _tmpUSER_STREAMING;
            if (_cursor.isNull(_cursorIndexOfUSERSTREAMING)) {
              _tmpUSER_STREAMING = null;
            } else {
              _tmpUSER_STREAMING = _cursor.getString(_cursorIndexOfUSERSTREAMING);
            }
            final String _tmpYOUTUBE_STREAMING;
            if (_cursor.isNull(_cursorIndexOfYOUTUBESTREAMING)) {
              _tmpYOUTUBE_STREAMING = null;
            } else {
              _tmpYOUTUBE_STREAMING = _cursor.getString(_cursorIndexOfYOUTUBESTREAMING);
            }
            // Positional constructor call; the 14 values follow the column order of the
            // live_streaming insert.
            _item = new LiveStreaming(_tmpID,_tmpCATEGORY_TYPE,_tmpCITY,_tmpDATE,_tmpGROUND_NAME,_tmpMATCH_CODE,_tmpMATCH_ID,_tmpSTREAM_ID,_tmpSTREAM_STATUS,_tmpSTREAM_URL,_tmpTIME,_tmpTITLE,_tmpUSER_STREAMING,_tmpYOUTUBE_STREAMING);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the Callable is collected, since every emission reuses
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no converter instances need to be supplied from outside; the one converter used
  // here is constructed directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
