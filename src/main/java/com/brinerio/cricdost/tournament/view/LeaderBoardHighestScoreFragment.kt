/*
 * Shows a tournament's highest-scorer leaderboard that can be filtered by team. The fragment reads
 * the tournament id from its arguments. It uses a team view model shared with its activity and its
 * own score view model, both built over one lazily created repository. When the view is created,
 * it sets the device key and requests teams and scores only if their live data is still empty, so
 * a recreated view reuses cached results. Tapping a team stores its id in the shared view model
 * and requests the scores again, and observers rank the rows, toggle the empty message and show
 * the loading overlay.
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
import com.brinerio.cricdost.tournament.adapters.LeaderBoardHighestScoreAdapter
import com.brinerio.cricdost.tournament.adapters.LeaderBoardTeamAdapter
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.databinding.FragmentLeaderBoardHighestScoreBinding
import com.brinerio.cricdost.tournament.viewmodel.HighestScoreViewModel
import com.brinerio.cricdost.tournament.viewmodel.HighestScoreViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Bundle key written by newInstance and read in onCreate, so both must use this same constant.
 */
private const val ARG_TOURNAMENT_ID = "tournamentId"

/**
 * A simple [Fragment] subclass.
 * Use the [LeaderBoardHighestScoreFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LeaderBoardHighestScoreFragment : Fragment() {

    private var tournamentId: String? = null
    private val adapter = LeaderBoardHighestScoreAdapter()
    private val repository by lazy { AppRepository() }

    /**
     * Scoped to the activity, so the team list, device key and selected team outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels {
        LeaderBoardTeamViewModelProviderFactory(requireActivity().application,repository)
    }

    /**
     * Scoped to this fragment, unlike the team view model above.
     */
    private val viewModel: HighestScoreViewModel by viewModels {
        HighestScoreViewModelProviderFactory(requireActivity().application,repository)
    }

    /**
     * The selected id is stored before fetching because getHighestScore reads selectedTeamId when
     * it builds the request.
     */
    private val teamAdapter = LeaderBoardTeamAdapter { selectedTeamId ->
        leaderBoardTeamViewModel.selectedTeamId = selectedTeamId
        getHighestScore()
    }

    private var _binding: FragmentLeaderBoardHighestScoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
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

        _binding = FragmentLeaderBoardHighestScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both adapters are fields that outlive the view, so they are detached before the binding is
     * dropped.
     */
    override fun onDestroyView() {
        binding.teamRecyclerView.adapter = null
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // Set before observers fire because the team observer builds its "All Teams" entry from
       // this value.
       leaderBoardTeamViewModel.tournamentId = tournamentId

        initRecyclerView()
        observeResponse()
        lifecycleScope.launch {
            // The device key is loaded once per activity-scoped view model, and later views reuse
            // it.
            if (leaderBoardTeamViewModel.deviceKey.isEmpty())
                leaderBoardTeamViewModel.deviceKey = PrefUtils.getDeviceKey("")
            // These null checks skip network calls when the view models already hold data, for
            // example when the view is rebuilt from the back stack.
            if(leaderBoardTeamViewModel.teamData.value == null)
            leaderBoardTeamViewModel.getTeamListFromAPI()
            if(viewModel.highestScore.value == null)
            getHighestScore()
        }

        handleClickEvents()
    }

    private fun getHighestScore()
    {
        val jsonKeys = JSONObject()
        // If adding a key fails, the error is only logged and the request is still sent with
        // whatever keys were already added.
        try {
            jsonKeys.put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
            jsonKeys.put("TOURNAMENT_ID", tournamentId)
            jsonKeys.put("TEAM_ID",leaderBoardTeamViewModel.selectedTeamId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        // subAction carries the whole JSON payload as a string, not as a nested map.
        val map = mapOf("mod" to "Tournament", "actionType" to "get-tournament-highest-scorers","subAction" to jsonKeys.toString())
        viewModel.makeApiCall(map)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.filter.setOnClickListener {
            if(binding.teamLayout.visibility == View.VISIBLE)
                binding.teamLayout.visibility = View.GONE
            else
                binding.teamLayout.visibility = View.VISIBLE
        }

        // Consumes clicks so views behind the loading overlay stay untouchable
        binding.loadingLayout.setOnClickListener {

        }
    }

    private fun observeResponse() {
        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) {
            // The response list is copied so that an "All Teams" entry can be put at index 0. The
            // forced tournamentId throws if the fragment was created without that argument.
            val teamList = it.XSCData.toMutableList()
            teamList.add(0, LeaderBoardTeamData.XscData("0","0","All Teams",leaderBoardTeamViewModel.tournamentId!!,"0",true))
            teamAdapter.submitList(teamList)
        }

        viewModel.highestScore.observe(viewLifecycleOwner) {
            // Ranks follow response order: with three rows, indexes 0..2 become ranks 1, 2 and 3.
            // An empty list gives lastIndex -1, which skips the loop. Ranks are written into the
            // response objects before they are submitted.
            val lastIndex = it.XSCData.HIGHEST_SCORE.size - 1

            if (lastIndex >= 0) {
                for (i in 0..lastIndex) {
                    it.XSCData.HIGHEST_SCORE[i].playerRank = i + 1
                }
            }

            adapter.submitList(it.XSCData.HIGHEST_SCORE)

            if(it.XSCData.HIGHEST_SCORE.isEmpty())
                binding.noValue.visibility = View.VISIBLE
            else
                binding.noValue.visibility = View.GONE
        }

        // getContentIfNotHandled yields content only on its first read, so an observer that
        // attaches again does not react twice to the same result.
        viewModel.xscResponse.observe(viewLifecycleOwner)
        {
            it.getContentIfNotHandled()?.let { result ->

                when (result) {

                    is Resource.Success -> {
                        // Success and error both only hide the overlay, and the score rows
                        // themselves arrive through highestScore.
                        binding.loadingLayout.visibility = View.GONE
                    }

                    is Resource.Error -> {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        binding.loadingLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {

        // The team filter scrolls horizontally, and the score list uses the default vertical
        // layout.
        binding.teamRecyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param tournamentId Id of the tournament to show.
         * @return A new instance of fragment LeaderBoardHighestScoreFragment.
         */
        @JvmStatic
        fun newInstance(tournamentId: String) =
            LeaderBoardHighestScoreFragment().apply {
                // The id is passed through arguments so the framework can restore it when it
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }
}
