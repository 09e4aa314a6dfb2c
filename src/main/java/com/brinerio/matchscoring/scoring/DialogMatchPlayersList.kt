/*
 * Shows a list dialog from which the scorer picks the next striker, non-striker or bowler for the
 * match held in a ScoreData passed as an argument. onCreateDialog inflates the binding and reads
 * the ScoreData, then onCreateView orders the candidates and wires the buttons. The ScoreData is
 * changed in place (new batsman, current bowler or ended innings) before each record is written
 * through DbUtil together with a JSON snapshot of it. Every path ends in dismiss, and onDismiss
 * hands the same ScoreData back to the registered listener.
 */
package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.FragmentScorePlayersBinding
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory

import org.json.JSONException
import org.json.JSONObject

/**
 * Dialog that lets the scorer pick the next striker, non-striker or bowler.
 */
class DialogMatchPlayersList : DialogFragment() {
    private val mTag = "SelectPlayerDialog"
    /**
     * Candidates in display order; filled by sortBatsmen or sortBowlers and handed to the adapter
     * as the same list instance.
     */
    private val matchPlayers = ArrayList<PlayerData>()
    private var battingStyleDialog: AlertDialog? = null
    /**
     * Shared match state for the whole dialog; each save path mutates it before serializing it,
     * and onDismiss returns it to the caller.
     */
    private var mScoreData: ScoreData? = null
    lateinit var binding: FragmentScorePlayersBinding
    private val repository by lazy { AppRepository() }
    private val viewModel by viewModels<ApiViewModel> {
        VMProviderFactory(requireActivity().application, repository)
    }
    var playerAdapter: AdapterPlayerList? = null
    /**
     * Row last tapped in the adapter; stays null until the user taps one, which playerSelected
     * checks before doing anything.
     */
    private var player: PlayerData? = null
    private var matchId: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentScorePlayersBinding.inflate(layoutInflater)
        return binding.run {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setView(binding.root)
            val dialog = builder.create()

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window: Window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

            // Arguments come from newInstance; later code dereferences mScoreData with !!, so the
            // dialog depends on that factory having been used.
            arguments?.let {
                mScoreData = it.getParcelable(ARG_SCOREDATA)
                matchId = mScoreData!!.matchId
            }
            if (mScoreData!!.canDeclareMatch()) {
                btnDeclare.visibility = View.VISIBLE
            }else{
                btnDeclare.visibility = View.GONE
            }
            // Any status other than these three leaves the layout's default title.
            when(mScoreData!!.status){
                ScoreData.MatchStatus.STRIKER -> pageTitle.text = getString(R.string.choose_striker_text)
                ScoreData.MatchStatus.NON_STRIKER -> pageTitle.text = getString(R.string.choose_non_striker_text)
                ScoreData.MatchStatus.BOWLER -> pageTitle.text = getString(R.string.choose_bowler_text)
                else -> {}
            }
            dialog
        }
    }

    /**
     * DialogFragment builds the dialog before onCreateView, so binding is already initialized
     * here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setListData()
        binding.btnDeclare.setOnClickListener {
            declareMatch()
        }
        handleClickEvents()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setListData() {
        when (mScoreData!!.status) {
            ScoreData.MatchStatus.BOWLER -> sortBowlers()
            ScoreData.MatchStatus.STRIKER,
            ScoreData.MatchStatus.NON_STRIKER -> sortBatsmen()
            else -> {}
        }
    }

    /**
     * Yet-to-bat and retired-hurt players come first in source order, then NOT OUT players in
     * reverse order, then everyone else. Example: [A yet to bat, B not out, C caught, D not out]
     * gives [A, D, B, C].
     */
    private fun sortBatsmen() {
        val notOutPlayers = ArrayList<PlayerData>()
        for (i in 0 until mScoreData!!.getBatsmen().size) {
            val player = mScoreData!!.getBatsmen()[i]
            when {
                // The outText values are compared exactly here, while playerSelected compares
                // RETIRED HURT ignoring case.
                player.outText == "YET TO BAT" || player.outText == "RETIRED HURT" -> matchPlayers.add(player)
                player.outText == "NOT OUT" -> notOutPlayers.add(0, player)
                else -> notOutPlayers.add(player)
            }
        }
        matchPlayers.addAll(notOutPlayers)
        setPlayerAdapter()
    }

    /**
     * Bowlers with balls bowled come first in reverse order, then unused bowlers, and last those
     * canBowl rejects. Example: [P barred, Q 6 balls, R 0 balls, S 12 balls] gives [S, Q, R, P].
     */
    private fun sortBowlers() {
        val bowledBowlers = ArrayList<PlayerData>()
        for (i in 0 until mScoreData!!.getBowlers().size) {
            val player = mScoreData!!.getBowlers()[i]
            when {
                // lastBowlerId must be non-null whenever a bowler is being chosen.
                !player.canBowl(mScoreData!!.lastBowlerId!!) -> matchPlayers.add(player)

                player.ballsBowled!!.toInt() > 0 -> bowledBowlers.add(0, player)

                else -> bowledBowlers.add(player)
            }
        }

        // Inserting at index 0 keeps the barred bowlers, added first, at the bottom of the list.
        matchPlayers.addAll(0, bowledBowlers)

        setPlayerAdapter()
    }

    private fun setPlayerAdapter() {
        // The click listener only records the choice; confirming it is left to btnNext.
        playerAdapter = AdapterPlayerList(context, mScoreData, matchPlayers, object : AdapterPlayerList.OnPlayersClickedListener {
            override fun onPlayersClicked(player: PlayerData?) {
                this@DialogMatchPlayersList.player = player
            }
        })
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.batsmanRecyclerView.layoutManager = mLayoutManager
        binding.batsmanRecyclerView.adapter = playerAdapter
    }

    fun handleClickEvents() {
        binding.btnNext.setOnClickListener {
            playerSelected()
        }
        binding.cancelScreen.setOnClickListener{
            dismiss()
        }
    }

    /**
     * If building the JSON throws, the exception is swallowed and the payload saved may lack those
     * keys.
     */
    private fun declareMatch() {
        val obj = JSONObject()
        try {
            obj.put("DEVICE_KEY", viewModel.deviceKey)
            obj.put("MATCH_ID", matchId.toString())
        } catch (e: Exception) {
        }
        // Innings is ended before saveLocally so the stored snapshot already reflects the
        // declaration.
        mScoreData!!.endInnings()
        saveLocally("MatchScore", "match-declare", "" + obj)
        dismiss()
    }

    /**
     * Writes the match id, a module name, an action name, the request payload and a Gson snapshot
     * of mScoreData taken at call time, so callers mutate first and save second.
     */
    private fun saveLocally(mod: String, actionType: String, json: String) {
        DbUtil(context).saveScoreData("" + matchId, mod, actionType, "" + json, Gson().toJson(mScoreData))
    }

    private fun playerSelected() {
        try {
            if (player != null) {
                // The progress bar is shown before branching and is not hidden on any path; the
                // dialog is dismissed instead.
                binding.scorePlayersProgress.visibility = View.VISIBLE
                if (mScoreData!!.status == ScoreData.MatchStatus.BOWLER) {
                    // An empty bowling style sends the user to the style picker first; otherwise
                    // updateBowler runs with style 0, which skips the style record.
                    if (player!!.bowlingStyle == "") chooseBowlerStyle(player!!.playerId_2, player!!.getFullName(context))
                    else updateBowler(0, "")
                } else {
                    // A retired-hurt batsman returns without asking for a batting style and is
                    // stored under its own action name.
                    if (player!!.outText.equals("RETIRED HURT",true)) {
                        // STRIKER flag is 1 when choosing the striker and 0 for the non-striker.
                        val status = if (mScoreData!!.status == ScoreData.MatchStatus.STRIKER) 1 else 0
                        val json = JSONObject()
                        json.put("DEVICE_KEY", viewModel.deviceKey)
                        json.put("MATCH_ID", "" + matchId)
                        json.put("STRIKER", status)
                        json.put("BATSMAN", "" + player!!.matchTeamPlayerId)
                        mScoreData!!.addNewBatsman(player!!)
                        saveLocally("MatchScore", "update-retired-hurt-batsman-new", "" + json)
                        dismiss()
                    } else if (player!!.battingStyle == "") chooseBatsmanStyle(player!!)
                    else createNewBatsman(player!!)
                }
            } else {
                Toast.makeText(context, "Select Player to continue", Toast.LENGTH_SHORT).show()
            }
        } catch (er: Exception) {
            // Any exception in selection is only logged, and the dialog stays open.
            Log.e(mTag, "err$er")
        }
    }


    /**
     * Left hand maps to batting style 1 and right hand to 2. Cancel closes only this style dialog,
     * leaving the list open.
     */
    private fun chooseBatsmanStyle(player: PlayerData) {
        val builder = AlertDialog.Builder(activity)
        val dialogView = layoutInflater.inflate(R.layout.layout_choose_batsman_style, null)
        val text: TextView = dialogView.findViewById(R.id.batsmanStyleString)
        val lb: TextView = dialogView.findViewById(R.id.leftHandBatsman)
        val rb: TextView = dialogView.findViewById(R.id.rightHandBatsman)
        val cancel: ImageView = dialogView.findViewById(R.id.cancel)
        builder.setView(dialogView)
        text.text = "Is " + player.getFullName(context) + " a Right Hand Batsman(RHB)?"
        cancel.setOnClickListener {
            battingStyleDialog!!.dismiss()
        }
        lb.setOnClickListener {
            updateStrikerStyle(player, 1)
            battingStyleDialog!!.dismiss()
        }
        rb.setOnClickListener {
            updateStrikerStyle(player, 2)
            battingStyleDialog!!.dismiss()
        }
        // The battingStyleDialog field holds this dialog so the click listeners above can
        // dismiss it.
        battingStyleDialog = builder.show()
        battingStyleDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        battingStyleDialog!!.show()
        battingStyleDialog!!.window!!.setBackgroundDrawable(null)
    }

    private fun chooseBowlerStyle(playerId: Int, playerName: String) {
        // The picker is non-cancelable, so the flow continues only through one of the two listener
        // callbacks below.
        val bowlerFrag = BowlerStyleFragment.newInstance(playerName, playerId.toString(), 1, true)
        bowlerFrag.show(requireActivity().supportFragmentManager, "create_team dialog")
        bowlerFrag.isCancelable = false
        bowlerFrag.setListener(object : BowlerStyleFragment.OnFragmentInteractionListener1 {
            override fun addBowler(playerId: String?, playerName: String?, playerImg: String?, matchPlayerId: String?) {
                // addBowler passes style 0, so no bowling-style record is written.
                updateBowler(0, "")
            }

            override fun updateBowlStyle(playerId: String?, bowlStyle: Int, json: String) {
                this@DialogMatchPlayersList.updateBowler(bowlStyle, json)
            }
        })
    }

    /**
     * Two records are written in order: the player's batting style, then the batsman creation done
     * inside createNewBatsman.
     */
    private fun updateStrikerStyle(player: PlayerData, batsmanStyle: Int) {
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("PLAYER_ID", player.playerId)
            json.put("BATTING_STYLE", batsmanStyle)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        saveLocally("Player", "update-batting-style", "" + json)
        createNewBatsman(player)
    }

    private fun createNewBatsman(player: PlayerData) {
        // Same striker flag as the retired-hurt path: 1 for striker, 0 otherwise.
        val status = if (mScoreData!!.status == ScoreData.MatchStatus.STRIKER) 1 else 0
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("MATCH_ID", matchId)
            // getBattingTeam must return a team here or the !! throws.
            json.put("MATCH_TEAM_ID", mScoreData!!.getBattingTeam()!!.matchTeamId)
            json.put("STRIKER", status)
            json.put("BATSMAN", player.matchTeamPlayerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Batsman is added to mScoreData before saving so the snapshot includes them.
        mScoreData!!.addNewBatsman(player)
        saveLocally("MatchScore", "create-batsman", "" + json)
        dismiss()
    }

    /**
     * bowlStyle 0 means the style is unchanged; any other value also stores subJson as a Player
     * style update before the bowler record.
     */
    private fun updateBowler(bowlStyle: Int, subJson: String) {
        // Requires a selected player; the bowler is set before both saves so each snapshot carries
        // it.
        mScoreData?.setCurrentBowler(player!!.matchTeamPlayerId, bowlStyle)

        // Save to local data base..
        if (bowlStyle != 0) saveLocally("Player", "update-bowlling-style", "" + subJson)

        // Saves to local data base..
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("MATCH_ID", matchId)
            json.put("BOWLER", player!!.matchTeamPlayerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        saveLocally("MatchScore", "create-bowler", "" + json)
        dismiss()
    }

    private var fragCallback: OnPlayersSelected? = null
    fun setListener(mListener: OnPlayersSelected?) {
        fragCallback = mListener
    }

    interface OnPlayersSelected {
        fun onDismissed(data: ScoreData?)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, including cancelScreen, so the listener may get ScoreData that
        // nothing changed.
        if (fragCallback != null) fragCallback!!.onDismissed(mScoreData)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        try {
            // The fragment's own dialog, not the batting style dialog field
            val dialog = getDialog()
            dialog!!.window?.run {
                val size = Point()
                val display = windowManager.defaultDisplay
                display.getSize(size)
                // Width is 90% of the display width, e.g. 1080 px gives 972; height wraps the
                // content.
                val width = (size.x * 0.90).toInt()
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayout(width, height)
                setGravity(Gravity.CENTER);
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val ARG_SCOREDATA = "param1"

        /**
         * Only path that puts the ScoreData under ARG_SCOREDATA, which onCreateDialog requires.
         */
        fun newInstance(scoreData: ScoreData?): DialogMatchPlayersList {
            val listDialog = DialogMatchPlayersList()
            val args = Bundle()
            args.putParcelable(ARG_SCOREDATA, scoreData)
            listDialog.arguments = args
            return listDialog
        }
    }
}
