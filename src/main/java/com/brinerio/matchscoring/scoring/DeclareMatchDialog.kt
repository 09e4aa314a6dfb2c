/*
 * Shows a dialog where the scorer picks the winning team and types a reason, then passes a
 * match-winner update to the host as a JSONObject. ScoreData comes in through the fragment
 * arguments set by newInstance and is read back in onCreate. It must be present before
 * onCreateDialog, which dereferences it with !!. The top (A) row always shows the batting team and
 * the bottom (B) row the bowling team, so the select handlers use isTeamABatting to map each row
 * back to teamA or teamB. submit checks the selection and the reason, and declareMatch hands the
 * result to the listener registered with setListener.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Utils
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.DialogDeclareMatchBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.models.TeamData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import org.json.JSONException
import org.json.JSONObject

class DeclareMatchDialog : DialogFragment() {

    lateinit var binding: DialogDeclareMatchBinding
    var scoreData: ScoreData? = null

    private val mTag = "Declare Match"
    /**
     * Stays empty until a row is tapped, and submit treats the empty string as no selection; both
     * ids hold the team id converted to a string.
     */
    private var winnerTeamId = ""
    private var runnerTeamId = ""
    /**
     * True when the batting team in ScoreData has teamA's id; it is set in onCreateDialog and
     * turns the tapped row into teamA or teamB ids.
     */
    private var isTeamABatting = true

    private val repository: AppRepository by lazy { AppRepository() }
    private val viewModel: ApiViewModel by viewModels { VMProviderFactory(requireActivity().application, repository) }


    /**
     * The host implements this to receive the built request; nothing in this class sends it
     * anywhere.
     */
    interface DialogListener {
        fun inningDeclared(mod: String?, actionType: String?, json: JSONObject?)
    }

    // Declare listener variable
    private var mListener: DialogListener? = null

    companion object {

        private const val ARG_SCORE_DATA = "score_data"


        /**
         * Stores scoreData as a Parcelable argument so that onCreate can read it back, including
         * after the fragment is recreated.
         */
        fun newInstance( scoreData: ScoreData): DeclareMatchDialog {
            val fragment = DeclareMatchDialog()
            val args = Bundle()
            args.putParcelable(ARG_SCORE_DATA, scoreData)

            fragment.arguments = args
            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (args.containsKey(ARG_SCORE_DATA)) {
                scoreData = args.getParcelable(ARG_SCORE_DATA)

            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The binding is inflated here instead of in onCreateView because the AlertDialog owns the
        // window and uses binding.root as its content.
        binding = DialogDeclareMatchBinding.inflate(layoutInflater)

        handleClickEvents()

        var builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

        // Needs scoreData, its batting team and teamA to be non-null, or this line throws.
        isTeamABatting = scoreData!!.getBattingTeam()!!.id == scoreData!!.teamA!!.id

        // Populate layout views
            getTeamDetailOffline()

        return dialog
    }

    private fun handleClickEvents() {
       binding.layoutTeamA.setOnClickListener {
            teamASelect()
        }
        binding.layoutTeamB.setOnClickListener { teamBSelect() }
        binding.btnNext.setOnClickListener { submit() }
        binding.btnCancel.setOnClickListener { dismiss() }

    }

    /**
     * The A row shows the batting team, so tapping it makes the batting team the winner: if teamA
     * bats, winner = teamA and runner = teamB; if teamB bats, the two ids swap.
     */
    fun teamASelect() {

        if (isTeamABatting) {
            winnerTeamId = scoreData!!.teamA!!.id.toString()
            runnerTeamId = scoreData!!.teamB!!.id.toString()
        } else {
            winnerTeamId = scoreData!!.teamB!!.id.toString()
            runnerTeamId = scoreData!!.teamA!!.id.toString()
        }
        binding.radioTeamA.isChecked = true
        binding.radioTeamB.isChecked = false

    }

    /**
     * Mirror of teamASelect for the row that shows the bowling team; for example, with teamA
     * batting, winner = teamB and runner = teamA.
     */
    fun teamBSelect() {
        if (isTeamABatting) {
            winnerTeamId = scoreData!!.teamB!!.id.toString()
            runnerTeamId = scoreData!!.teamA!!.id.toString()
        } else {
            winnerTeamId = scoreData!!.teamA!!.id.toString()
            runnerTeamId = scoreData!!.teamB!!.id.toString()

        }
        binding.radioTeamA.isChecked = false
        binding.radioTeamB.isChecked = true
    }

    /**
     * Checks a chosen winner first, then a non-empty reason; each failure shows a toast and
     * returns before any request is built.
     */
    fun submit() {
        if ((winnerTeamId == "")) {
            Toast.makeText(
                activity,
                "Please Select Winning Team!",
                Toast.LENGTH_SHORT
            )
                .show()
            return
        } else if (binding.edtReason.text.toString().isEmpty()) {
            Toast.makeText(
                activity,
                "Please provide reason for declaring",
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        declareMatch()
    }

    /**
     * A null team leaves its row as it was inflated, with no name, score or icon set.
     */
    private fun getTeamDetailOffline() {

        val battingTeam: TeamData? = scoreData!!.getBattingTeam()
        val bowlingTeam: TeamData? = scoreData!!.getBowlingTeam()

        battingTeam?.let {
            binding.txtTeamAName.setText(it.getName(context))
            binding.txtTeamAScore.setText(battingTeam.runStr)
            Utils.loadImage(binding.imgTeamAIcon, battingTeam.imageUrl, R.drawable.ic_def_team)
        }

        bowlingTeam?.let {
            binding.txtTeamBName.setText(it.getName(context))
            binding.txtTeamBScore.setText(bowlingTeam.runStr)
            Utils.loadImage(binding.imgTeamBIcon, bowlingTeam.imageUrl, R.drawable.ic_def_team)
        }
    }

    /**
     * mod is always MatchScore. If a put throws, the exception is only printed and the listener is
     * still called with whatever was added, and actionType stays empty when the throw came before
     * it was set.
     */
    private fun declareMatch() {
        var json: JSONObject = JSONObject()
        val mod: String = "MatchScore"
        var actionType: String = ""

        var reason: String = binding.edtReason.text.toString()
        try {

            json!!.put("DEVICE_KEY", viewModel.deviceKey)
            json!!.put("MATCH_ID", scoreData!!.matchId)

            json!!.put("REASON", reason)

            actionType = "update-match-winner"
            json!!.put("WINNER", winnerTeamId)
            json!!.put("RUNNER", runnerTeamId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // setListener must have been called with a non-null listener before Next is pressed, or
        // this throws.
        mListener!!.inningDeclared(mod, actionType, json)
    }

    //setter method
    fun setListener(listener: DialogListener?) {
        mListener = listener
    }



}
