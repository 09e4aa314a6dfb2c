/*
 * Sends in-process broadcasts through LocalBroadcastManager so receivers in the same app hear
 * about session expiry, synced scores, live scores, match data changes and scorer changes. Each
 * function builds an Intent with an action and extras, then sends it. Every function force-unwraps
 * the context, so a null context throws NullPointerException before anything is sent.
 */
package com.brinerio.matchscoring.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object AppBroadcasters {

    fun broadcastSessionExpired(context: Context?){
        val intent = Intent(CommonConstants.RECEIVE_SESSION_EXPIRE)
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    /**
     * The action here is a literal string rather than a CommonConstants value, so receivers must
     * register for exactly "score-synced".
     */
    fun broadcastScoreSynced(context: Context?, matchId:Int, lastBallId:Int, isAllDataSync:Boolean?){
        val intent = Intent("score-synced")
        intent.putExtra("matchId", matchId)
        intent.putExtra("lastBallId", lastBallId)
        intent.putExtra("allDataSync", isAllDataSync)
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    fun broadcastLiveScores(context: Context?, matchId: Int){
        val intent = Intent(CommonConstants.RECEIVE_LIVE_SCORE)
        intent.putExtra("matchId", matchId)
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    /**
     * The matchId extra is a String here, but an Int in broadcastLiveScores and
     * broadcastScoreSynced, so each receiver must read it with the matching type.
     */
    fun updateMatchData(context: Context?, matchId: String?){
        val intent = Intent(CommonConstants.MATCH_DATA_UPDATED)
        intent.putExtra("matchId", matchId)
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    fun broadcastScorerSyncCompleted(context: Context?, thisMatchId:String?, scorerId:String?){
        val intent = Intent(CommonConstants.MATCH_SCORER_SYNCED)
        intent.putExtra("matchId", thisMatchId)
        intent.putExtra("newScorerId", scorerId)
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

}
