/*
 * Shows a paged list of players and lets the user select them. It reads a type and team id from
 * its arguments, builds a request from them and sends it through SearchPlayerViewModel, whose
 * playerList is pushed into the adapter. An activity-scoped PlayerSharedVM carries search text,
 * selection changes and opponent ids between this list and other screens. Each new search text
 * resets paging to page 1 and requests again. Scrolling asks for more only while the view model's
 * currentPage is above 1.
 */
package com.brinerio.search.player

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
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.search.SearchVMProviderFactory
import com.brinerio.search.databinding.FragmentSearchPlayerListBinding
import com.brinerio.search.player.viewmodel.PlayerSharedVM
import com.brinerio.search.player.viewmodel.SearchPlayerViewModel
import org.json.JSONObject

class SearchPlayerListFragment : Fragment() {
    private lateinit var binding: FragmentSearchPlayerListBinding
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var linearLayoutManager: LinearLayoutManager
    private val repository by lazy {
        AppRepository()
    }
    private val viewModel: SearchPlayerViewModel by viewModels{
        SearchVMProviderFactory(requireActivity().application, repository)
    }
    private val sharedViewModel: PlayerSharedVM by activityViewModels()

    private var playerAdapter: PlayerSearchAdapter? = null
    /**
     * Default when no arguments are set; "CD NETWORK" makes getPlayersApi use mod "Match" with
     * "get-all-players".
     */
    private var type = "CD NETWORK"
    /**
     * Zero means no TEAM_ID is put into the request.
     */
    private var teamId = 0
    private var isLoading = false

    companion object {
        @JvmStatic
        fun newInstance(type: String, teamId: Int) =
            SearchPlayerListFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("type", type)
                    putInt("team_id", teamId)
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "type" becomes an empty string, which falls to the
            // "get-search-team-player-list" branch of getPlayersApi.
            type = it.getString("type","")
            teamId = it.getInt("team_id")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchPlayerListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared multi-select flag is overwritten only when the hosting activity's intent
        // carries the extra; otherwise its current value stays.
        activity?.intent?.let {
            if (it.hasExtra("isMultiSelect"))
                sharedViewModel.isMultiSelect = it.getBooleanExtra("isMultiSelect", true)
        }
        // Must run first: the observers and the scroll listener use playerAdapter and
        // scrollListener. If searchText already holds a value, observing it in playerSearchEvent
        // delivers that value at once and sends a second page-1 request.
        initRecycler()
        observeResponse()
        getPlayersApi()
        playerSearchEvent()
    }

    private fun initRecycler(){
        playerAdapter = PlayerSearchAdapter { player: User, pos: Int ->
            playerClicked(player,pos)
        }
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = playerAdapter
            itemAnimator = DefaultItemAnimator()
        }
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView?
            ) {
                // The page argument is ignored; paging depends on viewModel.currentPage, and
                // nothing is requested while it is 1 or less.
                if ( viewModel.currentPage > 1) getPlayersApi()
            }

        }
        binding.recyclerView.addOnScrollListener(scrollListener)

    }

    private fun playerSearchEvent(){
        sharedViewModel.searchText.observe(viewLifecycleOwner) {
            viewModel.currentPage = 1
            // Clears the listener's counters so endless scrolling starts over for the new results.
            scrollListener.resetState()
            getPlayersApi()
        }
    }
    private fun observeResponse() {

        viewModel.playerList.observe(viewLifecycleOwner) {
            playerAdapter?.submitList(it.toMutableList())
        }
        viewModel.xscResponse.observe(viewLifecycleOwner) {
            when (it.peekContent()) {
                is Resource.Success -> {
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {

                }
            }

        }
        sharedViewModel.modifiedPlayer.observe(viewLifecycleOwner) {
            // A negative position means the player is not in this list, so no row is redrawn.
            val pos = viewModel.updatePlayerSelection(it)

            if (pos >= 0)
                playerAdapter?.notifyItemChanged(pos)
        }
        sharedViewModel.selectedPlayers.observe(viewLifecycleOwner) {
            // The view model gets only the userId strings of the shared selection.
            viewModel.setSelectedPlayerIds(getStringArray(it))
        }
        sharedViewModel.opponentPlayerIds.observe(viewLifecycleOwner) {
            viewModel.setOpponentPlayerIds(it)
        }
    }

    /**
     * Keeps the order of the users; an empty list gives an empty result.
     */
    private fun getStringArray(originalList: ArrayList<User>) : ArrayList<String> {
        val strList = ArrayList<String>()
        originalList.forEach {
            strList.add(it.userId)
        }
        return strList
    }
    private fun getPlayersApi(){
        isLoading = true
        var mod = "Team"
        // The type picks the request: "CD NETWORK" gives mod "Match" with "get-all-players", "MY
        // NETWORK" gives "Team" with "get-player-team-players", and any other value gives "Team"
        // with "get-search-team-player-list".
        val actionType = if (type == "CD NETWORK") {
            mod = "Match"
            "get-all-players"
        } else {
            if (type == "MY NETWORK") {
                "get-player-team-players"
            } else {
                "get-search-team-player-list"
            }
        }
        val jSubAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("USER_ID", viewModel.userId)
            put("CURRENT_PAGE", viewModel.currentPage)
            // Before any search this value is null, and JSONObject.put with null leaves SEARCH_KEY
            // out.
            put("SEARCH_KEY", sharedViewModel.searchText.value)
            if (teamId != 0)
                put("TEAM_ID", teamId)
        }
        // The nested JSON is sent as one string value inside the flat params map.
        val subAction = jSubAction.toString()
        val params = mutableMapOf(
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to subAction
        )
        viewModel.makeApiCall(params)
    }


    private fun playerClicked(thisPlayer: User, pos: Int){

        // Reports the click with the player's isSelected flag as it is at click time.
        sharedViewModel.modifySelection(thisPlayer, thisPlayer.isSelected)
        if (!sharedViewModel.isMultiSelect) {
            // In single-select mode, a row selected earlier at another position is unselected and
            // redrawn. A negative lastSelectedPos means no earlier selection, and clicking the
            // same row skips this step.
            if (viewModel.lastSelectedPos >= 0 && viewModel.lastSelectedPos != pos) {
                viewModel.unSelectPlayer(viewModel.lastSelectedPos)
                playerAdapter?.notifyItemChanged(viewModel.lastSelectedPos)
            }
        }
        playerAdapter?.notifyItemChanged(pos)
        // Saved after the redraws so the next click compares against this row.
        viewModel.lastSelectedPos = pos
    }
}
