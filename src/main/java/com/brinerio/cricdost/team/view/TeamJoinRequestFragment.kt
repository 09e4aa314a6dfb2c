/*
 * Shows a team's received and sent join requests in two lists and lets the user reply to or cancel
 * them. Once the view exists, it wires click handling and adapters, registers observers, then asks
 * the team view model to load requests; that model's data feeds both adapters and the empty-state
 * labels. Replies and cancellations go through a second, shared view model, and a success there
 * triggers a fresh load, so both lists are refetched after every change. The progress bar is
 * driven by the status events of both models.
 */
package com.brinerio.cricdost.team.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.adapters.RequestReceivedAdapter
import com.brinerio.cricdost.team.adapters.RequestSentAdapter
import com.brinerio.cricdost.team.databinding.FragmentTeamJoinRequestBinding
import com.brinerio.cricdost.team.viewmodel.TeamJoinRequestViewModel
import com.brinerio.cricdost.team.viewmodel.TeamJoinRequestViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import org.json.JSONObject
import kotlin.jvm.JvmStatic

private const val ARG_TEAM_ID = "teamId"

class TeamJoinRequestFragment : Fragment() {

    private var _binding: FragmentTeamJoinRequestBinding? = null
    /**
     * Set in onCreateView; this getter throws if read before then, so binding is only touched from
     * onViewCreated onward.
     */
    private val binding get() = _binding!!
    /**
     * One repository instance, created on first use, is handed to both view model factories below.
     */
    private val repository: AppRepository by lazy {
        AppRepository()
    }

    private val viewModel: TeamJoinRequestViewModel by viewModels {
        TeamJoinRequestViewModelProviderFactory(requireActivity().application, repository)
    }

    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * Each sent-request row's action cancels that request by its TEAM_PLAYER_ID.
     */
    private val requestSentAdapter: RequestSentAdapter = RequestSentAdapter {
        cancelRequest(it.TEAM_PLAYER_ID)
    }
    /**
     * The first row callback replies with STATUS 0 and the second with STATUS 1, both using the
     * row's REQUEST_SUPPORT_ID.
     */
    private val requestReceivedAdapter: RequestReceivedAdapter = RequestReceivedAdapter({
        replyRequestApiCall(it.REQUEST_SUPPORT_ID, 0)
    }, {
        replyRequestApiCall(it.REQUEST_SUPPORT_ID, 1)
    })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // toString turns a missing argument into the text "null" instead of a null, so teamId
            // is always a non-null string.
            viewModel.teamId = it.getString(ARG_TEAM_ID).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentTeamJoinRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickEvents()
        initRecyclerView()
        observeResponse()
        // Runs here once per view, and again after each successful reply or cancel, always
        // reloading the full request lists.
        getRequestDataFromApi()
    }

    /**
     * The payload is a JSON string under subAction holding the device key, team id and
     * REQUEST_TYPE "Received"; the result observed in teamRequestData carries both the RECEIVED
     * and SENT lists.
     */
    private fun getRequestDataFromApi() {
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("TEAM_ID", viewModel.teamId)
            json.put("REQUEST_TYPE", "Received")
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val params = json.toString()
        val requestBody = mapOf(
            "mod" to "Team",
            "actionType" to "requests",
            "subAction" to params
        )
        viewModel.makeApiCall(requestBody)
    }

    /**
     * requestID is sent under the key TEAM_PLAYER_ID, and status is 0 or 1 depending on which
     * received-row callback fired.
     */
    private fun replyRequestApiCall(requestID: String, status: Int) {
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("TEAM_PLAYER_ID", requestID)
            json.put("STATUS", status)
            json.put("REQUEST_TYPE", "Received")
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val params = json.toString()
        val requestBody = mapOf(
            "mod" to "Team",
            "actionType" to "request-reply",
            "subAction" to params
        )
        // Sent through the shared view model, so its observer, not the team model's, reacts to the
        // outcome and reloads on success.
        commonViewModel.makeApiCall(requestBody, -1)
    }

    /**
     * Unlike a reply, a cancel sends only the device key and the request id, with no STATUS or
     * REQUEST_TYPE.
     */
    private fun cancelRequest(requestID: String) {
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("TEAM_PLAYER_ID", requestID)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val params = json.toString()
        val requestBody = mapOf(
            "mod" to "Team",
            "actionType" to "cancel-request",
            "subAction" to params
        )
        commonViewModel.makeApiCall(requestBody, -1)
    }

    private fun observeResponse() {
        viewModel.teamRequestData.observe(viewLifecycleOwner) {
            // Both lists come from the same response, so a single load refreshes the received and
            // sent sections together.
            requestReceivedAdapter.submitList(it.XSCData.RECEIVED)
            requestSentAdapter.submitList(it.XSCData.SENT)
            // Each empty label depends only on its own list, so one section can show its label
            // while the other shows rows.
            if (it.XSCData.SENT.isEmpty()) {
                binding.noSendRequest.visibility = View.VISIBLE
            } else {
                binding.noSendRequest.visibility = View.GONE
            }

            if (it.XSCData.RECEIVED.isEmpty()) {
                binding.noReceiveRequest.visibility = View.VISIBLE
            } else {
                binding.noReceiveRequest.visibility = View.GONE
            }
        }

        // Success only hides the spinner because the list contents arrive separately through
        // teamRequestData; the else branch, which also covers a null content, leaves the view
        // unchanged.
        viewModel.xscResponse.observe(viewLifecycleOwner) { response ->
            when (val responseResource = response.contentIfNotHandled) {
                is Resource.Success -> {
                    binding.progressBar.visibility = View.GONE
                }
                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                    Utils.showToast(context, responseResource.message)
                }
                is Resource.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
        // A successful reply or cancel reloads the request lists
        commonViewModel.xscResponse.observe(viewLifecycleOwner) { response ->
            when (val responseResource = response.contentIfNotHandled) {
                is Resource.Success -> {
                    // The spinner is left visible here; the reload's own Loading and Success
                    // events on the team view model show and then hide it.
                    getRequestDataFromApi()
                }
                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                    Utils.showToast(context, responseResource.message)
                }
                is Resource.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.requestReceiveRecycler.layoutManager = LinearLayoutManager(context)
        binding.requestReceiveRecycler.adapter = requestReceivedAdapter
        binding.requestSendRecycler.layoutManager = LinearLayoutManager(context)
        binding.requestSendRecycler.adapter = requestSentAdapter
    }

    private fun handleClickEvents() {
        binding.backLayout.setOnClickListener {
            // Back closes the whole hosting activity rather than popping this fragment.
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment for the given team.
         *
         * @param teamId Id of the team whose join requests are shown.
         * @return A new instance of fragment TeamJoinRequestFragment.
         */
        @JvmStatic
        fun newInstance(teamId: String) =
            TeamJoinRequestFragment().apply {
                // Stored under the same key that onCreate reads back into the view model.
                arguments = Bundle().apply {
                    putString(ARG_TEAM_ID, teamId)
                }
            }
    }
}
