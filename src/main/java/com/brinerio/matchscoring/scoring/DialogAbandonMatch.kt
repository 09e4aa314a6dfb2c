/*
 * Shows a dialog that asks for a reason and then marks a match as abandoned. The fragment
 * arguments hold either a ScoreData object or a match id with a tournament id, and a ScoreData
 * overrides the ids. On confirm, one JSON request is built. With ScoreData, the request is applied
 * to that object and saved locally through DbUtil, and the dialog closes at once. Without it, the
 * request goes to the API through the view model and the dialog waits for the response observer.
 * Either way the caller receives a "match_status" fragment result, carrying "scoreData" on the
 * local path or "updated" = true on the API path.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.DialogAbandonMatchBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import org.json.JSONException
import org.json.JSONObject

class DialogAbandonMatch : DialogFragment() {

    private var scoreDataObj: ScoreData? = null

    private lateinit var binding: DialogAbandonMatchBinding

    private var matchId: Int = 0
    /**
     * Kept as a String because it goes straight into the request JSON. The default "0" is sent
     * when no tournament is known.
     */
    private var tournamentId: String = "0"

    private lateinit var alertDialog: AlertDialog

    private val repository: AppRepository by lazy {
        AppRepository()
    }
    private val updateViewModel: ApiViewModel by viewModels {
        VMProviderFactory(requireActivity().application, repository)
    }

    companion object {

        /**
         * Stores the tournament id as a String so that both factories leave an argument that
         * onCreateDialog reads with getString.
         */
        fun newInstance(matchId: Int, tournamentId: Int): DialogAbandonMatch {
            val fragment = DialogAbandonMatch()
            val args = Bundle().apply {
                putInt("matchId", matchId)
                putString("tournamentId", tournamentId.toString())
            }
            fragment.arguments = args
            return fragment
        }

        fun newInstance(scoreData: ScoreData): DialogAbandonMatch {
            val fragment = DialogAbandonMatch()
            val args = Bundle().apply {
                putParcelable("scoreData", scoreData)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAbandonMatchBinding.inflate(layoutInflater)
        // The dialog must be assigned before any tap reaches the toolbar cancel handler, because
        // that handler dismisses alertDialog directly.
        alertDialog = AlertDialog.Builder(requireContext()).create()
        setupToolbar()
        handleClickEvents()
        arguments?.let {
            scoreDataObj = it.getParcelable("scoreData")
            matchId = it.getInt("matchId", 0)
            tournamentId = it.getString("tournamentId", "0")
            // ScoreData takes priority over the plain id arguments. A null tournId falls back to
            // "0", matching the default used when no id is passed.
            scoreDataObj?.let { data ->
                matchId = data.matchId
                tournamentId = data.tournId ?: "0"
            }
        }
        alertDialog.setView(binding.root)
        alertDialog.show()
        // Both the AlertDialog and the fragment are made non-cancelable, so back presses and
        // outside taps do nothing. Only the cancel button, API success or the local save close it.
        alertDialog.setCancelable(false)
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)

        // Success with non-null data shows a toast, sets the result and closes the dialog. Error
        // only shows a toast, so the user can press the button again. Loading and empty events
        // change nothing.
        observeResponse()

        return alertDialog
    }

    fun setupToolbar() {
        binding.toolbar.header.text = "MATCH ABANDON"
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun observeResponse() {
        updateViewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    val responseData = response.data
                    if (responseData != null) {
                        Utils.showToast(requireContext(), "Match Cancelled!")
                        setFragmentResult("match_status", bundleOf("updated" to true))
                        dismiss()
                    }
                }

                is Resource.Error -> {
                    Utils.showToast(requireContext(), "Could not abandon match, please try again")

                }

                is Resource.Loading -> {
                }

                else -> {}
            }
        }
    }

    private fun handleClickEvents() {
        binding.positiveButton.setOnClickListener {
            // Trimmed, so a reason made only of spaces counts as empty and nothing is sent.
            val abandonReason = binding.edtReason.getText().toString().trim()
            if (abandonReason.isEmpty()) {
                Utils.showToast(requireContext(), "Please Enter Abandon Reason")
            } else {
                abandonMatch(abandonReason)
            }
        }
    }

    private fun abandonMatch(reason: String) {
        val jsonObject = JSONObject()
        // If a put throws, the trace is printed and the partly filled object is still used below.
        try {
            jsonObject.put("DEVICE_KEY", updateViewModel.deviceKey)
            jsonObject.put("MATCH_ID", matchId)
            jsonObject.put("ADDITIONAL_INFO", reason)
            jsonObject.put("STATUS", "ABANDONED")
            jsonObject.put("TOURNAMENT_ID", tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // With local score data the status change is stored in the database; otherwise it is sent to the API
        scoreDataObj?.let {
            // changeMatchStatus runs before Gson serializes the object, so the stored snapshot and
            // the returned result both include whatever it changes.
            it.changeMatchStatus(jsonObject)
            // Saves under the match id with the same "MatchScore" and "update-match-status" names
            // the API path uses, together with the request body and the full snapshot.
            DbUtil(requireContext()).saveScoreData(
                matchId.toString(),
                "MatchScore",
                "update-match-status",
                jsonObject.toString(),
                Gson().toJson(it)
            )
            setFragmentResult("match_status", bundleOf("scoreData" to it))
            dismiss()

        } ?: run {
            // The dialog stays open here. It is closed only by the observer on a successful
            // response.
            updateViewModel.getApiResponse(
                "MatchScore",
                "update-match-status",
                jsonObject.toString()
            )
        }
    }
}
