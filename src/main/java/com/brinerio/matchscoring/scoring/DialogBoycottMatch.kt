/*
 * A dialog where the scorer picks which of two teams wins a boycotted match, with an optional
 * reason, and submits it. It has two modes. If a ScoreData arrives in the arguments, names and
 * logos come from it, and submit applies the boycott to that object, stores it through DbUtil and
 * returns it. If only ids arrive, it fetches match details through BoycottViewModel to fill the
 * views, then sends the boycott through the view model and reports "updated" on success. Both
 * modes post a "match_status" fragment result and dismiss; tapping a team sets winnerId and
 * runnerId, which submit requires.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.DialogBoycottMatchBinding
import com.brinerio.matchscoring.scoring.models.Match
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.models.TeamData
import com.brinerio.matchscoring.scoring.viewmodel.BoycottViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import com.brinerio.matchscoring.utils.CommonHelper
import org.json.JSONException
import org.json.JSONObject

class DialogBoycottMatch : DialogFragment() {

    lateinit var binding: DialogBoycottMatchBinding
    private lateinit var alertDialog: AlertDialog
    /**
     * Starts at 0 and is read from the arguments; when a ScoreData is present, its matchId
     * replaces the argument value.
     */
    var matchId: Int = 0
    private var tournamentId: Int = 0
    /**
     * Built only from a successful match-details response; it supplies team ids for the selection
     * when scoreDataObj is null.
     */
    var thisMatch: Match? = null
    /**
     * A non-null value selects the local mode: no details request, and the boycott is saved on the
     * device instead of sent to the server.
     */
    var scoreDataObj: ScoreData? = null
    var mTag = "boycott"
    /**
     * winnerId and runnerId stay empty until a team row is tapped, and submit does nothing while
     * either is empty.
     */
    var winnerId = ""
    var runnerId = ""
    private val repository by lazy { AppRepository() }
    /**
     * The factory receives the application and the lazily built repository; requireActivity means
     * this delegate may first be read only after the fragment is attached.
     */
    private val viewModel: BoycottViewModel by viewModels {
        VMProviderFactory(requireActivity().application, repository)
    }

    companion object {
        /**
         * A tournId of 0 or less makes getTeamDetails request plain "Match" details instead of
         * "Tournament" details.
         */
        fun newInstance(matchId: Int, tournId:Int): DialogBoycottMatch {
            val instance = DialogBoycottMatch()
            val args = Bundle()
            args.putInt("matchId", matchId)
            args.putInt("tournamentId", tournId)
            instance.arguments = args
            return instance
        }
        /**
         * Puts only the ScoreData in the arguments, so matchId and tournamentId are later taken
         * from it.
         */
        fun newInstance(scoreData: ScoreData): DialogBoycottMatch {
            val instance = DialogBoycottMatch()
            val args = Bundle()
            args.putParcelable("scoreData", scoreData)
            instance.arguments = args
            return instance
        }
    }

    /**
     * The binding and alertDialog must exist before setupToolbar, getTeamDetails and the click
     * handlers, because they all touch the views or the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogBoycottMatchBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()
        setupToolbar()

        val bundle: Bundle? = arguments
        bundle?.let {
            scoreDataObj = it.getParcelable("scoreData")

            // Reads the ids first, then overrides them from ScoreData; for example, a tournId of
            // null gives tournamentId 0.
            matchId = it.getInt("matchId", 0)
            tournamentId = it.getInt("tournamentId", 0)

            scoreDataObj?.let { score ->
                matchId = score.matchId.toInt()
                tournamentId = score.tournId?.toInt() ?:0
            }
        }
        // The request may be issued before observing starts, because LiveData passes its latest
        // value to an observer added later.
        getTeamDetails()
        observerResponse()
        handleClickEvents()
        alertDialog.setView(binding.root)
        alertDialog.show()
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // cancel button or after a submit.
        alertDialog.setCancelable(false)
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)
        return alertDialog
    }

    fun setupToolbar() {
        binding.toolbar.header.text = getString(R.string.select_win_team)

        binding.toolbar.cancel.visibility = View.VISIBLE
        // Cancel dismisses without posting any fragment result, so the caller sees no change.
        binding.toolbar.cancel.setOnClickListener { alertDialog.dismiss() }
    }

    private fun observerResponse() {

        // Results for which contentIfNotHandled returns null are skipped, so each response is
        // acted on at most once here.
        viewModel.xscBoycottMatch.observe(this) {
            val data = it.contentIfNotHandled
            data?.let { result ->
                when (result) {
                    is Resource.Success -> {
                        // The response body is not inspected; any non-null data counts as success,
                        // while an Error leaves the dialog open so the user can submit again.
                        result.data?.let { jsonObject ->
                            try {
                                showProgressBar(false)

                                setFragmentResult("match_status", bundleOf("updated" to true))
                                dismiss()
                            } catch (e: Exception) {
                                Log.e(mTag, "error $e")
                            }
                        }
                    }
                    is Resource.Error -> {
                        showProgressBar(false)
                    }
                    is Resource.Loading -> {
                        showProgressBar(true)
                    }
                }
            }
        }

        viewModel.xscMatchDetails.observe(this) { event->
            val data = event.contentIfNotHandled
            data?.let { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data?.let { jsonObject ->
                            try {
                                // Expects an "XSCData" object; if it is missing, the exception is
                                // logged, thisMatch stays null and team taps in the id-only mode
                                // do nothing.
                                val json = JSONObject(jsonObject.toString())
                                val jsonObj = json.getJSONObject("XSCData")
                                showProgressBar(false)
                                thisMatch = Match(jsonObj)
                                thisMatch?.let {
                                    CommonHelper.loadImageGlide(binding.teamAImage, it.teamAImage, R.drawable.teamicon)
                                    CommonHelper.loadImageGlide(binding.teamBImage, it.teamBImage, R.drawable.teamicon)
                                    binding.teamAName.text = it.teamAName
                                    binding.teamBName.text = it.teamBName
                                }
                            } catch (e: Exception) {
                                Log.e(mTag, "error excep $e")
                            }
                        }
                    }
                    is Resource.Error -> {
                        showProgressBar(false)
                    }
                    is Resource.Loading -> {
                        showProgressBar(true)
                    }
                }
            }
        }
    }

    fun handleClickEvents() {
        binding.submit.setOnClickListener {
            // Trimming drops leading and trailing spaces and control characters; an empty reason
            // is still sent.
            val reason = binding.edtReason.text.toString().trim { it <= ' ' }
            if (winnerId.isNotEmpty() && runnerId.isNotEmpty()) {
                boycott(reason)
            }
        }
        binding.teamBLayout.setOnClickListener {
            // ScoreData teams take precedence; without it the tap waits for thisMatch and returns
            // early, leaving the selection unchanged, if details have not loaded.
            scoreDataObj?.let {
                winnerId = "${it.teamB!!.id_2}"
                runnerId = "${it.teamA!!.id_2}"
            } ?: run {
                val match = thisMatch ?: return@setOnClickListener
                winnerId = "${match.teamBId}"
                runnerId = "${match.teamAId}"
            }
            // imgAccept marks team A and imgAccept1 marks team B; only one is visible at a time,
            // matching the radio buttons.
            binding.imgAccept.visibility = View.GONE
            binding.imgAccept1.visibility = View.VISIBLE
            binding.teamARadio.isChecked = false
            binding.teamBRadio.isChecked = true
        }
        binding.teamALayout.setOnClickListener {
            scoreDataObj?.let {
                winnerId = "${it.teamA!!.id_2}"
                runnerId = "${it.teamB!!.id_2}"
            } ?: run {
                val match = thisMatch ?: return@setOnClickListener
                winnerId = "${match.teamAId}"
                runnerId = "${match.teamBId}"
            }
            binding.imgAccept.visibility = View.VISIBLE
            binding.imgAccept1.visibility = View.GONE
            binding.teamARadio.isChecked = true
            binding.teamBRadio.isChecked = false
        }
    }

    private fun boycott(additionalInfo: String) {
        val jsonBoycottMatch = JSONObject()
        try {
            // For matchId 57 and no tournament, MATCH_ID is sent as the string "57" and
            // TOURNAMENT_ID as the integer 0.
            jsonBoycottMatch.put("DEVICE_KEY", viewModel.deviceKey)
            jsonBoycottMatch.put("MATCH_ID", matchId.toString())
            jsonBoycottMatch.put("ADDITIONAL_INFO", additionalInfo)
            jsonBoycottMatch.put("STATUS", "BOYCOTT")
            jsonBoycottMatch.put("WINNER", winnerId)
            jsonBoycottMatch.put("RUNNER", runnerId)
            jsonBoycottMatch.put("TOURNAMENT_ID", tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Id-only mode goes to the server, and the result arrives through the xscBoycottMatch
        // observer.
        if (scoreDataObj == null) {
            viewModel.boycottApi(jsonBoycottMatch.toString())
        } else {
            showProgressBar(false)
            scoreDataObj?.let{
                // boycottMatch runs before the Gson serialization, so the stored snapshot already
                // includes the boycott along with the request JSON.
                it.boycottMatch(jsonBoycottMatch)
                val dbUtil = DbUtil(requireContext())
                dbUtil.saveScoreData(
                    "$matchId",
                    "MatchScore",
                    "boycott-match",
                    jsonBoycottMatch.toString(),
                    Gson().toJson(scoreDataObj)
                )
                // Passes back the same ScoreData instance that was modified above, under the key
                // "scoreData".
                setFragmentResult("match_status", bundleOf("scoreData" to it))
                dismiss()
            }
        }
    }

    private fun getTeamDetails() {
        // Local mode fills names and logos straight from ScoreData and returns early, so no
        // network request is made.
        if (scoreDataObj != null) {
            scoreDataObj?.let {
                val teamA: TeamData = it.teamA!!
                CommonHelper.loadImageGlide(binding.teamAImage, teamA.imageUrl, R.drawable.teamicon)
                val teamB: TeamData = it.teamB!!
                CommonHelper.loadImageGlide(binding.teamBImage, teamB.imageUrl, R.drawable.teamicon)
                binding.teamAName.text = teamA.getName(context)
                binding.teamBName.text = teamB.getName(context)
            }
            return
        }
        val mod: String
        val actionType: String
        // A positive tournamentId selects the tournament endpoint and adds TOURNAMENT_ID to the
        // request.
        if (tournamentId > 0) {
            mod = "Tournament"
            actionType = "get-live-tournament-match"
        } else {
            mod = "Match"
            actionType = "match-details"
        }
        val detailsObj = JSONObject()
        try {
            detailsObj.put("DEVICE_KEY", viewModel.deviceKey)
            // MATCH_ID is an integer in this request, while boycott sends it as a string.
            detailsObj.put("MATCH_ID", matchId)
            if (tournamentId > 0) {
                detailsObj.put("TOURNAMENT_ID", tournamentId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.getMatchDetailsApi(mod, actionType, detailsObj.toString())
    }

    private fun showProgressBar(status: Boolean) {

    }
}
