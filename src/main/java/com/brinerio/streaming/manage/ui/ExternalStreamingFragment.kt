/*
 * Shows a match's external streaming state and, once activation is used, its stream URLs. When the
 * view is created it asks the ViewModel whether the customer has a subscription. The
 * xscSubscription observer then shows one of three things: the URL list, an activation panel with
 * usage counts, or a prompt to buy a package. Tapping activate requests URLs, which arrive through
 * xscStreamUrls and fill the shared streamingDetailList; the RecyclerView adapter shows that list
 * and the share button formats it. A local broadcast re-runs the subscription check.
 */
package com.brinerio.streaming.manage.ui

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.HelperConstants
import com.brinerio.streaming.R
import com.brinerio.streaming.StreamManageActivity
import com.brinerio.streaming.databinding.FragmentExternalStremingBinding
import com.brinerio.streaming.manage.adapter.StreamUrlListAdapter
import com.brinerio.streaming.manage.data.StreamingDetailModel
import com.brinerio.streaming.manage.viewModel.ExternalStreamViewModel
import com.brinerio.streaming.manage.viewModel.VMProviderFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ExternalStreamingFragment : Fragment() {

    /**
     * Match whose streaming is queried; it stays 0 when the fragment has no arguments.
     */
    private var matchId: Int = 0
    private var adapter: StreamUrlListAdapter? = null
    lateinit var binding: FragmentExternalStremingBinding
    lateinit var viewModel : ExternalStreamViewModel
    /**
     * A single list instance handed to the adapter. showTickerUrls clears and refills it in place,
     * and sharing and clipboard copies read positions from it.
     */
    var streamingDetailList: MutableList<StreamingDetailModel> = ArrayList()

    companion object {
        private const val ARG_MATCH_ID = "param1"
        // Use this factory instead of the constructor. matchId goes into the arguments Bundle,
        // which the framework keeps across fragment re-creation, and onCreate reads it back.
        fun newInstance(matchId: Int): ExternalStreamingFragment =
            ExternalStreamingFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MATCH_ID, matchId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt(ARG_MATCH_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExternalStremingBinding.inflate(inflater,container,false)
        // The ViewModel is scoped to this fragment, so it outlives view re-creation but not the
        // fragment itself; the factory supplies the application and a new AppRepository.
        val viewModelProviderFactory =
            VMProviderFactory(requireActivity().application, AppRepository())
        viewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        ).get(ExternalStreamViewModel::class.java)
        // This is the starting state before any response: every panel is hidden. The
        // xscSubscription observer later sets the button's colour and clickability and picks the
        // panel to show.
        binding.activateButton.isClickable = false
        binding.subscribePackage.visibility = View.GONE
        binding.notActivatedLayout.visibility = View.GONE
        binding.streamingDetailView.visibility = View.GONE
        // These run before onViewCreated starts the first request, so the observers are in place
        // when results arrive.
        initRecyclerView()
        handleClickEvents()
        observeResponse()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the subscription request. The receiver registered next re-runs the same check
        // whenever the subscribed_external_streaming local broadcast arrives, and it is removed in
        // onDestroyView.
        checkCustomerHasSubscription()
        (LocalBroadcastManager.getInstance(requireActivity())).registerReceiver(subscribeExternalStreaming!!,
            IntentFilter("subscribed_external_streaming"))
    }

    fun handleClickEvents(){
        binding.activateButton.setOnClickListener{
            showStreamUrl()
        }
        binding.subscribePackage.setOnClickListener{
            goToSubscribePackage()
        }
        binding.shareButton.setOnClickListener{
            onShareClicked()
        }
    }

    fun observeResponse(){
        // Each event is handled once: getContentIfNotHandled gates it, then peekContent reads the
        // same content. A Loading state returns early and leaves the spinner as it is.
        viewModel.xscStreamUrls.observe(viewLifecycleOwner) {
            if(it.getContentIfNotHandled() != null){
                val response = it.peekContent() as Resource<JsonObject>
                if (response is Resource.Loading) return@observe
                try {
                    // An error, or a missing or non-array "XSCData", throws JSONException, which
                    // hides the spinner and tells the error.
                    showTickerUrls(JSONObject(response.data.toString()).getJSONArray("XSCData"))
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), response.message ?: "Unable to load stream urls", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Handles the subscription check. An Error hides the spinner and shows its message; any
        // data that is present is still parsed below, even on the error path.
        viewModel.xscSubscription.observe(viewLifecycleOwner) {
            if (it != null) {
                val response = it.getContentIfNotHandled()
                if (response is Resource.Error) {
                    binding.progressBar.visibility = View.GONE
                    Utils.showToast(context, response.message)
                }
                response?.data?.let { data ->
                    try {
                        // If XSCData is missing, this throws before the spinner line, so the
                        // spinner stays visible. Other missing keys throw after the spinner is
                        // hidden. Every JSONException here is only printed.
                        val xscDataObject = JSONObject(data.toString()).getJSONObject("XSCData")
                        binding.progressBar.visibility = View.GONE
                        // There are three outcomes, tried in order. If SHOW_URL is true and there
                        // is a URL array, the list is shown directly. Otherwise, if IS_SUBSCRIBED
                        // is true, the activation panel is shown with counts and expiry. Otherwise
                        // the subscribe prompt is shown with zeroed counts. For example, SHOW_URL
                        // false with IS_SUBSCRIBED true enables activation, while both false shows
                        // the package button. A missing SHOW_URL key throws here.
                        if (xscDataObject.getBoolean("SHOW_URL") && xscDataObject.has("URL")) {
                            showTickerUrls(xscDataObject.getJSONArray("URL"))
                        } else if (xscDataObject.getBoolean("IS_SUBSCRIBED")) {
                            binding.notActivatedLayout.visibility = View.VISIBLE
                            binding.streamingDetailView.visibility = View.GONE
                            binding.activateButton.setBackgroundColor(requireContext().resources.getColor(R.color.colorPrimary))
                            binding.activateButton.isClickable = true
                            binding.subscribePackage.visibility = View.GONE
                            // Counts are shown as the strings the response holds. getString throws
                            // if a key is absent, and the panel visibility set above stays as it
                            // is.
                            binding.usedCount.text = xscDataObject.getString("USED_COUNT")
                            binding.remainingCount.text = xscDataObject.getString("REMAINING_COUNT")
                            binding.totalCount.text = xscDataObject.getString("TOTAL_COUNT")
                            binding.activateMessage.setText("Note: Ticker count will reduce from your subscription package when you use this urls for streaming")
                            binding.activateMessage.setTextColor(Color.GRAY)
                            binding.expiryDateLayout.visibility = View.VISIBLE
                            binding.expiryDate.text = Utils.convertSecondToLocalDate(xscDataObject.getLong("EXPIRES_AT"))
                        } else {
                            binding.notActivatedLayout.visibility = View.VISIBLE
                            binding.streamingDetailView.visibility = View.GONE
                            binding.activateButton.setBackgroundColor(Color.GRAY)
                            binding.activateButton.isClickable = false
                            binding.subscribePackage.visibility = View.VISIBLE
                            binding.usedCount.text = "0"
                            binding.remainingCount.text = "0"
                            binding.totalCount.text = "0"
                            binding.activateMessage.setText("You don't have any active subscription to activate external streaming")
                            binding.activateMessage.setTextColor(Color.RED)
                            binding.expiryDateLayout.visibility = View.GONE
                        }
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Opens StreamManageActivity with PAGE_TYPE set to the ticker-package page.
     */
    private fun goToSubscribePackage() {
        startActivity(Intent(requireContext(), StreamManageActivity::class.java)
            .putExtra(HelperConstants.PAGE_TYPE, HelperConstants.PAGE_TYPE_TICKER_PACKAGE))
    }

    private fun onShareClicked() {
        // Builds one numbered entry per stream. With two items, the text after the header is "1.
        // <urlType>\n<url>\n\n2. <urlType>\n<url>\n\n". An empty list gives 0..-1, an empty range,
        // so only the header is shared.
        var shareContent = "Streaming details of your match for ScoreBuddy External Streaming\n\n"
        for(i in 0..(streamingDetailList.size-1)){
            shareContent += "${i + 1}. ${streamingDetailList[i].urlType}\n${streamingDetailList[i].url}\n\n"
        }
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "ScoreBuddy External Streaming")
        sendIntent.type = "text/plain"
        // The chooser asks the user to pick a target app each time rather than going to a default
        // handler.
        startActivity(Intent.createChooser(sendIntent, "Share via"))

    }

    /**
     * Shows the spinner and requests URLs for matchId; the result comes back through the
     * xscStreamUrls observer, which hides the spinner.
     */
    fun showStreamUrl() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getStreamUrls(matchId)
    }

    /**
     * Rebuilds streamingDetailList in place from a JSON array of stream objects, then switches
     * from the activation panel to the URL list. Both observers call this.
     */
    fun showTickerUrls(jsonArray: JSONArray) {
        try {
            binding.progressBar.visibility = View.GONE
            streamingDetailList.clear()
            val length = jsonArray.length()
            // The length check guards the do-while, which would otherwise read index 0 of an empty
            // array. For three entries it reads indexes 0, 1 and 2, and stops when i reaches 3.
            if (length > 0) {
                var i = 0
                do {
                    val xscTickersObject = jsonArray.getJSONObject(i++)
                    streamingDetailList.add(StreamingDetailModel(xscTickersObject))
                } while (i < length)
            }
            // The adapter was handed this same list object in initRecyclerView, so a full refresh
            // is enough to show the new entries.
            adapter?.notifyDataSetChanged()
            binding.notActivatedLayout.visibility = View.GONE
            binding.streamingDetailView.visibility = View.VISIBLE
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
    }

    /**
     * Shared by the initial load and the broadcast receiver; each call shows the spinner until
     * xscSubscription responds.
     */
    private fun checkCustomerHasSubscription() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.checkSubscription(matchId)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives streamingDetailList itself, and clicks report a position into that
        // same list.
        adapter = StreamUrlListAdapter(requireContext(), streamingDetailList, object : StreamUrlListAdapter.OnItemSelectedListener{
            override fun onItemClicked(pos: Int) {
                // Copies the tapped stream URL to the clipboard as plain text; an empty URL only
                // shows a toast.
                val copyText = streamingDetailList[pos].url
                if(copyText.isNotEmpty()) {
                    val clipboard =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("key", copyText)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(requireContext(), "No text to be copied", Toast.LENGTH_SHORT).show()
                }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    // Re-checks the subscription once external streaming has been subscribed
    var subscribeExternalStreaming: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkCustomerHasSubscription()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // This unregister pairs with the registration in onViewCreated, so each created view
        // registers one receiver and a destroyed view leaves none behind.
        if (subscribeExternalStreaming != null){
            (LocalBroadcastManager.getInstance(requireActivity())).unregisterReceiver(subscribeExternalStreaming!!)
        }
    }
}
