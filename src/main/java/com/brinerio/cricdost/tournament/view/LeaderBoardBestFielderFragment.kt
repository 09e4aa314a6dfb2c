/*
 * Shows a tournament's best-fielder leaderboard with a horizontal team filter above it. The team
 * list, selected team, device key and tournament id live in an activity-scoped view model, while
 * fielder results and loading events come from a fragment-scoped one. Picking a team stores its id
 * in the shared model and re-requests fielders. When the view is created, the key, team list and
 * fielders are fetched only if not already held, so a recreated view reuses cached LiveData. The
 * loading overlay's visibility follows the response events.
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
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.BestFielderAdapter
import com.brinerio.cricdost.tournament.adapters.LeaderBoardTeamAdapter
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.databinding.FragmentLeaderBoardBestFielderBinding
import com.brinerio.cricdost.tournament.viewmodel.BestFielderViewModel
import com.brinerio.cricdost.tournament.viewmodel.BestFielderViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val ARG_TOURNAMENT_ID = "tournamentId"

class LeaderBoardBestFielderFragment : Fragment() {

    private var _binding: FragmentLeaderBoardBestFielderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var tournamentId: String? = null
    private val repository by lazy {
        AppRepository()
    }

    /**
     * Activity scope lets this state outlive the fragment and be shared with other fragments of
     * the same activity that request this view model type.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels {
        LeaderBoardTeamViewModelProviderFactory(requireActivity().application, repository)
    }

    private val viewModel: BestFielderViewModel by viewModels {
        BestFielderViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * The team id is written before getBestFielders runs, so the new request carries the newly
     * chosen TEAM_ID.
     */
    private val teamAdapter = LeaderBoardTeamAdapter { teamId ->
        leaderBoardTeamViewModel.selectedTeamId = teamId
        getBestFielders()
    }

    private val adapter = BestFielderAdapter()

    companion object {

        @JvmStatic
        fun newInstance(tournamentId: String) =
            LeaderBoardBestFielderFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tournamentId = it.getString(ARG_TOURNAMENT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeaderBoardBestFielderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fields that outlive the view, so they are detached here to let the
        // RecyclerViews and their item views be released.
        binding.teamRecyclerView.adapter = null
        binding.bestFielderRecycler.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the team observer fires, because that observer reads tournamentId with
        // !!, which throws if the argument was missing.
        leaderBoardTeamViewModel.tournamentId = tournamentId
        initRecyclerView()
        observeResponse()
        handleClickEvents()
        lifecycleScope.launch {
            // Runs first inside the coroutine so both requests below send the device key.
            if (leaderBoardTeamViewModel.deviceKey.isEmpty())
                leaderBoardTeamViewModel.deviceKey = PrefUtils.getDeviceKey("")
            if (leaderBoardTeamViewModel.teamData.value == null)
                leaderBoardTeamViewModel.getTeamListFromAPI()
            // Skipping when a value already exists avoids refetching after view recreation, which
            // would otherwise reset the list shown for the current team.
            if (viewModel.bestFielder.value == null)
                getBestFielders()
        }
    }

    private fun getBestFielders() {
        // If tournamentId or selectedTeamId is null, org.json's put removes that key instead of
        // storing null, so the field is simply absent from the payload.
        val jsonSubAction = JSONObject().apply {
            try {
                put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
                put("TOURNAMENT_ID", tournamentId)
                put("TEAM_ID", leaderBoardTeamViewModel.selectedTeamId)
            } catch (e: Exception) {
                Log.e("error", e.toString())
            }
        }.toString()

        // The JSON is sent as a nested string under subAction, not as separate map entries.
        val map = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-tournament-best-fielders",
            "subAction" to jsonSubAction
        )
        viewModel.makeApiCall(map)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.filter.setOnClickListener {
            if (binding.teamLayout.visibility == View.VISIBLE)
                binding.teamLayout.visibility = View.GONE
            else
                binding.teamLayout.visibility = View.VISIBLE
        }
        // Swallows clicks while the loading overlay is shown
        binding.loadingLayout.setOnClickListener {

        }
    }

    private fun observeResponse() {
        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) {
            val tempTeamList = it.XSCData.toMutableList()
            // The server list is copied into a mutable list so the synthetic "All Teams" entry can
            // go at position 0 without altering the view model's data.
            tempTeamList.add(0, LeaderBoardTeamData.XscData("0", "0", "All Teams", leaderBoardTeamViewModel.tournamentId!!, "0", true))
            teamAdapter.submitList(tempTeamList)
        }
        viewModel.bestFielder.observe(viewLifecycleOwner) {
            val bestFielders = it.XSCData.BEST_FIELDER
            // Ranks follow server order: the third element in the list gets playerRank 3. The
            // objects held in the LiveData are mutated in place, so re-observation assigns the
            // same ranks.
            for (i in bestFielders.indices) {
                bestFielders[i].playerRank = i + 1
            }
            adapter.submitList(it.XSCData.BEST_FIELDER)
            if (it.XSCData.BEST_FIELDER.isEmpty())
                binding.noValue.visibility = View.VISIBLE
            else
                binding.noValue.visibility = View.GONE
        }
        // getContentIfNotHandled yields each event once, so an event redelivered after view
        // recreation arrives as null and leaves the overlay unchanged.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is Resource.Success -> {
                    binding.loadingLayout.visibility = View.GONE
                }

                is Resource.Error -> {
                    binding.loadingLayout.visibility = View.GONE
                }

                is Resource.Loading -> {
                    binding.loadingLayout.visibility = View.VISIBLE
                }

                null -> {}
            }
        }
    }

    private fun initRecyclerView() {
        // The team filter scrolls horizontally, while the fielder list below uses the default
        // vertical layout.
        binding.teamRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter
        binding.bestFielderRecycler.layoutManager = LinearLayoutManager(context)
        binding.bestFielderRecycler.adapter = adapter
    }
}
