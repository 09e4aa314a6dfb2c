/*
 * Shows a searchable, paged list of tournaments and opens a detail screen for the one tapped. When
 * the view is created, the fragment sets up the toolbar and the list, registers an observer on the
 * view model's tournament list, and then sends a first request. The search button resets the page
 * to 1 and requests again. Scrolling near the end requests more only while the view model's page
 * is above 1. Each response replaces both the adapter contents and a local copy, and that copy
 * turns a clicked position into a tournament id.
 */
package com.brinerio.search.tournament

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.adapters.TournamentAdapter
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.search.R
import com.brinerio.search.databinding.FragmentSearchTournamentBinding
import org.json.JSONException
import org.json.JSONObject

/**
 * Bundle keys that newInstance writes the two strings under and that onCreate reads them back
 * from.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SearchTournamentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SearchTournamentFragment : Fragment(), TournamentAdapter.OnItemInteractionListener {
    private var param1: String? = null
    private var param2: String? = null
    private val mTAG = "Tournament List"
    private lateinit var _binding: FragmentSearchTournamentBinding
    /**
     * Reading this before onCreateView assigns _binding throws, because the lateinit field is
     * still unset.
     */
    private val binding get() = _binding!!
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The view model is built through SearchTournamentProviderFactory from the application and the
     * lazily created repository, so it must first be read while the fragment is attached.
     */
    private val viewModel: SearchTournamentViewModel by viewModels {
        SearchTournamentProviderFactory(
            requireActivity().application,
            repository
        )
    }
    /**
     * Sent as LIST_TYPE and TOURNAMENT_TYPE in every request, and this class never reassigns them.
     */
    private var listType: String = ""
    private var tournamentType: String = ""
    private var tournamentAdapter = TournamentAdapter()
    private var isLoading = false
    /**
     * Latest list received from the view model, kept so onItemClicked can map an adapter position
     * to a tournament.
     */
    private var tournamentList: List<Tournament> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(com.brinerio.search.tournament.ARG_PARAM1)
            param2 = it.getString(com.brinerio.search.tournament.ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchTournamentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the first request is made, and the binding exists by
        // now because onCreateView has run.
        setupToolbar()
        initRecyclerView()
        observeResponse()
        getTournamentsApi()
        handleClickEvents()
    }

    private fun handleClickEvents() {
        binding.txtSearch.setOnClickListener {
            // Resetting to page 1 makes each search start from the first page of results.
            viewModel.currentPage = 1
            getTournamentsApi()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.search)
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = tournamentAdapter
        tournamentAdapter.setListener(this)
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    // This class only ever sets the page to 1, so later pages load from scrolling
                    // only after the view model has raised it.
                    if (viewModel.currentPage > 1) {
                        getTournamentsApi()
                    }
                }
            }
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun observeResponse() {

        // Using viewLifecycleOwner ties the subscription to the view, so updates stop when the
        // view is destroyed.
        viewModel.tournamentList.observe(viewLifecycleOwner, Observer { response ->
            tournamentList = response
            tournamentAdapter.submitList(response)
        })

    }

    private fun getTournamentsApi() {
        isLoading = true
        // If building the JSON throws, the stack trace is printed and subAction is sent as an
        // empty string.
        var mSubAction: String = ""
        try {
            val subAction = JSONObject()
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("CURRENT_PAGE", viewModel.currentPage)
            subAction.put("LIST_TYPE", listType)
            subAction.put("TOURNAMENT_TYPE", tournamentType)
            subAction.put("SEARCH_KEY", binding.edtSearch.text)
            mSubAction = subAction.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // For page 1 the request carries the module name, the action name and a JSON string such
        // as {"DEVICE_KEY":…,"CURRENT_PAGE":1,…,"SEARCH_KEY":"abc"}.
        val mParams: MutableMap<String, String> = mutableMapOf()
        mParams["mod"] = "Tournament"
        mParams["actionType"] = "tournament-tab-list"
        mParams["subAction"] = mSubAction

        // The result comes back through the tournamentList LiveData that observeResponse watches.
        viewModel.makeApiCall(mParams)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SearchTournamentFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                SearchTournamentFragment().apply {
                    // The arguments bundle is restored together with the fragment, so onCreate can
                    // read the values back after recreation.
                    arguments = Bundle().apply {
                        putString(com.brinerio.search.tournament.ARG_PARAM1, param1)
                        putString(com.brinerio.search.tournament.ARG_PARAM2, param2)
                    }
                }
    }

    override fun onItemClicked(position: Int) {
        // Targets the detail activity by its fully qualified class name rather than by a class
        // reference.
        val intent = Intent()
        intent.setClassName(
            requireContext(),
            "com.brinerio.cricdost.tournament.view.TournamentDetailActivity"
        )
        // The position indexes the most recently delivered list, and the id is passed under the
        // TOURNAMENT_ID extra.
        intent.putExtra("TOURNAMENT_ID", tournamentList[position].id)
        startActivity(intent)
    }

}
