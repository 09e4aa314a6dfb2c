/*
 * Shows one streaming page, picked by an int in the launching intent, and carries a score-ticker
 * package payment through to the server. onCreate opens preferences, starts observing the shared
 * view model, and on first creation puts StreamerMangeFragment or
 * TickerSubscriptionPackageFragment into the container. The ticker fragment reaches
 * goToPaymentProcess through its listener interface. That launches the payment activity, and its
 * result builds a subscription request for commonViewModel and shows a success or failure sheet,
 * while observeSubscription turns the view model's xscResponse into a local broadcast or a toast.
 */
package com.brinerio.streaming

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brinerio.cricdost.paymentgateway.PayFor
import com.brinerio.cricdost.paymentgateway.PaymentConstant
import com.brinerio.cricdost.paymentgateway.PaymentFailedBottomSheet
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import kotlinx.coroutines.launch
import org.json.JSONObject
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brinerio.streaming.manage.ui.StreamerMangeFragment
import com.brinerio.streaming.manage.ui.TickerSubscriptionPackageFragment

class StreamManageActivity : AppCompatActivity(), TickerSubscriptionPackageFragment.OnFragmentInteractionListener{


    private lateinit var pref: SharedPreferences
    /**
     * Stays 0, matching neither page type, when the intent has no extras; Bundle.getInt also gives
     * 0 for a missing key, so in both cases no fragment is added.
     */
    var pageType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secondary)
        pref = getSharedPreferences(HelperConstants.myPreference, AppCompatActivity.MODE_PRIVATE)
        observeSubscription()

        if(intent.extras!=null){
            val extras = intent.extras
            pageType = extras?.getInt(
                HelperConstants.PAGE_TYPE
            )!!
            // On recreation the fragment manager restores the earlier fragment itself, so
            // replacing it again would only rebuild it and lose its state.
            if(savedInstanceState == null && pageType == HelperConstants.PAGE_TYPE_CHOOSE_CAMERAMEN){
                // Without match_id the cameramen page gets no fragment and the container stays
                // empty.
                if(intent.extras!!.containsKey("match_id")){
                    val matchId = intent.extras!!.getInt("match_id")
                    switchFragments(StreamerMangeFragment.newInstance(matchId), "Streamer")
                }
            }
            if (savedInstanceState == null && pageType == HelperConstants.PAGE_TYPE_TICKER_PACKAGE) {
                switchFragments(TickerSubscriptionPackageFragment.newInstance("", ""), "TickerPackage")
            }
        }
    }

    private fun switchFragments(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The id comes from com.brinerio.cricdost.R, so activity_secondary must contain a view
        // with it. Replace drops any fragment already there.
        ft.replace(com.brinerio.cricdost.R.id.container, fragment, tag)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.commit()
    }

    /** Pays for the package chosen on the ticker package page. */
    override fun goToPaymentProcess(packageId: String, templateId: String, amount: String) {
        // The result callback reads param1, param2 and amount back from the returned data, so the
        // payment activity has to hand them back under the same keys.
        startForPaymentResult.launch(Intent(this, PaymentGatewayActivity::class.java)
            .putExtra("title", "Score Ticker Subscription").putExtra("description", "PAY FOR SCORE TICKER PACKAGE")
            .putExtra("amount", amount).putExtra("payFor", PayFor.SCORE_TICKER)
            .putExtra("param1", packageId).putExtra("param2", templateId))
    }

    /**
     * The payment's outcome goes to the server, as the professional streaming screen reports it;
     * a package it subscribes is announced to external streaming, which checks again.
     */
    private val startForPaymentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // A missing paymentResult defaults to canceled, which counts as unpaid, so PAYMENT_STATUS
        // is then sent as failed.
        val paid = data.getIntExtra("paymentResult", PaymentConstant.PAYMENT_CANCELED) == PaymentConstant.PAYMENT_SUCCESS
        // AMOUNT is parsed as a double, so "149.00" becomes 149.0; an unparsable or missing amount
        // gives null, and JSONObject.put with null removes the key, so AMOUNT is left out.
        val subAction = JSONObject().put("DEVICE_KEY", deviceKey).put("PACKAGE_ID", data.getStringExtra("param1"))
            .put("TEMPLATE_ID", data.getStringExtra("param2")).put("TRANSACTION_ID", data.getStringExtra("payment_id"))
            .put("MODE_TRANSACTION", "RAZORPAY").put("AMOUNT", data.getStringExtra("amount")?.toDoubleOrNull())
            .put("PAYMENT_STATUS", if (paid) PaymentConstant.PAYMENT_SUCCESS else PaymentConstant.PAYMENT_FAILED).put("PAYMENT_SIGNATURE", data.getStringExtra("payment_signature"))
            .put("PAYMENT_ORDER_ID", data.getStringExtra("payment_order_id")).put("ORDER_ID", data.getStringExtra("order_id"))
        // Sent for both outcomes, so a failed payment is reported too; subAction travels as one
        // JSON string.
        commonViewModel.makeApiCall(mapOf("mod" to "Subscription", "actionType" to "customer-ticker-template-subscription",
            "subAction" to subAction.toString()), -1)
        val sheet = if (paid) PaymentSuccessBottomSheet.newInstance(data.getStringExtra("payment_id"),
            data.getStringExtra("payment_order_id"), "Score Ticker Subscription", data.getStringExtra("amount"))
        else PaymentFailedBottomSheet.newInstance(data.getStringExtra("payment_id"),
            data.getStringExtra("payment_order_id"), "Score Ticker Subscription", data.getStringExtra("amount"))
        sheet.show(supportFragmentManager, "Payment")
    }

    /**
     * Created lazily on first use, which is observeSubscription during onCreate, so the same
     * instance later serves the payment callback.
     */
    private val commonViewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory(application, AppRepository()) }
    private var deviceKey = ""

    private fun observeSubscription() {
        // The key arrives asynchronously; until this coroutine assigns it, deviceKey keeps its
        // initial value, and any request built meanwhile carries that value.
        lifecycleScope.launch { deviceKey = PrefUtils.getDeviceKey("") }
        // Only Success and Error act; every other value falls to the empty branch.
        commonViewModel.xscResponse.observe(this) { event ->
            when (val response = event.getContentIfNotHandled()) {
                is Resource.Success -> LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(HelperConstants.SUBSCRIBED_EXTERNAL_STREAMING))
                is Resource.Error -> Utils.showToast(this, response.message)
                else -> {}
            }
        }
    }
}
