/*
 * Shows one side's players for a match so the user can pick a striker, non-striker or bowler, then
 * reports the pick to the host activity and closes it. Creation reads the match id, the two
 * current batter ids and the selection type from arguments. It then requests match details, which
 * are split into a batting and a bowling side by the toss result, and one side fills the list.
 * Tapping a player stores it in selectedPlayer and asks the view model whether a batting or
 * bowling style is on record. If none is, a chooser collects it first; the host's playerSelected
 * then runs and the activity finishes.
 */
package com.brinerio.matchscoring.toss

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.FragmentPlayerSelectBinding
import com.brinerio.matchscoring.scoring.BowlerStyleFragment
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import com.brinerio.matchscoring.toss.viewmodel.PlayerSelectViewModel
import com.brinerio.matchscoring.toss.viewmodel.TossVMProviderFactory
import org.json.JSONArray
import org.json.JSONObject

class PlayerSelectFragment : Fragment() {
    lateinit var binding: FragmentPlayerSelectBinding
    private var matchId = 0
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Set to 1 once a striker's batting-style check has been requested; the update-style observer
     * reads it before reporting.
     */
    var striker = 0
    private var nonStriker:Int = 0
    /**
     * Compared against a tapped player's playerId converted to a string, so the same player cannot
     * be picked for both ends; also handed to the adapter.
     */
    private var strikerId : String = ""
    private var nonStrikerId : String = ""
    /**
     * Chooses the heading, which side fills the list and which style check runs; it is also passed
     * back unchanged to the host. Only "striker", "non-striker" and "bowler" are handled; any
     * other value leaves the heading as inflated and makes taps do nothing.
     */
    private var selectionType : String? = ""
    var adapter: PlayerSelectAdapter? = null
    /**
     * Set just before each style-check request; the observers use its fields as fallbacks for any
     * player key missing from the response.
     */
    private var selectedPlayer: MatchPlayer? = null
    val mTag = "Player Selection"
    /**
     * The list the adapter displays; click positions index straight into it, and it is filled only
     * after match details arrive.
     */
    private val playerList = ArrayList<MatchPlayer>()
    /**
     * Rebuilt by generateBatsMan from whichever team the toss makes the batting side.
     */
    private val batsManDetails = ArrayList<MatchPlayer>()
    /**
     * Rebuilt by generateBowlers from the fielding side.
     */
    private val bowlerDetails = ArrayList<MatchPlayer>()
    /**
     * Holds the batting-style dialog so its button handlers can dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Taken from the batsman entry flagged STRIKER 1; the details observer fills it before
     * generateBatsMan compares against it.
     */
    private var strikerMatchPlayerId : Int = 0
    private var selectedId : Int = 0
    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * Scoped to this fragment; the factory needs the activity's application, so it is first
     * touched only once the fragment is attached.
     */
    private val viewModel: PlayerSelectViewModel by viewModels {
        TossVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay, so matchId remains 0 for the details request.
        arguments?.let { bundle ->
            matchId = bundle.getInt(ARG_MATCH_ID)
            strikerId = bundle.getString(ARG_STRIKER_ID, "")
            nonStrikerId = bundle.getString(ARG_NON_STRIKER_ID, "")
            selectionType = bundle.getString(ARG_SELECTION_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerSelectBinding.inflate(inflater, container, false)
        // Only the heading changes here; the list contents are decided later in the details
        // observer.
        when(selectionType) {
            "non-striker" -> {
                binding.headingTitle.text = "Select Non Striker"
            }

            "striker" -> {
                binding.headingTitle.text = "Select Striker"
            }

            "bowler" -> {
                binding.headingTitle.text = "Select Bowler"
            }
        }

        // The adapter is created before the observers are registered, and the details request is
        // sent last, so the first result finds both the list and the adapter ready to refresh.
        initRecyclerView()
        observerResponse()
        getMatchDetailsList()

        // Closes without calling the listener, so the host receives no selection.
        binding.backLayout.setOnClickListener {
            requireActivity().finish()
        }
        return binding.root
    }

    private fun initRecyclerView() {
        // The adapter is handed playerList, which the details observer fills later and follows
        // with notifyDataSetChanged.
        adapter = PlayerSelectAdapter(
            requireContext(),
            playerList,
            strikerId,
            nonStrikerId,
            object: PlayerSelectAdapter.OnItemClickListener {
                override fun onItemItemClick(pos: Int) {
                    // The click position is used as an index into playerList, the same list the
                    // adapter was given.
                    submitSelection(playerList[pos])
                }
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // playerList is still empty at this point; the real rows appear only after the match
        // details response.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Batters are checked against the player at the other end. For example, with strikerId "12",
     * tapping player 12 while choosing a non-striker only shows a toast and sends no request.
     * Bowlers are not checked this way.
     */
    private fun submitSelection(data : MatchPlayer) {
        when (selectionType) {
            "non-striker" -> {
                if (strikerId != data.playerId.toString()) {
                    checkBatsmanStyle(data)
                    // Set after the check request has already been issued; the result arrives
                    // through the batting-style observer.
                    nonStriker = 1
                } else {
                    Toast.makeText(context, "Can't select Striker as NonStriker", Toast.LENGTH_LONG).show()
                }
            }

            "striker" -> {
                if (nonStrikerId != data.playerId.toString()) {
                    checkBatsmanStyle(data)
                    striker = 1
                } else {
                    Toast.makeText(context, "Can't select NonStriker as Striker", Toast.LENGTH_LONG).show()
                }
            }

            "bowler" -> {
                checkBowlingStyle(data)
            }
        }
    }

    private fun checkBowlingStyle(data : MatchPlayer) {
        // Stays visible until the bowling-style observer handles a success or an error.
        binding.progressBar.visibility = View.VISIBLE
        selectedPlayer = data
        viewModel.checkBowlingStyleApi(data)
    }

    /**
     * Registers four observers tied to the view lifecycle. Each unwraps a one-shot event with
     * getContentIfNotHandled, so an event already consumed is skipped. Loading is ignored, and
     * Error only hides the progress bar, with no message and no selection.
     */
    private fun observerResponse() {
        viewModel.xscBowlingStyle.observe(viewLifecycleOwner) {
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                is Resource.Success -> {
                    response.data?.let { result ->
                        try {
                            binding.progressBar.visibility = View.GONE
                            // The result is turned back into text and reparsed with org.json; a
                            // missing XSCData object throws and lands in the catch below.
                            val resp = JSONObject(result.toString())
                            val xscData = resp.getJSONObject("XSCData")
                            // A missing IS_BOWLING_STYLE key counts as false, which opens the
                            // bowler style chooser.
                            val checkBowlerStyle =
                                if(xscData.has("IS_BOWLING_STYLE")) {
                                    xscData.getBoolean("IS_BOWLING_STYLE")
                                } else {
                                    false
                                }
                            // Values start from the tapped player and are replaced by each key the
                            // response carries. For example, a response with only PLAYER_ID 7
                            // reports id 7 with the tapped player's name, image and match player
                            // id.
                            var playerId = selectedPlayer?.playerId ?: 0
                            var playerName = selectedPlayer?.playerName ?: ""
                            var playerImg = selectedPlayer?.playerImage ?: ""
                            var matchPlayerId = selectedPlayer?.matchPlayerId ?: 0
                            if (xscData.has("PLAYER_ID")) {
                                playerId = xscData.getInt("PLAYER_ID")
                            }

                            if (xscData.has("FULL_NAME")) {
                                playerName = xscData.getString("FULL_NAME")
                            }

                            if (xscData.has("IMAGE_URL")) {
                                playerImg = xscData.getString("IMAGE_URL")
                            }

                            if (xscData.has("MATCH_PLAYER_ID")) {
                                matchPlayerId = xscData.getInt("MATCH_PLAYER_ID")
                            }

                            // With no bowling style on record, the chooser dialog takes over
                            // reporting the selection and closing the activity. Otherwise the host
                            // is told directly and the activity closes.
                            if (!checkBowlerStyle) {
                                chooseBowlerStyle(playerId, playerName, playerImg, matchPlayerId)
                            } else {
                                mListener?.playerSelected(
                                    selectionType,
                                    "" + playerId,
                                    playerName,
                                    playerImg,
                                    matchPlayerId
                                )
                                requireActivity().finish()
                            }

                        } catch (e: Exception) {
                            Log.e(mTag, "error excep $e")
                        }
                    }
                }

                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Loading -> {
                }

            }
        }

        // Mirrors the bowling observer for batters: a missing or false IS_BATTING_STYLE opens the
        // right- or left-hand chooser, otherwise the host is told at once.
        viewModel.xscBattingStyle.observe(viewLifecycleOwner) {
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                is Resource.Success -> {
                    response.data?.let { result ->
                        try {
                            binding.progressBar.visibility = View.GONE
                            val resp = JSONObject(result.toString())
                            val xscData = resp.getJSONObject("XSCData")
                            val checkBatterStyle =
                                if(xscData.has("IS_BATTING_STYLE")) {
                                    xscData.getBoolean("IS_BATTING_STYLE")
                                } else {
                                    false
                                }
                            // Same fallback rule as the bowling branch, where response keys
                            // override the tapped player's fields one by one.
                            var playerId = selectedPlayer?.playerId ?: 0
                            var playerName = selectedPlayer?.playerName ?: ""
                            var playerImg = selectedPlayer?.playerImage ?: ""
                            var matchPlayerId = selectedPlayer?.matchPlayerId ?: 0
                            if (xscData.has("PLAYER_ID")) {
                                playerId = xscData.getInt("PLAYER_ID")
                            }

                            if (xscData.has("FULL_NAME")) {
                                playerName = xscData.getString("FULL_NAME")
                            }

                            if (xscData.has("IMAGE_URL")) {
                                playerImg = xscData.getString("IMAGE_URL")
                            }

                            if (xscData.has("MATCH_PLAYER_ID")) {
                                matchPlayerId = xscData.getInt("MATCH_PLAYER_ID")
                            }

                            if (!checkBatterStyle) {
                                chooseBatsmanStyle(playerId, playerName, playerImg, matchPlayerId)
                            } else {
                                mListener?.playerSelected(
                                    selectionType,
                                    "" + playerId,
                                    playerName,
                                    playerImg,
                                    matchPlayerId
                                )
                                requireActivity().finish()
                            }

                        } catch (e: Exception) {
                            Log.e(mTag, "error excep $e")
                        }
                    }
                }

                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Loading -> {
                }

            }
        }

        // Handles the result of saving a batting style chosen in the dialog. The report always
        // ends with finish unless an exception is thrown.
        viewModel.xscUpdateBattingStyle.observe(viewLifecycleOwner) {
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                is Resource.Success -> {
                    response.data?.let { result ->
                        try {
                            binding.progressBar.visibility = View.GONE
                            var playerId = selectedPlayer?.playerId ?: 0
                            var playerName = selectedPlayer?.playerName ?: ""
                            var playerImg = selectedPlayer?.playerImage ?: ""
                            var matchPlayerId = selectedPlayer?.matchPlayerId ?: 0
                            // The result is read as a JSON tree here before being reparsed. Only
                            // when XSCData is an object holding PLAYER_ID are all four fields
                            // taken from it; a missing FULL_NAME, IMAGE_URL or MATCH_PLAYER_ID
                            // then throws and is caught below.
                            if (result["XSCData"].isJsonObject) {
                                val resp = JSONObject(result.toString())
                                val xscData = resp.getJSONObject("XSCData")
                                if (xscData.has("PLAYER_ID")) {
                                    playerId = xscData.getInt("PLAYER_ID")
                                    playerName = xscData.getString("FULL_NAME")
                                    playerImg = xscData.getString("IMAGE_URL")
                                    matchPlayerId = xscData.getInt("MATCH_PLAYER_ID")
                                }
                            }


                            if (striker != 0) {
                                mListener?.playerSelected(
                                    selectionType,
                                    "" + playerId,
                                    playerName,
                                    playerImg,
                                    matchPlayerId
                                )
                                requireActivity().finish()
                            } else {
                                mListener?.playerSelected(
                                    selectionType,
                                    "" + playerId,
                                    playerName,
                                    playerImg,
                                    matchPlayerId
                                )
                                requireActivity().finish()
                            }
                        } catch (e: Exception) {
                            Log.e(mTag, "error excep $e")
                        }
                    }
                }

                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Loading -> {
                }

            }
        }

        // Builds both sides from XSCData, which must hold a team object with teamA, teamB,
        // TOSS_WON_BY and TOSS_DECISION, plus a batsman array. Any missing required key throws
        // before a side is built.
        viewModel.xscMatchDetails.observe(viewLifecycleOwner) {
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                is Resource.Success -> {
                    response.data?.let { result ->
                        try {
                            binding.progressBar.visibility = View.GONE
                            val resp = JSONObject(result.toString())
                            val xscData = resp.getJSONObject("XSCData")
                            val team = xscData.getJSONObject("team")

                            val teamA = team.getJSONObject("teamA")
                            val teamB = team.getJSONObject("teamB")

                            val batsmanList = xscData.getJSONArray("batsman")

                            // Every entry is scanned, so if several carry STRIKER 1 the last one
                            // wins.
                            for (i in 0 until batsmanList.length()) {
                                val batsManObj = batsmanList.getJSONObject(i)
                                if (batsManObj.getInt("STRIKER") == 1) {
                                    strikerMatchPlayerId = batsManObj.getInt("BATSMAN")
                                }
                            }

                            val teamAPlayer = teamA.getJSONArray("players")
                            val teamBPlayer = teamB.getJSONArray("players")

                            val tossWonBy = team.getInt("TOSS_WON_BY")

                            val tossDecision = team.getString("TOSS_DECISION")

                            val teamAId = teamA.getInt("match_team_id")
                            teamB.getInt("match_team_id")

                            // For example, TOSS_WON_BY 5 equal to teamA's match_team_id 5 with
                            // decision "bat" (case ignored) makes teamA the batting side. Any
                            // decision other than BAT makes the toss winner bowl. An id that does
                            // not match teamA is treated as a teamB win.
                            if (tossWonBy == teamAId) {
                                if (tossDecision.equals("BAT", true)) {
                                    generateBatsMan(teamAPlayer)
                                    generateBowlers(teamBPlayer)
                                } else {
                                    generateBatsMan(teamBPlayer)
                                    generateBowlers(teamAPlayer)
                                }
                            } else {
                                if (tossDecision.equals("BAT", true)) {
                                    generateBatsMan(teamBPlayer)
                                    generateBowlers(teamAPlayer)
                                } else {
                                    generateBatsMan(teamAPlayer)
                                    generateBowlers(teamBPlayer)
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(mTag, "error excep $e")
                        }

                        // This runs after the try even when parsing threw partway, so the list
                        // takes whatever the generate methods had built by then, possibly nothing.
                        if (selectionType == "bowler") {
                            playerList.addAll(bowlerDetails)
                        } else {
                            playerList.addAll(batsManDetails)
                        }

                        // Without this refresh the adapter would not show the rows just added to
                        // playerList.
                        adapter?.notifyDataSetChanged()
                    }
                }

                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Loading -> {
                }

            }
        }
    }

    /**
     * Shows BowlerStyleFragment in the activity's fragment manager with this player's details.
     * Only addBowler reports a selection and closes the activity; updateBowlStyle does nothing
     * here.
     */
    private fun chooseBowlerStyle(
        playerId: Int,
        playerName: String,
        playerImg: String,
        matchPlayerId: Int
    ) {
        val dialog = BowlerStyleFragment.newInstance(
            playerName, "" + playerId, playerImg,
            "" + matchPlayerId, 2
        )
        dialog.show(
            requireActivity().supportFragmentManager,
            "create_team dialog"
        )
        // With cancelling turned off, the user has to leave through the dialog's own actions.
        dialog.isCancelable = false
        dialog.setListener(object : BowlerStyleFragment.OnFragmentInteractionListener1 {
            override fun updateBowlStyle(
                bOID: String?,
                subCount: Int,
                bowlingType: String
            ) {
            }

            override fun addBowler(
                bOID: String?,
                bOName: String?,
                bOImage: String?,
                matchPlayerId: String?
            ) {
                // Each value from the dialog is non-null asserted, so a null throws; matchPlayerId
                // must also parse as an integer.
                mListener?.playerSelected(
                    selectionType,
                    bOID!!,
                    bOName!!,
                    bOImage!!,
                    matchPlayerId!!.toInt()
                )
                requireActivity().finish()
            }
        })
    }


    private fun checkBatsmanStyle(data: MatchPlayer) {
        binding.progressBar.visibility = View.VISIBLE
        selectedPlayer = data
        viewModel.checkBattingStyleApi(data)
    }

    /**
     * Builds an AlertDialog from a custom layout that asks whether the player bats right-handed.
     * Each button sends a style code to updateBatsmanStyle and dismisses the stored dialog.
     */
    private fun chooseBatsmanStyle(
        playerId: Int,
        playerName: String,
        playerImg: String,
        matchPlayerId: Int
    ) {
        val alertDialogBuilder = AlertDialog.Builder(activity as Context)
        val inflater = this.layoutInflater
        val dialogView = inflater
            .inflate(R.layout.layout_choose_batsman_style_base, null)
        val batsmanStyleString = dialogView.findViewById<TextView>(R.id.batsmanStyleString)
        val leftHandBatsman = dialogView.findViewById<TextView>(R.id.leftHandBatsman)
        val rightHandBatsman = dialogView.findViewById<TextView>(R.id.rightHandBatsman)
        alertDialogBuilder.setView(dialogView)

        batsmanStyleString.text = "Is $playerName a Right Hand Batsman(RHB)?"

        // Style code 1 is sent for left-hand and 2 for right-hand; the update observer then
        // reports the player and closes.
        leftHandBatsman.setOnClickListener {
            updateBatsmanStyle(1, playerId, playerName, playerImg, matchPlayerId)
            dialog?.dismiss()
        }

        rightHandBatsman.setOnClickListener {
            updateBatsmanStyle(2, playerId, playerName, playerImg, matchPlayerId)
            dialog?.dismiss()
        }

        // Stored in the field before the click handlers can run, so their dismiss calls reach this
        // dialog; the window background is cleared so only the custom layout shows.
        this.dialog = alertDialogBuilder.show()
        if (this.dialog != null) {
            this.dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            this.dialog!!.window!!.setBackgroundDrawable(null)
            this.dialog!!.show()
        }
    }

    /**
     * The progress bar stays up until the xscUpdateBattingStyle observer handles the result, and
     * that observer does the reporting.
     */
    private fun updateBatsmanStyle(batsmanStyle: Int, playerId: Int, playerName: String, playerImg: String, matchPlayerId: Int) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.updateBattingStyleApi(playerId, playerName, playerImg, matchPlayerId, batsmanStyle)
    }

    /**
     * The host context has to implement the listener, or attaching throws; this is where mListener
     * gets set for every reporting path.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener"
            )
        }
    }

    /**
     * playerId is passed as a string, while matchPlayerId stays an Int; selectionType echoes the
     * argument this fragment was created with.
     */
    interface OnFragmentInteractionListener {
        fun playerSelected(
            selectionType: String?,
            playerId: String,
            playerName: String,
            playerImage: String,
            matchPlayerId: Int
        )
    }

    /**
     * The result arrives in the xscMatchDetails observer, which hides the progress bar and fills
     * the list.
     */
    private fun getMatchDetailsList() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.matchDetailsApi(matchId)
    }

    /**
     * Clears and refills batsManDetails from one team's players. PLAYER_ID, USER_ID,
     * MATCH_TEAM_PLAYER_ID, FULL_NAME, IMAGE_URL and RUNS are required, while STRIKER, OUT_TEXT,
     * BALLS and STRIKE_RATE are optional. Any failure is rethrown as a plain Exception carrying
     * only the message, which the details observer logs.
     */
    private fun generateBatsMan(playerData: JSONArray) {
        try {
            batsManDetails.clear()
            for (i in 0 until playerData.length()) {
                val playerDetails = playerData.getJSONObject(i)
                val playerInfo = MatchPlayer()
                playerInfo.playerId = playerDetails.getInt("PLAYER_ID")
                playerInfo.userId = playerDetails.getInt("USER_ID")
                playerInfo.matchPlayerId =
                    playerDetails.getInt("MATCH_TEAM_PLAYER_ID")
                playerInfo.playerName = playerDetails.getString("FULL_NAME")
                playerInfo.playerImage = playerDetails.getString("IMAGE_URL")
                if (playerDetails.has("STRIKER")) {
                    playerInfo.isStriker = (
                        playerDetails.getInt("STRIKER") == 1
                    )
                }

                playerInfo.runs = playerDetails.getString("RUNS")

                if (playerDetails.has("OUT_TEXT")) {
                    playerInfo.howOut = playerDetails.getString("OUT_TEXT")
                }

                if (playerDetails.has("BALLS")) {
                    playerInfo.balls = playerDetails.getString("BALLS")
                }

                if (playerDetails.has("STRIKE_RATE")) {
                    playerInfo.strikeRate = playerDetails.getString("STRIKE_RATE")
                }

                playerInfo.isBatsmanTeam = true

                batsManDetails.add(playerInfo)
                // The current striker is recognised by match player id, not player id, and its
                // player id is recorded in selectedId.
                if (playerInfo.matchPlayerId == strikerMatchPlayerId) {
                    selectedId = playerInfo.playerId
                }

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw Exception(e.message)
        }
    }

    /**
     * Same shape as generateBatsMan for the fielding side, except that RUNS is optional here and
     * the bowling figures ECONOMY, OVERS, WICKETS and BALLS are copied only when present.
     */
    private fun generateBowlers(playerData: JSONArray) {
        try {
            bowlerDetails.clear()
            for (i in 0 until playerData.length()) {
                val playerDetails = playerData.getJSONObject(i)
                val playerInfo = MatchPlayer()
                playerInfo.playerId = playerDetails.getInt("PLAYER_ID")
                playerInfo.userId = playerDetails.getInt("USER_ID")
                playerInfo.matchPlayerId =
                    playerDetails.getInt("MATCH_TEAM_PLAYER_ID")
                playerInfo.playerName = playerDetails.getString("FULL_NAME")
                playerInfo.playerImage = playerDetails.getString("IMAGE_URL")
                if (playerDetails.has("ECONOMY")) {
                    playerInfo.economy = playerDetails.getString("ECONOMY")
                }

                if (playerDetails.has("OVERS")) {
                    playerInfo.overs = playerDetails.getString("OVERS")
                }

                if (playerDetails.has("RUNS")) {
                    playerInfo.runs = playerDetails.getString("RUNS")
                }

                if (playerDetails.has("WICKETS")) {
                    playerInfo.wickets = playerDetails.getString("WICKETS")
                }

                if (playerDetails.has("BALLS")) {
                    playerInfo.balls = playerDetails.getString("BALLS")
                }

                // Marks these entries as belonging to the fielding side, the opposite of the
                // batting list.
                playerInfo.isBatsmanTeam = false

                bowlerDetails.add(playerInfo)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw java.lang.Exception(e.message)
        }
    }

    companion object {
        private const val ARG_MATCH_ID = "matchId"
        private const val ARG_STRIKER_ID = "strikerId"
        private const val ARG_NON_STRIKER_ID = "nonStrikerId"
        private const val ARG_SELECTION_TYPE = "selectionType"
        /**
         * Packs the four values under the keys onCreate reads; nonStrikeId is stored under the
         * non-striker key.
         */
        fun newInstance(
            matchId: Int,
            strikerId: String,
            nonStrikeId: String,
            selectionType: String
        ): PlayerSelectFragment {
            val fragment = PlayerSelectFragment()
            val args = Bundle()
            args.putInt(ARG_MATCH_ID, matchId)
            args.putString(ARG_STRIKER_ID, strikerId)
            args.putString(ARG_NON_STRIKER_ID, nonStrikeId)
            args.putString(ARG_SELECTION_TYPE, selectionType)
            fragment.arguments = args
            return fragment
        }
    }
}
