/*
 * Uploads a match's locally stored, unsynced scoring records to the server one at a time, as
 * background WorkManager work. Each run reads the pending records for the match id in its input
 * data and sends only the first. On a success status it marks that record synced, notifies
 * listeners and enqueues a fresh run of itself, so the chain continues until nothing is pending.
 * On any other outcome it resets the record's progress to 0 and enqueues nothing. Each return
 * value is success, so WorkManager never retries a run on its own.
 */
package com.brinerio.matchscoring.scoring.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.utils.AppBroadcasters
import com.brinerio.cricdost.utils.Constants

class ScoreSyncAPIWorker(var context: Context, params: WorkerParameters) : Worker(context, params) {

    var mTag = "ScoreWorker"
    private val repository: AppRepository by lazy {
        return@lazy AppRepository()
    }

    override fun doWork(): Result {
        val matchId = inputData.getString(TASK_MATCH_ID)
        val dbUtil = DbUtil(context)
        // The match id is required in the input data; a run without it throws at the non-null
        // assertion.
        val offlineData = dbUtil.getUnsyncedData(matchId!!)
        if (offlineData.size > 0) {
            // Only the first pending record is sent per run; the rest wait for the run that is
            // enqueued after a success.
            val apiData = offlineData[0]
            val id = apiData.id
            val mod = apiData.mod
            val actionType = apiData.actionType
            val subAction = apiData.subAction
            val lastBallId = apiData.getLastBallId()
            val tmResponse = repository.scoreSynApi(mod, actionType, subAction)
            // The value stays -1 when the body is null or has no XSCStatus, which sends the record
            // down the failure branch.
            var xscStatus = -1
            if (tmResponse != null) {
                val jsonResponse = tmResponse.body()
                if (jsonResponse != null && jsonResponse.has("XSCStatus")) {
                    xscStatus = jsonResponse["XSCStatus"].asInt
                }
                if (xscStatus == Constants.XSC_SUCCESS) {
                    dbUtil.updateSyncStatus(id, "" + matchId, "" + jsonResponse, lastBallId)
                    SocketIOHandler.scoreUpdated(matchId)
                    ScoringHelper.onScoreUpdateSuccess(context, "" + matchId)
                    // This is checked after marking the current record synced, so true means it
                    // was the last pending record for the match.
                    val dataEmpty = dbUtil.getUnsyncedData(matchId).size == 0
                    AppBroadcasters.broadcastScoreSynced(applicationContext, matchId.toInt(), lastBallId, dataEmpty)
                    // Schedule another run for the next pending record
                    createWorkManager(context, matchId)
                } else {
                    val xscMessage: String = if (jsonResponse != null && jsonResponse.has("XSCMessage")) {
                        jsonResponse["XSCMessage"].asString
                    } else {
                        ""
                    }
                    dbUtil.updateSyncProgress(id, "" + matchId, 0)
                    // This exact server message, compared without regard to case, deletes all
                    // local data for the match instead of leaving it pending.
                    if (xscMessage.equals("You are not a scorer.", ignoreCase = true)) {
                        dbUtil.deleteMatchData(matchId)
                    }
                }
                return Result.success()
            }
            // A null response from the repository is handled like a rejected record: progress goes
            // back to 0.
            dbUtil.updateSyncProgress(id, "" + matchId, 0)
            return Result.success()
        }
        return Result.success()
    }


    private fun createWorkManager(context: Context, matchId: String) {
        val datas = Data.Builder().putString(TASK_MATCH_ID, matchId).build()
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // This builds the same tagged request as ScoringHelper.syncDataOnline but skips its tag
        // check, because the current run still counts as RUNNING under MATCH_<id>, and that check
        // would block the next link.
        val work = OneTimeWorkRequest.Builder(ScoreSyncAPIWorker::class.java).setInputData(datas).setConstraints(constraints).addTag("MATCH_$matchId").build()
        WorkManager.getInstance(context).enqueue(work)
    }

    companion object {

        const val TASK_MATCH_ID = "task_match_id"
    }
}
