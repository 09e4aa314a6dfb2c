/*
 * Lets the user pick winners for one tournament award from the players of the tournament's teams,
 * then returns the picked user ids to the hosting activity as its result. The award and tournament
 * id arrive as arguments, and onCreate unpacks them. onViewCreated wires the lists and observers,
 * then a coroutine loads the device key, the team list and the player list. Tapping a team
 * refetches players for that team, and tapping a player is handed to the award view model, which
 * keeps the selection. The team view model is shared through the activity, while the award view
 * model belongs to this fragment alone.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.LeaderBoardTeamAdapter
import com.brinerio.cricdost.tournament.adapters.TournamentTeamPlayerAdapter
import com.brinerio.cricdost.tournament.data.AwardsWinnerData
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.data.TournamentTeamPlayerData
import com.brinerio.cricdost.tournament.databinding.FragmentSelectAwardWinnerBinding
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.SelectAwardWinnerViewModel
import com.brinerio.cricdost.tournament.viewmodel.SelectAwardWinnerViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

private const val ARG_AWARD = "award"
private const val ARG_TOURNAMENT_ID = "tournamentId"

class TournamentTeamPlayerFragment : Fragment() {

    private var _binding: FragmentSelectAwardWinnerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding: FragmentSelectAwardWinnerBinding
        get() = _binding!!

    private var award: AwardsWinnerData.XscData? = null
    private var tournamentId: String? = null
    /**
     * Created on first use and handed to both view model factories, so both view models receive
     * the same repository instance.
     */
    private val repository by lazy {
        AppRepository()
    }
    /**
     * Scoped to the activity, so deviceKey, selectedTeamId and teamData outlive this fragment's
     * view and are shared with anything else in the same activity.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels(){
        LeaderBoardTeamViewModelProviderFactory(
            requireActivity().application, repository
        )
    }
    /**
     * Scoped to this fragment; it holds the award, the selected player ids and the fetched player
     * list.
     */
    private val viewModel: SelectAwardWinnerViewModel by viewModels() {
        SelectAwardWinnerViewModelProviderFactory(
            requireActivity().application, repository
        )
    }
    /**
     * A team tap stores that team's id before refetching, because getPlayerList reads
     * selectedTeamId when it builds the request.
     */
    private val teamAdapter = LeaderBoardTeamAdapter {
        leaderBoardTeamViewModel.selectedTeamId = it
        getPlayerList()
    }
    private val adapter = TournamentTeamPlayerAdapter {
        viewModel.onPlayerClicked(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            award = it.getParcelable(ARG_AWARD)
            tournamentId = it.getString(ARG_TOURNAMENT_ID)
            // This is set here, before any view exists, because onViewCreated reads
            // viewModel.award for the header and for filtering out existing winners.
            viewModel.award = award
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelectAwardWinnerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerTitle.text = "Select ${viewModel.award?.AWARD_NAME}"
        leaderBoardTeamViewModel.tournamentId = tournamentId

        initRecyclerView()
        observeResponse()
        lifecycleScope.launch {
            // The fetches below wait until the device key is read.
            if (leaderBoardTeamViewModel.deviceKey.isNullOrEmpty())
                leaderBoardTeamViewModel.deviceKey = PrefUtils.getDeviceKey("")
            // The null checks skip the network calls when the view is recreated and the view
            // models still hold earlier results.
            if (leaderBoardTeamViewModel.teamData.value == null) {
                leaderBoardTeamViewModel.getTeamListFromAPI()
            }
            if (viewModel.tournamentTeamPlayer.value == null){
                getPlayerList()
            }
        }

        handleClickEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fields that outlive the view, so they are detached here; otherwise the
        // recycler views would stay referenced after the binding is dropped.
        binding.teamRecyclerView.adapter = null
        binding.playerRecycler.adapter = null
        _binding = null
    }

    /**
     * Builds the request from current state. For example, device key "k", tournament "5" and
     * selected team "3" produce subAction {"DEVICE_KEY":"k","TOURNAMENT_ID":"5","TEAM_ID":"3"}.
     * With org.json, putting a null value removes that key instead of storing it.
     */
    private fun getPlayerList() {
        val obj = JSONObject()
        try {
            obj.put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
            obj.put("TOURNAMENT_ID", tournamentId)
            obj.put("TEAM_ID", leaderBoardTeamViewModel.selectedTeamId)
        } catch (e: Exception) {
            // Only logs the problem. The request is still sent with whatever keys were added
            // before the failure.
            Log.e("error", e.toString())
        }
        val subAction = obj.toString()
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "tournament-joined-team-players",
            "subAction" to subAction
        )
        viewModel.makeApiCall(params)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.filter.setOnClickListener {
            // The filter button toggles the team strip between shown and gone.
            if (binding.teamLayout.visibility == View.VISIBLE)
                binding.teamLayout.visibility = View.GONE
            else
                binding.teamLayout.visibility = View.VISIBLE
        }
        // Swallows touches so views behind the loading overlay stay inactive
        binding.loadingLayout.setOnClickListener {

        }
        binding.submit.setOnClickListener {
            // At least one player must be selected before a result is returned.
            if (viewModel.selectedPlayers.isEmpty()) {
                Utils.showSnackBar(binding.root, "Select at least one winner for award to continue")
            } else {
                val selectedPlayers = JSONArray()
                for (player in viewModel.selectedPlayers){
                    // Each stored id is converted to an Int, so ids "12" and "40" are sent as the
                    // JSON text [12,40] rather than as quoted strings.
                    selectedPlayers.put( player.toInt())
                }
                val resultIntent = Intent()
                resultIntent.putExtra("AWARD_ID", award?.AWARD_ID)
                // The winners travel as one JSON array string, next to the award id they belong
                // to.
                resultIntent.putExtra("WINNER_USER_IDS", selectedPlayers.toString())
                getActivity()?.setResult(Activity.RESULT_OK, resultIntent)
                getActivity()?.finish()
            }
        }
        binding.cancelAction.setOnClickListener {
            getActivity()?.setResult(Activity.RESULT_CANCELED)
            getActivity()?.finish()
        }
    }


    private fun observeResponse() {
        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) {
            // A synthetic "All Teams" entry is inserted at index 0 ahead of the fetched teams. The
            // non-null assertion relies on tournamentId having been copied at onViewCreated before
            // the observers are attached.
            val teamList = it.XSCData.toMutableList()
            teamList.add(0, LeaderBoardTeamData.XscData(
                "0", "0",
                "All Teams", leaderBoardTeamViewModel.tournamentId!!,
                "0", true))
            teamAdapter.submitList(teamList)
        }
        // The visible list is rebuilt on every update. isSelected is restored from the view model,
        // so picks survive team switches, and anyone already listed in the award's WINNERS is left
        // out. For example, with players A, B and C where B is already a winner, only A and C are
        // shown.
        viewModel.tournamentTeamPlayer.observe(viewLifecycleOwner) {
            val playerList = ArrayList<TournamentTeamPlayerData.XscData.Players>()
            for (player in it?.XSCData?.PLAYERS.orEmpty()) {
                player.isSelected = viewModel.selectedPlayers.contains(player.USER_ID)
                var winnerFound = false
                for (winner in viewModel.award?.WINNERS!!){
                    if (winner.USER_ID == player.USER_ID){
                        winnerFound = true
                    }
                }
                if (!winnerFound)
                    playerList.add(player)
            }
            adapter.submitList(playerList)
            // The empty message also appears when every fetched player is already a winner.
            if (playerList.isEmpty()){
                binding.noValue.visibility = View.VISIBLE
            }
            else{
                binding.noValue.visibility = View.GONE
            }
        }
        // contentIfNotHandled yields each response only once, so re-observing after the view is
        // recreated does not replay an old loading state.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                when (it) {
                    is Resource.Success -> {
                        binding.loadingLayout.visibility = View.GONE
                    }
                    is Resource.Error -> {
                        binding.loadingLayout.visibility = View.GONE

                    }
                    is Resource.Loading -> {
                        binding.loadingLayout.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

    }

    private fun initRecyclerView() {
        // Teams scroll horizontally as a strip, and players use a vertical list.
        binding.teamRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter
        binding.playerRecycler.layoutManager = LinearLayoutManager(context)
        binding.playerRecycler.adapter = adapter
    }

    companion object {
        /**
         * The arguments go into a Bundle so that onCreate can read them again when the system
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(awardsData: AwardsWinnerData.XscData, tournamentId: String) =
            TournamentTeamPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_AWARD, awardsData)
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }
}
