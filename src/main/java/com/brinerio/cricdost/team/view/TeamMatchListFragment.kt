/*
 * Shows one team's matches, using the team id and admin flag passed in its arguments. The view
 * model is scoped to the activity, so data that is already loaded is shown at once and then
 * replaced when `matchData` emits again. `onViewCreated` sets up the list, then registers
 * observers for the match list and the request state, and only then starts the request. The result
 * comes back through those observers. The back button hands control to the host activity through
 * `OnTeamInteraction`.
 */
package com.brinerio.cricdost.team.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.OnTeamInteraction
import com.brinerio.cricdost.team.databinding.FragmentTeamMatchListBinding
import com.brinerio.cricdost.team.viewmodel.TeamMatchViewModel
import com.brinerio.cricdost.team.viewmodel.TeamMatchViewModelProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * `newInstance` writes these keys and `onCreate` reads them back, so the two must stay the same.
 */
private const val ARG_TEAM_ID = "teamId"
private const val ARG_IS_ADMIN = "isAdmin"

class TeamMatchListFragment : Fragment() {
    private var teamId: String? = null
    private var isAdmin: Boolean? = null

    /**
     * Assigned in `onAttach`, and only when the host context implements `OnTeamInteraction`.
     */
    private lateinit var mListener: OnTeamInteraction
    private var _binding: FragmentTeamMatchListBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`. Reading it outside that window
     * throws, because `_binding` is null there.
     */
    private val binding get() = _binding!!

    private val repository by lazy { AppRepository() }
    /**
     * Shared with other fragments of the same activity. The factory passes in the application and
     * the lazily created repository the first time it is accessed.
     */
    private val viewModel: TeamMatchViewModel by activityViewModels {
        TeamMatchViewModelProviderFactory(requireActivity().application,repository)
    }

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, isAdmin: Boolean) =
            TeamMatchListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEAM_ID, teamId)
                    putBoolean(ARG_IS_ADMIN, isAdmin)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            teamId = it.getString(ARG_TEAM_ID)
            // `getBoolean` returns false when the key is missing.
            isAdmin = it.getBoolean(ARG_IS_ADMIN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamMatchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding views
        // that are gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.teamMatchList.layoutManager = LinearLayoutManager(context)
        // A tap opens match details with `MATCH_ID` parsed as an `Int`. `toInt` throws on text
        // that is not a number.
        val teamMatchAdapter = TeamMatchAdapter {
            Utils.openMatchDetails(
                requireContext(),
                it.MATCH_DETAILS.MATCH_ID.toInt(),
                ""
            )
        }
        binding.teamMatchList.adapter = teamMatchAdapter
        // Shows whatever the shared view model already holds before the new request finishes. A
        // null value gives an empty list.
        teamMatchAdapter.submitList(viewModel.matchData.value?.XSCData)

        //observer -> match data response
        viewModel.matchData.observe(viewLifecycleOwner, {
            // Each emission replaces the whole list. An empty list shows the `noMatches` view
            // instead.
            teamMatchAdapter.submitList(it.XSCData)
            if (it.XSCData.isEmpty()){
                binding.noMatches.visibility = View.VISIBLE
            } else {
                binding.noMatches.visibility = View.GONE
            }
        })

        observeResponse()
        getMatchListFromApi()
        handleClickEvents()
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner,{
            // A null result matches none of the branches below, so the progress view keeps its
            // current state.
            val response = it.getContentIfNotHandled()
            when (response) {
                is Resource.Success -> {
                    binding.showProgress.visibility = View.GONE
                }

                is Resource.Error -> {
                    binding.showProgress.visibility = View.GONE
                    response.message?.let { message ->
                        Utils.showToast(DataStoreUtil.context,message)
                    }
                }

                is Resource.Loading -> {
                    binding.showProgress.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun getMatchListFromApi() {
        // If a `put` fails, the error is only logged, and the request is still sent with whatever
        // fields were already added.
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("TEAM_ID", teamId)
            subAction.put("MATCH_TYPE", viewModel.filter)
        } catch (ex: Exception) {
            Log.e("error=", ex.toString())
        }
        //api call parameters
        val queryMap = mapOf(
            "mod" to "Match",
            "actionType" to "team-match-list",
            "subAction" to subAction.toString()
        )
        // The observers above are already registered, so the loading, success or error states from
        // this call are all shown.
        viewModel.makeApiCall(queryMap)
    }

    private fun handleClickEvents() {
        binding.imgBack.setOnClickListener {
            // Leaving this screen is left to the host activity.
            mListener.playerView()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast fails when the host does not implement `OnTeamInteraction`. The exception
            // is caught and logged, and `mListener` stays unassigned.
            mListener = context as OnTeamInteraction
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

}
