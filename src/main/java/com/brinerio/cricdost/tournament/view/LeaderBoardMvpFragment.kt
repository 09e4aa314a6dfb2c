/*
 * Shows a tournament's MVP leaderboard, with a horizontal team filter above a vertical ranked
 * list. The tournament id comes in through the argument bundle and is copied into an
 * activity-scoped team view model. A fragment-scoped view model fetches the MVP rows. Picking a
 * team stores its id on the team view model and requests the MVP data again. LiveData observers
 * then number the rows, toggle the empty-state view and show or hide a loading overlay. The
 * fetches in onViewCreated are skipped when a value already exists, so a recreated view reuses the
 * data it already has.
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
import com.brinerio.cricdost.tournament.adapters.LeaderBoardTeamAdapter
import com.brinerio.cricdost.tournament.adapters.MvpAdapter
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.databinding.FragmentLeaderBoardMvpBinding
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardMvpViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardMvpViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeaderBoardTeamViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val ARG_TOURNAMENT_ID = "tournamentId"

class LeaderBoardMvpFragment : Fragment() {
    private var _binding: FragmentLeaderBoardMvpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: FragmentLeaderBoardMvpBinding
        get() = _binding!!

    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Scoped to the host activity, so the device key, the selected team and the team list outlive
     * this fragment's view.
     */
    private val leaderBoardTeamViewModel: LeaderBoardTeamViewModel by activityViewModels {
        LeaderBoardTeamViewModelProviderFactory(requireActivity().application, repository)
    }

    private val viewModel: LeaderBoardMvpViewModel by viewModels {
        LeaderBoardMvpViewModelProviderFactory(requireActivity().application, repository)
    }

    private var tournamentId: String? = null

    /**
     * The selected id must be stored before getTournamentMvp runs, because that call reads
     * selectedTeamId into the request body.
     */
    private val teamAdapter = LeaderBoardTeamAdapter { id ->
        leaderBoardTeamViewModel.selectedTeamId = id
        getTournamentMvp()
    }
    private val mvpAdapter = MvpAdapter()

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
        _binding = FragmentLeaderBoardMvpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapters are fields of the fragment, so they are detached here to let the destroyed
        // recycler views be released.
        binding.teamRecyclerView.adapter = null
        binding.mvpRecycler.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before any fetch, because the team request and the synthetic "All Teams" row
        // both read tournamentId from the view model.
        leaderBoardTeamViewModel.tournamentId = tournamentId

        initRecyclerView()
        observeResponse()
        viewLifecycleOwner.lifecycleScope.launch {
            // A null or empty key triggers the preference lookup; once it is set, later view
            // creations skip it.
            if (leaderBoardTeamViewModel.deviceKey.isNullOrEmpty()) {
                leaderBoardTeamViewModel.deviceKey = PrefUtils.getDeviceKey("")
            }
            // A null LiveData value means no team list has been delivered yet; a value that is
            // already present stops a repeat request when the view is recreated.
            if (leaderBoardTeamViewModel.teamData.value == null) {
                leaderBoardTeamViewModel.getTeamListFromAPI()
            }

            if (viewModel.mvpData.value == null) {
                getTournamentMvp()
            }
        }
        handleClickEvents()
    }

    private fun getTournamentMvp() {
        // Failures from put are only logged, so the body may be sent with a field missing.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", leaderBoardTeamViewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", tournamentId)
            jsonObject.put("TEAM_ID", leaderBoardTeamViewModel.selectedTeamId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val body = jsonObject.toString()

        // The JSON text travels as a plain string under subAction, alongside the module and action
        // names.
        val params = mapOf(
            "mod" to "MVP",
            "actionType" to "get-tournament-MVP",
            "subAction" to body
        )
        viewModel.makeApiCall(params)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.filter.setOnClickListener {
            if (binding.teamLayout.visibility == View.VISIBLE) {
                binding.teamLayout.visibility = View.GONE
            } else {
                binding.teamLayout.visibility = View.VISIBLE
            }
        }

        // Swallows touches so views beneath the loading overlay stay inactive
        binding.loadingLayout.setOnClickListener {}
    }

    private fun observeResponse() {
        leaderBoardTeamViewModel.teamData.observe(viewLifecycleOwner) { data ->
            val updatedList = data.XSCData.toMutableList()
            updatedList.add(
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
            teamAdapter.submitList(updatedList)
        }

        viewModel.mvpData.observe(viewLifecycleOwner) { data ->
            for (i in data.XSCData.indices) {
                data.XSCData[i].position = i + 1
            }
            mvpAdapter.submitList(data.XSCData)

            // An empty result shows the no-value view; any non-empty result hides it again.
            if (data.XSCData.isEmpty()) {
                binding.noValue.visibility = View.VISIBLE
            } else {
                binding.noValue.visibility = View.GONE
            }
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val response = event.getContentIfNotHandled()
            response?.let {
                when (it) {
                    is Resource.Success -> {
                        // Success and Error both just hide the overlay; nothing on this screen
                        // reports the error.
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
        // The team filter scrolls horizontally, while the MVP list below uses the default vertical
        // layout.
        binding.teamRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.teamRecyclerView.adapter = teamAdapter

        binding.mvpRecycler.layoutManager = LinearLayoutManager(context)
        binding.mvpRecycler.adapter = mvpAdapter
    }

    companion object {
        /**
         * Putting the id into the arguments bundle lets onCreate read it again after the fragment
         * is recreated.
         */
        @JvmStatic
        fun newInstance(tournamentId: String) =
            LeaderBoardMvpFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }
}
