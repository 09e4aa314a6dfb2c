/*
 * Shows a searchable, paged list of network players and lets the user pick players into a
 * selection shared through an activity-scoped view model. onViewCreated wires the adapter, reads
 * the device key in a coroutine and then requests the first page. Search edits and scrolling to
 * the bottom send more requests with the same payload shape. PlayerListViewModel.playerList feeds
 * the adapter. Taps change the activity's selectedPlayerList, and that change returns through the
 * observer, which updates each row's selectedPlayer flag.
 */
package com.brinerio.cricdost.team.view

import android.content.Context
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
import com.brinerio.cricdost.team.InterfaceMatchCreate
import com.brinerio.cricdost.team.TeamUtilConstant
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.databinding.FragmentTabNetworkPlayersBinding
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
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_TEAM_ID = "teamId"
private const val ARG_IS_MULTI_SELECT = "isMultiSelect"

class TabNetworkPlayers : Fragment(), PlayerListAdapter.OnItemClickListener {
    private var _binding: FragmentTabNetworkPlayersBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * Scoped to this fragment, while activityViewModel below is shared with any fragment of the
     * same activity that requests it.
     */
    private val viewModel: PlayerListViewModel by viewModels {
        PlayerListViewModelProviderFactory(requireActivity().application, repository)
    }

    private val activityViewModel: TeamMemberSelectViewModel by activityViewModels {
        TeamMemberSelectViewModelProviderFactory(requireActivity().application)
    }

    private var mListener: InterfaceMatchCreate? = null
    private var teamId: String? = null
    private var isMultiSelect = false

    private lateinit var adapter: PlayerListAdapter
    private lateinit var deviceKey: String
    /**
     * Set by observeResponse so scroll-triggered loads are skipped while a request is in flight.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, teamId stays null and isMultiSelect stays false, which means single
        // selection.
        arguments?.let {
            teamId = it.getString(ARG_TEAM_ID)
            isMultiSelect = it.getBoolean(ARG_IS_MULTI_SELECT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabNetworkPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = PlayerListAdapter(TeamUtilConstant.LIST_TYPE_ADD_PLAYERS, this)
        binding.recyclerView.adapter = adapter
        // The first request waits for deviceKey because getPlayerListFromApi puts it into the
        // payload.
        viewLifecycleOwner.lifecycleScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            getPlayerListFromApi()
        }

        viewModel.playerList.observe(viewLifecycleOwner,
            Observer {
                // Passes the adapter a new list instance rather than the LiveData's own list.
                val list = it.toMutableList()
                adapter.submitList(list)
            }
        )
        // Reconciles rows with the shared selection using PlayerData equality. For example, with
        // selectedList [A] and rows [A, B] where only B is flagged, A is set true and B is set
        // false, and only those two rows are redrawn.
        activityViewModel.selectedPlayerList.observe(viewLifecycleOwner) { selectedList ->
            viewModel.selectedPlayerList.value = selectedList
            // Before any page has loaded there are no rows to reconcile.
            if (!viewModel.playerList.value.isNullOrEmpty()) {
                viewModel.playerList.value!!.forEachIndexed { index, player ->
                    if (selectedList.contains(player)) {
                        if (!player.selectedPlayer) {
                            viewModel.setSelected(index, true)
                            adapter.notifyItemChanged(index)
                        }
                    } else {
                        if (player.selectedPlayer) {
                            viewModel.setSelected(index, false)
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
        observeResponse()
        handleClickEvents()
        playerSearchEvent()
        setScrollListeners()
    }

    private fun playerSearchEvent() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Every text change resets to page 1 and sends a request immediately, with no
                // debounce.
                viewModel.currentPage = 1
                getPlayerListFromApi()
            }
        })
    }

    private fun setScrollListeners() {
        binding.nestedScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                val child =
                    binding.nestedScroll.getChildAt(binding.nestedScroll.childCount - 1)

                // Bottom is reached when scrollY covers the last child's height minus the viewport
                // height. For example, with content 2000 and viewport 800, it fires at scrollY
                // 1200 or more, and only while scrolling down.
                if (scrollY >= child.measuredHeight - binding.nestedScroll.measuredHeight && scrollY > oldScrollY) {

                    // if condition true means user reached to end, we can load add here
                    if (!isLoading && viewModel.currentPage >= 1) {
                        getPlayerListFromApi()
                    }
                }
            }
        )
    }

    private fun observeResponse() {
        // Loading sets isLoading, and both Success and Error clear it. The error text is shown as
        // a toast using DataStoreUtil.context rather than this fragment's context.
        viewModel.xscResponse.observe(viewLifecycleOwner,
            Observer { t ->
                when (val response = t.contentIfNotHandled) {
                    is Resource.Success -> {
                        isLoading = false
                    }
                    is Resource.Error -> {
                        isLoading = false
                        response.message?.let { message ->
                            Utils.showToast(
                                DataStoreUtil.context,
                                message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        isLoading = true
                    }
                }
            })
    }

    private fun getPlayerListFromApi() {
        // A failed put is only logged, and the request still goes out with whichever keys were
        // added.
        val jDataObject = JSONObject()
        try {
            jDataObject.put("DEVICE_KEY", deviceKey)
            jDataObject.put("SEARCH_KEY", binding.edtSearch.text.toString())
            jDataObject.put("COUNTRY_CODE", binding.countryCodePicker.selectedCountryCodeWithPlus)
            jDataObject.put("CURRENT_PAGE", viewModel.currentPage)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        // The search parameters travel as a JSON string inside the "subAction" field.
        val postData = mapOf(
            "mod" to "Match",
            "actionType" to "get-all-players",
            "subAction" to jDataObject.toString(),
        )
        // Flags the view model that the next call is a player-list request before making it.
        viewModel.isPlayerListAPI = true
        viewModel.makeApiCall(postData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement InterfaceMatchCreate, otherwise attaching fails with a
        // RuntimeException.
        if (context is InterfaceMatchCreate) {
            mListener = context
        } else {
            throw RuntimeException("$context" + "must implement ListenerForGoToNext")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun handleClickEvents() {

    }

    companion object {
        /**
         * Builds the fragment with its arguments bundle so teamId and isMultiSelect are available
         * again in onCreate.
         */
        @JvmStatic
        fun newInstance(teamId: String, isMultiSelect: Boolean) =
            TabNetworkPlayers().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEAM_ID, teamId)
                    putBoolean(ARG_IS_MULTI_SELECT, isMultiSelect)
                }
            }
    }

    /**
     * A tap on an unselected row adds that player, and single-select mode first clears every prior
     * pick. Any other case removes the player. The row flags update later, when the shared list
     * change reaches the observer in onViewCreated.
     */
    override fun selectPlayer(position: Int) {
        if (viewModel.playerList.value?.get(position)?.selectedPlayer == false) {
            if (!isMultiSelect) {
                activityViewModel.removeAll()
            }
            activityViewModel.addPlayer(viewModel.playerList.value?.get(position)!!)
        } else {
            activityViewModel.removePlayer(viewModel.playerList.value?.get(position)!!)
        }
    }

    override fun removePlayer(position: Int) {

    }

    override fun invitePlayer(playerData: PlayerData) {

    }
}
