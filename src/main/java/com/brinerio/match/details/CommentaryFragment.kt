/*
 * Shows a match's ball-by-ball commentary in a RecyclerView, with a team spinner filled from the
 * shared scorecard and a highlight spinner with fixed choices. Older overs load page by page as
 * the user scrolls down, and newer overs are added at the top each time the activity-scoped
 * MatchCommonVM posts an update time. The fragment keeps the shown list in commentaryOvers, while
 * paging position lives in the ViewModel's endOverId and startOverId. resetList sets both back to
 * -1 before any filter change reloads. Requests for new commentary wait until a first page of past
 * commentary has arrived.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.data.KeyValueData
import com.brinerio.match.data.MatchCommentary
import com.brinerio.match.data.MatchScorecard
import com.brinerio.match.databinding.FragmentViewCommentaryBinding
import com.brinerio.match.details.adapter.CommentaryAdapter
import com.brinerio.match.details.adapter.SimpleSpinnerAdapter
import com.brinerio.match.details.viewmodel.CommentaryViewModel
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch

class CommentaryFragment : Fragment() {

    private lateinit var binding: FragmentViewCommentaryBinding
    /**
     * Stays 0 when the fragment was created without arguments; newInstance is what puts match_id
     * there.
     */
    private var matchId = 0

    private lateinit var customSpinnerAdapter: SimpleSpinnerAdapter
    /**
     * The team spinner adapter holds this same list, so a spinner position indexes straight into
     * it.
     */
    val teamList = ArrayList<KeyValueData>()
    val highLightList = ArrayList<KeyValueData>()
    /**
     * Cleared in onCreateView so that a recreated view holds off new-commentary fetches and
     * highlight changes until a past page arrives again.
     */
    private var isPastDataLoaded = false

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Index 0 is the top of the list: past pages are appended at the end and new overs are
     * inserted at the front.
     */
    private val commentaryOvers: ArrayList<MatchCommentary.Over> = ArrayList()
    private var commentaryAdapter: CommentaryAdapter? = null
    private var selectedMatchTeamId = "0"
    /**
     * Holds the valueData of the chosen highlight entry, such as "WICKETS", and is empty until the
     * highlight spinner is used.
     */
    private var selectedFilter = ""

    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * Scoped to this fragment, whereas matchCommonVM below is shared with the host activity and
     * its other fragments.
     */
    private val viewModel: CommentaryViewModel by viewModels {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }

    private val matchCommonVM: MatchCommonVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentViewCommentaryBinding.inflate(inflater, container, false)
        isPastDataLoaded = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()
        initTeamFilterSpinner()
        initHighLightFilter()
        observeResponse()
    }

    private fun observeResponse() {
        matchCommonVM.matchFullScore.observe(viewLifecycleOwner) { it ->
            it?.let {
                // Fills the team list only once, so later scorecard updates leave the spinner
                // alone.
                if (teamList.size == 0) {
                    updateTeamFilter(it)
                }
            }
        }

        viewModel.xscPastCommentary.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let { it ->
                if (it is Resource.Success) {
                    it.data?.let { result ->
                        isPastDataLoaded = true
                        val responseOvers = result.OVERS
                        // -1 means resetList just ran, so this page replaces the list rather than
                        // extending it.
                        if (viewModel.endOverId == -1) {
                            commentaryOvers.clear()
                        }
                        commentaryOvers.addAll(responseOvers)
                        // Gives the adapter a copy, so later edits to commentaryOvers do not
                        // change the list it already holds.
                        commentaryAdapter?.submitList(commentaryOvers.toMutableList())

                        // An empty page sets the end cursor to 0.
                        if (responseOvers.size == 0) {
                            viewModel.endOverId = 0
                        } else {
                            val lastItemIndex: Int = responseOvers.size - 1
                            val lastOver: MatchCommentary.Over = responseOvers[lastItemIndex]
                            // For a page with over ids [30, 29, 28], endOverId becomes 28 for the
                            // next page request.
                            viewModel.endOverId = lastOver.MATCH_OVER_ID

                            // The second over of the page can only raise startOverId: with ids
                            // [12, 11, 10] and startOverId -1 it becomes 11, and a later page with
                            // a lower second id leaves it unchanged.
                            if (responseOvers.size > 1) {
                                responseOvers[1].let {
                                    if (it.MATCH_OVER_ID > viewModel.startOverId) {
                                        viewModel.startOverId = it.MATCH_OVER_ID
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        viewModel.xscNewCommentary.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let { it ->
                if (it is Resource.Success) {
                    it.data?.let { result ->
                        val responseOvers = result.OVERS

                        // The top over is removed and the response's overs take its place, so an
                        // empty response only drops that first over.
                        if (commentaryOvers.size > 0) {
                            commentaryOvers.removeAt(0)
                        }

                        commentaryOvers.addAll(0, responseOvers)
                        commentaryAdapter?.submitList(commentaryOvers.toMutableList())
                        // The scroll to the top runs 400 ms after submitList, on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.recyclerCommentary.smoothScrollToPosition(0)
                        }, 400)

                        // Unlike the past-page path, this overwrites startOverId with any non-zero
                        // second id, even a lower one.
                        if (responseOvers.size > 1) {
                            responseOvers[1].let {
                                if (it.MATCH_OVER_ID != 0) {
                                    viewModel.startOverId = it.MATCH_OVER_ID
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each posted update time fetches newer overs with the current team and highlight filters.
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner) {
            if (isPastDataLoaded) {
                viewModel.getNewCommentary(matchId, selectedMatchTeamId, selectedFilter)
            }
        }
    }

    private fun initRecycler() {
        commentaryAdapter = CommentaryAdapter(requireContext())
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerCommentary.apply {
            layoutManager = linearLayoutManager
            adapter = commentaryAdapter
            itemAnimator = DefaultItemAnimator()
        }

        // onLoadMore fires as the user scrolls down the list, and the isLoading check keeps a
        // second request from starting while one is in flight.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (!viewModel.isLoading) {
                    viewModel.getPastCommentary(matchId, selectedMatchTeamId, selectedFilter)
                }
            }
        }

        binding.recyclerCommentary.addOnScrollListener(scrollListener)
    }

    private fun initTeamFilterSpinner() {
        customSpinnerAdapter = SimpleSpinnerAdapter(
            requireContext(),
            R.layout.layout_custom_spinner_comm,
            teamList
        )
        binding.spnTeamFilter.apply {
            adapter = customSpinnerAdapter

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Selections made in code by updateTeamFilter also land here, so a scorecard
                    // filling the team list leads to a reset and a fresh first page.
                    val keyValueData: KeyValueData = teamList[position]
                    selectedMatchTeamId = keyValueData.keyData
                    resetList()
                    viewModel.getPastCommentary(matchId, selectedMatchTeamId, selectedFilter)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                }
            }
        }
    }

    /**
     * endOverId -1 makes the next past page clear the list, and the scroll listener's state is
     * reset so paging starts over.
     */
    private fun resetList() {
        viewModel.endOverId = -1
        viewModel.startOverId = -1
        scrollListener.resetState()
    }

    private fun updateTeamFilter(matchResponse: MatchScorecard) {
        val currentInning = matchResponse.CURRENT_INNING
        val teamAData: MatchScorecard.MatchTeams.TeamScoreSummary = matchResponse.team.teamA
        val teamBData: MatchScorecard.MatchTeams.TeamScoreSummary = matchResponse.team.teamB
        teamList.clear()
        teamList.add(KeyValueData(teamAData.matchTeamId.toString(), teamAData.name))
        teamList.add(KeyValueData(teamBData.matchTeamId.toString(), teamBData.name))
        customSpinnerAdapter.notifyDataSetChanged()

        // The list always has two entries at this point. In the second innings team B at position
        // 1 is chosen, otherwise team A at position 0.
        if (currentInning == 2 && teamList.size == 2) {
            binding.spnTeamFilter.setSelection(1)
            // The id is set here directly, in addition to whatever the selection callback sets.
            selectedMatchTeamId = teamBData.matchTeamId.toString()
        } else {
            binding.spnTeamFilter.setSelection(0)
            selectedMatchTeamId = teamAData.matchTeamId.toString()
        }
    }

    private fun initHighLightFilter() {
        highLightList.clear()
        // keyData is the left argument and valueData the right one; only valueData is sent as the
        // filter.
        highLightList.add(KeyValueData("", "All"))
        highLightList.add(KeyValueData("Wickets", "WICKETS"))
        highLightList.add(KeyValueData("Boundaries", "BOUNDARIES"))

        val highLightAdapter = SimpleSpinnerAdapter(
            requireContext(),
            R.layout.layout_custom_spinner_comm,
            highLightList
        )
        binding.spnHighlightFilter.apply {
            adapter = highLightAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Ignored until the first past page has arrived, so a selection reported
                    // before then changes neither the filter nor the list.
                    if (isPastDataLoaded) {
                        selectedFilter = highLightList[position].valueData
                        resetList()
                        viewModel.getPastCommentary(matchId, selectedMatchTeamId, selectedFilter)
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                }
            }
        }
    }

    companion object {
        /**
         * The match id passed here is read back in onCreate from the arguments bundle.
         */
        @JvmStatic
        fun newInstance(
            matchId: Int
        ) = CommentaryFragment().apply {
            arguments = Bundle().apply {
                putInt("match_id", matchId)
            }
        }
    }
}
