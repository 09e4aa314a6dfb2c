/*
 * Shows a dialog that cannot be cancelled, asks for a note, and marks the match passed in its
 * arguments as on a break. newInstance packs the ScoreData under "scoreData", and onCreateDialog
 * reads it back and wires the buttons. On confirm, a JSON payload is built and applied to the
 * ScoreData. Both are saved through DbUtil, then handed to the caller as the "match_status"
 * fragment result before the dialog closes.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.FragmentAddlInfoBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import org.json.JSONException
import org.json.JSONObject

class AdditionalInfoFragment : DialogFragment() {

lateinit var binding: FragmentAddlInfoBinding
private var scoreDataObj: ScoreData? = null
private val repository: AppRepository by lazy { AppRepository() }
/**
 * The view model is created lazily on first use, so the fragment must be attached to an activity
 * when deviceKey is read.
 */
private val viewModel: ApiViewModel by viewModels { VMProviderFactory(requireActivity().application, repository) }

override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = FragmentAddlInfoBinding.inflate(layoutInflater)
    val builder = AlertDialog.Builder(requireContext())
    val dialog = builder.create()

    val bundle = arguments
    if (bundle != null) {
        binding.pageTitle.text = "BREAK"
        scoreDataObj = bundle.getParcelable("scoreData")
    }

    handleClickEvents()
    dialog.setView(binding.root)
    dialog.show()
    // The dialog and the fragment are both made non-cancelable, so back presses and outside taps
    // cannot close it and only cancelScreen dismisses it.
    dialog.setCancelable(false)
    isCancelable = false
    dialog.window!!.setBackgroundDrawable(null)
    return dialog
}

fun handleClickEvents() {
    binding.addInfo.setOnClickListener {
        // The trim drops spaces and control characters, so a note of only whitespace counts as
        // empty and shows the toast.
        val reason = binding.edtNotes.text.toString().trim { it <= ' ' }
        if (reason.isEmpty()) {
            Toast.makeText(activity as Context?, "Please Enter Abandon reason", Toast.LENGTH_SHORT).show()
        } else {
            updateMatchStatus(reason)
        }
    }

    binding.cancelScreen.setOnClickListener {
        dismiss()
    }
}

private fun updateMatchStatus(reason: String) {
    showProgressBar(true)
    // Everything below needs the parcel supplied by newInstance.
    if (scoreDataObj != null){
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("MATCH_ID", scoreDataObj!!.matchId)
            jsonObject.put("ADDITIONAL_INFO", reason)
            jsonObject.put("STATUS", "BREAK")
            jsonObject.put("TOURNAMENT_ID", scoreDataObj!!.tournId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        showProgressBar(false)
        // This runs before Gson serializes scoreDataObj, so whatever it changes is included in the
        // saved copy and in the result bundle.
        scoreDataObj!!.changeMatchStatus(jsonObject)

        // save the data
        DbUtil(requireContext()).saveScoreData("" + scoreDataObj!!.matchId,
            "MatchScore", "update-match-status", jsonObject.toString(),
            Gson().toJson(scoreDataObj))
        // The listener must use the key "match_status" and read the "scoreData" entry.
        setFragmentResult("match_status", bundleOf("scoreData" to scoreDataObj!!))
        dismiss()
    }
}

private fun showProgressBar(status: Boolean) {
    if (status) {
        // INVISIBLE keeps the button's space so the layout does not shift while the spinner shows.
        binding.showButton.visibility = View.INVISIBLE
        binding.progressbar.visibility = View.VISIBLE
    } else {
        binding.showButton.visibility = View.VISIBLE
        binding.progressbar.visibility = View.GONE
    }
}

companion object {
    fun newInstance(scoreData: ScoreData): AdditionalInfoFragment {
        val dialogFragment = AdditionalInfoFragment()
        val bundle = Bundle()
        // This key must match the one read in onCreateDialog.
        bundle.putParcelable("scoreData", scoreData)
        dialogFragment.arguments = bundle
        return dialogFragment
    }
}
}
