package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.ActivityScoringBinding
import com.brinerio.matchscoring.databinding.DataSyncDialogBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.utils.ScoringHelper
import com.brinerio.matchscoring.utils.NetworkChangeReceiver
import com.brinerio.matchscoring.utils.ServiceManager
import io.socket.client.Socket
import org.json.JSONException
import org.json.JSONObject

class ScoringFragment : Fragment() {


    lateinit var binding: ActivityScoringBinding

    internal var matchId = 0
    private var socket: Socket? = null
    private var scoreData: ScoreData? = null
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    private var isMatchScorer = false
    private var isKeysHighlighted = false
    private var currentInning = 0
    private lateinit var batteryLevelReceiver: BroadcastReceiver
    private lateinit var mMatchSettingRefresh: BroadcastReceiver
    private lateinit var refreshMatchDetails: BroadcastReceiver
    private lateinit var mMatchScoreUpdatedReceiver: BroadcastReceiver
    /**
     * This handler is tied to the main looper, so the sync polls it runs can update views
     * directly.
     */
    internal val handler = Handler(Looper.getMainLooper())
    var syncDataCount = 0

    internal interface OnPopActionButtonClicked {
        fun onOkay()
        fun onCancel()
    }

    /**
     * In the first innings the penalty always goes to team A whatever teamId says. Later, teamId
     * must match team A's or team B's id as a string. If it matches neither, no team is credited
     * and MATCH_SCORE_ID is left out, but the ball update and the local save still run.
     */
    internal fun addPenaltyRun(penReason: String?, penRun: String?, teamId: String?) {
        try {
            val obj = JSONObject()
            obj.put("DEVICE_KEY", viewModel.deviceKey)
            obj.put("ADDL_INFO", penReason)
            obj.put("RUNS", penRun)
            if (currentInning == 1) {
                obj.put("MATCH_SCORE_ID", scoreData!!.teamA!!.matchScoreId)
                // A null penRun throws NullPointerException here, and it escapes because only
                // JSONException is caught.
                scoreData!!.teamA!!.addPenaltyRun(penRun!!)
            } else {
                if (teamId == "${scoreData!!.teamA!!.id}") {
                    obj.put("MATCH_SCORE_ID", scoreData!!.teamA!!.matchScoreId)
                    scoreData!!.teamA!!.addPenaltyRun(penRun!!)
                } else if (teamId == "${scoreData!!.teamB!!.id}") {
                    obj.put("MATCH_SCORE_ID", scoreData!!.teamB!!.matchScoreId)
                    scoreData!!.teamB!!.addPenaltyRun(penRun!!)
                }
                // The match status is rechecked only outside the first innings, since a penalty
                // there may decide the result.
                scoreData!!.checkMatchStatus()
            }

            obj.put("MATCH_ID", matchId.toString())
            val params = obj.toString()
            scoreData!!.penaltyBallUpdate( penRun, penReason)
            refreshData()
            saveLocally("MatchScore", "add-penalty-runs", "$params")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        refreshData()
    }

    private fun haveInternet(context: Context): Boolean {
        return ServiceManager(context).isNetworkAvailable()
    }

    internal fun showBatteryAlert(batteryLevel: String?) {
        // The admin alert is sent before the dialog opens, so it goes out even if showing the
        // dialog fails. Okay returns to scoring, and Cancel does nothing.
        viewModel.alertAdminLowBatteryApi(matchId)
        try {
            val dialog = ShowBatteryLevelDialog.newInstance(batteryLevel)
            dialog.setOnListener(object : ShowBatteryLevelDialog.InterfaceInvitePlayers {
                override fun onCancelCalled() {

                }

                override fun onOkayCalled() {
                    toScore()
                }
            })
            dialog.show(childFragmentManager, "Battery Level Alert")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun alertScorerChanged(newScorerId: String?) {
        try {
            val unsyncCount =
                DbUtil(requireContext()).getUnsyncedDataCount("$matchId")
            val dialog = AlertDialog.Builder(requireContext())
            val dialogBinding = DataSyncDialogBinding.inflate(layoutInflater)
            val alertDialog = dialog.create()

            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // The counter is reset before polling starts, because the stop test compares against
            // it.
            syncDataCount = 0

            dialogBinding.txtTitle.text = "SCORER CHANGED"
            dialogBinding.txtDescription.text = "You are not scorer for this match now! Please wait while we sync your local data with server"
            dialogBinding.cancel.visibility = View.GONE
            if (unsyncCount > 0) {
                ScoringHelper.syncDataOnline(requireContext(), "$matchId")
                dialogBinding.submit.text = "Discard My Local Data"
                dialogBinding.submit.visibility = View.GONE
                dialogBinding.progressBar.max = unsyncCount
                dialogBinding.txtMsg.text = "0 %"
                // Polls the local store every 1000 ms, with the first check after 100 ms. For
                // example, unsyncCount 8 and syncCount 3 give percentage 300 / 8 = 37 by integer
                // division, so sync = 8 * 37 / 100 = 2. Polling goes on while sync is above
                // syncDataCount.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val syncCount =
                            DbUtil(requireContext()).getUnsyncedData("$matchId")
                                .size 
                        val percentage = 100 * syncCount / unsyncCount
                        val sync = unsyncCount * percentage / 100
                        if (sync <= syncDataCount) {
                            // Exit appears and the scorer-synced event is sent only if percentage
                            // is exactly 100 when polling stops. Otherwise the dialog stays up
                            // with no button.
                            if (percentage == 100) {
                                dialogBinding.txtMsg.text = "$percentage %"
                                dialogBinding.txtMsg.text = "Sync Completed!"
                                dialogBinding.submit.text = "Exit"
                                dialogBinding.submit.visibility = View.VISIBLE
                                scoreSyncCompleted(matchId, newScorerId)
                            } else {
                                dialogBinding.submit.visibility = View.GONE
                            }
                        } else {
                            dialogBinding.progressBar.progress = sync
                            dialogBinding.txtMsg.text = "$percentage %"
                            handler.postDelayed(this, 1000)
                        }
                    }
                }, 100)
            } else {
                // Nothing is waiting to sync, so the server is told at once and Exit is shown
                // straight away.
                scoreSyncCompleted(matchId, newScorerId)
                dialogBinding.txtMsg.text = "100 %"
                dialogBinding.txtMsg.text = "Sync Completed!"
                dialogBinding.submit.text = "Exit"
                dialogBinding.submit.visibility = View.VISIBLE
            }
            // Both buttons close the whole activity, because this device may no longer score the
            // match.
            dialogBinding.submit.setOnClickListener {
                alertDialog.dismiss()
                requireActivity().finish()
            }

            dialogBinding.cancel.setOnClickListener {
                alertDialog.dismiss()
                requireActivity().finish()
            }

            alertDialog.setView(dialogBinding.root)
            // The dialog cannot be dismissed with back or an outside tap, so it can only be left
            // through the button.
            alertDialog.setCancelable(false)
            alertDialog.show()
            alertDialog!!.window!!.setBackgroundDrawable(null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showForOtherUser() {
        // Scorers are left alone. Other users lose the keyboard and action buttons, and the
        // popup's callbacks do nothing.
        if (!isMatchScorer) {
            binding.scoreKeyboard.visibility = View.GONE
            binding.scoreActionLayout.visibility = View.GONE

            try {
                showConfirmationPopup("SCORER CHANGED", "You are not scorer for this match now!!", object :
                    OnPopActionButtonClicked {
                    override fun onOkay() {

                    }

                    override fun onCancel() {

                    }

                }, false, false)

            } catch (e: Exception) {
                Log.e("error", "$e");
            }
        }
    }

    private fun showSyncProgress(unsyncCount: Int) {
        val dialog = AlertDialog.Builder(requireContext())
        val dialogBinding = DataSyncDialogBinding.inflate(layoutInflater)
        val alertDialog = dialog.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        syncDataCount = 0

        dialogBinding.submit.setOnClickListener {
        }

        dialogBinding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }

        dialogBinding.progressBar.max = unsyncCount
        dialogBinding.txtMsg.text = "0 %"
        alertDialog.setView(dialogBinding.root)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(null)

        // This uses the same polling and percentage rule as the scorer-changed dialog, but at 100
        // % it closes itself with a toast and the user stays on the screen.
        handler.postDelayed(object : Runnable {
            override fun run() {
                val syncCount =
                    DbUtil(requireContext()).getUnsyncedData("$matchId")
                        .size
                val percentage = 100 * syncCount / unsyncCount
                val sync = unsyncCount * percentage / 100
                if (sync <= syncDataCount) {
                    if (percentage == 100) {
                        dialogBinding.txtMsg.text = "$percentage %"
                        dialogBinding.txtMsg.text = "Sync Completed!"
                        Toast.makeText(requireContext(), "Sync Completed!", Toast.LENGTH_SHORT)
                            .show()
                        alertDialog.dismiss()
                    } else {
                        dialogBinding.submit.visibility = View.GONE
                    }
                } else {
                    dialogBinding.progressBar.progress = sync
                    dialogBinding.txtMsg.text = "$percentage %"
                    handler.postDelayed(this, 1000)
                }
            }
        }, 100)
    }

    fun scoreSyncCompleted(matchId: Int, newScorerId: String?) {
        val obj = JSONObject()
        try {
            obj.put("matchId", matchId)
            obj.put("newScorerId", newScorerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This throws if no socket has been set. The event carries matchId and newScorerId.
        socket!!.emit("scorer_data_synced", obj)
    }

    /**
     * If data is still waiting, this also opens the sync progress dialog before returning false.
     * If the count cannot be read, it returns true.
     */
    private fun isAllDataSynced(): Boolean {
        try {
            val unsyncCount =
                DbUtil(requireContext()).getUnsyncedDataCount("$matchId")
            if (unsyncCount > 0) {
                showSyncProgress(unsyncCount)
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * A match in SYNC status counts as completed as well as one in COMPLETED status.
     */
    private fun isMatchCompleted(): Boolean {
        if (scoreData!!.status != ScoreData.MatchStatus.SYNC) {
            if (scoreData!!.status != ScoreData.MatchStatus.COMPLETED) {
                return false
            }
        }
        return true
    }

    fun inningDeclare(mod: String, actionType: String, json: JSONObject) {
        try {
            scoreData!!.inningDeclare(actionType, json)
            // Declaring the first innings moves the match to an innings break and sets up the
            // second innings. Declaring any later innings ends the match.
            if (currentInning == 1) {
                scoreData!!.declareInning(ScoreData.MatchStatus.INNINGS_BREAK)
                scoreData!!.initSecondInnings()
            } else {
                scoreData!!.declareInning(ScoreData.MatchStatus.COMPLETED)
            }
            saveLocally(mod, actionType, "$json")
            refreshData()
        } catch (e: Exception) {
            // Any failure, including the local save, is shown as a toast, and the screen is not
            // refreshed.
            showToast(e.message)
        }
    }

    internal fun retireBowler() {
        val obj = JSONObject()
        try {
            obj.put("DEVICE_KEY", viewModel.deviceKey)
            obj.put("MATCH_ID", matchId.toString())
            // The retiring bowler's team is the bowling side: team B in the first innings and team
            // A after that.
            if (currentInning == 1) {
                obj.put("MATCH_TEAM_ID", scoreData!!.teamB!!.matchTeamId)
            } else {
                obj.put("MATCH_TEAM_ID", scoreData!!.teamA!!.matchTeamId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs even if building the JSON failed, so the saved payload may be missing fields.
        scoreData!!.retireBowler()
        saveLocally("MatchScore", "retire-bowler", "$obj")
        refreshData()
    }

    override fun onPause() {
        super.onPause()
        // Receivers are removed only when the activity is finishing. All four lateinit receivers
        // must have been assigned by then, or this throws.
        if (requireActivity().isFinishing) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(batteryLevelReceiver)
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(mMatchSettingRefresh)
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(refreshMatchDetails)
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(mMatchScoreUpdatedReceiver)
            if (networkChangeReceiver != null) {
                requireActivity().unregisterReceiver(networkChangeReceiver)
            }
        }

    }

    private fun highLightKeys() {
        // Run keys are offered only once an extra is picked and no run or zero key is active. Any
        // other state clears all highlights.
        if(!isMainKeysSelected() && isExtrasSelected()) {
                highlightMainKeys()
                highlightExtra1Keys()
                highlightExtra2Keys()
                highlightWicketKeys()
        }
        else{
            resetHighlightedKeys()
        }
    }

    /**
     * This includes the zero key, while isRunsSelected does not.
     */
    private fun isMainKeysSelected() =
        (binding.scoreZero.isActivated || binding.scoreOne.isActivated || binding.scoreTwo.isActivated ||
                binding.scoreThree.isActivated || binding.scoreFour.isActivated ||
                binding.scoreSix.isActivated || binding.moreRuns.isActivated)

    private fun isRunsSelected() =
        (binding.scoreOne.isActivated || binding.scoreTwo.isActivated || binding.scoreThree.isActivated || binding.scoreFour.isActivated ||
                binding.scoreSix.isActivated || binding.moreRuns.isActivated)

    private fun isWicketSelected() = binding.wicket.isActivated

    private fun isExtrasSelected() = (isExtra1Selected() || isExtra2Selected())

    private fun isExtra1Selected() = (binding.noBallCard.isActivated || binding.wideCard.isActivated)

    private fun isExtra2Selected() = (binding.byeCard.isActivated || binding.legByeCard.isActivated)

    private fun highlightMainKeys() {
        if (isExtrasSelected()) {
            // The warning appears once per highlight cycle. resetHighlightedKeys clears the flag
            // so it can show again.
            if (!isKeysHighlighted) {
                showInfoMessage(
                    R.drawable.ic_warning_black,
                    ContextCompat.getColor(requireContext(), R.color.scoring_yellow),
                    "SELECT EXTRA RUNS"
                )
            }
            // Zero is left unhighlighted because only run values are offered after an extra.
            binding.scoreOne.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreTwo.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreThree.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreFour.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreSix.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.moreRuns.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )

            isKeysHighlighted = true
        }
    }

    /**
     * An icon of 0 keeps the image already shown. A tint of 0 removes any tint.
     */
    private fun showInfoMessage(icon: Int = 0, iconTint: Int = 0, message: String) {
        if (icon != 0) {
            binding.textInfoImg.setImageResource(icon)
        }
        if (iconTint == 0) {
            binding.textInfoImg.imageTintList = null
        } else {
            binding.textInfoImg.imageTintList = ColorStateList.valueOf(iconTint)
        }
        binding.txtInfo.text = message
        binding.layoutShowInfo.visibility = View.VISIBLE
        // The banner hides itself 1500 ms later. Any exception from that late hide is only logged.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                binding.layoutShowInfo.visibility = View.GONE
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }, 1500)
    }

    private fun highlightWicketKeys() {
        // Wicket is offered only with an extra already picked and when it is not already active.
        if (!isWicketSelected() && isExtrasSelected()){
            binding.wicket.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
        }
    }

    private fun highlightExtra1Keys() {
        // When a bye or leg bye is picked, the no-ball key is offered. Wide is offered too, but
        // not alongside a leg bye.
        if (isExtra2Selected() && !isExtra1Selected()) {
            resetExtra1Keys()
            if(!binding.legByeCard.isActivated) {
                binding.wideCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.scoreLightGreen
                    )
                )
            }
            binding.noBallCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
        }
    }

    private fun highlightExtra2Keys() {
        // When a no-ball or wide is picked, the bye key is offered. Leg bye is offered too, but
        // not alongside a wide.
        if (!isExtra2Selected() && isExtra1Selected()) {
            resetExtra2Keys()
            binding.byeCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            if(!binding.wideCard.isActivated) {
                binding.legByeCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.scoreLightGreen
                    )
                )
            }
        }
    }

    private fun resetHighlightedKeys() {
        isKeysHighlighted = false
        binding.layoutShowInfo.visibility = View.GONE
        resetMainKeys()
        resetWicketKeys()
        resetExtra1Keys()
        resetExtra2Keys()
    }
}
