/*
 * Shows a paged list of matches chosen by a list type, a status and a user id, all taken from the
 * fragment's arguments. onViewCreated sets up the RecyclerView, the scroll listener and the
 * response observer, then asks for page 1. getMatchesApi builds a request and passes it to the
 * view model, and the result comes back through xscResponse to observeResponse and handleResponse.
 * The view model's currentPage is the shared state: page 1 clears the list and shows the spinner,
 * and later pages add to the list. setFilter changes the status and starts again from page 1.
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
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class MatchListFragment : Fragment() {
    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_STATUS = "status"
        private const val ARG_USERID = "user_id"
        @JvmStatic
        fun newInstance(type: String, status: String, userId: String?): MatchListFragment {
            val fragment = MatchListFragment()
            val args = Bundle()
            args.putString(ARG_TYPE, type)
            args.putString(ARG_STATUS, status)
            args.putString(ARG_USERID, userId)
            fragment.arguments = args
            return fragment
        }
    }
    private var userId: String? = ""
    private var type: String? = ""
    private var status = "ALL"
    private lateinit var binding : FragmentProfileMatchListBinding
    private var matchAdapter: MatchAdapter? = null
    private var isLoading = false
    /**
     * Always matches what the adapter was last given, because the click handler looks up rows in
     * it by adapter position; replace both together.
     */
    private var matchList : MutableList<MatchModel> = mutableListOf()
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val mTAG = "Match List"

    private val repository  : AppRepository by lazy {
        AppRepository()
    }

    /**
     * The factory runs only on first access, so requireActivity is not called before the fragment
     * is attached.
     */
    private val viewModel: MatchListViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            userId = it.getString(ARG_USERID)
            type = it.getString(ARG_TYPE)
            status = it.getString(ARG_STATUS).toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentProfileMatchListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        matchAdapter = MatchAdapter { position ->
            Utils.openMatchDetails(requireContext(), matchList[position].MATCH_DETAILS.MATCH_ID, "")
        }
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = matchAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int,
                                    totalItemsCount: Int,
                                    view: RecyclerView?
            ) {
                // Page 1 is requested directly from onViewCreated and setFilter. The listener
                // fetches only when currentPage is past 1, so reaching the end while it is still 1
                // requests nothing.
                if (viewModel.currentPage > 1) {
                    getMatchesApi()
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)
        observeResponse()
        // The view starts with an empty list, so paging restarts from page 1.
        viewModel.currentPage = 1
        getMatchesApi()
    }

    private fun observeResponse() {
        // It is observed with viewLifecycleOwner, so binding is touched only while this view
        // exists.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        response.data?.let {
                            handleResponse(it)
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Error -> {
                        response.message?.let {
                            Utils.showToast(DataStoreUtil.context, it)
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        // The spinner shows only for the first page; later pages load with it
                        // hidden.
                        if(viewModel.currentPage == 1) {
                            binding.progressBar.visibility = View.VISIBLE
                        } else {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * It builds a new list holding the old rows plus the new ones, so the adapter never gets the
     * instance it already has. For example, 20 existing matches and 10 in MATCHES gives 30
     * submitted.
     */
    private fun handleResponse(xscMatchList: MatchList) {
        val matches =
            mutableListOf<MatchModel>()
        matches.addAll(matchList)
        try {
            xscMatchList.MATCHES.forEach { match ->
                matches.add(match)
            }

            matchAdapter?.submitList(matches)
            // matchList is updated only after submitList returns, so an exception leaves the old
            // list in place.
            matchList  = matches
        }catch (ex:Exception){
            Log.e(mTAG,ex.toString())
        }
        // The empty-state layout depends on the combined list, so it shows when page 1 comes back
        // with no matches.
        if (matches.size == 0)binding.noDataLayout.visibility = View.VISIBLE
        else binding.noDataLayout.visibility = View.GONE
    }

    private fun getMatchesApi() {

        isLoading = true
        // A first-page request clears the adapter and matchList before the call, so rows from an
        // earlier status or an earlier view are not mixed in.
        if (viewModel.currentPage == 1) {
            val matches = mutableListOf<MatchModel>()
            matchAdapter?.submitList(matches)
            matchList = matches
        }
        var subAction = "";
        try {
            val jsonObject = JSONObject()
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("CURRENT_PAGE", viewModel.currentPage)
            jsonObject.put("LIST_TYPE", type)
            // Locale.ROOT keeps upper-casing the same on every device, so "live" always becomes
            // "LIVE".
            jsonObject.put("MATCH_TYPE", status.uppercase(Locale.ROOT))
            subAction = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
         val params : MutableMap<String,String> = mutableMapOf()
        params["mod"] = "Match"
        params["actionType"] = "get-match-list-new"
        // subAction carries the JSON request body as a string alongside the mod and actionType
        // routing keys.
        params["subAction"] = subAction
        viewModel.makeApiCall(params)
    }

    /**
     * It resets to page 1, which empties the list and fetches again with the new status.
     */
    fun setFilter(filter:String){
        status = filter
        viewModel.currentPage = 1;
        getMatchesApi()
    }

    fun getFilter(): String {
        return status
    }
}
