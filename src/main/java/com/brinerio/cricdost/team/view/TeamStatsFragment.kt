package com.brinerio.cricdost.team.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.OnTeamInteraction
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.TeamSecondaryActivity
import com.brinerio.cricdost.team.TeamUtilConstant
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.data.TeamData
import com.brinerio.cricdost.team.databinding.FragmentTeamStatsBinding
import com.brinerio.cricdost.team.viewmodel.PlayerListViewModel
import com.brinerio.cricdost.team.viewmodel.PlayerListViewModelProviderFactory
import com.brinerio.cricdost.team.viewmodel.TeamDetailViewModel
import com.brinerio.cricdost.team.viewmodel.TeamDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONArray
import org.json.JSONObject

class TeamStatsFragment : Fragment(), PlayerListAdapter.OnItemClickListener {

    /**
     * Holds the view binding created in onCreateView; the non-null accessor below throws if it is
     * read before that point.
     */
    private var _binding: FragmentTeamStatsBinding? = null
    private val binding get() = _binding!!

    /**
     * Team whose players are listed, read from the "teamId" argument in onCreate; it stays 0 when
     * the fragment has no arguments.
     */
    private var teamId: Int = 0
    private val repository by lazy { AppRepository() }

    /**
     * Scoped to the host activity, so the team header and this tab share one instance; the factory
     * runs only if the activity does not already hold this ViewModel.
     */
    private val teamDetailViewModel: TeamDetailViewModel by activityViewModels {
        TeamDetailViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Also activity-scoped, so the player list, current page and isPlayerListAPI flag outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: PlayerListViewModel by activityViewModels<PlayerListViewModel> {
        PlayerListViewModelProviderFactory(requireActivity().application, repository)
    }

    private lateinit var adapter: PlayerListAdapter
    private lateinit var mListener: OnTeamInteraction
    /**
     * Registered as a property initializer so it exists before the fragment reaches STARTED, as
     * the Activity Result API requires. On RESULT_OK the returned "PLAYER_LIST" is reduced to its
     * ids, so players with ids 4 and 9 become the JSON array [4,9] sent to the add request.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data

            val selectedPlayerList = intent?.getSerializableExtra("PLAYER_LIST") as MutableList<PlayerData>
            val selectedPlayerIds = JSONArray()
            selectedPlayerList.forEach {
                selectedPlayerIds.put(it.playerId)
            }
            addSelectedPlayers(selectedPlayerIds)
        }
    }

    /**
     * Copies the team id into the shared PlayerListViewModel so its own requests and state refer
     * to the same team.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            teamId = it.getInt("teamId")
            viewModel.teamId = teamId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTeamStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are attached before the first fetch so the Loading event from getPlayerListFromApi
     * already reaches the progress bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setPlayersAdapter()
        getPlayerListFromApi()
        handleClickEvents()
    }

    private fun handleClickEvents() {
        binding.viewMatch.setOnClickListener {
            mListener.matchView()
        }

        // Opens the player picker in multi-select mode for this team; the selection comes back
        // through startForResult.
        binding.addPlayer.setOnClickListener {
            val intent = Intent(context, TeamSecondaryActivity::class.java)
            intent.putExtra("pageType", TeamUtilConstant.PAGE_TYPE_SELECT_PLAYERS)
            intent.putExtra("TEAM_ID", teamId.toString())
            intent.putExtra("camSelectMultiPlayer", true)
            startForResult.launch(intent)
        }
    }

    private fun setObservers() {
        teamDetailViewModel.teamData.observe(viewLifecycleOwner) {
            updateUI(it)
        }
        // Each event is consumed once, so a handled event yields null and falls to the else
        // branch. isPlayerListAPI tells a list fetch from an add or remove: after an add or remove
        // succeeds, the page is reset to 1 and the list is fetched again, which sets the flag back
        // to true so the next Success only hides the progress bar.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is Resource.Success -> {
                    if (viewModel.isPlayerListAPI) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        viewModel.currentPage = 1
                        getPlayerListFromApi()
                    }
                }
                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // Reads the response without consuming it, so other observers still receive it
        teamDetailViewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            when (event.peekContent()) {
                is Resource.Success -> {
                    // The flag is cleared before fetching because peekContent leaves the event
                    // unconsumed; without the reset, a re-attached observer would receive the same
                    // Success again and reload again.
                    if (teamDetailViewModel.refreshTeamList) {
                        viewModel.currentPage = 1
                        teamDetailViewModel.refreshTeamList = false
                        getPlayerListFromApi()
                    }
                }
                is Resource.Error -> {}
                is Resource.Loading -> {}
                else -> {}
            }
        }
    }

    private fun setPlayersAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        adapter = PlayerListAdapter(TeamUtilConstant.LIST_TYPE_TEAM_PLAYERS, this)
        binding.recyclerView.adapter = adapter
        // Shows whatever list the activity-scoped ViewModel already holds before the observer
        // below delivers later updates.
        adapter.submitList(viewModel.playerList.value)

        viewModel.playerList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /**
     * Fills the counters from the team record, using winner as the won count and runner as the
     * lost count; only admins see the add-player button.
     */
    private fun updateUI(team: TeamData) {
        binding.txtMatchCount.text = team.matches.toString()
        binding.txtWonCount.text = team.winner.toString()
        binding.txtLostCount.text = team.runner.toString()

        if (team.isAdmin)
            binding.addPlayer.visibility = View.VISIBLE
        else
            binding.addPlayer.visibility = View.GONE
    }

    /**
     * Requests the current page of the team's players. The request body is a JSON string passed as
     * "subAction"; for example, team 12 on page 1 gives
     * {"DEVICE_KEY":…,"TEAM_ID":12,"CURRENT_PAGE":1}.
     */
    private fun getPlayerListFromApi() {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", teamDetailViewModel.deviceKey)
            jsonObject.put("TEAM_ID", teamId)
            jsonObject.put("CURRENT_PAGE", viewModel.currentPage)
        } catch (exception: Exception) {
            Log.e("error=", exception.toString())
        }
        var subAction = jsonObject.toString()
        val queryMap = mapOf(
            "mod" to "Team",
            "actionType" to "team-player-list",
            "subAction" to subAction
        )

        // Must be set before the call so the shared response observer treats the coming Success as
        // a list result rather than triggering a reload.
        viewModel.isPlayerListAPI = true
        viewModel.makeApiCall(queryMap)
    }

    /**
     * Sends the chosen player ids to the team with REQUEST_TYPE "Sent". The flag is set to false
     * so that a successful response reloads the list from page 1.
     */
    private fun addSelectedPlayers(selectedPlayerIds: JSONArray) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", teamDetailViewModel.deviceKey)
            jsonObject.put("PLAYERS_ID", selectedPlayerIds)
            jsonObject.put("REQUEST_TYPE", "Sent")
            jsonObject.put("TEAM_ID", teamId)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }

        val queryMap = mapOf(
            "mod" to "Team",
            "actionType" to "add-team-players",
            "subAction" to jsonObject.toString()
        )
        viewModel.isPlayerListAPI = false
        viewModel.makeApiCall(queryMap)
    }

    /**
     * Stores the team id in the arguments Bundle, which the framework keeps across fragment
     * recreation; onCreate reads it back.
     */
    companion object {
        @JvmStatic
        fun newInstance(teamId: Int) = TeamStatsFragment().apply {
            arguments = Bundle().apply { putInt("teamId", teamId) }
        }
    }

    /**
     * The host activity is expected to implement OnTeamInteraction; the match-view button calls
     * it. A failed cast is only logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as OnTeamInteraction
        } catch (e: java.lang.Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    /**
     * Builds a confirmation dialog from a custom layout. Confirming sends the removal and
     * dismisses the dialog; the close icon only dismisses it.
     */
    private fun dialogRemovePlayer(teamPlayerId: String, playerId: String) {

        val mDialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_team_confirm_popup, null)
        val mBuilder = AlertDialog.Builder(context)
        mBuilder.setView(mDialogView)
        val txtTitle = mDialogView.findViewById<TextView>(R.id.txt_title)
        val showDetail = mDialogView.findViewById<TextView>(R.id.show_detail)
        val txtUpdate = mDialogView.findViewById<TextView>(R.id.txtUpdate)
        val close = mDialogView.findViewById<ImageView>(R.id.close)

        txtTitle.text = "REMOVE PLAYER"
        showDetail.text = "Are you sure to remove this player from team?"

        val mAlertDialog = mBuilder.create()
        mAlertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        txtUpdate.setOnClickListener {
            removePlayerFromTeam(teamPlayerId, playerId)
            mAlertDialog.dismiss()
        }

        close.setOnClickListener { mAlertDialog.dismiss() }

        mAlertDialog.show()
        mAlertDialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Removes one membership, identified by both the team-player id and the player id. As with
     * adding, isPlayerListAPI is false so success triggers a page-1 reload.
     */
    private fun removePlayerFromTeam(teamPlayerId: String, playerId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", teamDetailViewModel.deviceKey)
            jsonObject.put("TEAM_PLAYER_ID", teamPlayerId)
            jsonObject.put("PLAYER_ID", playerId)
            jsonObject.put("TEAM_ID", teamId)
        } catch (exception: Exception) {
            Log.e("player remove", exception.toString())
        }
        var subAction = jsonObject.toString()
        val queryMap = mapOf(
            "mod" to "Team",
            "actionType" to "remove-team-player",
            "subAction" to subAction
        )

        viewModel.isPlayerListAPI = false
        viewModel.makeApiCall(queryMap)
    }


    /**
     * The adapter position indexes the ViewModel's current list; nothing happens when that list is
     * null.
     */
    override fun selectPlayer(position: Int) {
        viewModel.playerList.value?.get(position)?.let {
            Utils.openPlayerDetails(requireContext(), it.userId)
        }
    }

    /**
     * Reads the row's team-player and player ids and asks for confirmation before anything is
     * sent.
     */
    override fun removePlayer(position: Int) {
        val data = viewModel.playerList.value?.get(position)
        dialogRemovePlayer(data!!.teamPlayerId, data.playerId)
    }

    override fun invitePlayer(playerData: PlayerData) {
        // No implementation
    }
}
