/*
 * Shows one team's squad for a match. The user can rename, remove or replace players and assign
 * captain, vice-captain and wicket-keeper. The tab index from newInstance picks team A for index 0
 * and team B for any other index. Squads arrive through the activity-scoped MatchCommonVM, and
 * each emission refreshes thisTeam, oppTeam, matchTeamId and teamPlayers. Row actions arrive in
 * roleChanged, which asks for confirmation, updates players and the adapter's role positions
 * locally, and sends requests through the view models. Successful replace and claim requests call
 * fetchMatchDetails, and the resulting squads flow back into the list.
 */
package com.brinerio.match.details

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.create.adapter.InfoSquadAdapter
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.data.MatchSquads
import com.brinerio.match.databinding.FragmentViewInfoSquadListBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.SquadsViewModel
import com.brinerio.match.details.viewmodel.UpdateMatchViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.search.SearchActivity
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val ARG_TAB_INDEX = "param1"
class InfoSquadListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(tabIndex: Int, matchId: String): InfoSquadListFragment {
            val fragment = InfoSquadListFragment()
            val args = Bundle()
            args.putInt(ARG_TAB_INDEX, tabIndex)
            args.putString("match_id", matchId)
            fragment.arguments = args
            return fragment
        }
    }

    private var tabIndex: Int = 0
    /**
     * Both start as "0". matchId is replaced from the arguments, and matchTeamId on each squad
     * emission for the selected team.
     */
    var matchTeamId = "0"
    var matchId = "0"
    private lateinit var binding: FragmentViewInfoSquadListBinding
    private val repository : AppRepository by lazy { AppRepository() }
    private val squadsViewModel: SquadsViewModel by viewModels { VMProviderFactoryViewMatch(requireActivity().application, repository) }
    private val updateViewModel: UpdateMatchViewModel by viewModels { VMProviderFactoryCreateMatch(requireActivity().application, repository) }
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    /**
     * thisTeam is the team on this tab and oppTeam the other one. Both are read when launching the
     * player search, so the ids of every player in the match can be passed along.
     */
    var thisTeam: Team? = null
    var oppTeam: Team? = null
    /**
     * Holds the shown team's players in row order. Adapter positions and its captainPos,
     * viceCaptainPos and keeperPos index into this list.
     */
    private var teamPlayers = arrayListOf<User>()

    private var playerAdapter: InfoSquadAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabIndex = it.getInt(ARG_TAB_INDEX)
            matchId = it.getString("match_id", "0")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewInfoSquadListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        observeResponse()
    }


    /**
     * Every adapter callback is routed to roleChanged with the row position and an action string.
     * The first lambda argument is ignored.
     */
    private fun initRecycler() {
        playerAdapter = InfoSquadAdapter(requireContext()) { _, position, role ->
            roleChanged(position, role)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = playerAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Dispatches on the action string; strings other than the six handled here do nothing. The
     * three role actions share one flow. The wording is Assign or Remove, chosen by the player's
     * current flag. On confirm, the local toggle runs first, then updateRoles, which reads the
     * adapter positions the toggle has just changed.
     */
    private fun roleChanged(position: Int, role: String) {
        val player = teamPlayers[position]
        when(role) {
            "rename" -> editPlayerName(position)
            "c" -> {
                val playerName = player.fullname.uppercase()
                val action = if (!player.isMatchCaptain) "Assign" else "Remove"
                val msg = "$action Captain"
                dialogConfirm(msg, "Are you sure to $action $playerName as captain?") {
                    if (it) {
                        updateTeamCaptain(player, position)
                        updateRoles()
                    }
                }
            }
            "vc" -> {
                val playerName = player.fullname.uppercase()
                val action = if (!player.isMatchViceCaptain) "Assign" else "Remove"
                val msg = "$action Vice-Captain"
                dialogConfirm(msg, "Are you sure to $action $playerName as vice-captain?") {
                    if (it) {
                        updateTeamViceCaptain(player, position)
                        updateRoles()
                    }
                }
            }
            "wk" -> {
                val playerName = player.fullname.uppercase()
                val action = if (!player.isMatchKeeper) "Assign" else "Remove"
                val msg = "$action Wicket-Keeper"
                dialogConfirm(msg, "Are you sure to $action $playerName as keeper?") {
                    if (it) {
                        updateTeamKeeper(player, position)
                        updateRoles()
                    }
                }
            }
            "remove" -> {
                // A role held by the removed row is cleared, and role positions after it shift up
                // by one. For example, with captainPos 5, removing row 2 leaves captainPos 4, and
                // removing row 5 sets it to -1.
                val playerName = player.fullname.uppercase()
                dialogConfirm("Remove Player", "Are you sure to remove $playerName?") {
                    if (it) {
                        playerAdapter?.let { a ->
                            if (a.captainPos == position) a.captainPos = -1
                            else if (a.captainPos > position) a.captainPos = a.captainPos - 1
                            if (a.viceCaptainPos == position) a.viceCaptainPos = -1
                            else if (a.viceCaptainPos > position) a.viceCaptainPos = a.viceCaptainPos - 1
                            if (a.keeperPos == position) a.keeperPos = -1
                            else if (a.keeperPos > position) a.keeperPos = a.keeperPos - 1
                        }
                        teamPlayers.removeAt(position)
                        playerAdapter?.notifyItemRemoved(position)
                    }
                }
            }
            "replace" -> {
                val intent = Intent(requireContext(), SearchActivity::class.java).apply {
                    putExtra("type", "player")
                    // Copy so the team's own player list is not extended with the opponents
                    val list = ArrayList(thisTeam?.PLAYERS ?: arrayListOf())
                    list.addAll(oppTeam?.PLAYERS ?: arrayListOf())
                    putStringArrayListExtra("opponent_players", getStringArray(list))
                    putExtra("isMultiSelect", false)
                    putExtra("MATCH_TEAM_PLAYER_ID", player.matchTeamPlayerId)
                    putExtra("PLAYER_ID", player.playerId)
                }
                if (player.isRealPlayer == "1") startForResultPlayer.launch(intent)
                else startForResultClaim.launch(intent)
            }
        }
    }

    /**
     * Derives the ids from the adapter's positions, sending "0" for a role with no position. For
     * example, captainPos -1 and keeperPos 3 send "0" and the playerId of row 3. Does nothing
     * while the adapter is null.
     */
    fun updateRoles() {
        playerAdapter?.let {
            val captainId: String = if (it.captainPos < 0) "0"
            else teamPlayers[it.captainPos].playerId

            val keeperId: String = if (it.keeperPos >= 0) teamPlayers[it.keeperPos].playerId
            else "0"

            squadsViewModel.updatePlayerRoles(matchTeamId, captainId, keeperId)
        }
    }

    /**
     * Maps users to their userId values, keeping list order and duplicates.
     */
    private fun getStringArray(originalList: ArrayList<User>) : ArrayList<String> {
        val stringList = arrayListOf<String>()
        originalList.forEach { player ->
            stringList.add(player.userId)
        }
        return stringList
    }

    /**
     * Builds a one-off confirmation dialog, reports the outcome of a tap to isConfirmed and then
     * dismisses. Only the Submit button is shown, and the toolbar cross reports false. The dialog
     * is not cancelable, so back presses and outside taps cannot close it without a callback.
     */
    private fun dialogConfirm(title: String, message: String, isConfirmed: ((Boolean) -> Unit)){
        val binding: DialogConfirmationBinding = DialogConfirmationBinding.inflate(layoutInflater)
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        binding.toolbar.header.text = title
        binding.toolbar.cancel.visibility = View.VISIBLE

        binding.message.text = message

        binding.positiveButton.text = "Submit"
        binding.positiveButton.visibility = View.VISIBLE
        binding.negativeButton.visibility = View.GONE


        // on positive button listener click
        binding.positiveButton.setOnClickListener {
            isConfirmed(true)
            alertDialog.dismiss()
        }

        // cancel button listener click
        binding.negativeButton.setOnClickListener {
            isConfirmed(false)
            alertDialog.dismiss()
        }

        // on cross listener click
        binding.toolbar.cancel.setOnClickListener {
            isConfirmed(false)
            alertDialog.dismiss()
        }

        alertDialog.setView(binding.root)
        alertDialog.show()
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Toggles the keeper flag and keeps a single keeper per team. When the player becomes keeper,
     * any previous keeper is cleared and redrawn before keeperPos moves to pos. When the player
     * stops being keeper, keeperPos becomes -1.
     */
    private fun updateTeamKeeper(player: User, pos: Int) {
        player.toggleWicketKeeper()
        if (player.isMatchKeeper) {
            playerAdapter!!.let {
                if(it.keeperPos != -1) {
                    teamPlayers[it.keeperPos].isMatchKeeper = false
                    it.notifyItemChanged(it.keeperPos)
                }
                it.keeperPos = pos
            }
        } else
            playerAdapter!!.keeperPos = -1

        playerAdapter?.notifyItemChanged(pos)
    }

    /**
     * Same single-holder bookkeeping as updateTeamKeeper, applied to viceCaptainPos. A newly made
     * vice-captain also loses the captaincy, and captainPos is reset.
     */
    private fun updateTeamViceCaptain(player: User, pos: Int) {
        player.toggleViceCaptain()
        if (player.isMatchViceCaptain) {
            playerAdapter!!.let {
                if(it.viceCaptainPos != -1) {
                    teamPlayers[it.viceCaptainPos].setViceCaptain(false)
                    it.notifyItemChanged(it.viceCaptainPos)
                }
                it.viceCaptainPos = pos

                // A player cannot be captain and vice-captain at once
                if(player.isMatchCaptain) {
                    player.setCaptain(false)
                    it.captainPos = -1
                }
            }
        } else
            playerAdapter!!.viceCaptainPos = -1

        playerAdapter?.notifyItemChanged(pos)
    }

    /**
     * Mirror of updateTeamViceCaptain with the roles swapped. The previous captain's row is
     * cleared and redrawn, captainPos moves to pos, and a vice-captaincy held by the same player
     * is dropped.
     */
    private fun updateTeamCaptain(player: User, pos: Int) {
        player.toggleCaptain()
        if (player.isMatchCaptain) {
            playerAdapter!!.let {
                if(it.captainPos != -1) {
                    teamPlayers[it.captainPos].setCaptain(false)
                    it.notifyItemChanged(it.captainPos)
                }
                it.captainPos = pos

                // A player cannot be captain and vice-captain at once
                if(player.isMatchViceCaptain) {
                    player.setViceCaptain(false)
                    it.viceCaptainPos = -1
                }
            }
        } else
            playerAdapter!!.captainPos = -1

        playerAdapter?.notifyItemChanged(pos)
    }

    private fun observeResponse() {
        // Null emissions are skipped. Admin rights and the match-started state are set on the
        // adapter before the new list is submitted.
        matchCommonVM.matchSquads.observe(viewLifecycleOwner) { squads : MatchSquads? -> if (squads == null) return@observe
            val players: ArrayList<User>
            when (tabIndex) {
                0 -> {
                    thisTeam = squads.TEAM_A
                    oppTeam = squads.TEAM_B
                    matchTeamId = squads.TEAM_A.MATCH_TEAM_ID.toString()
                    players = squads.TEAM_A.PLAYERS
                }
                else -> {
                    thisTeam = squads.TEAM_B
                    oppTeam = squads.TEAM_A
                    matchTeamId = squads.TEAM_B.MATCH_TEAM_ID.toString()
                    players = squads.TEAM_B.PLAYERS
                }
            }
            teamPlayers = players
            playerAdapter?.setMatchInfo(squads.isAdmin, matchCommonVM.isMatchStarted())
            playerAdapter?.submitList(teamPlayers.toMutableList())
        }

        // Receives the replies to the replace and claim requests this fragment sends. Each event
        // is consumed once. A success with data refetches match details, which re-emits
        // matchSquads and rebuilds the list; an error shows a toast.
        updateViewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled ()
            when (resource) {
                is Resource.Success -> {
                    val response = resource.data
                    if (response != null) {
                        matchCommonVM.fetchMatchDetails()
                    }
                }
                is Resource.Error -> {
                    Toast.makeText(requireContext(), "Unable to update squad", Toast.LENGTH_SHORT).show()
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the search result for a real player. The first selected user becomes the single new
     * id. The replaced player's ids are read back from the result extras and default to "".
     */
    private val startForResultPlayer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val extras = intent?.extras
            if (extras != null) {
                val players : ArrayList<User> = extras.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
                val playersId = JSONArray()
                if (players.isNotEmpty()) playersId.put(players[0].playerId)
                val existingPlayerId = extras.getString("MATCH_TEAM_PLAYER_ID", "")
                val oldPlayerId = extras.getString("PLAYER_ID", "")
                apiReplacePlayers(playersId, existingPlayerId, oldPlayerId)
            }
        }
    }

    /**
     * Handles the search result for a placeholder player. Only when a user was selected, its
     * playerId is sent as the claim's new id, with the old id read back from the result extras.
     */
    private val startForResultClaim = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val extras = intent?.extras
            if (extras != null) {
                val players : ArrayList<User> = extras.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
                if (players.isNotEmpty()) {
                    val playerId = players[0].playerId
                    val oldPlayerId = extras.getString("PLAYER_ID", "")
                    apiClaimPlayers(oldPlayerId, playerId)
                }
            }
        }
    }

    /**
     * Opens DialogEditName for the row. If the server reports that the name belongs to an existing
     * user, the listener passes the reply to DialogConfirmPlayer with this fragment's match and
     * team ids.
     */
    private fun editPlayerName(position: Int) {
        val player = teamPlayers[position]
        val existingPlayerId = player.matchTeamPlayerId
        val oldPlayerId = player.playerId
        val oldPlayerName = player.fullname
        val form = DialogEditName.newInstance(matchId,matchTeamId,existingPlayerId,oldPlayerId, oldPlayerName)
        form.setListener(object : DialogEditName.ExistingPlayerListener {
            override fun handleExistingPlayer(playerDetails: String, existingPlayerId: String, oldPlayerId: String) {
                dialogExistingPlayer(playerDetails, existingPlayerId, oldPlayerId)
            }
        })
        form.show(childFragmentManager, "EditPlayerName")
    }

    private fun dialogExistingPlayer(playerDetail: String, existingPlayerId: String, oldPlayerId: String) {
        val confirm = DialogConfirmPlayer.newInstance(matchId,matchTeamId,existingPlayerId,oldPlayerId,playerDetail)
        confirm.show(childFragmentManager, "confirmPlayer")
    }

    /**
     * Sends a claim that swaps the placeholder oldPlayerId for newPlayerId in this team. The reply
     * arrives through updateViewModel.xscResponse.
     */
    private fun apiClaimPlayers(oldPlayerId: String, newPlayerId: String) {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", squadsViewModel.deviceKey)
            subAction.put("MATCH_TEAM_ID", matchTeamId)
            subAction.put("NEW_PLAYER_ID", newPlayerId)
            subAction.put("OLD_PLAYER_ID", oldPlayerId)
            subAction.put("MATCH_ID", matchId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonAction = mapOf(
            "mod" to "Match",
            "actionType" to "claim-match-player",
            "subAction" to subAction.toString()
        )

        updateViewModel.makeApiCall(jsonAction)
    }

    /**
     * Wraps each old id in a single-element array, matching the multi-player request format.
     * Unlike apiClaimPlayers, the put calls here are not wrapped in a try.
     */
    private fun apiReplacePlayers(newPlayersId: JSONArray, oldMatchTeamPlayerId: String, oldPlayerId: String) {
        val subAction = JSONObject()
        val  oldMatchTeamPlayerIds = JSONArray().apply {
            put(oldMatchTeamPlayerId)
        }
        val oldPlayerIds = JSONArray().apply {
            put(oldPlayerId)
        }
        subAction.put("DEVICE_KEY", updateViewModel.deviceKey)
        subAction.put("MATCH_ID", matchId)
        subAction.put("MATCH_TEAM_PLAYER_ID", oldMatchTeamPlayerIds)
        subAction.put("EXISTING_PLAYER_ID", oldPlayerIds)
        subAction.put("NEW_PLAYER_ID", newPlayersId)
        val jsonAction = mapOf(
            "mod" to "Match",
            "actionType" to "replace-multiple-match-players",
            "subAction" to subAction.toString()
        )
        updateViewModel.makeApiCall(jsonAction)
    }
}
