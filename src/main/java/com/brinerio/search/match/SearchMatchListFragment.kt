/*
 * Shows a paged, searchable list of matches inside a fragment, with the list and match type taken
 * from its arguments. Each fetch goes through getMatchesApi, which packs the search box text, page
 * number and type filters into a JSON request for the view model. The view model's xscResponse is
 * observed, and each successful response is appended to matchList and handed to the adapter.
 * Tapping search, or opening the view, resets the view model's currentPage to 1 and empties
 * matchList before fetching, so that later responses start a new result set instead of extending
 * the old one.
 */
package com.brinerio.search.match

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
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.R
import com.brinerio.search.SearchVMProviderFactory
import com.brinerio.search.databinding.FragmentSearchMatchListBinding
import org.json.JSONException
import org.json.JSONObject

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_USERID = "user_id"
private const val ARG_TYPE = "type"
private const val ARG_STATUS = "status"

/**
 * A [Fragment] that searches and lists matches.
 * Use the [SearchMatchListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SearchMatchListFragment : Fragment() {

    private lateinit var binding: FragmentSearchMatchListBinding
    private val mTAG = "Match List"
    private var userId: String? = ""
    private var type: String? = ""
    private var status: String? = ""
    private var isLoading: Boolean = false
    private var matchAdapter: MatchAdapter? = null
    private var matchList = arrayListOf<MatchModel>()

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    private lateinit var linearLayoutManager: LinearLayoutManager

    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * The factory supplies the application and the lazily built repository, so one view model
     * instance serves this fragment's requests and responses.
     */
    private val viewModel: MatchListViewModel by viewModels {
        SearchVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key makes getString return null, replacing the empty-string defaults above.
        arguments?.let {
            userId = it.getString(ARG_USERID)
            type = it.getString(ARG_TYPE)
            status = it.getString(ARG_STATUS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchMatchListBinding.inflate(inflater, container, false)
        setupToolbar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row clicks index into matchList, so matchList must hold the same items, in the same
        // order, as the list last given to the adapter.
        matchAdapter = MatchAdapter(
            { position ->
                Utils.openMatchDetails(
                    requireContext(),
                    matchList[position].MATCH_DETAILS.MATCH_ID,
                    "")
            })
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = matchAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        scrollListener = object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Load the next page only after the first one has been fetched
                if (viewModel.currentPage > 1) {
                    getMatchesApi()
                }

            }
        }
        // The listener is attached once per view; onLoadMore fetches only when the view model's
        // page counter is above 1.
        binding.recyclerView.addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)

        binding.txtSearch.setOnClickListener {

            // Resetting the page and the accumulated list means the next response starts a fresh
            // result set.
            viewModel.currentPage = 1
            matchList.clear()
            matchAdapter?.notifyDataSetChanged()
            getMatchesApi()
        }

        // The observer is registered before the first fetch so that its response is received.
        observeResponse()
        // Initial fetch starts from the first page, with whatever the search box holds, since the
        // list shown by this view starts empty.
        viewModel.currentPage = 1
        matchList.clear()
        getMatchesApi()
    }

    private fun setupToolbar() {

        // This runs from onCreateView right after inflation, because binding must already exist.
        binding.toolbar.title.setText(getString(R.string.search))
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeResponse() {
        // A null from getContentIfNotHandled skips the emission; errors are shown as a toast and
        // loading states do nothing.
        viewModel.xscResponse.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.let { xscResponse ->

                when (xscResponse) {
                    is Resource.Success ->
                        xscResponse.data?.let { data ->
                            handleResponse(data)
                        }
                    is Resource.Error -> xscResponse.message?.let { message ->
                        Utils.showToast(DataStoreUtil.context, message)
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        }
    }

    private fun handleResponse(xscMatchList: MatchList) {
        try {
            // Results are appended rather than replacing the list, so page 2 follows page 1 in the
            // same list.
            xscMatchList.MATCHES.forEach {
                matchList.add(it)
            }
            // A copy is submitted so the adapter holds a list separate from matchList, which keeps
            // changing on later pages.
            matchAdapter?.submitList(matchList.toMutableList())
            matchAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e(mTAG, e.toString())
        }
    }

    private fun getMatchesApi() {

        isLoading = true

        // If building the JSON throws, subAction falls back to an empty string and the request is
        // still sent.
        val subAction =
            try {
                JSONObject().apply {
                    put("DEVICE_KEY", viewModel.deviceKey)
                    put("CURRENT_PAGE", viewModel.currentPage)
                    put("LIST_TYPE", type)
                    put("MATCH_TYPE", status)
                    put("SEARCH_KEY", binding.edtSearch.text)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }

        // The JSON payload is sent as one string parameter beside the fixed module and action
        // names.
        val params: Map<String, String> = mapOf(
            "mod" to "Match",
            "actionType" to "get-match-list-new",
            "subAction" to subAction.toString()
        )

        viewModel.makeApiCall(params)

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param type List type of the matches.
         * @param status Match type of the matches.
         * @param userId User Id.
         * @return A new instance of fragment SearchMatchListFragment.
         */
        @JvmStatic
        fun newInstance(
            type: String,
            status: String,
            userId: String?
        ) =
            SearchMatchListFragment().apply {
                // userId may be null; type and status are always non-null when passed in here.
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type)
                    putString(ARG_STATUS, status)
                    putString(ARG_USERID, userId)
                }
            }
    }
}
