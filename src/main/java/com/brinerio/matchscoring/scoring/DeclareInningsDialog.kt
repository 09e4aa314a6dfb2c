/*
 * Lets the scorer declare an innings by entering final runs, overs and a reason, then hands the
 * result on as a JSON request. newInstance packs a ScoreData into the arguments, and onCreate
 * reads it back. onCreateDialog needs that data to be non-null: it fills the form from the batting
 * and bowling teams and keeps the target in sync with the runs field. Next runs submit's checks,
 * then declareMatch, which passes the payload to the listener set through setListener.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.databinding.DialogDeclareInningBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import org.json.JSONException
import org.json.JSONObject

class DeclareInningsDialog : DialogFragment() {
    private val mTag = "Declare Innings"

    private val repository: AppRepository by lazy {AppRepository()}
    /**
     * The view model supplies the device key sent with the request.
     */
    private val viewModel : ApiViewModel by viewModels {
        VMProviderFactory(requireActivity().application,repository )
    }
    private var mListener: DialogListener? = null
    lateinit var binding : DialogDeclareInningBinding
    var scoreData : ScoreData? = null
    companion object{
        private const val ARG_SCORE_DATA = "score_data"
        // Use this object to pass arguments to the dialog
        fun newInstance(scoreData: ScoreData?): DeclareInningsDialog {
            val fragment = DeclareInningsDialog()
            val args = Bundle()
            args.putParcelable(ARG_SCORE_DATA, scoreData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Decides whether teamA or teamB's matchTeamId goes into the request.
     */
    private var isTeamABatting: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(ARG_SCORE_DATA)) {
                scoreData = it.getParcelable(ARG_SCORE_DATA)
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding= DialogDeclareInningBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        val alert = builder.create()
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)
        // Batting is detected by comparing the batting team's id with teamA's id. Both teams and
        // the batting team must be present here.
        isTeamABatting = scoreData!!.getBattingTeam()!!.id == scoreData!!.teamA!!.id
        // The form is filled before the watcher is attached, so the prefilled runs do not fire
        // onTextChanged. That is why the prefill sets the target itself.
        getTeamDetailOffline()
        binding.edtTeamARuns.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val teamARunsNo = binding.edtTeamARuns.text.toString()
                val trim = teamARunsNo.trim { it <= ' ' }
                // Target is one more than the entered runs; an empty field shows 0
                val targetRuns = if (trim != "") Integer.parseInt(trim) + 1 else 0
                binding.txtTargetRuns.text = ""+targetRuns
            }


        })
        handleClickEvents()
        return alert
    }

    private fun handleClickEvents(){
        binding.btnCancel.setOnClickListener{
            dismiss()
        }
        binding.btnNext.setOnClickListener {
            submit()
        }
    }

    fun submit() {
        val trimOvers = binding.edtTotalOvers.text.toString().trim { it <= ' ' }
        val runsText = binding.edtTeamARuns.text.toString()
        var ballsPart = 0
        // "12.4" splits into ["12", "4"], so ballsPart is 4; with no dot it stays 0.
        val split = trimOvers.split(Regex("\\.")).toTypedArray()
        if (split.size == 2) {
            // A part after the dot that is not a number, such as "12.x", becomes -1 so the over
            // check below rejects it.
            ballsPart = split[1].toIntOrNull() ?: -1
        }
        // Checks run in this order, and only the first failing one shows a toast. The runs text is
        // checked untrimmed, while the overs text is trimmed.
        if (runsText.isEmpty()) {
            Toast.makeText(activity, "Please provide final score", Toast.LENGTH_SHORT)
                .show()
            binding.edtTeamARuns.requestFocus()
        } else if (runsText == "0") {
            Toast.makeText(activity, "Runs should be greater than zero", Toast.LENGTH_SHORT)
                .show()
        } else if (trimOvers.isEmpty() || trimOvers == "0" || trimOvers == "0.0") {
            Toast.makeText(activity, "Overs should not be empty/zero", Toast.LENGTH_SHORT)
                .show()
        } else if (binding.edtReason.text.toString().isEmpty()){
            Toast.makeText(activity, "Please provide reason for declaring", Toast.LENGTH_SHORT)
                .show()
        } else if (split.isEmpty() || split.size > 2 || (trimOvers.contains(".") && split[0].trim { it <= ' ' }
                .isEmpty()) || split[0].trim { it <= ' ' }.isEmpty() || ballsPart > 6 || ballsPart < 0
        ) {
            Toast.makeText(activity, "Invalid Over Count", Toast.LENGTH_SHORT).show()
        } else {
            // Reached only when every check above passes.
            declareMatch()
        }
    }

    private fun getTeamDetailOffline(){
        val battingTeam = scoreData!!.getBattingTeam()
        val bowlingTeam = scoreData!!.getBowlingTeam()
        binding.txtTeamA.text = battingTeam!!.getName(context)
        binding.edtTeamARuns.setText("" + battingTeam.getRuns())
        binding.txtTeamB.text = bowlingTeam!!.getName(context)
        // The target starts one above the batting team's current runs, matching the rule the
        // watcher applies later.
        binding.txtTargetRuns.setText(""+ (battingTeam.getRuns() + 1))
        binding.edtTotalOvers.setText(scoreData!!.totalOverCount)
    }

    private fun declareMatch(){
        val reason = binding.edtReason.text.toString()
        // Stays empty if a put before its assignment throws. The listener is then still called,
        // with only the fields added so far.
        var actionType = ""
        val obj = JSONObject()
        try {
            obj.put("DEVICE_KEY", viewModel.deviceKey)
            obj.put("MATCH_ID", scoreData!!.matchId)
            obj.put("REASON", reason)
            actionType = "revise-target"
            if (isTeamABatting) obj.put("MATCH_TEAM_ID", scoreData!!.teamA!!.matchTeamId)
            else obj.put("MATCH_TEAM_ID", scoreData!!.teamB!!.matchTeamId)
            val getteamARuns = binding.edtTeamARuns.text.toString().trim { it <= ' ' }
            // Sends the runs exactly as entered, not the displayed target of runs plus one.
            obj.put("REVISED_TARGET", getteamARuns)
            val getOvers = binding.edtTotalOvers.text.toString().trim { it <= ' ' }
            obj.put("OVERS", getOvers)
        } catch (e : JSONException) {
            e.printStackTrace()
        }
        // setListener must have supplied a non-null listener before Next is pressed. The dialog
        // does not dismiss itself after reporting.
        mListener!!.inningDeclared("MatchScore", actionType, obj)
    }

    fun setListener(listener: DialogListener?) {
        mListener = listener
    }

    interface DialogListener {
        fun inningDeclared(mod: String, actionType: String, json: JSONObject)
    }
}
