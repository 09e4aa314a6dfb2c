/*
 * Shows the MVP list for one match, whose id arrives through the fragment arguments set by
 * newInstance. Once the view exists, the list is set up and two observers are attached. Each
 * emission of the activity-shared lastUpdateTime builds a request from the device key and match id
 * and passes it to the view model. The view model's response LiveData then feeds successful data
 * into the adapter, while error and loading states change nothing on screen.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.data.MvpResponse
import com.brinerio.match.databinding.FragmentViewMvpBinding
import com.brinerio.match.details.adapter.MatchMvpAdapter
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.MvpViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import org.json.JSONObject

class MvpFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentViewMvpBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays 0 when arguments or the "match_id" key are missing.
     */
    private var matchId = 0
    private val repository by lazy { AppRepository() }
    private val viewModel: MvpViewModel by viewModels {
        VMProviderFactoryViewMatch(
            requireActivity().application, repository
        )
    }
    /**
     * Scoped to the host activity, so sibling fragments share the same lastUpdateTime.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()
    /**
     * Created with the fragment, not the view, so it keeps its list across view re-creation.
     */
    private val mvpAdapter= MatchMvpAdapter()
    companion object {
        @JvmStatic
        fun newInstance(matchId: Int): MvpFragment {
            val fragment = MvpFragment()
            val bundle = Bundle()
            bundle.putInt("match_id", matchId)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewMvpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it stops it from keeping the destroyed
        // RecyclerView reachable.
        binding.mvpRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is wired before observers attach, because LiveData can deliver a stored
        // value as soon as the view becomes active.
        initRecyclerView()
        observeResponse()
    }

    private fun getMatchMvp() {
        val subAction =
            JSONObject().apply {
                // If a put fails, the error is only logged and the request still goes out with
                // whatever keys were added.
                try {
                    put("DEVICE_KEY", this@MvpFragment.viewModel.deviceKey)
                    put("MATCH_ID", matchId)
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                }
            }.toString()
        val actionType = "get-match-MVP"
        val data = mapOf(
            "mod" to "MVP",
            "actionType" to actionType,
            "subAction" to subAction
        )
        viewModel.makeApiCall(data)
    }


    private fun observeResponse() {
        viewModel.xscResponse.observe(
            viewLifecycleOwner
        ) { event ->
            val res = event.peekContent()
            when (res) {
                is Resource.Success -> {
                    res.data?.let {
                        updateUI(it)
                    }
                }

                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }

                else -> {}
            }
        }
        // Reload the MVP list whenever the shared match data is refreshed
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner) {
            // LiveData replays its current value on observe, so this gives both the first load and
            // every later refresh.
            getMatchMvp()
        }
    }

    private fun updateUI(mvpResponse: MvpResponse) {
        mvpAdapter.submitList(mvpResponse.XSCData)
    }

    private fun initRecyclerView() {
        binding.mvpRecycler.layoutManager = LinearLayoutManager(context)
        binding.mvpRecycler.adapter = mvpAdapter
    }
}
