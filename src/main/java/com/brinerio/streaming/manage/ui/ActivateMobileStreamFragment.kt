/*
 * Decides whether a match already has a live stream and, if it has none, lets the user start one
 * from the phone. onViewCreated reads the match id and MatchInfo from the hosting activity's
 * intent, wires the click listeners, subscribes to the view model's xscResponse, hides the main
 * view and then sends the availability check. Both requests go through
 * commonViewModel.makeApiCall, and every result comes back through the one observer. The shared
 * apiType string is set before each call, and the observer uses it to tell the availability answer
 * from the initiate answer, so it must always be set before makeApiCall runs.
 */
package com.brinerio.streaming.manage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.models.MatchInfo
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.FragmentActivateMobileStreamBinding
import org.json.JSONException
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * Screen for turning on mobile streaming for one match; it moves to the manage screen once a
 * stream exists.
 */
class ActivateMobileStreamFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentActivateMobileStreamBinding? = null
    /**
     * Throws a NullPointerException if read while _binding is null, which is the case before
     * onCreateView assigns it.
     */
    private val binding get() = _binding!!

    private lateinit var navController: NavController
    /**
     * Kept as a String because it goes into the JSON subAction; activateYoutubeStream turns it
     * back into an Int for the socket emit.
     */
    private var matchId = "0"

    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * Scoped to this fragment; the factory gets the application and the lazy repository when the
     * view model is first accessed.
     */
    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Stays an empty MatchInfo unless the intent carries "match_info"; its team names and address
     * feed the socket emit.
     */
    var matchInfo: MatchInfo = MatchInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivateMobileStreamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // getIntExtra falls back to 0 when the extra is absent, so matchId then becomes "0".
        matchId = requireActivity().intent.getIntExtra("match_id", 0).toString()
        if (requireActivity().intent.hasExtra("match_info")) {
            // The !! throws if the extra exists but holds a null parcelable.
            matchInfo = requireActivity().intent.getParcelableExtra("match_info")!!
        }

        handleClickEvents()
        observeResponse()

        // Kept hidden until the availability check answers, so the activation UI is not shown
        // first when a stream already exists.
        binding.mainView.visibility = View.GONE

        checkStreamAvailability()
    }

    private fun handleClickEvents() {
        // Swallow clicks so the views behind the loader stay untouchable
        binding.loader.setOnClickListener {

        }
        binding.activateMobileStream.setOnClickListener {
            initiateLiveStream()
        }
        binding.howToArrow.setOnClickListener {
            // Toggles the how-to steps open and closed on each tap of the arrow.
            if (binding.mobileStreamingStep.visibility == View.VISIBLE) {
                binding.mobileStreamingStep.visibility = View.GONE
            } else {
                binding.mobileStreamingStep.visibility = View.VISIBLE
            }
        }
        binding.goForProfessional.setOnClickListener {
            navController.navigate(R.id.action_activateMobileStreamFragment_to_activateProfessionalStreamFragment)
        }
        binding.backLayout.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.txtSupportWhatsapp.setOnClickListener {
            Utils.openSupportChat(requireContext())
        }
        binding.txtSupportCall.setOnClickListener {
            Utils.callSupport(requireContext())
        }
    }

    private fun checkStreamAvailability() {
        val subAction = JSONObject()
        // A JSONException is only printed, so the request can still go out with a partly filled
        // subAction.
        try {
            subAction.put("DEVICE_KEY", commonViewModel.deviceKey)
            subAction.put("MATCH_ID", matchId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val subActionString = subAction.toString()

        // The observer reads this tag to send the response down the availability branch.
        commonViewModel.apiType = "CheckStreamAvailability"
        val params: Map<String, String> = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "get-match-streamurl",
            "subAction" to subActionString
        )

        commonViewModel.makeApiCall(params, -1)
    }

    private fun initiateLiveStream() {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", commonViewModel.deviceKey)
            subAction.put("MATCH_ID", matchId)
            subAction.put("STREAM_COUNT", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val subActionString = subAction.toString()

        // Any tag other than "CheckStreamAvailability" makes the observer treat the result as a
        // stream start.
        commonViewModel.apiType = "InitiateLiveStream"
        val params: Map<String, String> = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "initiate-match-stream",
            "subAction" to subActionString
        )

        commonViewModel.makeApiCall(params, -1)
    }

    private fun observeResponse() {
        commonViewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it is Resource.Success) {
                    if (commonViewModel.apiType.equals("CheckStreamAvailability", true)) {
                        val responseJson = it.data
                        // Only a non-empty "XSCData" array counts as an existing stream; for
                        // example, a missing key, a non-array value or [] all reveal the
                        // activation view instead.
                        if (responseJson != null && responseJson["XSCData"] != null && responseJson["XSCData"].isJsonArray) {
                            val array = it.data!!.getAsJsonArray("XSCData")
                            if ((if (array != null) array.size() else 0) > 0) {
                                navController.navigate(R.id.action_activateMobileStreamFragment_to_mobileStreamManageFragment)
                            } else {
                                binding.mainView.visibility = View.VISIBLE
                            }
                        } else {
                            binding.mainView.visibility = View.VISIBLE
                        }
                    } else {
                        // After a start, each URL in "XSCData" is emitted over the socket only if
                        // the field is an array, but the move to the manage screen with
                        // canShowProgress set to true happens either way.
                        if (it.data?.get("XSCData")?.isJsonArray == true) {
                            activateYoutubeStream(it.data!!)
                        }
                        navController.navigate(
                            ActivateMobileStreamFragmentDirections.actionActivateMobileStreamFragmentToMobileStreamManageFragment(
                                true
                            )
                        )
                    }
                    // The loader is hidden after both success branches, including the ones that
                    // navigate away.
                    binding.loader.visibility = View.GONE
                } else if (it is Resource.Error) {
                    Utils.showToast(context, it.message)
                    binding.loader.visibility = View.GONE
                    // Any error shows its message and then leaves this screen.
                    requireActivity().onBackPressed()
                } else if (it is Resource.Loading) {
                    binding.loader.visibility = View.VISIBLE
                    // Only the availability check hides the main view while loading; during a
                    // start the view stays visible under the loader.
                    if (commonViewModel.apiType.equals("CheckStreamAvailability", true)) {
                        binding.mainView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun activateYoutubeStream(jsonData: JsonObject) {
        // Sends one activation per array element; each element is read with asString, so it must
        // be a JSON primitive.
        for (urlInfo in jsonData.getAsJsonArray("XSCData")) {
            SocketIOHandler.emitActivateStream(
                matchId.toInt(),
                urlInfo.asString,
                commonViewModel.userId.toString(),
                matchInfo.TEAM_A.TEAM_NAME.toString(),
                matchInfo.TEAM_B.TEAM_NAME.toString(),
                matchInfo.ADDRESS
            )
        }
    }

    companion object {
        /**
         * Puts the two strings into the arguments Bundle under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ActivateMobileStreamFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
