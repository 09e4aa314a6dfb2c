/*
 * Shows a draw prompt that asks whether to play a Super Over and passes the user's answer to an
 * optional OnCallBack. OK calls createSuperOver. Cancel closes the dialog and then calls onCancel.
 * Callers build the alert with a Context that can host a dialog, then call show.
 */
package com.brinerio.matchscoring.database

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.brinerio.matchscoring.R

/**
 * mOnCallBack may be null, and then both buttons only close the dialog.
 */
class SuperOverAlert(
    private val mContext: Context,
    matchId: Int,
    private val mOnCallBack: OnCallBack?
) {
    private val mTag = "super-over"
    private var mMatchId = 0

    init {
        mMatchId = matchId
    }

    interface OnCallBack {
        fun onCancel()
        fun createSuperOver()
    }

    /**
     * Because setCancelable(false) is set, the back key and outside taps do not close the dialog,
     * so the user must press one of the two buttons.
     */
    fun show(){
        AlertDialog.Builder(mContext)
            .setTitle("Match Drawn")
            .setMessage("Are you want to conduct Super Over for this match?")
            .setCancelable(false)
            .setPositiveButton(R.string.ok,
                DialogInterface.OnClickListener { dialog, which ->
                    // Call add Super Over
                    if(mOnCallBack!=null)
                        mOnCallBack.createSuperOver()
                })
            .setNegativeButton(R.string.cancel,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.cancel()
                    if(mOnCallBack!=null)
                        mOnCallBack.onCancel()
                }).show()
    }
}
