/*
 * Defines the local SQLite database that holds three tables: queued score-editing API actions with
 * their sync flags and responses, the players of the teams in the current match, and those teams.
 * The column names are instance fields shared by the CREATE statements, so names such as _id,
 * _match_id and _team_id appear in more than one table. onCreate builds all three tables.
 * onUpgrade drops them and calls onCreate again, so any version change discards every stored row.
 */
package com.brinerio.matchscoring.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * SQLiteOpenHelper opens the file named by DATABASE_NAME and calls onCreate or onUpgrade on first
 * access, depending on the version stored on disk.
 */
class DatabaseHelper (context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Declared INTEGER PRIMARY KEY in every table, which SQLite treats as the rowid, so an insert
     * that omits it gets an id assigned automatically.
     */
    val COL_ID = "_id"

    // To Store action for score editing
    val COL_MATCH_ID = "_match_id"
    /**
     * The stored table name differs from this field's name, so raw SQL elsewhere must use the
     * field and not guess the name.
     */
    val TBL_SCORE_DATA = "tbl_api_calls"
    val COL_MOD = "_mod"
    val COL_ACTIONTYPE = "_action"
    val COL_SUBACTION = "_subaction"
    val COL_RESPONSE = "_response"
    /**
     * Flags are stored as SMALLINT because SQLite has no boolean type; the code reads and writes
     * them as integers.
     */
    val COL_SYNC = "_sync"
    val COL_SYNC_INPROCESS = "_sync_ing"
    val COL_IS_DELETED = "_is_deleted"
    val COL_API_RESPONSE = "_api_response"
    /**
     * Stored as text, since SQLite has no date type; comparisons are therefore string comparisons
     * unless the format sorts correctly.
     */
    val COL_EXPIRY_DATE = "_expiry_date"
    val COL_LAST_SYNC_BALL = "_last_sync_ball"

    // To Store current match playing team Players
    val TBL_MATCH_TEAM_PLAYERS = "tbl_team_players"
    val COL_TEAM_ID = "_team_id"
    val COL_MATCH_TEAM_ID = "_match_team_id"
    val COL_USER_ID = "_user_id"
    val COL_PLAYER_ID = "_player_id"
    val COL_MATCHTEAMPLAYER_ID = "_matchteamplayer_id"

    val COL_PLAYER_NAME = "_player_name"
    val COL_PLAYER_IMAGE = "_player_image"
    val COL_IS_REAL_USER = "_is_real_user"

    // To Store current match playing team details
    val TBL_MATCH_TEAMS = "tbl_match_team"
    val COL_TEAM_NAME = "_team_name"
    val COL_TEAM_IMAGE = "_team_image"

    /**
     * Raising DATABASE_VERSION makes existing installs run onUpgrade on the next open, which wipes
     * all three tables.
     */
    companion object {
        // Database Version
        private const val DATABASE_VERSION = 8

        // Database Name
        private const val DATABASE_NAME = "CricDost"
    }

    // Called when the database is created for the FIRST time.
    // If a database already exists on disk with the same DATABASE_NAME,
    // then this method will NOT be called.
    override fun onCreate(db: SQLiteDatabase) {
        // SQLite ignores the length in TEXT(255) and VARCHAR and applies only text affinity, so
        // longer values are still stored in full.
        val CREATE_TABLE1 = ("CREATE TABLE "
                + TBL_SCORE_DATA
                + "("
                + COL_ID + " INTEGER PRIMARY KEY,"
                + COL_MATCH_ID + " INTEGER,"
                + COL_MOD + " TEXT(255),"
                + COL_ACTIONTYPE + " TEXT(255),"
                + COL_SUBACTION + " VARCHAR,"
                + COL_RESPONSE + " VARCHAR,"
                + COL_SYNC + " SMALLINT,"
                + COL_SYNC_INPROCESS + " SMALLINT,"
                + COL_IS_DELETED + " SMALLINT,"
                + COL_API_RESPONSE + " TEXT, "
                + COL_EXPIRY_DATE + " text,"
                + COL_LAST_SYNC_BALL + " INTEGER"
                + ");")
        db.execSQL(CREATE_TABLE1)

        val CREATE_TABLE2 = ("CREATE TABLE "
                + TBL_MATCH_TEAM_PLAYERS
                + "("
                + COL_ID + " INTEGER PRIMARY KEY,"
                + COL_MATCH_ID + " INTEGER,"
                + COL_TEAM_ID + " INTEGER,"
                + COL_MATCH_TEAM_ID + " INTEGER,"
                + COL_USER_ID + " INTEGER,"
                + COL_PLAYER_ID + " INTEGER,"
                + COL_MATCHTEAMPLAYER_ID + " INTEGER, "
                + COL_PLAYER_NAME + " text, "
                + COL_PLAYER_IMAGE + " text, "
                + COL_IS_REAL_USER + " SMALLINT"
                + ");")
        db.execSQL(CREATE_TABLE2)

        val CREATE_TABLE3 = ("CREATE TABLE "
                + TBL_MATCH_TEAMS
                + "("
                + COL_ID + " INTEGER PRIMARY KEY,"
                + COL_MATCH_ID + " INTEGER,"
                + COL_TEAM_ID + " INTEGER,"
                + COL_MATCH_TEAM_ID + " INTEGER,"
                + COL_TEAM_NAME + " TEXT, "
                + COL_TEAM_IMAGE + " TEXT"
                + ");")
        db.execSQL(CREATE_TABLE3)
    }

    /**
     * Runs for every upgrade regardless of oldVersion, with no per-version migration, so queued
     * unsynced actions are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS $TBL_SCORE_DATA")
        db.execSQL("DROP TABLE IF EXISTS $TBL_MATCH_TEAM_PLAYERS")
        db.execSQL("DROP TABLE IF EXISTS $TBL_MATCH_TEAMS")
        // Create tables again
        onCreate(db)
    }
}
