/*
 * Shows a tournament's sixes leaderboard: a horizontal row of teams to filter by, and a vertical
 * list of six details under a total count. The tournament id comes from the fragment arguments. A
 * team view model, shared with the activity, holds the device key, tournament id, selected team
 * and team list. A view model scoped to this fragment fetches and exposes the sixes data. Adapters
 * and observers are wired first, then a coroutine loads anything not yet loaded, so a recreated
 * view reuses data that is already held.
 */
package com.brinerio.cricdost.tournament.view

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
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.LeaderBoardSixesAdapter
import com.brinerio.cricdost.tournament.adapters.LeaderBoardTeamAdapter
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.databinding.FragmentLeaderBoardFourSixTrackerBinding
import com.brinerio.cricdost.tournament.viewmodel.FourSixViewModel
import com.brinerio.cricdost.tournament.viewmodel.FourSixViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Bundle key under which newInstance stores the tournament id and onCreate reads it back.
 */
private const val ARG_TOURNAMENT_ID = "tournamentId"

class LeaderBoardSixTrackerFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(tournamentId: String) = LeaderBoardSixTrackerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TOURNAMENT_ID, tournamentId)
            }
        }
    }

    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so the device key, selected team and team list survive this view and
     * are shared with other fragments of the same activity.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels {
        LeaderBoardTeamViewModelProviderFactory(requireActivity().application, repository)
    }
    private val viewModel: FourSixViewModel by viewModels {
        FourSixViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * When the adapter reports a team id, it is saved as the shared selection and the sixes are
     * requested again for that team.
     */
    private val teamAdapter = LeaderBoardTeamAdapter { teamId ->
        leaderBoardTeamViewModel.selectedTeamId = teamId
        getFourSixLeaderBoard()
    }

    private var _binding: FragmentLeaderBoardFourSixTrackerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    val adapter = LeaderBoardSixesAdapter()
    private var tournamentId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tournamentId = it.getString(ARG_TOURNAMENT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLeaderBoardFourSixTrackerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fields that outlive the view, so they are detached first to stop them
        // holding the old RecyclerViews.
        binding.teamRecyclerView.adapter = null
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied into the shared view model before the observers run, because the team observer
        // reads it with a non-null assertion.
        leaderBoardTeamViewModel.tournamentId = tournamentId

        binding.headerTitle.text = "6's"
        binding.boundaryLabel.text = "6's Tracker"
        initRecyclerView()
        observeResponse()
        lifecycleScope.launch {
            // The device key is read from preferences only once per activity-scoped view model.
            if (leaderBoardTeamViewModel.deviceKey.isEmpty()) {
                leaderBoardTeamViewModel.deviceKey =
                    PrefUtils.getDeviceKey("")
            }
            // A null value means nothing has been loaded yet; after a view is recreated, the
            // cached LiveData is shown instead of calling the API again.
            if (leaderBoardTeamViewModel.teamData.value == null) {
                leaderBoardTeamViewModel.getTeamListFromAPI()
            }
            if (viewModel.fourSix.value == null) {
                getFourSixLeaderBoard()
            }
        }
        handleClickEvents()
    }

    /**
     * Builds the request from the shared device key and selected team, plus this fragment's
     * tournament id.
     */
    private fun getFourSixLeaderBoard() {
        var subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
            subAction.put("TOURNAMENT_ID", tournamentId)
            subAction.put("TEAM_ID", leaderBoardTeamViewModel.selectedTeamId)

        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        // The sub-action is sent as a JSON string inside the flat map, not as a nested object.
        val data = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-tournament-fours-sixes",
            "subAction" to subAction.toString()
        )
        viewModel.makeApiCall(data)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // Toggles the team filter row
        binding.filter.setOnClickListener {
            if (binding.teamLayout.visibility == View.VISIBLE) {
                binding.teamLayout.visibility = View.GONE
            } else {
                binding.teamLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun observeResponse() {

        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) {
            // Prepends an "All Teams" entry, so position 0 of the team row is always the
            // unfiltered choice.
            var listData = it.XSCData.toMutableList()
            listData.add(
                0,
                LeaderBoardTeamData.XscData("0", "0", "All Teams", leaderBoardTeamViewModel.tournamentId!!, "0", true))
            teamAdapter.submitList(listData)
        }

        viewModel.fourSix.observe(viewLifecycleOwner) {
            // Only the SIX part of the response is used here, for both the list and the total.
            adapter.submitList(it.XSCData.SIX.SIX_DETAILS)
            binding.boundaryCount.text = it.XSCData.SIX.NO_OF_SIXES.toString()
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                    }
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Horizontal layout, so the team filter shows as a single scrolling row above the sixes
        // list.
        binding.teamRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }
}
