/*
 * Shows a dialog where the scorer picks one batsman from the batting side who can be timed out,
 * then records that dismissal. newInstance puts the ScoreData in the arguments, and onCreate reads
 * it back and takes its batsmen. onCreateDialog keeps only those passing canTimeOutHim and lists
 * them through AdapterSelectBatsmen. On Next, submit reads the adapter's selected position.
 * apiCallForTimeOut then builds a JSON request, applies timeOutBatsman to the ScoreData, saves
 * both through DbUtil and posts the updated ScoreData as the "match_status" fragment result before
 * dismissing.
 */
package com.brinerio.matchscoring.scoring

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.DialogBatsmanTimedoutBinding
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import org.json.JSONException
import org.json.JSONObject
import android.app.Dialog

class TimeOutFragment : DialogFragment() {
    var mScoreData: ScoreData? = null
    lateinit var binding: DialogBatsmanTimedoutBinding
    private val repository: AppRepository by lazy { AppRepository() }
    private val viewModel: ApiViewModel by viewModels {
        VMProviderFactory(requireActivity().application, repository)
    }

    private var battingPlayers = ArrayList<PlayerData>()
    /**
     * Backing list of the adapter, so the adapter's selectedPos indexes this list, not
     * battingPlayers.
     */
    private val eligiblePlayers = ArrayList<PlayerData>()
    var playerAdapter: AdapterSelectBatsmen? = null
    private lateinit var alertDialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this argument, mScoreData stays null and battingPlayers stays empty, so the
        // dialog lists no one.
        if (arguments != null && requireArguments().containsKey(ARG_SCOREDATA)) {
            mScoreData = requireArguments().getParcelable(ARG_SCOREDATA)
            battingPlayers = mScoreData?.getBatsmen() ?: ArrayList()
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogBatsmanTimedoutBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()

        // Only batsmen for whom canTimeOutHim returns true are offered for selection.
        battingPlayers.forEach { playerData ->
            if (playerData.canTimeOutHim()) {
                eligiblePlayers.add(playerData)
            }
        }
        initPlayersRecyclerView()
        handleClickEvents()

        alertDialog.setView(binding.root)
        alertDialog.show()
        // Back presses and outside touches do not close the dialog, so it closes only through
        // Cancel or a submit that reaches apiCallForTimeOut.
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)

        return alertDialog
    }

    private fun initPlayersRecyclerView() {
        playerAdapter = AdapterSelectBatsmen(requireContext(), eligiblePlayers)
        binding.recyclerPlayers.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerPlayers.itemAnimator = DefaultItemAnimator()
        binding.recyclerPlayers.adapter = playerAdapter
    }

    fun handleClickEvents() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnNext.setOnClickListener { submit() }

    }

    fun submit() {
        // These defaults stay in place when nothing valid is selected, so the empty playerId leads
        // to the toast below.
        var playerId = ""
        var teamId = 0
        playerAdapter?.selectedPos?.let { position ->
            if (position >= 0 && position < eligiblePlayers.size) {
                eligiblePlayers.get(position)
            } else {
                null
            }
        }?.let {
            playerId = it.matchTeamPlayerId
            teamId = it.getMatchTeamId()
        }
        // A playerId of "0" counts as no selection, just as an empty one does.
        if (playerId == "0" || playerId.isEmpty()) {
            Toast.makeText(
                context,
                "Please Select one player",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The team id is sent as a string, so a team id of 12 becomes "12".
            apiCallForTimeOut(playerId = playerId, teamId = "" + teamId)
        }
    }

    private fun apiCallForTimeOut(playerId: String, teamId: String) {
        val apiObj = JSONObject()
        try {
            apiObj.put("DEVICE_KEY", viewModel.deviceKey)
            apiObj.put("BATSMAN", playerId)
            apiObj.put("MATCH_ID", mScoreData!!.matchId)
            apiObj.put("MATCH_TEAM_ID", teamId)
            val liveBatsmen: ArrayList<PlayerData> = mScoreData!!.liveBatsmen
            // The timed-out player is placed at the opposite end from the first live batsman. If
            // that batsman is on strike, the chosen player is sent as NON_STRIKER; otherwise the
            // chosen player is sent as STRIKER.
            if (liveBatsmen.size > 0) {
                val p1 = liveBatsmen.get(0)
                if (p1.isStriker()) {
                    apiObj.put("STRIKER", p1.batsmanId)
                    apiObj.put("NON_STRIKER", playerId)
                } else {
                    apiObj.put("STRIKER", playerId)
                    apiObj.put("NON_STRIKER", p1.batsmanId)
                }
            }
            apiObj.put("OVER", mScoreData!!.getBattingTeam()!!.overs)
            if (mScoreData!!.bowler != null) {
                val bowlerId = mScoreData!!.bowler!!.getBowlerId()
                apiObj.put("BOWLER", bowlerId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs before the Gson serialization and the fragment result, so both carry the state
        // after the time-out.
        mScoreData?.timeOutBatsman(playerId)
        mScoreData?.let {
            // Persist the request and the updated score locally, then notify the listener
            var mDBH = DbUtil(context)
            // The first argument is the match id; the request JSON and the serialized score are
            // stored together.
            mDBH.saveScoreData(
                mScoreData!!.matchId.toString(), "MatchScore", "time-out-batsman",
                apiObj.toString(), Gson().toJson(it)
            )
            // Listeners registered for "match_status" receive the updated ScoreData under the key
            // "scoreData".
            setFragmentResult("match_status", bundleOf("scoreData" to it))
        }
        dismiss()
    }

    companion object {
        /**
         * Key shared by newInstance and onCreate for the ScoreData argument.
         */
        private const val ARG_SCOREDATA: String = "param1"

        /**
         * A null scoreData is still stored under the key, so onCreate finds the key, reads null
         * and builds an empty player list.
         */
        fun newInstance(scoreData: ScoreData?): TimeOutFragment {
            var fragment: TimeOutFragment = TimeOutFragment()
            var args: Bundle = Bundle()
            args.putParcelable(ARG_SCOREDATA, scoreData)
            fragment.arguments = args
            return fragment
        }
    }
}
