/*
 * Shows a tournament's best-bowler leaderboard with a horizontal team filter above it. The
 * tournament id comes in through the fragment arguments and is copied into an activity-scoped team
 * model, which other fragments of the same activity also see; bowlers are fetched through a
 * separate fragment-scoped model. Picking a team stores its id on the shared model and requests
 * bowlers again with a JSON sub-action holding the device key, tournament id and team id.
 * Observers number the returned bowlers, toggle an empty-state view and show a loading overlay
 * while a request runs.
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
import com.brinerio.cricdost.tournament.adapters.BestBowlerAdapter
import com.brinerio.cricdost.tournament.adapters.LeaderBoardTeamAdapter
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.databinding.FragmentLeaderBoardBestBowlerBinding
import com.brinerio.cricdost.tournament.viewmodel.BestBowlerViewModel
import com.brinerio.cricdost.tournament.viewmodel.BestBowlerViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_TOURNAMENT_ID = "tournamentId"

class LeaderBoardBestBowlerFragment : Fragment() {

    private var tournamentId: String? = null
    private val repository by lazy { AppRepository() }
    /**
     * Activity scope means the device key, selected team and team list survive this fragment's
     * view and are shared with sibling fragments; the factory is only used when the model is first
     * created.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels {
        LeaderBoardTeamViewModelProviderFactory(requireActivity().application, repository)
    }
    private val viewModel: BestBowlerViewModel by viewModels {
        BestBowlerViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * The callback stores the clicked team id first because getBestBowlers reads selectedTeamId
     * from the shared model when it builds the request.
     */
    private val teamAdapter = LeaderBoardTeamAdapter {
        leaderBoardTeamViewModel.selectedTeamId = it
        getBestBowlers()
    }
    private val adapter = BestBowlerAdapter()
    private var _binding: FragmentLeaderBoardBestBowlerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so click handlers and observers
     * must only run while the view exists.
     */
    private val binding get() = _binding!!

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
        _binding = FragmentLeaderBoardBestBowlerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view, so they are detached here to drop their
        // link to the destroyed RecyclerViews.
        binding.teamRecyclerView.adapter = null
        binding.bestBowlerRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The team list observer dereferences this value with !!, so it is set before observers
        // are registered.
        leaderBoardTeamViewModel.tournamentId = tournamentId
        initRecyclerView()
        observeResponse()
        lifecycleScope.launch {
            // The device key is read in a coroutine, and only when the shared model does not
            // already hold one; the requests below wait for it.
            if (leaderBoardTeamViewModel.deviceKey.isEmpty()) {
                leaderBoardTeamViewModel.deviceKey = PrefUtils.getDeviceKey("")
            }
            // These null checks skip refetching when the view is recreated, because both models
            // keep their last results.
            if (leaderBoardTeamViewModel.teamData.value == null) {
                leaderBoardTeamViewModel.getTeamListFromAPI()
            }
            if (viewModel.bestBowler.value == null) {
                getBestBowlers()
            }
        }
        handleClickEvents()
    }

    /**
     * Sends the best-bowler request for the current team; a failing put is logged and the request
     * is still sent with whatever keys were added before the failure.
     */
    private fun getBestBowlers() {
        val jsonSubAction = JSONObject()
        try {
            jsonSubAction.put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
            // A null tournament id or team id leaves that key out, since JSONObject.put with a
            // null value removes the name.
            jsonSubAction.put("TOURNAMENT_ID", tournamentId)
            jsonSubAction.put("TEAM_ID", leaderBoardTeamViewModel.selectedTeamId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        val subAction = jsonSubAction.toString()

        // The sub-action travels as a JSON string inside an otherwise flat map.
        val map =
            mapOf(
                "mod" to "Tournament",
                "actionType" to "get-tournament-best-bowlers",
                "subAction" to subAction
            )

        viewModel.makeApiCall(map)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // Toggles the team filter row between shown and gone.
        binding.filter.setOnClickListener {
            if (binding.teamLayout.visibility == View.VISIBLE) {
                binding.teamLayout.visibility = View.GONE
            } else {
                binding.teamLayout.visibility = View.VISIBLE
            }
        }

        // Swallows clicks so views behind the loading overlay stay untouchable
        binding.loadingLayout.setOnClickListener {

        }
    }

    private fun observeResponse() {
        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) {
            // Copied to a mutable list so an "All Teams" entry can be put at index 0, making it
            // the first chip in the row.
            val teamList = it.XSCData.toMutableList()
            teamList.add(
                0, LeaderBoardTeamData.XscData(
                    "0",
                    "0",
                    "All Teams",
                    leaderBoardTeamViewModel.tournamentId!!,
                    "0",
                    true
                )
            )
            teamAdapter.submitList(teamList)
        }

        viewModel.bestBowler.observe(viewLifecycleOwner) {
            // Ranks are 1-based positions in the order received: three bowlers get 1, 2 and 3; an
            // empty list gives the range 0..-1, so the loop body never runs.
            for (i in 0..(it.XSCData.BEST_BOWLER.size - 1)) {
                it.XSCData.BEST_BOWLER[i].playerRank = i.plus(1)
            }
            adapter.submitList(it.XSCData.BEST_BOWLER)
            // The empty-state view is shown only when the list has no bowlers.
            if (it.XSCData.BEST_BOWLER.isEmpty()) {
                binding.noValue.visibility = View.VISIBLE
            } else {
                binding.noValue.visibility = View.GONE
            }
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) {
            // A null from contentIfNotHandled leaves the overlay as it is.
            it.contentIfNotHandled?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    is Resource.Error -> {
                        // Errors only hide the overlay; no message is shown to the user.
                        binding.loadingLayout.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        binding.loadingLayout.visibility = View.VISIBLE
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Teams scroll horizontally as a filter row, while bowlers are listed vertically.
     */
    private fun initRecyclerView() {
        binding.teamRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter
        // Best Bowler Recycler View
        binding.bestBowlerRecycler.layoutManager =
            LinearLayoutManager(context)
        binding.bestBowlerRecycler.adapter = adapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param tournamentId id of the tournament whose best bowlers are shown.
         * @return A new instance of fragment LeaderBoardBestBowlerFragment.
         */
        @JvmStatic
        fun newInstance(tournamentId: String) =
            LeaderBoardBestBowlerFragment().apply {
                // Stored in the arguments so that onCreate can read the id back, including after
                // the framework recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }
}
