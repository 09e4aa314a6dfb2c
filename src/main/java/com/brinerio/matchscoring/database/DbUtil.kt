/*
 * Keeps a local SQLite store of scoring actions and match team and player rows, so a match can be
 * scored offline and synced later. Each scoring action is inserted as an unsynced row, and the
 * sync flow reads the oldest pending row with getUnsyncedData, flags it with updateSyncProgress
 * and marks it done with updateSyncStatus. Undo works by soft-deleting rows: undoBall finds the
 * newest undoable row id and deleteUndoBall flags that row and every later non-undo row. Most
 * methods open the database through the shared helper, run one statement and close the helper
 * again before returning, so nothing here holds a connection between calls.
 */
package com.brinerio.matchscoring.database

import android.content.ContentValues
import android.content.Context
import com.brinerio.cricdost.app.MyApplication
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.brinerio.matchscoring.scoring.models.ApiRequestData
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.utils.ScoringHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class DbUtil(context: Context?) {
    /**
     * Shared by every method; each database call reopens it through writableDatabase or
     * readableDatabase and most of them close it again when done.
     */
    private val mDbHelper: DatabaseHelper
    /**
     * Set only from the constructor argument; when it is null, saveScoreData stores the row but
     * does not start an online sync.
     */
    var mContext: Context? = null

    fun close() {
        mDbHelper.close()
    }

    /**
     * Stores one scoring action as unsynced (sync "0", not in process, not deleted), with an
     * expiry two days ahead used later by deleteOldSyncedData.
     */
    fun saveScoreData(matchId: String?, mod: String?, action: String?,subAction: String?, response: String?) {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val values = ContentValues()
        values.put(mDbHelper.COL_MATCH_ID, matchId)
        values.put(mDbHelper.COL_MOD, mod)
        values.put(mDbHelper.COL_ACTIONTYPE, action)
        values.put(mDbHelper.COL_SUBACTION, subAction)
        values.put(mDbHelper.COL_RESPONSE, response)
        values.put(mDbHelper.COL_SYNC, "0")
        values.put(mDbHelper.COL_SYNC_INPROCESS, 0)
        values.put(mDbHelper.COL_IS_DELETED, 0)
        values.put(mDbHelper.COL_EXPIRY_DATE, getExpiryDate())
        db.insert(mDbHelper.TBL_SCORE_DATA, null, values)
        // The helper is closed before the sync call, so the new row is already committed when the
        // sync flow reads the table.
        mDbHelper.close()
        if(mContext!=null){
            if(matchId!=null)
                ScoringHelper.syncDataOnline(mContext!!,matchId);
        }

    }

    /**
     * Inserts one player row for a match team; COL_IS_REAL_USER gets null when isOriginalPlayer is
     * null, because the safe call passes the null through.
     */
    fun addTeamPlayers(matchId: Int, teamId: Int, playerData: PlayerData) {
        val matchTeamId = playerData.getMatchTeamId()
        val playerId = playerData.playerId
        val userId = playerData.getUserId()
        val matchTeamPlayerId = playerData.matchTeamPlayerId.toInt()
        val fullName = playerData.getFullName(mContext)
        val imageUrl = playerData.imageUrl
        val isOriginalPlayer = playerData.isOriginalPlayer
        val originalPlayer = isOriginalPlayer?.toInt()

        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val values = ContentValues()
        values.put(mDbHelper.COL_MATCH_ID, matchId)
        values.put(mDbHelper.COL_TEAM_ID, teamId)
        values.put(mDbHelper.COL_MATCH_TEAM_ID, matchTeamId)
        values.put(mDbHelper.COL_USER_ID, userId)
        values.put(mDbHelper.COL_PLAYER_ID, playerId)
        values.put(mDbHelper.COL_MATCHTEAMPLAYER_ID, matchTeamPlayerId)
        values.put(mDbHelper.COL_PLAYER_NAME, fullName)
        values.put(mDbHelper.COL_PLAYER_IMAGE, imageUrl)
        values.put(mDbHelper.COL_IS_REAL_USER, originalPlayer)

        db.insert(mDbHelper.TBL_MATCH_TEAM_PLAYERS, null, values)
        mDbHelper.close()
    }

    /**
     * Inserts one team row for a match; the pair of match id and team id is what updateTeamName
     * later uses to find it.
     */
    fun addMatchTeamDetails(matchId: Int, teamId: Int, matchTeamId: Int, teamName: String?, teamImage: String?)
    {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val values = ContentValues()
        values.put(mDbHelper.COL_MATCH_ID, matchId)
        values.put(mDbHelper.COL_TEAM_ID, teamId)
        values.put(mDbHelper.COL_MATCH_TEAM_ID, matchTeamId)
        values.put(mDbHelper.COL_TEAM_NAME, teamName)
        values.put(mDbHelper.COL_TEAM_IMAGE, teamImage)

        db.insert(mDbHelper.TBL_MATCH_TEAMS, null, values)
        mDbHelper.close()
    }
    /**
     * Returns today plus two days as yyyyMMdd; the fixed-width digit format lets
     * deleteOldSyncedData compare dates as plain strings.
     */
    private fun getExpiryDate(): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, 2)
        val date = Date(cal.timeInMillis)
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    /**
     * Today as yyyyMMdd, in the same format as the stored expiry, so a string comparison of "<="
     * orders the dates correctly.
     */
    private val nowDate: String get() {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    /**
     * Returns at most one row because of "limit 1": the lowest-id row of the match that is
     * unsynced and not deleted, so actions are synced oldest first.
     */
    fun getUnsyncedData(matchId: String): ArrayList<ApiRequestData> {
        val arrayList = ArrayList<ApiRequestData>()
        val db: SQLiteDatabase = mDbHelper.readableDatabase
        val cursor = db.rawQuery(
            "select * from " + mDbHelper.TBL_SCORE_DATA + " where  " + mDbHelper.COL_MATCH_ID + "=? and " + mDbHelper.COL_SYNC + "=0 and " + mDbHelper.COL_IS_DELETED + "=0 order by " + mDbHelper.COL_ID + " limit 1",
            arrayOf(matchId)
        )
        // If that single pending row is already flagged in process, the list comes back empty
        // rather than moving on to the next row, so one action is synced at a time.
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_ID))
                val mod = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_MOD))
                val actionType =
                    cursor.getString(cursor.getColumnIndex(mDbHelper.COL_ACTIONTYPE))
                val subAction =
                    cursor.getString(cursor.getColumnIndex(mDbHelper.COL_SUBACTION))
                val response = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_RESPONSE))
                val syncInProcess = cursor.getInt(cursor.getColumnIndex(mDbHelper.COL_SYNC_INPROCESS))
                // Skip rows that are already being synced
                if (syncInProcess == 0) {
                    // The sync-in-process value goes into the slot that getSavedData fills with
                    // the sync status, and the API response slot is left empty.
                    arrayList.add(ApiRequestData(id, mod, actionType, subAction, response, syncInProcess, "", ""))
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        mDbHelper.close()
        return arrayList
    }

    /**
     * Returns every row of the match in insertion order, including deleted and already synced
     * ones, along with each row's stored API response.
     */
    fun getSavedData(matchId: String): ArrayList<ApiRequestData> {
        val arrayList = ArrayList<ApiRequestData>()
        val db: SQLiteDatabase = mDbHelper.readableDatabase

        val cursor = db.rawQuery(
            "select * from " + mDbHelper.TBL_SCORE_DATA + " where " + mDbHelper.COL_MATCH_ID + "=? order by " + mDbHelper.COL_ID,
            arrayOf(matchId)
        )
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_ID))
                val mod = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_MOD))
                val actionType = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_ACTIONTYPE))
                val subAction = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_SUBACTION))
                val response = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_RESPONSE))
                val syncStatus = cursor.getInt(cursor.getColumnIndex(mDbHelper.COL_SYNC))
                val apiResponse = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_API_RESPONSE))
                arrayList.add(
                    ApiRequestData(
                        id,
                        mod,
                        actionType,
                        subAction,
                        response,
                        syncStatus,
                        apiResponse,
                        ""
                    )
                )
            } while (cursor.moveToNext())
        }
        cursor.close()
        mDbHelper.close()
        return arrayList
    }

    /**
     * Builds a JSON object with keys sync, actionType, subAction and scoreObj for one row of the
     * match; with no matching row the defaults are 0, "ball-update", "{}" and "".
     */
    fun checkSynOrNot(columId: String, matchId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            var synstatus = 0
            var actionType: String? = "ball-update"
            var scoreJson: String? = ""
            var subAction: String? = "{}"
            val db: SQLiteDatabase = mDbHelper.readableDatabase
            val cursor = db.rawQuery(
                "select * from " + mDbHelper.TBL_SCORE_DATA + " where  " + mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_ID + "= ? ",
                arrayOf(matchId, columId)
            )
            // COL_ID is matched exactly, so the loop sees at most one row in practice; if several
            // matched, the last one's values would be kept.
            if (cursor.moveToFirst()) {
                do {
                    synstatus = cursor.getInt(cursor.getColumnIndex(mDbHelper.COL_SYNC))
                    actionType = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_ACTIONTYPE))
                    subAction = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_SUBACTION))
                    scoreJson =
                        cursor.getString(cursor.getColumnIndex(mDbHelper.COL_RESPONSE))
                } while (cursor.moveToNext())
            }
            cursor.close()
            mDbHelper.close()
            jsonObject.put("sync", synstatus)
            jsonObject.put("actionType", actionType)
            jsonObject.put("subAction", subAction)
            jsonObject.put("scoreObj", scoreJson)
        } catch (e: Exception) {
        }
        return jsonObject
    }



    // Latest non-deleted score entry of the match, ignoring undo actions
    fun getLatestData(matchId: String): ScoreData? {
        // The five undo action types are excluded, so the result is the newest state-bearing
        // action; the undo rows themselves never carry a score snapshot to restore.
        val db: SQLiteDatabase = mDbHelper.readableDatabase
        val rawQuery =
            "select * from " + mDbHelper.TBL_SCORE_DATA + " where " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_IS_DELETED + " = 0 order by " + mDbHelper.COL_ID + " desc LIMIT 1"
        val cursor = db.rawQuery(
            rawQuery,
            arrayOf(
                "undo-ball",
                "undo-penalty-runs",
                "undo-first-innings",
                "undo-second-innings",
                "undo-timeout-batsman",
                matchId
            )
        )
        var responseJsonObj = ""
        var dbSync: String? = "0"
        var ballSyncedUpto = 0
        // With no matching row, responseJsonObj stays empty and the method returns null.
        if (cursor.moveToFirst()) {
            do {
                dbSync = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_SYNC))
                ballSyncedUpto = cursor.getInt(cursor.getColumnIndex(mDbHelper.COL_LAST_SYNC_BALL))
                responseJsonObj = cursor.getString(cursor.getColumnIndex(mDbHelper.COL_RESPONSE))
            } while (cursor.moveToNext())
        }
        cursor.close()
        mDbHelper.close()
        var scoreData: ScoreData? = null
        if ("" != responseJsonObj) {
            // The stored response is a full ScoreData JSON snapshot, and the row's sync flag
            // overrides whatever sync value the snapshot held.
            scoreData = Gson().fromJson(responseJsonObj, ScoreData::class.java)
            scoreData.sync = dbSync ?: "0"
            // The last synced ball is only raised, never lowered. For example, a snapshot saying
            // 12 with a column value of 15 becomes 15, while a snapshot saying 15 with a column
            // value of 12 stays 15.
            if (scoreData.lastSyncedBall < ballSyncedUpto) {
                scoreData.setBallSyncedUpto(ballSyncedUpto)
            }
        }
        return scoreData
    }

    /**
     * Marks the given row synced with its API response, then writes lastSyncBallId into every row
     * of the match, so getLatestData reads it whichever row is newest.
     */
    fun updateSyncStatus(id: String, matchId: String, apiResponse: String?, lastSyncBallId:Int) {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        // Both ContentValues are built before any update runs, and the two updates execute as
        // separate statements.
        val contentValues = getApiResponseContent(apiResponse)
        var ballcv = getSyncBallContent(lastSyncBallId)
        db.update(
            mDbHelper.TBL_SCORE_DATA,
            contentValues,
            mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_ID + " = ?",
            arrayOf(matchId, id)
        )



        db.update(
            mDbHelper.TBL_SCORE_DATA,
            ballcv,
            mDbHelper.COL_MATCH_ID + " = ?",
            arrayOf(matchId)
        )


        mDbHelper.close()
    }

    /**
     * The sync flag is written as the string "1", matching the "0" string that saveScoreData
     * stores.
     */
    fun getApiResponseContent(apiResponse: String?): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(mDbHelper.COL_SYNC, "1")
        contentValues.put(mDbHelper.COL_API_RESPONSE, apiResponse)
        return contentValues
    }

    fun getSyncBallContent(lastSyncBallId: Int): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(mDbHelper.COL_LAST_SYNC_BALL, lastSyncBallId)
        return contentValues
    }

    /**
     * Sets the in-process flag on one row; getUnsyncedData skips a pending row while this flag is
     * non-zero.
     */
    fun updateSyncProgress(id: String, matchId: String, status: Int) {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(mDbHelper.COL_SYNC_INPROCESS, status)
        db.update(
            mDbHelper.TBL_SCORE_DATA,
            contentValues,
            mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_ID + " = ?",
            arrayOf(matchId, id)
        )
        mDbHelper.close()
    }

    /**
     * Returns the highest non-deleted row id among ball-update, add-penalty-runs and
     * time-out-batsman actions; that id is what deleteUndoBall takes as its lower bound.
     */
    fun undoBall(matchId: String): Int {
        var value = 0
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val selectQuery =
            "select MAX(" + mDbHelper.COL_ID + ") from " + mDbHelper.TBL_SCORE_DATA + " where (" + mDbHelper.COL_ACTIONTYPE + " = ?  OR " + mDbHelper.COL_ACTIONTYPE + " = ? OR " + mDbHelper.COL_ACTIONTYPE + " = ?) AND " + mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_IS_DELETED + "=0"
        val cursor = db.rawQuery(
            selectQuery,
            arrayOf("ball-update", "add-penalty-runs", "time-out-batsman", matchId)
        )
        // MAX always yields exactly one row, so this loop runs once.
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getInt(0)
            } while (cursor.moveToNext())
        }
        cursor.close()
        mDbHelper.close()
        return value
    }

    /**
     * Counts non-deleted rows of the match that are not yet synced; unlike getUnsyncedData, it
     * also counts rows that are flagged in process.
     */
    fun getUnsyncedDataCount(matchId: String): Int {
        var value = 0
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val selectQuery =
            "select COUNT(" + mDbHelper.COL_ID + ") from " + mDbHelper.TBL_SCORE_DATA + " where  " + mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_IS_DELETED + "=0 AND " + mDbHelper.COL_SYNC + "=0 "
        val cursor = db.rawQuery(selectQuery, arrayOf(matchId))
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getInt(0)
            } while (cursor.moveToNext())
        }
        cursor.close()
        mDbHelper.close()
        return value
    }

    /**
     * Soft-deletes the row with this id and every later row of the match except undo actions, so
     * the undo records themselves stay visible. For example, with id 10, rows 10, 12 and 13 of
     * type ball-update are flagged while an undo-ball row 11 is not.
     */
    fun deleteUndoBall(id: Int, matchId: String): Int {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(mDbHelper.COL_IS_DELETED, 1)
        db.update(
            mDbHelper.TBL_SCORE_DATA,
            contentValues,
            mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ? AND " + mDbHelper.COL_ACTIONTYPE + " != ?  AND " + mDbHelper.COL_MATCH_ID + " = ?  AND " + mDbHelper.COL_ID + ">= ?",
            arrayOf(
                "undo-ball",
                "undo-penalty-runs",
                "undo-first-innings",
                "undo-second-innings",
                "undo-timeout-batsman",
                matchId,
                id.toString()
            )
        )
        mDbHelper.close()
        // Returns 1 whether or not any row was updated.
        return 1
    }


    /**
     * Removes only synced rows whose expiry has been reached; an unsynced row stays no matter how
     * old it is. A row saved on day D expires on D+2 and is eligible on that day or any later day.
     */
    fun deleteOldSyncedData() {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        db.delete(
            mDbHelper.TBL_SCORE_DATA,
            mDbHelper.COL_SYNC + " = ?"
                    + "  AND " + mDbHelper.COL_EXPIRY_DATE + " <= ?",
            arrayOf<String?>("1", nowDate)
        )
        mDbHelper.close()
    }


    /**
     * Removes every score row of the match, whether synced or not, and also deleted ones.
     */
    fun deleteMatchData(matchId: String) {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        db.delete(
            mDbHelper.TBL_SCORE_DATA,
            mDbHelper.COL_MATCH_ID + " = ?",
            arrayOf<String>(matchId)
        )
        mDbHelper.close()
    }

    /**
     * The Int match id is turned into a string to bind it as a selection argument.
     */
    fun deleteMatchPlayers(matchId: Int) {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        db.delete(
            mDbHelper.TBL_MATCH_TEAM_PLAYERS,
            mDbHelper.COL_MATCH_ID + " = ?",
            arrayOf<String>("" + matchId)
        )
        mDbHelper.close()
    }

    fun deleteMatchTeam(matchId: Int) {
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        db.delete(
            mDbHelper.TBL_MATCH_TEAMS,
            mDbHelper.COL_MATCH_ID + " = ?",
            arrayOf<String>("" + matchId)
        )
        mDbHelper.close()
    }


    /**
     * Matches the team by match id and its current team id; an empty teamImage keeps the stored
     * image, and newTeamId 0 keeps the stored team id.
     */
    fun updateTeamName(matchId: String, teamId: Int,matchTeamId: Int, newTeamId: Int, newName: String?, teamImage: String) {
        try
        {
            val db: SQLiteDatabase = mDbHelper.writableDatabase
            val contentValues = ContentValues()
            contentValues.put(mDbHelper.COL_TEAM_NAME, newName)

            if ("" != teamImage) contentValues.put(mDbHelper.COL_TEAM_IMAGE, teamImage)
            if (newTeamId != 0) contentValues.put(mDbHelper.COL_TEAM_ID, newTeamId)
            db.update(
                mDbHelper.TBL_MATCH_TEAMS,
                contentValues,
                mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_TEAM_ID + " = ?",
                arrayOf(matchId, teamId.toString())
            )
            mDbHelper.close()
        }catch (e: Exception)
        {
            // A failure is printed and swallowed, so the caller cannot tell whether the rename
            // took effect.
            e.printStackTrace()
        }
    }

    /**
     * Finds the player by match-team-player id; a newPlayerId or userID of 0 leaves that column
     * unchanged.
     */
    fun updatePlayerName(matchId: String, matchTeamPlayerId: String, newPlayerId: Int, newName: String?, userID: Int) {
        try
        {
            val db: SQLiteDatabase = mDbHelper.writableDatabase
            val contentValues = ContentValues()
            contentValues.put(mDbHelper.COL_PLAYER_NAME, newName)

            if (newPlayerId != 0) contentValues.put(mDbHelper.COL_PLAYER_ID, newPlayerId)
            if (userID != 0) contentValues.put(mDbHelper.COL_USER_ID, userID)

            db.update(
                mDbHelper.TBL_MATCH_TEAM_PLAYERS,
                contentValues,
                mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_MATCHTEAMPLAYER_ID + " = ?",
                arrayOf(matchId, matchTeamPlayerId)
            )
            mDbHelper.close()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

     /**
      * This overload finds the player by match team id and the current player id instead of the
      * match-team-player id, with the same zero-means-unchanged rule.
      */
     fun updatePlayerName(matchId: String, matchTeamId: String,oldPlayerId: String, newPlayerId: Int, newName: String?, userID: Int)
    {
        try{

            val db: SQLiteDatabase = mDbHelper.writableDatabase
            val contentValues = ContentValues()
            contentValues.put(mDbHelper.COL_PLAYER_NAME, newName)

            if (newPlayerId != 0) contentValues.put(mDbHelper.COL_PLAYER_ID, newPlayerId)
            if (userID != 0) contentValues.put(mDbHelper.COL_USER_ID, userID)

            db.update(
                mDbHelper.TBL_MATCH_TEAM_PLAYERS,
                contentValues,
                mDbHelper.COL_MATCH_ID + " = ? AND " + mDbHelper.COL_MATCH_TEAM_ID + " = ? AND " + mDbHelper.COL_PLAYER_ID + " = ?",
                arrayOf(matchId, matchTeamId, oldPlayerId)
            )
            mDbHelper.close()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Looks up by match team id and match-team-player id only, without the match id; it returns ""
     * when nothing matches, and the last row read when several match.
     */
    fun getPlayerName(matchTeamId: String, matchTeamPlayerId: String): String {
        var teamPlayerName = ""
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val selectQuery =
            "select (" + mDbHelper.COL_PLAYER_NAME + ") from " + mDbHelper.TBL_MATCH_TEAM_PLAYERS + " where (" + mDbHelper.COL_MATCH_TEAM_ID + " = ?  AND " + mDbHelper.COL_MATCHTEAMPLAYER_ID + " = ?)"
        val cursor = db.rawQuery(selectQuery, arrayOf(matchTeamId, matchTeamPlayerId))
        if (cursor.moveToFirst()) {
            do {
                teamPlayerName = cursor.getString(0)
            } while (cursor.moveToNext())
        }
        cursor.close()
        mDbHelper.close()
        return teamPlayerName
    }

    /**
     * Looks up by team id and match team id only; it returns "" when nothing matches, and the last
     * row read when several match.
     */
    fun getTeamName(teamId: String, matchTeamId: String): String {
        var teamName = ""
        val db: SQLiteDatabase = mDbHelper.writableDatabase
        val selectQuery =
            "select (" + mDbHelper.COL_TEAM_NAME + ") from " + mDbHelper.TBL_MATCH_TEAMS + " where (" + mDbHelper.COL_TEAM_ID + " = ?  AND " + mDbHelper.COL_MATCH_TEAM_ID + " = ?)"
        val cursor = db.rawQuery(selectQuery, arrayOf(teamId, matchTeamId))
        if (cursor.moveToFirst()) {
            do {
                teamName = cursor.getString(0)
            } while (cursor.moveToNext())
        }
        cursor.close()
        mDbHelper.close()
        return teamName
    }

    init {
        // Callers without a context of their own use the app's.
        mDbHelper = DatabaseHelper(context ?: MyApplication.instance)
        // The helper falls back to the application instance, but mContext keeps the raw argument,
        // so a null context still turns off the sync call in saveScoreData.
        mContext = context
    }
}
