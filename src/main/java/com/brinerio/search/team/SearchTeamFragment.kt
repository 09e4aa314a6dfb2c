/*
 * Shows a searchable, paged list of teams. Once the view exists, the toolbar, recycler, LiveData
 * observers and search-box watcher are wired up, and a first request is sent. Every request goes
 * through getMyTeamsApi, which packs the device key, user id, current page and search text from
 * the view model into a JSON sub-action and passes it to makeApiCall. Results come back through
 * teamList and go to the adapter. Typing resets the page to 1 and resets the scroll listener
 * before refetching, while reaching the list's end refetches only when currentPage is above 1.
 */
package com.brinerio.search.team

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.R
import com.brinerio.search.SearchVMProviderFactory
import com.brinerio.search.databinding.FragmentSearchTeamBinding
import com.brinerio.search.team.viewmodel.SearchTeamViewModel
import org.json.JSONObject

private const val mTAG = "Search Team List"

class SearchTeamFragment : Fragment() {

    /**
     * Stays null until initRecycler runs, so the teamList observer reaches it through a safe call.
     */
    private var teamAdapter: TeamSearchAdapter? = null
    private lateinit var binding: FragmentSearchTeamBinding
    private lateinit var linearLayoutManager: LinearLayoutManager

    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The factory lambda runs only when the view model is first accessed, after the fragment is
     * attached, so requireActivity() can succeed there.
     */
    private val viewModel: SearchTeamViewModel by viewModels { SearchVMProviderFactory(requireActivity().application, repository) }
    private var isLoading: Boolean = false
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearchTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initRecycler must run before teamSearchEvent, because the text watcher calls resetState
        // on the lateinit scrollListener that initRecycler assigns.
        setupToolbar()
        initRecycler()
        observeResponse()
        getMyTeamsApi()
        teamSearchEvent()
    }


    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.search_team)
        binding.toolbar.imgMenu.visibility = View.GONE

        binding.toolbar.imgBack.setOnClickListener {
            getActivity()?.onBackPressed()
        }
    }

    private fun initRecycler() {
        teamAdapter = TeamSearchAdapter { team, _ ->
            Utils.openTeamDetails(requireContext(), team.TEAM_ID)
        }
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = teamAdapter
            itemAnimator = DefaultItemAnimator()
            scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The fragment does not change currentPage here; the request uses whatever
                    // page the view model holds. While that value is 1, scrolling to the end sends
                    // nothing.
                    if (viewModel.currentPage > 1) {
                        getMyTeamsApi()
                    }
                }
            }
            addOnScrollListener(this@SearchTeamFragment.scrollListener)
        }
    }


    private fun teamSearchEvent() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Any edit, including clearing the box, restarts at page 1 and sends one request,
                // so each keystroke triggers its own call.
                viewModel.currentPage = 1
                scrollListener.resetState()
                getMyTeamsApi()
            }
        })
    }

    private fun observeResponse() {
        // toMutableList copies the list, so the adapter receives a new list instance on every
        // emission.
        viewModel.teamList.observe(viewLifecycleOwner, { teamList ->
            teamAdapter?.submitList(teamList.toMutableList())
        })
        viewModel.xscResponse.observe(viewLifecycleOwner, { event ->
            event.peekContent().let { response ->
                if (response is Resource.Success) {
                    val mJsonResponse: JsonObject = response.data as JsonObject
                } else if (response is Resource.Error) {
                } else if (response is Resource.Loading) {
                }
            }
        })
    }

    private fun getMyTeamsApi() {
        isLoading = true
        val jsonSubAction = JSONObject()
        jsonSubAction.put("DEVICE_KEY", viewModel.deviceKey)
        jsonSubAction.put("USER_ID", viewModel.userId)
        jsonSubAction.put("CURRENT_PAGE", viewModel.currentPage)
        // The Editable is serialized through its string form, so an empty box sends an empty
        // SEARCH_KEY.
        jsonSubAction.put("SEARCH_KEY", binding.edtSearch.text)

        // subAction is sent as a JSON-encoded string rather than a nested object, while mod and
        // actionType are plain map entries.
        val mInputParams = mapOf(
            "mod" to "Match",
            "actionType" to "get-team-list",
            "subAction" to jsonSubAction.toString()
        )

        viewModel.makeApiCall(mInputParams)
    }

}
