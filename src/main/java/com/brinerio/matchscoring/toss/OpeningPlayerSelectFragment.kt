/*
 * Runs the pre-innings setup for a match: it makes sure both teams have their playing players
 * chosen, then collects the opening striker, non-striker and bowler and submits them.
 * onViewCreated attaches two view-model observers and then requests the substitute status. The
 * status observer labels the batting and bowling teams. It also opens a ChooseMatchPlayersFragment
 * bottom sheet for the first team still unset, and that sheet's listener requests the status
 * again, so the loop repeats until both teams are set. Picks return from TossManageActivity
 * through onActivityResult into the fields. startScoring validates them, updateStriker posts them,
 * and the submit observer finishes the host activity.
 */
package com.brinerio.matchscoring.toss

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.FragmentOpeningPlayerSelectBinding
import com.brinerio.matchscoring.scoring.ChooseMatchPlayersFragment
import com.brinerio.matchscoring.toss.viewmodel.OpeningPlayerSelectViewModel
import com.brinerio.matchscoring.toss.viewmodel.TossVMProviderFactory
import com.brinerio.matchscoring.utils.CommonHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OpeningPlayerSelectFragment : Fragment() {
    lateinit var binding: FragmentOpeningPlayerSelectBinding

    private val repository by lazy { AppRepository() }
    private val viewModel by viewModels<OpeningPlayerSelectViewModel> {
        // The factory receives the activity's application and the lazily created repository, so
        // the view model is scoped to this fragment.
        TossVMProviderFactory(requireActivity().application, repository)
    }
    private val mTag = "innings fragment"

    /**
     * Request code shared by all three picker launches; onActivityResult tells them apart by the
     * SELECTION_TYPE returned in the result, not by this code.
     */
    private val SELECT_PLAYER = 100
    private var mMatchId: Int = 0
    private var mTeamAName: String? = null
    private var mTeamBName: String? = null
    /**
     * Compared against TEAM_A's MATCH_TEAM_ID to decide which name is shown as batting; it is also
     * sent as MATCH_TEAM_ID for both opening batsmen.
     */
    private var battingMatchTeamId = 0
    /**
     * Zero means no bowler chosen yet, which startScoring rejects.
     */
    private var bowlerId = 0
    /**
     * Filled from TOTAL_PLAYERS and passed to the bottom sheet for the team being chosen.
     */
    private var noOfPlayers = 0
    private var teamASelected = false
    private var teamBSelected = false
    /**
     * PLAYER_ID of the chosen striker, handed back to the picker as STRIKER_ID; an empty string or
     * "0" counts as unselected.
     */
    private var strikerId: String? = ""
    private var nonStrikerId: String? = ""
    /**
     * MATCH_PLAYER_ID of the striker as text; this, not strikerId, is what updateStriker sends.
     */
    private var strikerPlayerId = ""
    private var nonStrikerPlayerId = ""
    private var bowlerPlayerId = ""
    companion object {
        private const val ARG_TEAMA_NAME = "param4"
        private const val ARG_TEAMB_NAME = "param5"
        private const val ARG_BATTING_TEAM_ID = "param6"

        /**
         * Only the team names are kept, with a null TEAM_NAME stored as an empty string, along
         * with the match and batting team ids.
         */
        fun newInstance(match_id: Int, teamA: Team, teamB: Team, battingTeamId: Int): OpeningPlayerSelectFragment {
            val fragment = OpeningPlayerSelectFragment()
            val args = Bundle()
            args.putInt("match_id", match_id)
            args.putString(ARG_TEAMA_NAME, teamA.TEAM_NAME ?: "")
            args.putString(ARG_TEAMB_NAME, teamB.TEAM_NAME ?: "")
            args.putInt(ARG_BATTING_TEAM_ID, battingTeamId)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the ids stay 0 and the names stay null, so the labels would read
        // "Batting Team - null".
        arguments?.let {
            mMatchId = it.getInt("match_id")
            mTeamAName = it.getString(ARG_TEAMA_NAME)
            mTeamBName = it.getString(ARG_TEAMB_NAME)
            battingMatchTeamId = it.getInt(ARG_BATTING_TEAM_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOpeningPlayerSelectBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached to viewLifecycleOwner before the first request, so they stop when
        // the view is destroyed.
        observerResponse()
        getMatchPlayersDetails()
        handleClickEvents()
    }
    private fun observerResponse() {
        // Each result is read through contentIfNotHandled, so a value that was already handled is
        // skipped rather than reopening a sheet.
        viewModel.xscSubstitute.observe(viewLifecycleOwner) { response ->
            response.contentIfNotHandled?.let { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data?.also { resultResponse ->
                            try {
                                // Missing keys make getJSONObject, getInt or getBoolean throw, and
                                // the catch below only logs it, so neither label nor sheet
                                // appears.
                                val xscData = org.json.JSONObject(resultResponse.toString())
                                val xscDataObj = xscData.getJSONObject("XSCData")
                                noOfPlayers = xscDataObj.getInt("TOTAL_PLAYERS")
                                val teamAObj = xscDataObj.getJSONObject("TEAM_A")
                                val teamBObj = xscDataObj.getJSONObject("TEAM_B")

                                teamASelected = teamAObj.getBoolean("IS_SUBSTITUTE_SET")
                                teamBSelected = teamBObj.getBoolean("IS_SUBSTITUTE_SET")
                                // MATCH_TEAM_ID is optional and falls back to 0; with
                                // battingMatchTeamId 12, a TEAM_A id of 12 labels A as batting,
                                // while 15 or a missing id labels B.
                                val teamAMatchTeamId = if (teamAObj.has("MATCH_TEAM_ID")) {
                                    teamAObj.getInt("MATCH_TEAM_ID")
                                } else 0
                                val teamBMatchTeamId = if (teamBObj.has("MATCH_TEAM_ID")) {
                                    teamBObj.getInt("MATCH_TEAM_ID")
                                } else 0

                                if (battingMatchTeamId == teamAMatchTeamId) {
                                    binding.battingTeamName.text = "Batting Team - $mTeamAName"
                                    binding.bowlingTeamName.text = "Bowling Team - $mTeamBName"
                                } else {
                                    binding.battingTeamName.text = "Batting Team - $mTeamBName"
                                    binding.bowlingTeamName.text = "Bowling Team - $mTeamAName"
                                }
                                // Ask for the playing players of the first team whose substitutes are not set yet
                                if (!teamAObj.getBoolean("IS_SUBSTITUTE_SET")) {
                                    val bottomSheetFragment = ChooseMatchPlayersFragment.newInstance(mMatchId, teamAMatchTeamId.toString(), noOfPlayers)
                                    bottomSheetFragment.show(childFragmentManager, "BOTTOM_SHEET_TOSS")
                                    // After players are submitted, the status is fetched again.
                                    // This observer then runs anew, opening team B's sheet if
                                    // needed and nothing once both teams are set.
                                    bottomSheetFragment.setListener(object: ChooseMatchPlayersFragment.OnChoosePlayers{
                                        override fun playerSubmitted() {
                                            getMatchPlayersDetails()
                                        }
                                    })
                                }else if (!teamBObj.getBoolean("IS_SUBSTITUTE_SET")) {
                                    // Reached only when team A is already set, so at most one
                                    // sheet is opened per status response.
                                    val bottomSheetFragment = ChooseMatchPlayersFragment.newInstance(mMatchId, teamBMatchTeamId.toString(), noOfPlayers)
                                    bottomSheetFragment.show(childFragmentManager, "BOTTOM_SHEET_TOSS")
                                    bottomSheetFragment.setListener(object: ChooseMatchPlayersFragment.OnChoosePlayers{
                                        override fun playerSubmitted() {
                                            getMatchPlayersDetails()
                                        }
                                    })
                                }
                            } catch (e: Exception) {
                                Log.e(mTag, "error excep $e")
                            }
                        }
                    }
                    is Resource.Error -> {
                        Log.e(mTag, "substitute status request failed")
                        // The toast uses context, which is null-safe here because makeText is only
                        // reached while the view is observed.
                        Toast.makeText(context, "Could not load match players, please try again", Toast.LENGTH_SHORT).show()
                    }
                    is Resource.Loading ->{

                    }
                }
            }

        }

        viewModel.xscPlayerSubmit.observe(viewLifecycleOwner) { response ->
            response.contentIfNotHandled?.let { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data?.let { resultResponse ->
                            try {
                                // On success the host activity gets MATCH_ID, TOURNAMENT_ID 0,
                                // STATUS "live" and IS_SCORER true with RESULT_OK, then finishes,
                                // ending this screen.
                                binding.submitProgressBar.visibility= View.GONE
                                val intent = Intent()
                                intent.putExtra("MATCH_ID",mMatchId)
                                intent.putExtra("TOURNAMENT_ID",0)
                                intent.putExtra("STATUS","live")
                                intent.putExtra("IS_SCORER",true)
                                activity?.setResult(Activity.RESULT_OK, intent)
                                activity?.finish()
                            } catch (e: Exception) {
                                Log.e(mTag, "error  $e")
                            }
                        }
                    }
                    is Resource.Error -> {
                        // Restoring the label lets the user press submit again after a failed
                        // request.
                        binding.submitLabel.visibility = View.VISIBLE
                        binding.submitProgressBar.visibility = View.GONE
                    }
                    is Resource.Loading ->{
                        // INVISIBLE rather than GONE keeps the label's space, so the button layout
                        // does not shift while the progress bar shows.
                        binding.submitLabel.visibility = View.INVISIBLE
                        binding.submitProgressBar.visibility = View.VISIBLE
                    }
                }
            }

        }
    }

    private fun strikerSelected(
        playerId: String?,
        playerMatchId: Int,
        playerImage: String?,
        playerName: String?
    ) {
        // Keeps both ids: the picker id for later picker launches and the match-player id, for
        // example 57 becoming "57", for the submit body.
        strikerId = playerId
        strikerPlayerId = "$playerMatchId"
        // Falls back to the default profile drawable when the image is absent; the label and
        // playing-type views are hidden until a striker is chosen.
        CommonHelper.loadImageGlide(binding.strikerImage,playerImage, R.drawable.profile_pic_default)
        binding.strikerName.text=playerName
        binding.strikerLabel.visibility = View.VISIBLE
        binding.strikerPlayingTypeLayout.visibility = View.VISIBLE
    }
    private fun nonStrikerSelected(
        playerId: String?,
        playerMatchId: Int,
        playerImage: String?,
        playerName: String?
    ) {
        // Same pattern as the striker: the picker id goes back to later launches and the
        // match-player id goes into the submit body.
        nonStrikerId = playerId
        nonStrikerPlayerId = "$playerMatchId"
        CommonHelper.loadImageGlide(binding.nonStrikerImage,playerImage, R.drawable.profile_pic_default)
        binding.nonStrikerName.text=playerName
        binding.nonStrikerLabel.visibility = View.VISIBLE
        binding.nonStrikerPlayingTypeLayout.visibility = View.VISIBLE
    }
    /**
     * Unlike the batsmen, the picker id is kept as an Int, and startScoring checks it against 0.
     */
    fun bowlerSelected(
        playerId: String?,
        playerMatchId: Int,
        playerImage: String?,
        playerName: String?
    ) {
        bowlerId = playerId!!.toInt()
        bowlerPlayerId = "$playerMatchId"
        CommonHelper.loadImageGlide(binding.bowlerImage,playerImage, R.drawable.profile_pic_default)
        binding.bowlerName.text=playerName
        binding.bowlerLabel.visibility = View.VISIBLE
        binding.bowlerPlayingTypeLayout.visibility = View.VISIBLE
    }

    private fun handleClickEvents (){
        binding.apply{
            // Each layout opens the same picker activity and differs only in the SELECTION_TYPE
            // sent.
            strikerLayout.setOnClickListener {
                selectStriker()
            }
            nonStrikerLayout.setOnClickListener {
                selectNonStriker()
            }
            bowlingLayout.setOnClickListener {
                selectBowler()
            }
            submitButton.setOnClickListener {
                startScoring()
            }
        }
    }
    private fun selectStriker() {
        // Sends the current striker and non-striker ids along with the selection type and
        // SELECT_PLAYERS page type.
        val mIntent = Intent(context, TossManageActivity::class.java)
        mIntent.putExtra("match_id", mMatchId)
        mIntent.putExtra("STRIKER_ID", strikerId)
        mIntent.putExtra("NON_STRIKER_ID", nonStrikerId)
        mIntent.putExtra("SELECTION_TYPE", "striker")
        mIntent.putExtra("page_type", PageType.SELECT_PLAYERS)
        startActivityForResult(mIntent, SELECT_PLAYER)
    }
    private fun selectNonStriker() {
        val mIntent = Intent(context, TossManageActivity::class.java)
        mIntent.putExtra("match_id", mMatchId)
        mIntent.putExtra("STRIKER_ID", strikerId)
        mIntent.putExtra("NON_STRIKER_ID", nonStrikerId)
        mIntent.putExtra("SELECTION_TYPE", "non-striker")
        mIntent.putExtra("page_type", PageType.SELECT_PLAYERS)
        startActivityForResult(mIntent, SELECT_PLAYER)
    }
    /**
     * Passes the batsmen ids, not the current bowler, with SELECTION_TYPE "bowler".
     */
    private fun selectBowler() {
        val mIntent = Intent(context, TossManageActivity::class.java)
        mIntent.putExtra("match_id", mMatchId)
        mIntent.putExtra("STRIKER_ID", strikerId)
        mIntent.putExtra("NON_STRIKER_ID", nonStrikerId)
        mIntent.putExtra("SELECTION_TYPE", "bowler")
        mIntent.putExtra("page_type", PageType.SELECT_PLAYERS)
        startActivityForResult(mIntent, SELECT_PLAYER)
    }
    /**
     * Called both on view creation and from each bottom sheet's submit listener; the answer
     * arrives through the xscSubstitute observer.
     */
    private fun getMatchPlayersDetails(){
        viewModel.checkSubstituteApi(mMatchId)
    }

    private fun startScoring() {
        // Checks run in order striker, non-striker, bowler, and only the first missing one is
        // reported before returning without a request.
        if (strikerId == "0" || strikerId == "") {
            Toast.makeText(context, "Please select Striker", Toast.LENGTH_SHORT).show()
            return
        } else if (nonStrikerId == "0" || nonStrikerId == "") {
            Toast.makeText(context, "Please select Non-Striker", Toast.LENGTH_SHORT).show()
            return
        } else if (bowlerId == 0) {
            Toast.makeText(context, "Please select Bowler", Toast.LENGTH_SHORT).show()
            return
        }
        updateStriker()
    }


    /**
     * For a striker 57, non-striker 61, bowler 88 and batting team 12, the body is
     * {"DEVICE_KEY":…,"MATCH_ID":…,"BATSMANS":[{"BATSMANS":"57","STRIKER":true,"MATCH_TEAM_ID":12},{"BATSMANS":"61","STRIKER":false,"MATCH_TEAM_ID":12}],"BOWLER":"88"}.
     */
    private fun updateStriker() {
        val body = org.json.JSONObject()
        try {
            body.put("DEVICE_KEY", viewModel.deviceKey)
            body.put("MATCH_ID", mMatchId)

            val batsManArr = JSONArray()
            val strikerObj = JSONObject()
            strikerObj.put("BATSMANS", strikerPlayerId)
            strikerObj.put("STRIKER", true)
            strikerObj.put("MATCH_TEAM_ID", battingMatchTeamId)
            batsManArr.put(strikerObj)
            val nonStrikerObj = JSONObject()
            nonStrikerObj.put("BATSMANS", nonStrikerPlayerId)
            nonStrikerObj.put("STRIKER", false)
            nonStrikerObj.put("MATCH_TEAM_ID", battingMatchTeamId)
            batsManArr.put(nonStrikerObj)
            body.put("BATSMANS", batsManArr)
            body.put("BOWLER", bowlerPlayerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody = body.toString()
        // The response, and the loading and error states, are handled by the xscPlayerSubmit
        // observer.
        viewModel.createBatsmanBowlerApi(requestBody)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or another request code leaves the current choices untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PLAYER) {
            val selectionType = data!!.getStringExtra("SELECTION_TYPE")
            val playerId = data.getStringExtra("PLAYER_ID")
            val playerName = data.getStringExtra("PLAYER_NAME")
            val playerImage = data.getStringExtra("PLAYER_IMAGE")
            // Missing MATCH_PLAYER_ID gives 0, which is then stored as "0" in the id sent to the
            // server.
            val playerMatchId = data.getIntExtra("MATCH_PLAYER_ID", 0)
            // Matching ignores case, and an unrecognised selection type changes nothing.
            if (selectionType.equals("striker", ignoreCase = true)) {
                strikerSelected(playerId, playerMatchId, playerImage, playerName)
            } else if (selectionType.equals("non-striker", ignoreCase = true)) {
                nonStrikerSelected(playerId, playerMatchId, playerImage, playerName)
            }else if (selectionType.equals("bowler", ignoreCase = true)) {
                bowlerSelected(playerId, playerMatchId, playerImage, playerName)
            }
        }
    }
}
