/*
 * Shows a tournament's matches in a grid. On first view creation it builds a JSON request from the
 * device key and tournament id held by the activity-shared detail view model, and hands it to a
 * fragment-scoped list view model. That view model's match LiveData is observed to fill the
 * adapter and to switch an empty-state layout on or off. Because the list view model outlives view
 * recreation, the request is sent only while it holds no match data. Tapping a match opens its
 * details through Utils.
 */
package com.brinerio.cricdost.tournament.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.TournamentMatchAdapter
import com.brinerio.cricdost.tournament.databinding.FragmentTournamentMatchListBinding
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentMatchListViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentMatchListViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

class TournamentMatchListFragment : Fragment() {

    private lateinit var binding: FragmentTournamentMatchListBinding
    /**
     * Created lazily, one per fragment instance, and passed to both view model factories. A
     * factory runs only when its view model does not yet exist in its store, so an activity-scoped
     * view model that already exists keeps the repository it was first built with.
     */
    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * Shared with the host activity; this fragment reads only deviceKey and tournamentId from it
     * to build the request.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * Built at construction time, so it outlives any one view; its click callback receives the
     * match id as an Int.
     */
    val adapter = TournamentMatchAdapter {
        openMatchDetail(it)
    }

    /**
     * Scoped to this fragment, so its matchData survives a configuration change and is reused on
     * the next onViewCreated.
     */
    private val matchListViewModel: TournamentMatchListViewModel by viewModels {
        TournamentMatchListViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTournamentMatchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapters()
        observeResponse()
        handleClickEvents()
        // Skips the network call after a rotation when the fragment-scoped view model already
        // holds the list; a fresh fragment has null here and loads.
        if (matchListViewModel.matchData.value == null) {
            getMatchListFromApi()
        }
    }

    /**
     * The request is a flat map whose subAction entry carries the JSON-encoded arguments as a
     * string; the response arrives through matchData, not as a return value.
     */
    private fun getMatchListFromApi() {
        val jsonObject = JSONObject()
        jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
        jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        val jsonString = jsonObject.toString()
        val apiParams = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-tournament-matches",
            "subAction" to jsonString
        )
        matchListViewModel.makeApiCall(apiParams)
    }


    private fun observeResponse() {
        // Tied to viewLifecycleOwner so the observer goes away with the view. An empty MATCHES
        // list shows noMatchesLayout, and any non-empty list hides it.
        matchListViewModel.matchData.observe(viewLifecycleOwner, {
            adapter.submitList(it.XSCData.MATCHES)
            if (it.XSCData.MATCHES.isEmpty()) {
                binding.noMatchesLayout.visibility = View.VISIBLE
            } else {
                binding.noMatchesLayout.visibility = View.GONE
            }
        })
        // The event is consumed here; no state currently triggers any UI action
        matchListViewModel.xscResponse.observe(viewLifecycleOwner, {
            when (it.getContentIfNotHandled()) {
                is Resource.Loading -> {}
                is Resource.Success -> {}
                is Resource.Error -> {}
                else -> {}
            }
        })
    }

    private fun setUpAdapters() {
        // Evaluated each time the view is created, so rotating rebuilds the grid with 2 columns in
        // landscape and 1 in portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun handleClickEvents() {}

    private fun openMatchDetail(matchId: Int) {
        // Passes the match id with an empty string as the third argument.
        Utils.openMatchDetails(requireContext(), matchId, "")
    }

}
