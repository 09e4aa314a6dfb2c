/*
 * Shows a settings dialog for one match's ScoreData, which newInstance passes as a parcelable
 * argument and onCreate reads back. onCreateDialog inflates the binding and fills the extras
 * checkboxes or read-only icons and the wagon-wheel switches from ScoreData. It then wires the
 * click handlers. On submit the handler copies the checked states into the same ScoreData object
 * and builds a JSON settings payload, which it passes with a Gson copy of ScoreData to
 * DbUtil.saveScoreData. It then either validates a new total-overs value and goes through
 * editOver, or, when that field is empty, returns the data as a fragment result and dismisses.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.FragmentMatchSettingsDialogBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory

import org.json.JSONException
import org.json.JSONObject

/**
 * Build it through newInstance: onCreate and most helpers dereference scoreData with !!, so a
 * missing argument throws.
 */
class MatchSettingsDialogFrag : DialogFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the ScoreData and onCreate reads it back.
         */
        private const val ARG_SCOREDATA = "param3"
        fun newInstance(scoreData: ScoreData): MatchSettingsDialogFrag {
            val fragment = MatchSettingsDialogFrag()
            val args = Bundle()
            args.putParcelable(ARG_SCOREDATA, scoreData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Every helper reads this field, and submit and editOver change this same object in place
     * before returning it as a fragment result.
     */
    private var scoreData: ScoreData? = null // Parameter 3
    lateinit var binding: FragmentMatchSettingsDialogBinding
    private var showPopup: Boolean? = null
    private var matchID: Int = 0
    private var overs: String? = null
    /**
     * Next ball from getNextBall as a Float. Submit compares it with the typed over count so the
     * total cannot drop below the ball in play.
     */
    private var currentBallNumber: Float? = null
    private val mTag: String = "score settings"
    private val repository: AppRepository by lazy {
         AppRepository()
    }
    /**
     * Scoped to this fragment and built by VMProviderFactory from the application and the lazily
     * created repository. Only its deviceKey is read, for the JSON payloads.
     */
    private val viewModel by viewModels<ApiViewModel> {
        VMProviderFactory(requireActivity().application, repository)
    }
    private lateinit var  alertDialog: androidx.appcompat.app.AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            scoreData = it.getParcelable(ARG_SCOREDATA)
            // The !! throws if the bundle exists but holds no ScoreData.
            matchID = scoreData!!.matchId
            showPopup = scoreData!!.canChangeSettings()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before loadSettings, loadOfflineSetting and handleClickEvents,
        // which all write to or listen on its views.
        binding = FragmentMatchSettingsDialogBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        alertDialog = builder.create()
        loadSettings()
        loadOfflineSetting()
        scoreData?.let {
            overs = it.totalOverCount
            currentBallNumber = it.getNextBall().toFloat()
        }
        handleClickEvents()
        binding.totalOvers.setText(overs.toString())
        // In the second innings the overs field is shown but cannot be edited, so only the
        // settings can change.
        if(scoreData!!.currentInnings == 2) {
            binding.totalOvers.isClickable = false
            binding.totalOvers.isEnabled = false
        }
        alertDialog.setView(binding.root)
        alertDialog.show()
        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // touches are ignored and only cancel or submit closes it.
        alertDialog.setCancelable(false)
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)
        return alertDialog
    }

    /**
     * Starts every extra unchecked with a red cross, then sets the checkbox and a green tick for
     * each extra that ScoreData enables. When canChangeSettings is true the checkboxes are shown.
     * Otherwise only the icons show and the checkboxes stop taking clicks, which gives a read-only
     * view.
     */
    private fun loadSettings() {
        binding.wideCheckBox.isChecked = false
        binding.noBallCheckBox.isChecked = false
        binding.byesCheckBox.isChecked = false
        binding.legByeCheckBox.isChecked = false

        binding.wideOption.setImageResource(R.drawable.icon_account_close)
        binding.wideOption.imageTintList =
            ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoringRed))

        binding.noBallOption.setImageResource(R.drawable.icon_account_close)
        binding.noBallOption.imageTintList =
            ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoringRed))

        binding.byesOption.setImageResource(R.drawable.icon_account_close)
        binding.byesOption.imageTintList =
            ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoringRed))

        binding.legByesOption.setImageResource(R.drawable.icon_account_close)
        binding.legByesOption.imageTintList =
            ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoringRed))

        if (scoreData!!.canChangeSettings()) {
            showCheckBox()
        }
        else {
            showSelectedOptions()
            disableAllSwitches()
        }
        // These checks run after the reset, so each disabled extra keeps its red cross and
        // unchecked box.
        if (scoreData!!.isWideEnabled) {
            binding.wideCheckBox.isChecked = true
            binding.wideOption.setImageResource(R.drawable.green_tick)
            binding.wideOption.imageTintList =
                ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoreGreenColor))

        }
        if (scoreData!!.isNoBallEnabled) {
            binding.noBallCheckBox.isChecked = true
            binding.noBallOption.setImageResource(R.drawable.green_tick)
            binding.noBallOption.imageTintList =
                ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoreGreenColor))

        }

        if (scoreData!!.isByesEnabled) {
            binding.byesCheckBox.isChecked = true
            binding.byesOption.setImageResource(R.drawable.green_tick)
            binding.byesOption.imageTintList =
                ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoreGreenColor))

        }
        if (scoreData!!.isLegByesEnabled) {
            binding.legByeCheckBox.isChecked = true
            binding.legByesOption.setImageResource(R.drawable.green_tick)
            binding.legByesOption.imageTintList =
                ColorStateList.valueOf(requireContext().resources.getColor(R.color.scoreGreenColor))
        }
    }

    private fun disableAllSwitches() {
        binding.wideCheckBox.isClickable = false
        binding.noBallCheckBox.isClickable = false
        binding.byesCheckBox.isClickable = false
        binding.legByeCheckBox.isClickable = false
    }

    private fun showCheckBox() {
        binding.wideCheckBox.visibility = View.VISIBLE
        binding.noBallCheckBox.visibility = View.VISIBLE
        binding.byesCheckBox.visibility = View.VISIBLE
        binding.legByeCheckBox.visibility = View.VISIBLE

        binding.wideOption.visibility = View.GONE
        binding.noBallOption.visibility = View.GONE
        binding.byesOption.visibility = View.GONE
        binding.legByesOption.visibility = View.GONE
    }

    private fun showSelectedOptions() {
        binding.wideCheckBox.visibility = View.GONE
        binding.noBallCheckBox.visibility = View.GONE
        binding.byesCheckBox.visibility = View.GONE
        binding.legByeCheckBox.visibility = View.GONE
        binding.wideOption.visibility = View.VISIBLE
        binding.noBallOption.visibility = View.VISIBLE
        binding.byesOption.visibility = View.VISIBLE
        binding.legByesOption.visibility = View.VISIBLE
    }

    /**
     * Wires the cancel, submit and wagon-wheel switch handlers. onCreateDialog calls it once,
     * after the views are filled.
     */
    fun handleClickEvents() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.submit.setOnClickListener {
            // DbUtil is created from activity for this click only.
            val util = DbUtil(activity)
            val currentScoreData = scoreData
            if (currentScoreData!= null) {
                // Extras are copied only while the match still allows changing them; otherwise the
                // stored values are kept.
                if(currentScoreData.canChangeSettings()) {
                    currentScoreData.setWide(binding.wideCheckBox.isChecked)
                    currentScoreData.setNoBall(binding.noBallCheckBox.isChecked)
                    currentScoreData.setByes(binding.byesCheckBox.isChecked)
                    currentScoreData.setLegByes(binding.legByeCheckBox.isChecked)
                }
                // Each sub-option is stored as true only while the master switch is on. For
                // example, wagon off with runs on gives isShowSingleRuns false, though the runs
                // switch stays checked.
                currentScoreData.isShowWagon = binding.wagonWheelSwitch.isChecked
                currentScoreData.isShowSingleRuns = binding.wagonWheelSwitch.isChecked &&binding.wagonWheelRunsSwitch.isChecked
                currentScoreData.isShowDotBalls = binding.wagonWheelSwitch.isChecked && binding.wagonWheelZeroSwitch.isChecked
                currentScoreData.isShowBoundariesBalls = binding.wagonWheelSwitch.isChecked && binding.wagonWheelBoundariesSwitch.isChecked

                // Payload shape: DEVICE_KEY and MATCH_ID at the top, with the eight flags nested
                // under SCORE_SETTINGS.
                val jsonObj = JSONObject()
                val scoreSettings = JSONObject()
                jsonObj.put("DEVICE_KEY", viewModel.deviceKey)
                jsonObj.put("MATCH_ID", matchID)

                scoreSettings.put("WIDE", currentScoreData.isWideEnabled)
                scoreSettings.put("NO BALL", currentScoreData.isNoBallEnabled)
                scoreSettings.put("BYES", currentScoreData.isByesEnabled)
                scoreSettings.put("LEG BYES", currentScoreData.isLegByesEnabled)

                scoreSettings.put("WAGON WHEEL", currentScoreData.isShowWagon)
                scoreSettings.put("WAGON RUNS", currentScoreData.isShowSingleRuns)
                scoreSettings.put("WAGON ZERO", currentScoreData.isShowDotBalls)
                scoreSettings.put("WAGON BOUNDARIES", currentScoreData.isShowBoundariesBalls)

                jsonObj.put("SCORE_SETTINGS",scoreSettings)
                // This save runs before the overs value is read, so it happens even when an over
                // check below shows a toast and returns.
                val offlineData = jsonObj.toString()
                val scoreDetails = Gson().toJson(currentScoreData)
                util.saveScoreData(matchID.toString(),"MatchScore","add-scorecard-settings",offlineData,scoreDetails)
                val totalOvers = binding.totalOvers.text.toString()
                val trimmed = totalOvers.trim()
                // An empty field means no over change, and the result is returned right away. A
                // non-empty value goes through the checks and, if it passes, through editOver.
                if (trimmed != "") {
                    try {
                        val overs = trimmed.toFloat()
                        // Example: next ball 12.3 and typed "10" gives 12.3 > 10, so the toast
                        // shows and the dialog stays open.
                        if (currentBallNumber!! > overs) {
                            showToast("Overs must be greater than the ongoing over")
                            return@setOnClickListener
                        }
                        // The part after the dot counts balls. "20.7" splits to ["20", "7"], and 7
                        // > 6 is refused. "20." splits to ["20", ""], so the empty part is skipped
                        // and the value passes as 20 overs.
                        if (trimmed.contains(".")) {
                            val arr = trimmed.split("\\.".toRegex()).toTypedArray()
                            if (arr.size > 1) {
                                if (arr[1] != "" && arr[1].toInt() > 6) {
                                    showToast("Over count is not valid!")
                                    return@setOnClickListener
                                }
                            }
                        }
                        editOver(trimmed)
                    } catch (ex: Exception) {
                        showToast("Error: " + ex.message)
                    }
                }
                else {
                    // The listener registered for "match_status" receives the changed ScoreData
                    // under "scoreData". The "update_settings" broadcast is sent only on this
                    // path, not from editOver.
                    setFragmentResult("match_status", bundleOf("scoreData" to currentScoreData))
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(Intent("update_settings"))
                    dismiss()
                }
            }
        }
        binding.wagonWheelBoundariesSwitch.setOnClickListener {
            validateWagonWheelSettings()
        }
        binding.wagonWheelRunsSwitch.setOnClickListener {
            validateWagonWheelSettings()
        }
        binding.wagonWheelZeroSwitch.setOnClickListener {
            validateWagonWheelSettings()
        }
        binding.wagonWheelSwitch.setOnClickListener {
            wagonWheelEnabled()
        }
    }

    /**
     * Copies the stored wagon-wheel flags into the switches and shows the three sub-option rows
     * only when the wagon wheel is on.
     */
    private fun loadOfflineSetting()  {
        if(scoreData!!.isShowWagon) {
            binding.dotBallLayout.visibility = View.VISIBLE
            binding.runsLayout.visibility = View.VISIBLE
            binding.boundariesLayout.visibility = View.VISIBLE
        }
        else {
            binding.dotBallLayout.visibility = View.GONE
            binding.runsLayout.visibility = View.GONE
            binding.boundariesLayout.visibility = View.GONE
        }
        binding.wagonWheelSwitch.isChecked = scoreData!!.isShowWagon
        binding.wagonWheelRunsSwitch.isChecked = scoreData!!.isShowSingleRuns
        binding.wagonWheelZeroSwitch.isChecked = scoreData!!.isShowDotBalls
        binding.wagonWheelBoundariesSwitch.isChecked = scoreData!!.isShowBoundariesBalls

    }

    /**
     * The JSON carries the raw trimmed string, but the over count reaches ScoreData through Float,
     * so "20" is sent as "20" while setOvers receives "20.0". A JSONException while building the
     * JSON is only printed, and the save still runs. If scoreData is null nothing is saved and the
     * dialog stays open.
     */
    private fun editOver(totOvers: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("MATCH_ID", matchID)
            jsonObject.put("OVERS", totOvers)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val floatOvers = totOvers.toFloat()
        scoreData?.let { it ->
            it.setOvers(floatOvers.toString())
            val util = DbUtil(activity)
            val scoreDetails = Gson().toJson(it)
            util.saveScoreData(matchID.toString(),"MatchScore","update-match-overs",jsonObject.toString(),scoreDetails)
            setFragmentResult("match_status", bundleOf("scoreData" to it))
            dismiss()
        }
    }

    /**
     * Runs after the master switch toggles. When it is on, the three rows show, and if neither
     * runs nor dot balls is checked, boundaries is turned on so at least one sub-option is
     * selected. When it is off, the rows are hidden but the sub-switches keep their states.
     */
    private fun wagonWheelEnabled() {
        if (binding.wagonWheelSwitch.isChecked) {
            binding.dotBallLayout.visibility = View.VISIBLE
            binding.runsLayout.visibility = View.VISIBLE
            binding.boundariesLayout.visibility = View.VISIBLE

            //if none of the switches are enabled, boundaries switch will be on by default
            if (!binding.wagonWheelRunsSwitch.isChecked && !binding.wagonWheelZeroSwitch.isChecked) {
                binding.wagonWheelBoundariesSwitch.isChecked = true
            }
        } else {
            binding.dotBallLayout.visibility = View.GONE
            binding.runsLayout.visibility = View.GONE
            binding.boundariesLayout.visibility = View.GONE
        }
    }

    /**
     * Keeps the master switch in step with the sub-switches: it stays on while any of the three is
     * checked, so clearing the last one turns it off. Row visibility is not changed here.
     */
    private fun validateWagonWheelSettings() {
        binding.wagonWheelSwitch.isChecked =
            binding.wagonWheelZeroSwitch.isChecked || binding.wagonWheelBoundariesSwitch.isChecked
                    || binding.wagonWheelRunsSwitch.isChecked
    }

    /**
     * Short toast used by submit for over-count and parse errors.
     */
    private fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

}
