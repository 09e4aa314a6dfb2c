/*
 * Shows the scorer's own matches in a RecyclerView, page by page, using MatchListViewModel for the
 * network calls. onViewCreated sets up the adapter and an endless-scroll listener, starts
 * observing the ViewModel, then requests the first page. Each successful page is appended to a
 * local list, and a copy of it is handed to the adapter. Further pages are requested from the
 * scroll listener only while the ViewModel reports a next page above 1.
 */
package com.brinerio.cricdost.scorer.match

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.adapters.MatchAdapter
import com.brinerio.cricdost.models.MatchModel
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.ProfileVMProviderFactory
import com.brinerio.cricdost.scorer.databinding.FragmentProfileMatchListBinding
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONException

class PlayerMatchesFragment : Fragment() {

    private lateinit var binding: FragmentProfileMatchListBinding
    private var matchAdapter: MatchAdapter? = null
    private var isLoading = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val mTAG = "Match List"
    /**
     * Holds every page received so far; the adapter's click callback indexes into it, so its order
     * must match what was submitted.
     */
    private var matchList = ArrayList<MatchModel>()
    private val repository by lazy { AppRepository() }
    /**
     * The ViewModel is created through ProfileVMProviderFactory with the application and this
     * fragment's repository, and it is scoped to the fragment.
     */
    private val viewModel: MatchListViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentProfileMatchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click callback receives a position, looks up that match's MATCH_ID in matchList and
        // passes an empty string as the last argument.
        matchAdapter = MatchAdapter {
            Utils.openMatchDetails(
                requireContext(),
                matchList[it].MATCH_DETAILS.MATCH_ID,
                ""
            )
        }

        linearLayoutManager = LinearLayoutManager(context)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = matchAdapter
            itemAnimator = DefaultItemAnimator()
            scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // After the first reply with NEXT_PAGE 2, currentPage is 2 and a scroll loads
                    // page 2. A reply without NEXT_PAGE sets it to 0, which stops loading. The
                    // initial value 1 is skipped here because onViewCreated already requests that
                    // page.
                    if (viewModel.currentPage > 1) getMatchesApi()
                }
            }
            addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)
        }
        observeResponse()
        getMatchesApi()
    }


    private fun observeResponse() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
        // content is taken through getContentIfNotHandled, and null is ignored.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data?.let { response -> handleResponse(response) }
                    }

                    is Resource.Error -> {
                        // The toast uses DataStoreUtil.context rather than the fragment's context.
                        result.message?.let { message ->
                            Utils.showToast(context = DataStoreUtil.context, message)
                        }
                    }

                    is Resource.Loading -> {
                    }

                    else -> {

                    }
                }
            }
        }
    }


    /**
     * Any exception while appending or submitting is only logged, so a bad page leaves the list as
     * it was before the failure point.
     */
    private fun handleResponse(xscMatchList: MatchList) {
        try {
            // An empty MATCHES gives the range 0..-1, so nothing is added, but the unchanged list
            // is still submitted.
            for (i in 0..xscMatchList.MATCHES.size - 1) {
                matchList.add(xscMatchList.MATCHES[i])
            }

            // toMutableList hands over a new list, so later appends to matchList do not change the
            // list the adapter already holds.
            matchAdapter?.submitList(matchList.toMutableList())

        } catch (e: Exception) {
            Log.e(mTAG, e.toString())
        }
    }

    private fun getMatchesApi() {
        isLoading = true

        // If building the JSON throws JSONException, an empty subAction string is sent instead.
        val subAction = try {
            val jsonSubAction = org.json.JSONObject()
            jsonSubAction.put("DEVICE_KEY", viewModel.deviceKey)
            // The page number comes from the ViewModel, which handleResponse advances after each
            // reply.
            jsonSubAction.put("CURRENT_PAGE", viewModel.currentPage)
            jsonSubAction.put("USER_ID", viewModel.userId)
            jsonSubAction.put("LIST_TYPE", "MY_MATCHES")
            jsonSubAction.put("USER_TYPE","SCORER")
            jsonSubAction.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }

        // The request is sent as three string parameters: module, action type and the JSON
        // subAction.
        val map = mapOf("mod" to "Match", "actionType" to "get-match-list-new", "subAction" to subAction)
        viewModel.makeApiCall(map)
    }
}
