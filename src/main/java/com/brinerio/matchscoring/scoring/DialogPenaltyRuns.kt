/*
 * Lets the scorer choose a team, enter a penalty run count and a reason, and pass them to an
 * InterfacePenaltyRuns listener. Team names and images come from the ScoreData argument. In
 * innings 1 only team A is shown and preselected; otherwise both teams are shown and team B is
 * preselected. Pressing Next checks, in order, the runs, the reason, the selected team and a
 * positive integer. The listener then receives the reason, the runs text and the team id as
 * Strings. The host must call setListener: if no listener is set, valid input does nothing and the
 * dialog stays open.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.FragmentPenaltyRunsBinding
import com.brinerio.matchscoring.scoring.interfaces.InterfacePenaltyRuns
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.utils.CommonHelper

class DialogPenaltyRuns : DialogFragment() {
    lateinit var binding: FragmentPenaltyRunsBinding

    private var interfacePenaltyRuns: InterfacePenaltyRuns? = null
    private var scoreDataObj: ScoreData? = null
    /**
     * Stays empty until a team is selected. Both "" and "0" are treated as no team chosen.
     */
    private var mSelectedTeamId = ""

    /**
     * onCreate runs before onCreateDialog, so scoreDataObj is already filled when getTeamDetails
     * reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            scoreDataObj = requireArguments().getParcelable(ARG_SCORE_DATA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = FragmentPenaltyRunsBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)
        getTeamDetails()
        handleClickEvents()
        return dialog
    }

    private fun teamASelect() {
        // Builds a String id, so team id 12 becomes "12". imgAccept marks team A and imgAccept1
        // marks team B, and only one is visible at a time.
        mSelectedTeamId = "" + scoreDataObj!!.teamA!!.id
        binding.imgAccept.visibility = View.VISIBLE
        binding.imgAccept1.visibility = View.GONE
    }


    private fun teamBSelect() {
        mSelectedTeamId = "" + scoreDataObj!!.teamB!!.id
        binding.imgAccept.visibility = View.GONE
        binding.imgAccept1.visibility = View.VISIBLE
    }

    fun handleClickEvents() {
        binding.btnNext.setOnClickListener { view: View? -> addAdditionalRuns() }
        binding.layoutTeamA.setOnClickListener { view: View? -> teamASelect() }
        binding.layoutTeamB.setOnClickListener { view: View? -> teamBSelect() }
        binding.btnCancel.setOnClickListener { view: View? -> dismiss() }
    }

    private fun addAdditionalRuns() {
        try {
            // Only an empty field or a literal "0" is caught here. "00" or "-5" get past this
            // check and are rejected later by the toInt check. Text that is not a number, or is
            // out of Int range, throws and is logged and reported with a message.
            if (binding.addRuns.text.toString().length == 0 || binding.addRuns.text.toString() == "0") {
                Toast.makeText(activity, "Penalty Runs should not be empty/zero", Toast.LENGTH_SHORT).show()
            } else if (binding.addReason.text.toString().isEmpty()) {
                Toast.makeText(activity, "Enter Valid Reason", Toast.LENGTH_SHORT).show();
            } else {
                // Fails when the ScoreData argument is absent, because then no team was ever
                // selected.
                if (mSelectedTeamId != "0" && mSelectedTeamId.length > 0) {
                    addPenaltyRunsForTeam(mSelectedTeamId)
                } else {
                    Toast.makeText(activity, "Select Team to add runs", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (e: Exception) {
            // Any parse failure from addPenaltyRunsForTeam ends here, with a toast and no
            // dismissal.
            e.printStackTrace()
            Toast.makeText(activity, "Please give valid Run", Toast.LENGTH_SHORT).show()
        }
    }

    private fun addPenaltyRunsForTeam(selectedTeamId: String) {
        // With no listener attached, the input is silently ignored and the dialog stays open.
        if (interfacePenaltyRuns != null) {
            // The listener receives the raw text, not the parsed number. For example, "007" passes
            // this check as 7, but the listener still gets "007".
            if (binding.addRuns.text.toString().toInt() > 0) {
                interfacePenaltyRuns!!.addRuns(
                    binding.addReason.text.toString(), binding.addRuns.text.toString(), selectedTeamId
                )
                dismiss()
            } else {
                Toast.makeText(activity, "Please give valid Run", Toast.LENGTH_SHORT).show()
            }

        }
    }

    private fun getTeamDetails() {
        scoreDataObj?.let {
            val teamA = it.teamA!!
            val teamB = it.teamB!!
            CommonHelper.loadImageGlide(binding.imgTeamA, teamA.imageUrl, R.drawable.teamicon)
            CommonHelper.loadImageGlide(binding.imgTeamB, teamB.imageUrl, R.drawable.teamicon)

            binding.txtTeamA.text = teamA.getName(context)
            binding.txtTeamB.text = teamB.getName(context)
            // currentInnings 1 hides team B and selects A. Any other value, such as 2, shows both
            // teams and selects B.
            if (it.currentInnings == 1) {
                binding.layoutTeamB.visibility = View.GONE
                teamASelect()
            } else {
                binding.layoutTeamB.visibility = View.VISIBLE
                teamBSelect()
            }
        }
    }

    fun setListener(listener: InterfacePenaltyRuns?) {
        interfacePenaltyRuns = listener
    }

    companion object {
        /**
         * The same key is used to write the argument in newInstance and to read it in onCreate.
         */
        private const val ARG_SCORE_DATA = "param5"

        @JvmStatic
        fun newInstance(scoreData: ScoreData): DialogPenaltyRuns {
            val fragment = DialogPenaltyRuns()
            val args = Bundle()
            args.putParcelable(ARG_SCORE_DATA, scoreData)
            fragment.arguments = args
            return fragment
        }
    }


}
