/*
 * Lets the scorer turn the wagon wheel display on or off for one match, along with its single-run,
 * dot-ball and boundary filters. The ScoreData given to newInstance is read from the arguments in
 * onCreate and copied into the switches when the dialog is built. When the update button is
 * pressed, the switch states are written back into that same object. It is then saved locally as
 * both a JSON request body and a Gson string, the host listener and local broadcast receivers are
 * notified, and the dialog closes. The three filter rows are shown only while the main switch is
 * on.
 */
package com.brinerio.matchscoring.wagon

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.DialogScoringWagonSettingsBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import org.json.JSONObject

class WagonWheelSettingsDialog : DialogFragment() {
    private val repository by lazy { AppRepository() }
    /**
     * Used only to read deviceKey in updateRules; building it needs the fragment to be attached to
     * an activity.
     */
    private val viewModel by viewModels<ApiViewModel> { VMProviderFactory(requireActivity().application,repository) }

    private lateinit var binding: DialogScoringWagonSettingsBinding

    private var mListener: OnFragmentInteractionListener? = null
    private var scoreData: ScoreData? = null
    /**
     * Stays 0 when no ScoreData was passed, and is still used as the key for the local save.
     */
    private var matchID = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when newInstance got null; every later use goes through a safe call, so the
        // switches then keep their layout defaults.
        scoreData=arguments?.getParcelable(ARG_SCOREDATA)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogScoringWagonSettingsBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())

        builder.apply {
            setView(binding.root)
            setCancelable(false)
        }
        // The fragment's isCancelable, not only the builder flag, decides whether back or outside
        // taps close the shown dialog, so the close and update buttons remain the only ways out.
        isCancelable = false

        // No title, no background
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // Both calls use binding, so they must come after the inflate above.
        loadOfflineSetting()
        handleClickEvents()

        return dialog
    }

    fun handleClickEvents(){
        // Setting isChecked in code does not fire a click listener, which is why
        // loadOfflineSetting calls updateUI itself.
        binding.switchWagon.setOnClickListener {
            updateUI(binding.switchWagon.isChecked)
        }

        binding.close.setOnClickListener{
            dismiss()
        }

        binding.updateButton.setOnClickListener{
            updateRules()
        }
    }

    private fun loadOfflineSetting(){
        scoreData?.let {
            matchID=it.matchId
            // Row visibility is set from the stored flag directly, so it matches the switch set on
            // the next line.
            updateUI(it.isShowWagon)
            binding.switchWagon.isChecked=it.isShowWagon
            binding.switchRuns.isChecked=it.isShowSingleRuns
            binding.switchDot.isChecked=it.isShowDotBalls
            binding.switchBoundary.isChecked=it.isShowBoundariesBalls
        }
    }

    fun updateUI(isShowWagon: Boolean){
        if (isShowWagon) {
            binding.dotBallLayout.visibility=View.VISIBLE
            binding.runsLayout.visibility=View.VISIBLE
            binding.layoutBoundary.visibility=View.VISIBLE
        } else {
            binding.dotBallLayout.visibility=View.GONE
            binding.runsLayout.visibility=View.GONE
            binding.layoutBoundary.visibility=View.GONE
        }
    }

    private fun updateRules(){
        var jsonPostParam: JSONObject? = null
        scoreData?.let {
            it.isShowWagon=binding.switchWagon.isChecked
            // With the main switch off, every filter is saved as false whatever its own switch
            // shows; for example, wagon off and runs on gives isShowSingleRuns false.
            it.isShowSingleRuns=binding.switchWagon.isChecked && binding.switchRuns.isChecked
            it.isShowDotBalls=binding.switchWagon.isChecked && binding.switchDot.isChecked
            it.isShowBoundariesBalls=if (binding.switchWagon.isChecked) binding.switchBoundary.isChecked else false
            //All settings in single JSON
            val scoreSettings = JSONObject()
            // The extras flags are copied unchanged, so the posted JSON holds the full settings
            // set, not only the wagon ones.
            scoreSettings.put("WIDE", it.isWideEnabled)
            scoreSettings.put("NO BALL", it.isNoBallEnabled)
            scoreSettings.put("BYES", it.isByesEnabled)
            scoreSettings.put("LEG BYES", it.isLegByesEnabled)
            scoreSettings.put("WAGON WHEEL", it.isShowWagon)
            scoreSettings.put("WAGON RUNS", it.isShowSingleRuns)
            scoreSettings.put("WAGON ZERO", it.isShowDotBalls)
            scoreSettings.put("WAGON BOUNDARIES", it.isShowBoundariesBalls)
            val postParam = JSONObject()
            postParam.put("DEVICE_KEY", viewModel.deviceKey)
            postParam.put("MATCH_ID", it.matchId)
            postParam.put("SCORE_SETTINGS", scoreSettings)
            jsonPostParam = postParam
        }
        //Save in local DB
        DbUtil(activity as Context?).saveScoreData("$matchID","MatchScore", "add-scorecard-settings", jsonPostParam.toString(), Gson().toJson(scoreData))
        mListener?.updateWagonSettings()
        // Reaches receivers registered for this action even when the host activity does not
        // implement the listener.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("update_settings"))
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, mListener stays null and
        // updateWagonSettings is skipped.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun updateWagonSettings()
    }

    companion object {
        //Constants
        private const val ARG_SCOREDATA = "param2"

        @JvmStatic
        fun newInstance(scoredata:ScoreData?) =
            WagonWheelSettingsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SCOREDATA, scoredata)
                }
            }
    }
}
