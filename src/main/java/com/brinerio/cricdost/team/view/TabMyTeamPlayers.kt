/*
 * Shows a team's players fetched page by page from a remote API, with search-as-you-type, and lets
 * the user pick players into a selection held by an activity-scoped view model. Paging state and
 * the list live in the fragment-scoped PlayerListViewModel, while any fragment of the same
 * activity that uses TeamMemberSelectViewModel sees the same picks. onViewCreated wires the
 * observers, then a coroutine reads the device key before the first request. Search edits and
 * bottom scrolls send further requests, and the response observer drives isLoading. A tap updates
 * the shared selection, whose observer then writes selection flags back into the listed rows by
 * index.
 */
package com.brinerio.cricdost.team.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.TeamUtilConstant
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.databinding.FragmentTabMyTeamPlayersBinding
import com.brinerio.cricdost.team.viewmodel.PlayerListViewModel
import com.brinerio.cricdost.team.viewmodel.PlayerListViewModelProviderFactory
import com.brinerio.cricdost.team.viewmodel.TeamMemberSelectViewModel
import com.brinerio.cricdost.team.viewmodel.TeamMemberSelectViewModelProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Bundle keys written by newInstance and read back in onCreate, so the values survive fragment
 * recreation.
 */
private const val ARG_TEAM_ID = "teamId"

private const val ARG_IS_MULTI_SELECT = "isMultiSelect"

class TabMyTeamPlayers : Fragment(), PlayerListAdapter.OnItemClickListener {

    /**
     * Sent as the TEAM_ID string in each request and also parsed to Int for the view model in
     * onCreate.
     */
    private var teamId: String? = null
    private var isMultiSelect: Boolean = false
    private var _binding: FragmentTabMyTeamPlayersBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; access outside that window
     * throws IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var adapter: PlayerListAdapter
    private val repository by lazy { AppRepository() }
    private val viewModel : PlayerListViewModel by viewModels(factoryProducer = {
        PlayerListViewModelProviderFactory(requireActivity().application,repository)
    })
    private val activityViewModel : TeamMemberSelectViewModel by activityViewModels(factoryProducer = {
        TeamMemberSelectViewModelProviderFactory(requireActivity().application)
    })
    /**
     * Set true while a response is Loading and false on Success or Error, so the scroll listener
     * does not fire a second page request mid-load.
     */
    var isLoading = false
    /**
     * Must be assigned before getPlayerListFromApi runs; it is set inside the coroutine launched
     * in onViewCreated.
     */
    private lateinit var deviceKey: String
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param teamId teamId.
         * @param isMultiSelect isMultiSelect.
         * @return A new instance of fragment TabMyTeamPlayers.
         */
        @JvmStatic
        fun newInstance(teamId: String, isMultiSelect: Boolean) =
            TabMyTeamPlayers().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEAM_ID, teamId)
                    putBoolean(ARG_IS_MULTI_SELECT, isMultiSelect)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            teamId = it.getString(ARG_TEAM_ID)
            isMultiSelect = it.getBoolean(ARG_IS_MULTI_SELECT)
            // When arguments exist, teamId must be present and numeric, e.g. "12" becomes 12;
            // otherwise this throws.
            viewModel.teamId = teamId!!.toInt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabMyTeamPlayersBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        adapter = PlayerListAdapter(TeamUtilConstant.LIST_TYPE_ADD_PLAYERS,this)
        binding.recyclerView.adapter = adapter

        viewModel.playerList.observe(viewLifecycleOwner, Observer {
            // Passes a fresh list copy so submitList receives a new list instance on each
            // emission.
            adapter.submitList(it.toMutableList())
        })

        // Keep the selection flags of the listed players in sync with the shared selection
        activityViewModel.selectedPlayerList.observe(viewLifecycleOwner, Observer {
            viewModel.selectedPlayerList.value = it
            viewModel.playerList.value?.let { playerDataList ->
                if (playerDataList.isNotEmpty()){
                    // index advances with the loop so setSelected and notifyItemChanged hit the
                    // same row; only rows whose flag disagrees with the selection change, e.g.
                    // rows A,B,C with selection {B} and B unflagged update only B, using
                    // PlayerData equality in contains.
                    var index = 0
                    for (playerData in viewModel.playerList.value!!) {

                        if (it.contains(playerData)) {
                            if (!playerData.selectedPlayer) {
                                viewModel.setSelected(index, true)
                                adapter.notifyItemChanged(index)
                            }
                        } else {
                            if (playerData.selectedPlayer) {
                                viewModel.setSelected(index, false)
                                adapter.notifyItemChanged(index)
                            }
                        }
                        index++
                    }
                }
            }
        })

        observeResponse()
        // Reading the device key suspends, so the first list request waits until deviceKey is set.
        viewLifecycleOwner.lifecycleScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            getPlayerListFromApi()
        }

        handleClickEvents()

        setScrollListeners()

        playerSearchEvent()

    }

    private fun playerSearchEvent() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Each text change restarts at page 1 and sends a new request with the current
                // search text as SEARCH_KEY.
                viewModel.currentPage = 1
                getPlayerListFromApi()
            }
        })
    }

    private fun setScrollListeners() {

        // Load the next page when scrolled down to the bottom
        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= (binding.nestedScroll.getChildAt(binding.nestedScroll.childCount - 1).measuredHeight - binding.nestedScroll.measuredHeight) && scrollY > oldScrollY) {
                // currentPage is not advanced here; the page number sent comes from the view
                // model.
                if (!isLoading && viewModel.currentPage >= 1) {
                    getPlayerListFromApi()

                }
            }
        })
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner, Observer { response ->
            when (val playerResponse = response.contentIfNotHandled) {
                is Resource.Success -> {
                    isLoading = false
                    // isPlayerListAPI is set true before every list request, so a false value here
                    // marks a response from some other call, after which the list is reloaded from
                    // page 1.
                    if (!viewModel.isPlayerListAPI) {
                        viewModel.currentPage = 1
                        getPlayerListFromApi()
                    }
                }
                is Resource.Error -> {
                    isLoading = false
                    playerResponse.message?.let { message ->
                        Utils.showToast(DataStoreUtil.context, message)
                    }
                }
                is Resource.Loading -> {
                    isLoading = true
                }

            }
        })
    }

    private fun getPlayerListFromApi() {
        val jsonObject = JSONObject()
        // If a put fails, the error is logged, later keys are skipped, and the request still goes
        // out with whatever was added.
        try {
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("TEAM_ID", teamId)
            jsonObject.put("SEARCH_KEY", binding.edtSearch.text.toString())
            jsonObject.put("CURRENT_PAGE", viewModel.currentPage)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val data = jsonObject.toString()
        // The JSON body travels as the subAction string alongside the module and action names.
        val params = mapOf(
            "mod" to "Team",
            "actionType" to "get-player-team-players",
            "subAction" to data
        )
        // Marks the pending response as a list response so observeResponse does not trigger
        // another reload.
        viewModel.isPlayerListAPI = true

        viewModel.makeApiCall(params)
    }

    private fun handleClickEvents() {

    }

    override fun selectPlayer(position: Int) {
        // An unselected row is added and a selected row removed; in single-select mode the
        // selection is cleared first, so at most one player stays picked. Row flags update through
        // the selectedPlayerList observer, not here.
        if (viewModel.playerList.value?.get(position)?.selectedPlayer == false) {
            if (!isMultiSelect) {
                activityViewModel.removeAll()
            }
            activityViewModel.addPlayer(viewModel.playerList.value!![position]!!)
        } else {
            activityViewModel.removePlayer(viewModel.playerList.value!![position]!!)
        }
    }

    override fun invitePlayer(playerData: PlayerData) {

    }

    override fun removePlayer(position: Int) {

    }


}
