/*
 * Shows a tournament's fours leaderboard: a horizontal strip of team filters above a list of four
 * details and a total count. Tournament id, device key, selected team and team list live in an
 * activity-scoped view model, so they outlast this fragment's view, while the fours data sits in a
 * fragment-scoped view model. The flow is newInstance storing the id, then onCreate reading it,
 * then onViewCreated copying it into the shared model, wiring adapters and observers, and fetching
 * whatever is not already loaded. Tapping a team stores its id and re-requests the leaderboard,
 * and the observers refresh both lists.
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
import com.brinerio.cricdost.tournament.adapters.LeaderBoardFoursAdapter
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
 * Bundle key that newInstance writes and onCreate reads; both must use this same constant.
 */
private const val ARG_TOURNAMENT_ID = "tournamentId"

/**
 * A simple [Fragment] subclass.
 * Use the [LeaderBoardFourTrackerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LeaderBoardFourTrackerFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentLeaderBoardFourSixTrackerBinding? = null
    private val binding get() = _binding!!
    private var tournamentId: String? = null

    /**
     * Lazy, so both view model factories receive the same repository instance, created on first
     * use.
     */
    private val repository by lazy {
        AppRepository()
    }
    /**
     * Scoped to the host activity, so this state survives view recreation and outlives this
     * fragment's view.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels {
        LeaderBoardTeamViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Scoped to this fragment, so loaded fours survive configuration changes; the null check in
     * onViewCreated relies on this to skip refetching.
     */
    private val viewModel: FourSixViewModel by viewModels {
        FourSixViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Stores the tapped team id in the shared model before refetching, because
     * getFourSixLeaderBoard reads selectedTeamId into the TEAM_ID field.
     */
    private val teamAdapter: LeaderBoardTeamAdapter = LeaderBoardTeamAdapter { teamId ->
        leaderBoardTeamViewModel.selectedTeamId = teamId
        getFourSixLeaderBoard()
    }
    val adapter = LeaderBoardFoursAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, tournamentId stays null and is sent as such.
        arguments?.let {
            tournamentId = it.getString(ARG_TOURNAMENT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentLeaderBoardFourSixTrackerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the team list loads, because the team observer reads tournamentId with a
        // non-null assertion.
        leaderBoardTeamViewModel.tournamentId = tournamentId
        binding.apply {
            headerTitle.text = "4's"
            boundaryLabel.text = "4's Tracker"
        }
        initRecyclerView()
        observeResponse()
        // The steps run in order inside one lifecycle-bound coroutine, so deviceKey is set before
        // either request reads it.
        lifecycleScope.launch {
            if (leaderBoardTeamViewModel.deviceKey.isEmpty()) {
                leaderBoardTeamViewModel.deviceKey = PrefUtils.getDeviceKey("")
            }
            // Skips the call when the activity-scoped list already exists, for example after this
            // view is recreated.
            if (leaderBoardTeamViewModel.teamData.value == null) {
                leaderBoardTeamViewModel.getTeamListFromAPI()
            }
            if (viewModel.fourSix.value == null) {
                getFourSixLeaderBoard()
            }
        }
        handleClickEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapters, which are fragment fields, stops them from keeping the destroyed
        // RecyclerViews referenced.
        binding.teamRecyclerView.adapter = null
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun getFourSixLeaderBoard() {
        // Serialises device key, tournament id and selected team into a JSON string that travels
        // as one value under subAction.
        val jsonString = JSONObject().apply {
            try {
                put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
                put("TOURNAMENT_ID", tournamentId)
                put("TEAM_ID", leaderBoardTeamViewModel.selectedTeamId)
            } catch (ex: Exception) {
                Log.e("error", ex.toString())
            }
        }.toString()
        val map = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-tournament-fours-sixes",
            "subAction" to jsonString
        )
        viewModel.makeApiCall(map)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        // Toggles the team filter strip between shown and removed from layout.
        binding.filter.setOnClickListener {
            binding.teamLayout.visibility =
                if (binding.teamLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

    }

    private fun observeResponse() {
        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) {
            // Copied into a new mutable list so the extra "All Teams" entry can be put at index 0
            // without changing the view model's list.
            val teamList = it.XSCData.toMutableList()
            teamList.add(
                0,
                LeaderBoardTeamData.XscData(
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
        viewModel.fourSix.observe(viewLifecycleOwner) {
            // Replaces the list contents and shows the total count from the same response object.
            adapter.submitList(it.XSCData.FOUR.FOUR_DETAILS)
            binding.boundaryCount.text = it.XSCData.FOUR.NO_OF_FOURS.toString()
        }
        viewModel.xscResponse.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.let {
                when (it) {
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
        // Horizontal layout makes the team filters a scrollable row.
        binding.teamRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param tournamentId The ID of the tournament.
         * @return A new instance of fragment LeaderBoardFourTrackerFragment.
         */
        @JvmStatic
        fun newInstance(tournamentId: String) =
            LeaderBoardFourTrackerFragment().apply {
                // Arguments are kept when the system recreates the fragment, so onCreate can read
                // the id again.
                arguments = Bundle().apply {
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }
}
