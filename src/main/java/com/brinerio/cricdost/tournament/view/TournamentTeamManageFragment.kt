/*
 * Screen that lists a tournament team's players and lets admins add, replace or remove them. Its
 * arguments are copied into a fragment-scoped TournamentTeamManageViewModel, which loads the
 * player list; a second, CommonViewModel carries out the edits, and each edit that succeeds
 * triggers a fresh list load. Whether editing is allowed comes from canRemove (tournament admin or
 * team admin). That flag drives both the adapter's remove and change controls and the add button,
 * which is further limited by a maximum player count. Players are chosen in SearchActivity through
 * two result launchers: multi-select for adding and single-select for replacing.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.adapters.TournamentPlayerAdapter
import com.brinerio.cricdost.tournament.data.TeamData
import com.brinerio.cricdost.tournament.databinding.FragmentTournamentTeamManageBinding
import com.brinerio.cricdost.tournament.viewmodel.TournamentTeamManageViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentTeamManageViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.search.SearchActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Argument keys; newInstance and onCreate use string literals with the same values.
 */
private const val ARG_TEAM = "team"
private const val ARG_TOURNAMENT_ID = "tournamentId"
private const val ARG_IS_TOURNAMENT_ADMIN = "isTournamentAdmin"
private const val ARG_PLAYER_PER_TEAM = "playerPerTeam"

class TournamentTeamManageFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            team: TeamData.XscData.Teams,
            tournamentId: String,
            isTournamentAdmin: Boolean,
            playerPerTeam: String
        ): TournamentTeamManageFragment {
            val fragment = TournamentTeamManageFragment()
            val args = Bundle()
            args.putParcelable("team", team)
            args.putString("tournamentId", tournamentId)
            args.putBoolean("isTournamentAdmin", isTournamentAdmin)
            args.putString("playerPerTeam", playerPerTeam)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentTournamentTeamManageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView sets the backing field to
     * null.
     */
    private val binding get() = _binding!!

    private val repository by lazy { AppRepository() }
    private val tournamentTeamManageViewModel: TournamentTeamManageViewModel by viewModels {
        TournamentTeamManageViewModelProviderFactory(
            requireActivity().application, repository
        )
    }

    /**
     * Scoped to this fragment, so its response stream carries only the edits this screen sends and
     * is separate from any activity-level instance.
     */
    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * A field, so the same adapter survives view recreation. The remove and change callbacks
     * receive the row's player and act on its PLAYER_ID; a plain tap does nothing.
     */
    private val adapter = TournamentPlayerAdapter(
        onPlayerClicked = {

        },

        onRemovePlayer = {
            confirmToRemovePlayer(it.PLAYER_ID)
        },

        onChangePlayer = {
            replacePlayerSelect(it.PLAYER_ID)
        })

    /**
     * Both launchers are registered at construction, before the fragment is created, as the
     * Activity Result API requires.
     */
    private val startForResultPlayer =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddPlayerResult(result)
        }

    private val startForResultReplacePlayer =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onReplacePlayerResult(result)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The team is required and the assertion throws without it. The other values fall back to
        // "", false and "5". They are copied into the view model on every onCreate.
        arguments?.let { bundle ->
            bundle.getParcelable<TeamData.XscData.Teams>("team")!!.let { tournamentTeamManageViewModel.team = it }
            bundle.getString("tournamentId", "")
                .let { tournamentTeamManageViewModel.tournamentId = it }
            bundle.getBoolean("isTournamentAdmin", false)
                .let { tournamentTeamManageViewModel.isTournamentAdmin = it }
            bundle.getString("playerPerTeam", "5")
                .let { tournamentTeamManageViewModel.playerPerTeam = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTournamentTeamManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // feedTeamData hides the add button. It stays hidden until the first player list arrives
        // and checkForAddPlayers decides, and the list is reloaded each time a view is created.
        feedTeamData()
        observeResponse()
        getPlayerList()
        handleClickEvents()


    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the binding is dropped; this
        // keeps the adapter from holding on to the old RecyclerView.
        binding.playerList.adapter = null
        _binding = null
        super.onDestroyView()
    }


    private fun handleClickEvents() {
        binding.apply {

            backButton.setOnClickListener {
                activity?.finish()
            }

            addPlayer.setOnClickListener {
                addPlayerToTeam()
            }

            progressBar.setOnClickListener {
                //Dummy empty onClick to avoid background clicks
            }

        }
    }

    private fun feedTeamData() {
        binding.apply {
            teamName.text = tournamentTeamManageViewModel.team.TEAM_NAME
            pageTitle.text = tournamentTeamManageViewModel.team.TEAM_NAME
            // A null ADDRESS leaves the layout's default text.
            if (tournamentTeamManageViewModel.team.ADDRESS != null)
                address.text = tournamentTeamManageViewModel.team.ADDRESS
            if (tournamentTeamManageViewModel.team.IMAGE_URL.isNotEmpty())
                Utils.loadImage(
                    teamImage,
                    tournamentTeamManageViewModel.team.IMAGE_URL,
                    R.drawable.ic_def_team
                )
            else
                Utils.loadImage(teamImage, R.drawable.ic_def_team)
            addPlayer.visibility = View.GONE
        }
    }

    private fun observeResponse() {
        // Every list update resubmits the rows and re-runs the add-button check against the new
        // player count.
        tournamentTeamManageViewModel.teamData.observe(viewLifecycleOwner) {
            adapter.submitList(it.XSCData.PLAYERS)
            checkForAddPlayers()
        }
        tournamentTeamManageViewModel.xscResponse.observe(viewLifecycleOwner) { it ->
            val response = it.getContentIfNotHandled()
            response?.let {
                when (it) {
                    is Resource.Success -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }

        // A successful add, remove or replace reloads the list. The reload reports through the
        // other view model's stream, which handles the progress bar for it.
        commonViewModel.xscResponse.observe(viewLifecycleOwner) { it ->
            val response = it.getContentIfNotHandled()
            response?.let {
                when (it) {
                    is Resource.Success -> {
                        getPlayerList()
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    private fun initRecyclerView() {
        binding.playerList.layoutManager = LinearLayoutManager(context)
        binding.playerList.adapter = adapter
        // canRemove is evaluated once per view creation and pushed into the adapter, so the remove
        // and change controls match the admin flags at that moment.
        adapter.canRemove(canRemove())
    }

    /**
     * The result comes back through teamData, not through this call; an exception while building
     * the JSON is logged and the request is still sent with whatever keys were added.
     */
    private fun getPlayerList() {
        val action = "tournament-joined-team-players"
        val subActionJSON = JSONObject()
        try {
            subActionJSON.put("DEVICE_KEY", commonViewModel.deviceKey)
            subActionJSON.put("TOURNAMENT_ID", tournamentTeamManageViewModel.tournamentId)
            subActionJSON.put("TEAM_ID", tournamentTeamManageViewModel.team.TEAM_ID)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val subAction = subActionJSON.toString()
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to action,
            "subAction" to subAction
        )
        tournamentTeamManageViewModel.makeApiCall(params)
    }

    private fun removePlayerFromTeam(playerId: String) {
        val action = "remove-tournament-team-player"
        val subActionJSON = JSONObject()
        try {
            subActionJSON.put("DEVICE_KEY", commonViewModel.deviceKey)
            subActionJSON.put("TOURNAMENT_ID", tournamentTeamManageViewModel.tournamentId)
            subActionJSON.put("TEAM_ID", tournamentTeamManageViewModel.team.TEAM_ID)
            subActionJSON.put("PLAYER_ID", playerId)

        } catch (e: Exception) {
            Log.e("error =", e.toString())
        }
        val subAction = subActionJSON.toString()
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to action,
            "subAction" to subAction
        )
        // Edits go through commonViewModel so that its success observer triggers the list reload.
        commonViewModel.makeApiCall(params, -1)
    }

    private fun addPlayers(playerIds: JSONArray) {
        val action = "add-tournament-players"
        val subActionJSON = JSONObject()
        try {
            subActionJSON.put("DEVICE_KEY", commonViewModel.deviceKey)
            subActionJSON.put("TOURNAMENT_ID", tournamentTeamManageViewModel.tournamentId)
            subActionJSON.put("TEAM_ID", tournamentTeamManageViewModel.team.TEAM_ID)
            subActionJSON.put("PLAYERS", playerIds)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val subAction = subActionJSON.toString()
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to action,
            "subAction" to subAction
        )
        commonViewModel.makeApiCall(params, -1)
    }

    private fun replacePlayer(oldPlayerId: String, newPlayerId: String) {
        val action = "replace-tournament-team-player"
        val subActionJSON = JSONObject()
        try {
            subActionJSON.put("DEVICE_KEY", commonViewModel.deviceKey)
            subActionJSON.put("TOURNAMENT_ID", tournamentTeamManageViewModel.tournamentId)
            subActionJSON.put("TEAM_ID", tournamentTeamManageViewModel.team.TEAM_ID)
            subActionJSON.put("PLAYER_ID", oldPlayerId)
            subActionJSON.put("NEW_PLAYER_ID", newPlayerId)

        } catch (e: Exception) {
            Log.e("error=", "err $e")
        }
        val subAction = subActionJSON.toString()
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to action,
            "subAction" to subAction
        )
        commonViewModel.makeApiCall(params, -1)
    }

    /**
     * Builds a confirmation dialog: Yes sends the removal and closes it, the close control just
     * closes it, and setCancelable(true) lets Back or an outside tap dismiss it.
     */
    private fun confirmToRemovePlayer(playerId: String) {
        val bindingCustomDialog: DialogConfirmPopupBinding
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        bindingCustomDialog = DialogConfirmPopupBinding.inflate(layoutInflater)
        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);

        bindingCustomDialog.txtTitle.text = "REMOVE PLAYER"
        bindingCustomDialog.showDetail.text = "Are you sure to remove this player?"
        bindingCustomDialog.txtUpdate.text = "Yes"


        bindingCustomDialog.txtUpdate.setOnClickListener {
            removePlayerFromTeam(playerId)
            alertDialog.dismiss()
        }

        bindingCustomDialog.close.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setView(bindingCustomDialog.root)
        alertDialog.show()
        alertDialog.setCancelable(true);
        alertDialog.window!!.setBackgroundDrawable(null);


    }

    private fun checkForAddPlayers() {
        // The cap is playerPerTeam plus 5; with "11" it is 16, so the add button shows while fewer
        // than 16 players are listed. toInt throws for a non-numeric value.
        val maxPlayers = tournamentTeamManageViewModel.playerPerTeam.toInt() + 5

        // Called from the teamData observer, so the value is set and the non-null assertion holds
        // there; non-admins never see the button, whatever the count.
        if (canRemove() && tournamentTeamManageViewModel.teamData.value?.XSCData?.PLAYERS?.size!!
            < maxPlayers
        ) {
            binding.addPlayer.visibility = View.VISIBLE
        } else {
            binding.addPlayer.visibility = View.GONE
        }
    }

    private fun canRemove(): Boolean {
        return (tournamentTeamManageViewModel.isTournamentAdmin || isTeamAdmin())
    }

    private fun isTeamAdmin(): Boolean {
        // The team admin flag arrives as a string, and only "1" counts.
        return tournamentTeamManageViewModel.team.IS_TEAM_ADMIN == "1"
    }

    private fun addPlayerToTeam() {

        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("type", "player")
        intent.putExtra("isMultiSelect", true)
        startForResultPlayer.launch(intent)
    }

    /**
     * Each selected user's playerId is added to the array as an Int, and toInt throws if one is
     * not numeric. A cancelled or empty selection sends nothing.
     */
    private fun onAddPlayerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            val playerInfo = bundle?.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
            if (playerInfo.size > 0) {
                val playerList = JSONArray()
                for (player in playerInfo) {
                    playerList.put(player.playerId.toInt())
                }
                addPlayers(playerList)
            }
        }
    }

    private fun replacePlayerSelect(playerId: String) {

        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("type", "player")
        intent.putExtra("isMultiSelect", false)
        // The old player's id travels in the intent as reference_id and is read back from the
        // result extras.
        intent.putExtra("reference_id", playerId)
        startForResultReplacePlayer.launch(intent)
    }

    private fun onReplacePlayerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            val playerInfo = bundle?.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
            // If the result lacks reference_id, this falls back to "0", and that is what gets sent
            // as the player to replace.
            val playerId = bundle?.getString("reference_id", "0")
            if (playerInfo.size > 0) {
                // A non-empty playerInfo could only come from a non-null bundle, so playerId is
                // non-null here and the assertion holds; only the first selected player is used.
                replacePlayer(playerId!!, playerInfo[0].playerId)
            }
        }
    }

}
