/*
 * Lets a user buy and use a score ticker subscription for one match. When the view is created, it
 * asks the server whether this device and match already have a subscription, then either shows
 * usage counts and expiry or loads packages and templates to buy. Every server call goes through
 * commonViewModel.makeApiCall and returns on the single xscResponse stream, so each call first
 * sets commonViewModel.apiType, and the observer reads it to decide whether to decode the reply or
 * re-check the subscription. Buying opens PaymentGatewayActivity; its result is posted back to the
 * server, and a successful update or activation triggers a fresh check. Ticker URLs from a check
 * reply are listed and can be shared as plain text.
 */
package com.brinerio.streaming.manage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinerio.cricdost.paymentgateway.PayFor
import com.brinerio.cricdost.paymentgateway.PaymentConstant
import com.brinerio.cricdost.paymentgateway.PaymentFailedBottomSheet
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.FragmentActivateProfessionalStreamBinding
import com.brinerio.streaming.manage.adapter.PackageAdapter
import com.brinerio.streaming.manage.adapter.TickerTemplateAdapter
import com.brinerio.streaming.manage.adapter.TickerUrlAdapter
import com.brinerio.streaming.manage.data.ScoreTickerPackageData
import com.brinerio.streaming.manage.data.StreamingDetailModel
import com.brinerio.streaming.manage.viewModel.ProfessionalStreamViewModel
import com.brinerio.streaming.manage.viewModel.ProfessionalStreamViewModelProviderFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the selected package, template, amount, match id and subscription flag in
 * ProfessionalStreamViewModel, so adapter callbacks, click listeners and the payment launcher all
 * read the same values.
 */
class ActivateProfessionalStreamFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment does not
     * keep views after its view is destroyed.
     */
    private var _binding: FragmentActivateProfessionalStreamBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used while the view exists, as in
     * observers tied to viewLifecycleOwner and in click listeners.
     */
    private val binding: FragmentActivateProfessionalStreamBinding
        get() = _binding!!
    /**
     * Filled in onCreate from the arguments bundle, under the keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onViewCreated and read only by the goForMobile click listener.
     */
    private lateinit var navController: NavController
    /**
     * Created on first access and passed to both view model factories.
     */
    private val repository by lazy { AppRepository() }
    /**
     * The factory lambda runs only when the view model is first read, which happens after the
     * fragment is attached, so requireActivity can return here.
     */
    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(requireActivity().application, repository)
    }
    private val viewModel: ProfessionalStreamViewModel by viewModels {
        ProfessionalStreamViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * Receives the package passed by the adapter's callback. The amount is the offer price when
     * that is not blank, else the original price: offer "499" with original "999" gives "499", and
     * a blank offer gives "999".
     */
    private val packageAdapter = PackageAdapter {
       viewModel.selectedPackageId = it.PACKAGE_ID
        if (it.OFFER_PRICE.isNotBlank()){
            viewModel.amount = it.OFFER_PRICE
        }else {
            viewModel.amount = it.ORIGINAL_PRICE
        }
    }
    /**
     * Stores whatever ticker id the template adapter reports; the payment intent sends it as
     * param2.
     */
    private val templateAdapter = TickerTemplateAdapter {
        viewModel.selectedTickerId = it
    }
    private val tickerUrlAdapter = TickerUrlAdapter()
    /**
     * Backs both the URL list and the shared text; showTickerUrls clears and refills it on each
     * response that carries URLs.
     */
    private val tickerUrlList = mutableListOf<StreamingDetailModel>()
    /**
     * Set only by the second activate button. While it is true, each decoded response that lists
     * URLs also shows the "Streaming Activated" snackbar.
     */
    var isActivationProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivateProfessionalStreamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * matchId must be set before checkForSubscription builds its request, because that request
     * reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // A missing extra yields 0, which is sent as the string "0".
        viewModel.matchId = requireActivity().intent.getIntExtra("match_id", 0).toString()
        initRecyclerView()
        observeResponse()
        checkForSubscription()
        handleClickEvents()
    }

    /**
     * Packages stack vertically, templates scroll horizontally, and ticker URLs stack vertically.
     */
    private fun initRecyclerView(){
        binding.packageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.packageRecyclerView.adapter = packageAdapter
        binding.themeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.themeRecyclerView.adapter = templateAdapter
        binding.urlRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.urlRecyclerView.adapter = tickerUrlAdapter
    }

    private fun observeResponse(){
        // One stream carries replies for all three request types; the apiType set just before each
        // call tells them apart.
        commonViewModel.xscResponse.observe(viewLifecycleOwner) {event ->
            val response = event.getContentIfNotHandled()
            // Only content returned by getContentIfNotHandled is handled; a null result skips the
            // update.
            response?.let {
                when (it) {
                    is Resource.Success -> {
                        // Updates and activations are followed by a fresh subscription check
                        if (commonViewModel.apiType.equals("SubscriptionUpdate", true) || commonViewModel.apiType.equals("ActivateStream", true)){
                            // The update or activation reply itself is not decoded. The new
                            // check's reply arrives with apiType "CheckSubscription", takes the
                            // else branch and refreshes the screen.
                            checkForSubscription()
                        }else{
                            it.data?.let { it1 ->
                                decodeSubscriptionResponse(it1)
                            }
                            // The loader is hidden here only after decoding a reply that is
                            // neither an update nor an activation.
                            binding.loader.visibility = View.GONE
                        }
                    }
                    is Resource.Error -> {
                        // An error from any of the three calls shows a toast and hides the loader;
                        // hasSubscription and the lists keep their earlier values.
                        Utils.showToast(context, it.message)
                        binding.loader.visibility = View.GONE
                    }
                    is Resource.Loading -> {
                        binding.loader.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Fires after getPackageDataApi, which decodeSubscriptionResponse calls only when there is
        // no subscription. It preselects the first package and template and copies their ids and
        // price into the view model, so paying without touching either list uses these defaults.
        // The price rule matches the package adapter's callback.
        viewModel.scoreTickerPackageData.observe(viewLifecycleOwner){
            it.XSCData.PACKAGES[0].isSelected = true
            it.XSCData.TEMPLATES[0].isSelected = true
            viewModel.selectedPackageId = it.XSCData.PACKAGES[0].PACKAGE_ID
            viewModel.selectedTickerId  = it.XSCData.TEMPLATES[0].TICKER_ID
            if (it.XSCData.PACKAGES[0].OFFER_PRICE.isNotBlank()){
                viewModel.amount = it.XSCData.PACKAGES[0].OFFER_PRICE
            }else {
                viewModel.amount  = it.XSCData.PACKAGES[0].ORIGINAL_PRICE
            }
            packageAdapter.submitList(it.XSCData.PACKAGES)
            templateAdapter.submitList(it.XSCData.TEMPLATES)
        }
    }

    /**
     * Reads XSCData from a check reply and switches the screen between the active state, with
     * counts and days to expiry, and the subscribe state, which also requests packages. The URL
     * block runs after either branch, so ticker URLs can show with or without a subscription.
     */
    private fun decodeSubscriptionResponse(response: JsonObject) {
        val data = response.getAsJsonObject("XSCData")
        val isActive = data["IS_SUBSCRIBED"].asBoolean
        if (isActive) {
            viewModel.hasSubscription = true
            binding.subscriptionLayout.visibility = View.GONE
            binding.tickerUsed.text = data["USED_COUNT"].asString
            binding.tickerLeft.text = data["REMAINING_COUNT"].asString
            binding.totalTicker.text = data["TOTAL_COUNT"].asString
            binding.status.text = "Active"
            binding.expireInLayout.visibility = View.VISIBLE
            // EXPIRES_AT is in seconds
            val expTime = data["EXPIRES_AT"].asLong * 1000
            val currentTime = Utils.getCurrentDateTime().time
            // Dividing by 1000 treats the current time as milliseconds, like expTime, leaving the
            // seconds until expiry.
            val diff = (expTime - currentTime) / 1000
            // Integer division truncates toward zero. With 3 days 5 hours left, diff is 277200 s,
            // giving 3; an expiry 30 hours in the past gives -108000 s, giving -1.
            val days = diff / 60 / 60 / 24
            binding.exipreIn.text = "$days days"
            binding.activeSubscription.visibility = View.VISIBLE
            binding.noSubscription.visibility = View.GONE
        } else {
            // With the flag cleared, both activate buttons show a snackbar and scroll to the
            // packages instead of calling the server.
            viewModel.hasSubscription = false
            binding.subscriptionLayout.visibility = View.VISIBLE
            // Its result arrives through scoreTickerPackageData, which observeResponse observes.
            viewModel.getPackageDataApi()
            binding.tickerUsed.text = "0"
            binding.tickerLeft.text = "0"
            binding.totalTicker.text = "0"
            binding.status.text = "No Active Subscription"
            binding.expireInLayout.visibility = View.GONE
            binding.streamingDetailLayout.visibility = View.GONE
            binding.activeSubscription.visibility = View.GONE
            binding.noSubscription.visibility = View.VISIBLE
        }
        // URLs are listed only when SHOW_URL exists and is true and URL exists; otherwise the
        // detail block stays hidden.
        if (data.has("SHOW_URL") && data["SHOW_URL"].asBoolean && data.has("URL")){
            val list = data.getAsJsonArray("URL")
            showTickerUrls(list)
            if (isActivationProgress)
                Utils.showSnackBar(binding.root, "Streaming Activated")
        }else{
            binding.streamingDetailLayout.visibility = View.GONE
        }
    }

    /**
     * Rebuilds tickerUrlList from the array, turning each element into a JSONObject for
     * StreamingDetailModel. It then hides both activate buttons and the subscription block, so
     * only the details show.
     */
    private fun showTickerUrls(urls: JsonArray){
        tickerUrlList.clear()
        urls.forEach {urlObj ->
            val streamingData = StreamingDetailModel(JSONObject(urlObj.toString()))
            tickerUrlList.add(streamingData)
        }
        tickerUrlAdapter.submitList(tickerUrlList)
        binding.activateProfessionalStream.visibility = View.GONE
        binding.activateProfessionalStreamTwo.visibility = View.GONE
        binding.subscriptionLayout.visibility = View.GONE
        binding.streamingDetailLayout.visibility = View.VISIBLE
    }

    /**
     * Sends the device key and match id. The reply comes back on xscResponse with apiType
     * "CheckSubscription" and is decoded by decodeSubscriptionResponse.
     */
    private fun checkForSubscription() {
        val subAction = JSONObject().apply {
            try {
                this.put("DEVICE_KEY", viewModel.deviceKey)
                this.put("MATCH_ID", viewModel.matchId)
            } catch (e: Exception) {
                Log.e("mTag", "Excep $e")
            }
        }.toString()

        // Must be set before makeApiCall, because the observer reads it when the reply arrives.
        commonViewModel.apiType = "CheckSubscription"
        val params = mapOf(
            "mod" to "Customer",
            "actionType" to "check-customer-has-ticker-subscription",
            "subAction" to subAction
        )
        commonViewModel.makeApiCall(params, -1)
    }

    /**
     * Both activate buttons check hasSubscription, which reflects only the last decoded check
     * reply.
     */
    private fun handleClickEvents() {
        binding.activateProfessionalStream.setOnClickListener {
            if (viewModel.hasSubscription)
                activateProfessionalStreaming()
            else{
                Utils.showSnackBar(binding.root, "No Active Subscription, Subscribe package to activate")
                focusOnView()
            }
        }

        binding.subscribePackage.setOnClickListener {
            // Payment starts only when the terms box is ticked.
            if (binding.termConditionCheckBox.isChecked)
                goForTickerPackagePayment()
            else
                Utils.showSnackBar(binding.root, "Accept Term & Condition to continue")
        }

        binding.activateProfessionalStreamTwo.setOnClickListener {
            if (viewModel.hasSubscription){
                isActivationProgress = true
                activateProfessionalStreaming()
            }else{
                Utils.showSnackBar(binding.root, "No Active Subscription, Subscribe package to activate")
                focusOnView()
            }
        }

        binding.subscribeNow.setOnClickListener {
            focusOnView()
        }

        binding.shareButton.setOnClickListener {
            shareStreamingDetail()
        }

        // Swallows clicks so the views beneath the loader stay untouchable
        binding.loader.setOnClickListener {  }

        binding.howToArrow.setOnClickListener {
            // Each tap toggles the steps block between visible and gone.
            if (binding.professionalStreamingStep.visibility == View.VISIBLE)
                binding.professionalStreamingStep.visibility = View.GONE
            else
                binding.professionalStreamingStep.visibility = View.VISIBLE
        }
        binding.goForMobile.setOnClickListener {
            navController.navigate(R.id.action_activateProfessionalStreamFragment_to_activateMobileStreamFragment)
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

    /**
     * Posting with zero delay to the current thread's looper runs the scroll as a later message
     * instead of inline; nothing runs if the thread has no looper.
     */
    private fun focusOnView() {
        Looper.myLooper()?.let { Handler(it).postDelayed({
            binding.nestedScrollView.scrollTo(0, binding.subscribePos.bottom)
        }, 0L) }
    }

    /**
     * The selected package and template ids travel as param1 and param2. They are read back from
     * the result intent under the same keys and sent to the server as PACKAGE_ID and TEMPLATE_ID.
     */
    private fun goForTickerPackagePayment() {
        val intent = Intent(context, PaymentGatewayActivity::class.java)
            .apply {
                putExtra("title", "Score Ticker Subscription")
                putExtra("description", "PAY FOR SCORE TICKER PACKAGE")
                putExtra("amount", viewModel.amount)
                putExtra("payFor", PayFor.SCORE_TICKER)
                putExtra("param1", viewModel.selectedPackageId)
                putExtra("param2", viewModel.selectedTickerId)
            }
        startForPaymentResult.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. A result code other
     * than RESULT_OK, or a result with no data, is ignored.
     */
    private val startForPaymentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // 16 means success, 18 is the fallback when no result was sent
                val paymentStatus = it.getIntExtra("paymentResult", PaymentConstant.PAYMENT_CANCELED)

                val paymentId = it.getStringExtra("payment_id")
                val paymentOrderId = it.getStringExtra("payment_order_id")
                val orderId = it.getStringExtra("order_id")
                val paymentSignature = it.getStringExtra("payment_signature")
                val payFor = it.getSerializableExtra("payFor") as PayFor
                val param1 = it.getStringExtra("param1")
                val param2 = it.getStringExtra("param2")
                val amount = it.getStringExtra("amount")
                // The server is told the outcome before any sheet is shown, for success and
                // failure alike. A successful update reply then triggers a fresh subscription
                // check.
                updateScoreTickerSubscriptionStatus(
                    paymentStatus,
                    paymentId,
                    paymentOrderId,
                    orderId,
                    paymentSignature,
                    param1,
                    param2,
                    amount,
                )
                // Any status other than PAYMENT_SUCCESS, including the canceled fallback, shows
                // the failed sheet.
                if (paymentStatus == PaymentConstant.PAYMENT_SUCCESS) {
                    PaymentSuccessBottomSheet.newInstance(
                        paymentId,
                        paymentOrderId,
                        "Score Ticker Subscription",
                        amount
                    ).show(parentFragmentManager, "PaymentSuccess")
                } else {
                    PaymentFailedBottomSheet.newInstance(
                        paymentId,
                        paymentOrderId,
                        "Score Ticker Subscription",
                        amount
                    ).show(parentFragmentManager, "PaymentFailed")
                }
            }
        }
    }

    /**
     * Builds the update request from the payment result; packageId and tickerId are the param1 and
     * param2 values that the payment activity sends back.
     */
    private fun updateScoreTickerSubscriptionStatus(
        paymentStatus: Int,
        paymentId: String?,
        paymentOrderId: String?,
        orderId: String?,
        paymentSignature: String?,
        packageId: String?,
        tickerId: String?,
        amount: String?
    ) {
        val subAction = JSONObject().apply {
            try {
                this.put("DEVICE_KEY", viewModel.deviceKey)
                this.put("PACKAGE_ID", packageId)
                this.put("TEMPLATE_ID", tickerId)
                this.put("TRANSACTION_ID", paymentId)
                this.put("MODE_TRANSACTION", "RAZORPAY")
                this.put("AMOUNT", amount!!.toDouble())
                // Anything other than success is reported as failed
                this.put(
                    "PAYMENT_STATUS", when (paymentStatus) {
                        PaymentConstant.PAYMENT_SUCCESS -> PaymentConstant.PAYMENT_SUCCESS
                        else -> PaymentConstant.PAYMENT_FAILED
                    }
                )
                this.put("PAYMENT_SIGNATURE", paymentSignature)
                this.put("PAYMENT_ORDER_ID", paymentOrderId)
                this.put("ORDER_ID", orderId)
            } catch (e: Exception) {
                Log.e("Cancel-Tournament", "Exception: $e")
            }
        }.toString()

        // The "SubscriptionUpdate" type makes the observer run checkForSubscription on success
        // instead of decoding this reply.
        commonViewModel.apiType = "SubscriptionUpdate"
        val params = mapOf(
            "mod" to "Subscription",
            "actionType" to "customer-ticker-template-subscription",
            "subAction" to subAction
        )
        commonViewModel.makeApiCall(params, -1)
    }

    /**
     * Requests ticker URLs for the current match. On success the observer re-checks the
     * subscription, and the URLs shown come from that check's reply when it includes them.
     */
    private fun activateProfessionalStreaming() {
        val subAction = JSONObject().apply {
            try {
                put("DEVICE_KEY", viewModel.deviceKey)
                put("MATCH_ID", viewModel.matchId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.toString()

        commonViewModel.apiType = "ActivateStream"
        val params = mapOf(
            "mod" to "Match",
            "actionType" to "get-match-ticker-url",
            "subAction" to subAction
        )
        commonViewModel.makeApiCall(params, -1)
    }

    /**
     * Numbers the entries from 1 in list order. Each entry gets a line " 1. <urlType>" followed by
     * a line with its url, separated by blank lines; an empty list shares only the header text.
     */
    private fun shareStreamingDetail(){
        var detail = "Streaming details of your match for CricDost External Streaming\n\n"
        var position = 0
        for (item in tickerUrlList){
            position++
            detail = "$detail ${position}. ${item.urlType}\n\n"
            detail = "$detail ${item.url}\n\n\n"
        }
        val sendIntent = Intent()
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, detail)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "CricDost External Streaming")
        sendIntent.type = "text/plain"
        // The chooser lets the user pick the app that receives the text.
        startActivity(Intent.createChooser(sendIntent, "Share via"))
    }

    /**
     * Puts both strings in the arguments bundle, which onCreate reads back into param1 and param2.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ActivateProfessionalStreamFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
