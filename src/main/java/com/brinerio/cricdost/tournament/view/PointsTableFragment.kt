/*
 * Shows a tournament's points table in a RecyclerView. When the view is created, it attaches the
 * adapter and starts observing two view models. The fragment-scoped PointsTableViewModel supplies
 * the rows, and the activity-shared TournamentDetailViewModel supplies response events that drive
 * the progress bar. The table is requested only when no table is held yet. The binding exists only
 * between onCreateView and onDestroyView.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.PointsTableGroupAdapter
import com.brinerio.cricdost.tournament.databinding.FragmentPointsTableBinding
import com.brinerio.cricdost.tournament.viewmodel.PointsTableViewModel
import com.brinerio.cricdost.tournament.viewmodel.PointsTableViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import org.json.JSONObject

class PointsTableFragment : Fragment(){
    private var _binding: FragmentPointsTableBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every access must stay inside
     * the view lifecycle.
     */
    private val binding get() = _binding!!
    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so deviceKey and tournamentId come from state shared with the host
     * and sibling screens.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }
    private val pointsTableViewModel:PointsTableViewModel by viewModels {
        PointsTableViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the old RecyclerView.
     */
    private val adapter:PointsTableGroupAdapter = PointsTableGroupAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPointsTableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeResponse()
        // Skips the network call when the fragment-scoped view model already holds a table, for
        // example after a rotation.
        if (pointsTableViewModel.pointsTable.value == null) getPointsTableFromAPI()

        handleClickEvents()
    }
    private fun getPointsTableFromAPI() {
        val jsonObject = JSONObject()
        // If a put fails, the error is only logged and the request is still sent with whatever
        // keys were added.
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID",viewModel.tournamentId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        // The two ids travel as a JSON string nested inside the form map, e.g.
        // {"DEVICE_KEY":…,"TOURNAMENT_ID":…}.
        val subAction = jsonObject.toString()
        val requestBodyMap: Map<String, String> =
            mapOf(
                "mod" to "MatchScore",
                "actionType" to "get-NRRPoints-table",
                "subAction" to subAction
            )
        pointsTableViewModel.makeApiCall(requestBodyMap)
    }

    private fun observeResponse() {
        pointsTableViewModel.pointsTable.observe(viewLifecycleOwner){ it ->
            adapter.submitList(it.XSCData)
            // An empty list still clears the adapter and shows the noData placeholder instead.
            if(it.XSCData.isNotEmpty()){
                binding.noData.visibility = View.GONE
            }else{
                binding.noData.visibility = View.VISIBLE
            }

        }
        viewModel.xscResponse.observe(
            viewLifecycleOwner
        ) { event ->
            val result = event.contentIfNotHandled
            // A null result leaves the progress bar unchanged.
            if (result != null) {
                when (result) {
                    is Resource.Success -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is Resource.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is Resource.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.pointsRecycler.layoutManager = LinearLayoutManager(context)
        binding.pointsRecycler.adapter = adapter
    }
    private fun handleClickEvents() {
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the long-lived adapter from keeping a reference to the
        // destroyed RecyclerView.
        binding.pointsRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }




}
