/*
 * Shows a non-cancelable dialog that lists one team's players from a match and lets the user pick
 * exactly the required number of them. newInstance packs the match id, match team id and required
 * count into arguments, and onCreate reads them back. onCreateDialog binds the shared playerList
 * to the adapter, requests match details and attaches two observers. The details response picks
 * teamA or teamB by comparing ids and appends that team's players to playerList. The Next button
 * sends the unselected players' ids to the update call, and a successful reply dismisses the
 * dialog and notifies mListener.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.databinding.DialogChoosePlayingPlayersBinding
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import com.brinerio.matchscoring.scoring.viewmodel.ChoosePlayersViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChooseMatchPlayersFragment : DialogFragment() {
    /**
     * Cleared in onDetach and dereferenced with !! after a successful update, so it must be set
     * before submitting; if it is null, the exception is caught and logged after dismiss has
     * already run.
     */
    var mListener: OnChoosePlayers? = null
    lateinit var binding: DialogChoosePlayingPlayersBinding
    private var mMatchId = 0
    var matchPlayers: List<MatchPlayer>? = null

    var playerAdapter: ChoosePlayingPlayerAdapter? = null
    var strikerMatchPlayerId = 0
    var mTag = "choose players"

    /**
     * The same instance is handed to the adapter, so appends in decodePlayerList and isSelected
     * toggles in the click callback are what the list displays.
     */
    var playerList = ArrayList<MatchPlayer>()

    /**
     * Parsed with toInt() when matching teams; a non-numeric value throws inside the try block and
     * is only logged.
     */
    private var mMatchTeamId: String? = "0"
    private var teamName = ""
    /**
     * The exact number of selections required before updatePlayers submits; it stays 0 when no
     * arguments were supplied.
     */
    private var noOfPlayers: Int = 0

    private val repository by lazy { AppRepository() }

    private val viewModel: ChoosePlayersViewModel by viewModels {
        VMProviderFactory(requireActivity().application, repository)
    }

    fun setListener(listener: OnChoosePlayers?) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults remain: match id 0, team id "0" and a required count of
        // 0.
        if (arguments != null) {
            mMatchId = requireArguments().getInt(ARG_MATCH_ID)
            mMatchTeamId = requireArguments().getString(ARG_MATCH_TEAMID)
            noOfPlayers = requireArguments().getInt(ARG_NOOFPLAYERS)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogChoosePlayingPlayersBinding.inflate(layoutInflater)
        matchPlayers = ArrayList()
        playerAdapter = ChoosePlayingPlayerAdapter(
            requireContext(),
            playerList,
            object : ChoosePlayingPlayerAdapter.OnPlayersClickedListener {
                // noOfSelection comes from the adapter rather than being counted here; this
                // toggles the tapped player's flag and refreshes the label, for example "3 / 11".
                override fun onPlayersClicked(noOfSelection: Int, position: Int) {
                    playerList[position].isSelected = !playerList[position].isSelected
                    playerAdapter?.notifyDataSetChanged()
                    binding.selectedCount.text = "$noOfSelection / $noOfPlayers"
                }
            })
        playerAdapter!!.setNoOfPlayers(noOfPlayers)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.batsmanRecyclerView.setLayoutManager(linearLayoutManager)
        binding.batsmanRecyclerView.setItemAnimator(DefaultItemAnimator())
        binding.batsmanRecyclerView.setAdapter(playerAdapter)
        //player list
        getMatchPlayerList()
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        builder.setCancelable(false)
        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // taps are ignored; only the close button or a successful update dismisses the dialog.
        isCancelable = false
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)
        observeResponse()
        handleClickEvents()
        return alertDialog
    }

    private fun showProgress(showProgress: Boolean) {
        // Any failure while toggling the spinner is swallowed silently.
        try {
            if (showProgress) {
                binding.showProgress.visibility = View.VISIBLE
            } else {
                binding.showProgress.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    private fun observeResponse() {
        viewModel.xscMatchDetails.observe(this, Observer { event ->
            val response = event.getContentIfNotHandled()
                when (response) {
                    is Resource.Success -> {
                        when {
                            response.data != null -> {
                                try {
                                    // The payload is expected to hold XSCData.team.teamA and
                                    // teamB, each with match_team_id, name and a players array.
                                    val jsonObject = JSONObject(response.data.toString())
                                    val xscData = jsonObject.getJSONObject("XSCData")


                                    // The spinner is hidden only after XSCData parses; if that
                                    // step throws, the exception is logged and the spinner stays
                                    // visible.
                                    showProgress(false)

                                    val teamObj = xscData.getJSONObject("team")
                                    val teamA = teamObj.getJSONObject("teamA")
                                    val teamB = teamObj.getJSONObject("teamB")

                                    val teamAId = teamA.getInt("match_team_id")
                                    val teamBId = teamB.getInt("match_team_id")
                                    val playerAList = teamA.getJSONArray("players")
                                    val playerBList = teamB.getJSONArray("players")
                                    // Any id other than teamA's falls through to teamB without
                                    // checking teamB's id; for example, "9" against a teamA id of
                                    // 7 selects teamB.
                                    if (mMatchTeamId!!.toInt() == teamAId) {
                                        teamName = teamA.getString("name")
                                        binding.teamName.text = teamName
                                        decodePlayerList(playerAList)
                                    } else {
                                        teamName = teamB.getString("name")
                                        binding.teamName.text = teamName
                                        decodePlayerList(playerBList)
                                    }
                                } catch (e: Exception) {
                                    Log.e(mTag, "error excep $e")
                                }
                            }
                            else -> {

                            }
                        }
                    }
                    is Resource.Error -> {
                        showProgress(false)
                    }
                    is Resource.Loading -> {
                        showProgress(true)
                    }
                }
        })

        // Handles the reply to updateSubstituteApi; on success with data the dialog is dismissed
        // first and the listener is called second.
        viewModel.xscUpdateSubstitute.observe(this, Observer { event ->
            val response = event.getContentIfNotHandled()
                when (response) {
                    is Resource.Success -> {
                        when {
                            response.data != null -> {
                                try {
                                    dismiss()
                                    mListener!!.playerSubmitted()
                                } catch (e: Exception) {
                                    Log.e(mTag, "error excep $e")
                                }
                            }
                            else -> {

                            }
                        }
                    }
                    is Resource.Error -> {
                        // The dialog stays open on error, so the user can press Next again.
                        Toast.makeText(context, "Could not update players, please try again", Toast.LENGTH_SHORT).show()
                    }
                    is Resource.Loading -> {
                    }
                }
        })
    }

    private fun getMatchPlayerList() {
        viewModel.getMatchDetailsApi(mMatchId, mMatchTeamId!!)
    }

    /**
     * Splits playerList by isSelected; only excluded ids are sent, and selectedPlayers serves just
     * to check the count.
     */
    private fun updatePlayers() {
        var i = 0
        val excludePlayers = JSONArray()
        val selectedPlayers = JSONArray()
        while (i < playerList.size) {
            if (!playerList[i].isSelected) excludePlayers.put(playerList[i].playerId)
            if (playerList[i].isSelected) {
                selectedPlayers.put(playerList[i].playerId)
            }
            i++
        }
        //call api
        if (selectedPlayers.length() == noOfPlayers) {
            viewModel.updateSubstituteApi(excludePlayers)
        } else {
            Toast.makeText(context, "Select $noOfPlayers Players", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each entry needs MATCH_TEAM_PLAYER_ID, FULL_NAME and IMAGE_URL; a JSONException stops the
     * loop with earlier players already added and skips the adapter refresh.
     */
    private fun decodePlayerList(teamPlayers: JSONArray) {
        try {
            for (i in 0 until teamPlayers.length()) {
                val playersObj = teamPlayers.getJSONObject(i)
                val playerId = playersObj.getInt("MATCH_TEAM_PLAYER_ID")
                val fullName = playersObj.getString("FULL_NAME")
                val imageUrl = playersObj.getString("IMAGE_URL")
                playerList.add(MatchPlayer(fullName, playerId, imageUrl, teamName, false))
            }
            playerAdapter?.notifyDataSetChanged()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the listener when the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    fun handleClickEvents() {
        binding.close.setOnClickListener { v: View? -> dismiss() }
        binding.btnNext.setOnClickListener { v: View? ->
            updatePlayers()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sizes the dialog to 85% of the display width each time it resumes; for example, a
        // 1080-pixel-wide display gives 918 pixels, centred, with height wrapping the content.
        val window = dialog!!.window
        if (window != null) {
            val size = Point()
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            val width = (size.x * 0.85).toInt()
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda to setListener.
     */
    fun interface OnChoosePlayers {
        fun playerSubmitted()
    }

    companion object {
        /**
         * These are the bundle keys shared by newInstance and onCreate.
         */
        private const val ARG_MATCH_ID = "param1"
        private const val ARG_MATCH_TEAMID = "param2"
        private const val ARG_NOOFPLAYERS = "param3"
        fun newInstance(
            matchId: Int,
            battingTeamMatchTeamId: String,
            noOfPlayers: Int
        ): ChooseMatchPlayersFragment {
            val fragment = ChooseMatchPlayersFragment()
            val args = Bundle()
            args.putInt(ARG_MATCH_ID, matchId)
            args.putString(ARG_MATCH_TEAMID, battingTeamMatchTeamId)
            args.putInt(ARG_NOOFPLAYERS, noOfPlayers)
            fragment.arguments = args
            return fragment
        }
    }
}
