/*
 * Shows a paged, searchable list of teams for the user to pick from. It uses a fragment-scoped
 * view model for requests and paging, and an activity-scoped shared view model for search text,
 * tournament, selection and opponent. getMyTeamsApi builds each request, and the returned team
 * list goes into the adapter. A tapped team goes to the shared view model, and its modifiedTeam
 * update comes back here to redraw rows.
 */
package com.brinerio.search.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.search.SearchVMProviderFactory
import com.brinerio.search.databinding.FragmentSelectTeamListBinding
import com.brinerio.search.team.viewmodel.SearchTeamViewModel
import com.brinerio.search.team.viewmodel.TeamSharedVM
import org.json.JSONObject

class SelectTeamListFragment : Fragment() {

    /**
     * Stays "MY_TEAMS" only without arguments; with arguments but no type it becomes null.
     */
    private var type: String? = "MY_TEAMS"
    private var toolbar = false

    private val repository by lazy { AppRepository() }
    /**
     * The factory reads the activity's application, so this must first be touched only after the
     * fragment is attached.
     */
    private val viewModel: SearchTeamViewModel by viewModels {
        SearchVMProviderFactory(requireActivity().application, repository)
    }
    /**
     * Scoped to the host activity, so its values are shared with whatever else in that activity
     * uses it.
     */
    private val sharedViewModel: TeamSharedVM by activityViewModels()

    private var teamAdapter: TeamSearchAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private var isLoading: Boolean = false

    private lateinit var binding: FragmentSelectTeamListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(ARG_TYPE)
            toolbar = it.getBoolean(ARG_TOOLBAR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectTeamListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before teamSearchEvent, which calls resetState on the lateinit scrollListener
        // created here.
        initRecycler()
        observeResponse()
        getMyTeamsApi()
        teamSearchEvent()
    }

    private fun initRecycler() {
        teamAdapter = TeamSearchAdapter { team, position ->
            sharedViewModel.modifySelection(team)
        }
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = teamAdapter
            itemAnimator = DefaultItemAnimator()
            scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // Loads more only when currentPage is above 1; this fragment only ever sets it
                    // to 1.
                    if (viewModel.currentPage > 1) getMyTeamsApi()
                }

            }
            addOnScrollListener(scrollListener)
        }
    }

    private fun teamSearchEvent() {
        sharedViewModel.searchText.observe(viewLifecycleOwner) {
            // A new search starts again at page one and clears the endless-scroll counters.
            viewModel.currentPage = 1
            scrollListener.resetState()
            getMyTeamsApi()
        }
    }

    private fun observeResponse() {
        viewModel.teamList.observe(viewLifecycleOwner) {
            // A new list object is passed each time, since ListAdapter ignores a resubmitted
            // instance it already holds.
            teamAdapter?.submitList(it.toMutableList())
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            when (val resource = event.peekContent()) {
                is Resource.Success -> {
                }
                is Resource.Error -> {
                    resource.message
                }
                is Resource.Loading -> {
                }
            }
        }

        sharedViewModel.modifiedTeam.observe(viewLifecycleOwner) {
            // Gives the changed team's row index, or a negative value when it is not listed.
            val modifiedPos = viewModel.updateTeamItem(it)
            if (modifiedPos>=0) {
                teamAdapter?.notifyItemChanged(modifiedPos)
            }

            // If row 2 was selected and row 5 changes, row 2 is unselected and redrawn; toggling
            // row 2 itself skips this.
            if (viewModel.lastSelectedPos>=0 && viewModel.lastSelectedPos != modifiedPos) {
                viewModel.unSelectTeam(viewModel.lastSelectedPos)
                teamAdapter?.notifyItemChanged(viewModel.lastSelectedPos)
            }

            // A deselection sets -1, so the next change has no earlier row to clear.
            if (it.isSelected()) {
                viewModel.setSelectedTeamId(it.TEAM_ID)
                viewModel.lastSelectedPos = modifiedPos
            } else {
                viewModel.lastSelectedPos = -1
            }

        }

        sharedViewModel.opponentTeamId.observe(viewLifecycleOwner) {
           viewModel.setOpponentTeamId(it)
        }
    }

    private fun getMyTeamsApi() {
        isLoading = true
        // Only the exact type "CD_TEAMS" asks for the team list; any other type, null included,
        // asks for player teams.
        val action = if ("CD_TEAMS" == type) "get-team-list" else "get-player-teams"
        val innerObj = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("USER_ID", viewModel.userId)
            put("CURRENT_PAGE", viewModel.currentPage)
            // With no search text, org.json's put with null leaves SEARCH_KEY out.
            put("SEARCH_KEY", sharedViewModel.searchText.value)
            // Tournament id is sent only if it is neither "0" nor blank.
            sharedViewModel.tournamentId.takeIf {
                it != "0"
            }?.let {
                if (it.isNotBlank()) {
                    put("TOURNAMENT_ID", it)
                }
            }


        }.toString()

        // The inner parameters travel as a JSON string under subAction.
        val dataReq = mapOf(
            "mod" to "Match",
            "actionType" to action,
            "subAction" to innerObj
        )
        viewModel.makeApiCall(dataReq)
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_TOOLBAR = "toolbar";

        @JvmStatic
        fun newInstance(type: String, status: Boolean) = SelectTeamListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TYPE, type)
                putBoolean(ARG_TOOLBAR, status)
            }
        }
    }
}
