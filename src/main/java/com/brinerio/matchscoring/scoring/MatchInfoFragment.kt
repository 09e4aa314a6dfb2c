/*
 * Shows a read-only dialog with the match location, date and time, ball type, player count, overs
 * and match code. newInstance packs a ScoreData parcelable into the arguments, and onCreateDialog
 * fills the text views from it or, when it is absent, from separate string arguments. The
 * closePopUp control is the only action and simply dismisses the dialog.
 */
package com.brinerio.matchscoring.scoring

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brinerio.matchscoring.databinding.DialogMatchInfoBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import android.app.Dialog

class MatchInfoFragment : DialogFragment() {
    var binding: DialogMatchInfoBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(scoreData: ScoreData?): MatchInfoFragment {
            val fragment = MatchInfoFragment()
            val args = Bundle()
            args.putParcelable("scoreData", scoreData)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DialogMatchInfoBinding.inflate(layoutInflater)
        val builderMatchResult = AlertDialog.Builder(requireContext()).setView(binding!!.root)

        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
        )
        val alertDialog = builderMatchResult.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // With no arguments at all, every text view keeps its layout default.
        arguments?.let {
            val scoreData = it.getParcelable<ScoreData>("scoreData")
            if (scoreData != null) {
                binding!!.matchLocation.text = scoreData.location
                binding!!.matchDateTime.text = scoreData.getDate()
                binding!!.matchBallType.text = scoreData.ballType
                binding!!.matchTotalPlayers.text = scoreData.totalPlayers
                binding!!.matchOvers.text = scoreData.totalOverCount
                binding!!.matchId.text = scoreData.matchCode
            } else {
                binding!!.matchLocation.text = it.getString("location", "")
                binding!!.matchDateTime.text = it.getString("dateTime", "")
                binding!!.matchBallType.text = it.getString("ballType", "")
                binding!!.matchTotalPlayers.text = it.getString("totalPlayers", "")
                binding!!.matchOvers.text = it.getString("totalOvers", "")
                binding!!.matchId.text = it.getString("matchCode", "")
            }
        }
        handleClickEvents()

        return alertDialog
    }

    fun handleClickEvents() {
        // binding is assigned in onCreateDialog before this is called, so the !! holds on this
        // path.
        binding!!.closePopUp.setOnClickListener {
            dismiss()
        }
    }
}
