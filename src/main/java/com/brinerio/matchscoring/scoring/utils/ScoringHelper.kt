/*
 * Starts background score syncing for a match and relays live-score updates. syncDataOnline
 * enqueues one ScoreSyncAPIWorker that needs a network connection and is tagged MATCH_<id>. It
 * does so only when no work with that tag is already enqueued or running, so repeated calls don't
 * start parallel chains for the same match.
 */
package com.brinerio.matchscoring.scoring.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.brinerio.matchscoring.utils.AppBroadcasters
import java.util.concurrent.ExecutionException
import kotlin.jvm.JvmStatic

object ScoringHelper {

    @JvmStatic
    fun syncDataOnline(context: Context, matchId: String) {
        if (!isWorkScheduled(context, "MATCH_$matchId")) {
            val datas = Data.Builder().putString(ScoreSyncAPIWorker.TASK_MATCH_ID, matchId).build()
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val work = OneTimeWorkRequest.Builder(ScoreSyncAPIWorker::class.java).setInputData(datas).setConstraints(constraints).addTag("MATCH_$matchId").build()
            WorkManager.getInstance(context).enqueue(work)
        }
    }

    private fun isWorkScheduled(context: Context, tag: String): Boolean {
        val instance = WorkManager.getInstance(context)
        val statuses: ListenableFuture<List<WorkInfo>> = instance.getWorkInfosByTag(tag)
        return try {
            var running = false
            // get() blocks the calling thread until WorkManager returns the work list for the tag.
            val workInfoList: List<WorkInfo> = statuses.get()
            for (workInfo in workInfoList) {
                val state = workInfo.state
                // Succeeded, failed, cancelled or blocked work does not count, so a new chain can
                // start once the previous one has ended.
                running = state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
                if (running) break
            }
            running
        } catch (e: ExecutionException) {
            e.printStackTrace()
            false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            false
        }
    }

    fun onScoreUpdateSuccess(mContext: Context?, matchId: String) {
        // matchId must be a numeric string; toInt throws NumberFormatException for anything else.
        AppBroadcasters.broadcastLiveScores(mContext, matchId.toInt())
    }
}
