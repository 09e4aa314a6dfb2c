/*
 * Shows a tournament's best-batsman leaderboard, with a horizontal team filter strip above the
 * list. The team list, device key, tournament id and selected team live in a view model shared
 * with the activity, while the batsman results live in this fragment's own view model. At startup
 * a coroutine reads the device key before it sends either request. Picking a team stores its id in
 * the shared model and fetches again. Observers rebuild the team strip with a leading "All Teams"
 * entry, rank batsmen by list position, and show or hide the empty and loading views.
 */
package com.brinerio.cricdost.tournament.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.BestBatsManAdapter
import com.brinerio.cricdost.tournament.adapters.LeaderBoardTeamAdapter
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.databinding.FragmentLeaderBoardBestBatsmanBinding
import com.brinerio.cricdost.tournament.viewmodel.BestBatsManViewModel
import com.brinerio.cricdost.tournament.viewmodel.BestBatsManViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val ARG_TOURNAMENT_ID = "tournamentId"

class LeaderBoardBestBatsmanFragment : Fragment() {

    private var _binding: FragmentLeaderBoardBestBatsmanBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private var tournamentId: String? = null
    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * Scoped to the activity, so the team data, device key and selected team are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels(factoryProducer = {
        val providerFactory = LeaderBoardTeamViewModelProviderFactory(
            requireActivity().application,
            repository
        )
        providerFactory
    })

    private val viewModel: BestBatsManViewModel by viewModels(factoryProducer = {
        val providerFactory =
            BestBatsManViewModelProviderFactory(requireActivity().application, repository)
        providerFactory
    })

    /**
     * Built with the fragment rather than the view, so it survives view recreation. A team click
     * first stores the team id, because getBestBatsMan reads selectedTeamId from the shared model.
     */
    private val teamAdapter: LeaderBoardTeamAdapter =
        LeaderBoardTeamAdapter({ it ->
            leaderBoardTeamViewModel.selectedTeamId = it
            getBestBatsMan()
        })

    private val adapter: BestBatsManAdapter = BestBatsManAdapter()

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
        _binding = FragmentLeaderBoardBestBatsmanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Both adapters live as long as the fragment, so they are detached here to stop them
        // holding on to the recycler views of the destroyed layout.
        binding.teamRecyclerView.adapter = null
        binding.bestBatsmanRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the team observer fires, since that observer dereferences tournamentId
        // with !!.
        leaderBoardTeamViewModel.tournamentId = tournamentId

        initRecyclerView()
        observeResponse()

        lifecycleScope.launch {
            // The device key is only read from preferences once and then kept in the shared view
            // model. The requests below wait in this coroutine until it is read.
            if (leaderBoardTeamViewModel.deviceKey.isEmpty()) {
                leaderBoardTeamViewModel.deviceKey = PrefUtils.getDeviceKey("")
            }
            // View models keep their last value across view recreation. When a value is already
            // held, the new observers receive it again and no request is repeated.
            if (leaderBoardTeamViewModel.teamData.value == null) {
                leaderBoardTeamViewModel.getTeamListFromAPI()
            }

            if (viewModel.bestBatsman.value == null) {
                getBestBatsMan()
            }
        }

        handleClickEvents()

    }

    private fun getBestBatsMan() {
        val jsonSubAction = JSONObject()
        try {
            // A failed put is only logged, and the request is still sent with whatever fields were
            // added. With org.json, putting a null value removes the key, so a missing tournament
            // id leaves TOURNAMENT_ID out entirely.
            jsonSubAction.put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
            jsonSubAction.put("TOURNAMENT_ID", tournamentId)
            jsonSubAction.put("TEAM_ID", leaderBoardTeamViewModel.selectedTeamId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        // The request fields are sent as strings, with the JSON sub-action serialised into one
        // value.
        val map = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-tournament-best-batsmans",
            "subAction" to jsonSubAction.toString()
        )
        viewModel.makeApiCall(map)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // Shows or hides the team filter strip; each tap flips its current visibility.
        binding.filter.setOnClickListener {
            if (binding.teamLayout.isVisible) {
                binding.teamLayout.isVisible = false
            } else {
                binding.teamLayout.isVisible = true
            }
        }

        // Swallows taps so views under the loading overlay stay inactive
        binding.loadingLayout.setOnClickListener { }
    }

    private fun observeResponse() {
        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) { it ->
            val teamData = it.XSCData.toMutableList()
            // Works on a copy made by toMutableList, so the model's own list is not changed. Each
            // time the team data is emitted, the "All Teams" entry is prepended afresh and marked
            // selected.
            teamData.add(
                0,
                LeaderBoardTeamData.XscData(
                    "0",
                    "0",
                    "All Teams",
                    leaderBoardTeamViewModel.tournamentId!!,
                    "0",
                    isSelected = true
                )
            )
            teamAdapter.submitList(teamData)
        }

        viewModel.bestBatsman.observe(viewLifecycleOwner) {

            // Rank is position plus one, so the first entry gets rank 1; the order of the response
            // alone decides ranking. The entries are changed in place, and the loop direction does
            // not affect the result.
            for (index in it.XSCData.BEST_BATSMAN.size - 1 downTo 0) {
                it.XSCData.BEST_BATSMAN[index].playerRank = index + 1
            }
            adapter.submitList(it.XSCData.BEST_BATSMAN)
            if (it.XSCData.BEST_BATSMAN.isEmpty()) {
                binding.noValue.isVisible = true
            } else {
                binding.noValue.isVisible = false
            }
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) {
            // If getContentIfNotHandled returns null, none of the branches match, so the loading
            // overlay keeps its current state.
            it.getContentIfNotHandled().let {
                when (it) {
                    is Resource.Loading -> {
                        binding.loadingLayout.isVisible = true
                    }
                    is Resource.Success -> {
                        binding.loadingLayout.isVisible = false
                    }

                    is Resource.Error -> {
                        binding.loadingLayout.isVisible = false
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Team chips scroll sideways, while the batsman list below scrolls vertically.
        binding.teamRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter
        binding.bestBatsmanRecycler.layoutManager = LinearLayoutManager(context)
        binding.bestBatsmanRecycler.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance(tournamentId: String) =
            LeaderBoardBestBatsmanFragment().apply {
                // The id is kept in the arguments bundle so it is restored when the fragment is
                // recreated; onCreate reads it back.
                arguments = Bundle().apply {
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }
}
