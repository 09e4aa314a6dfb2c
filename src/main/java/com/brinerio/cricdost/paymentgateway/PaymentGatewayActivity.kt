/*
 * Runs one payment: it collects a payment method and an email, asks the backend to create an
 * order, opens Razorpay checkout with that order, and returns the outcome to the calling activity.
 * Intent extras fill the view model in onCreate. A valid submit calls createOrderForRazorPay,
 * which sends its request through viewModel.makeApiCall. observeResponse watches xscResponse and,
 * on success, opens checkout and stores the returned order IDs. The Razorpay callbacks then pack
 * those IDs and the caller's extras into a result intent and finish. State sits in the view model,
 * so the chosen option and email survive configuration changes.
 */
package com.brinerio.cricdost.paymentgateway

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.brinerio.cricdost.paymentgateway.databinding.ActivityPaymentGatewayBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class PaymentGatewayActivity : AppCompatActivity(),
    PaymentResultWithDataListener {
    private var _binding: ActivityPaymentGatewayBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private val repository by lazy { AppRepository() }
    /**
     * The factory needs the lazy repository, so the repository is only built when the view model
     * is first created.
     */
    private val viewModel by viewModels<PaymentGatewayViewModel> {
        PaymentGatewayViewModelProviderFactory(application, repository)
    }
    private val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPaymentGatewayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any submit can trigger a request, so the order response is always
        // observed.
        observeResponse()

        // Each extra is optional, and a missing one leaves the view model's existing value in
        // place.
        intent?.let {
            if (it.hasExtra("title")) {
                binding.header.text = it.getStringExtra("title")
            }
            if (it.hasExtra("description")) {
                binding.description.text = it.getStringExtra("description")
            }
            if (it.hasExtra("amount")) {
                viewModel.amount = it.getStringExtra("amount").toString()
            }
            if (it.hasExtra("payFor")) {
                // Throws ClassCastException if the extra is present but not a PayFor.
                viewModel.payFor = it.getSerializableExtra("payFor") as PayFor
            }
            if (it.hasExtra("param1")) {
                viewModel.param1 = it.getStringExtra("param1").toString()
            }
            if (it.hasExtra("param2")) {
                viewModel.param2 = it.getStringExtra("param2").toString()
            }
        }
        // Shows the raw amount string after the symbol, so an amount of "199" is displayed as
        // "<symbol> 199".
        binding.amount.text = "${Utils.currencySymbol} ${viewModel.amount}"
        binding.emailInput.setText(viewModel.email)

        // Restores the radio from the view model after recreation; an empty or unknown value
        // leaves every radio unchecked.
        when (viewModel.selectedPaymentOption) {
            "wallet" -> binding.walletRadio.isChecked = true
            "upi" -> binding.radioUpi.isChecked = true
            "card" -> binding.cardRadio.isChecked = true
            "netbanking" -> binding.netBankingRadio.isChecked = true
        }

        // UPI is only offered when the currency is INR.
        if (Utils.currency != "INR") {
            binding.upiLayout.visibility = View.GONE
        }

        handleClickEvents()
        // Preloads checkout resources ahead of the later Checkout.open call.
        Checkout.preload(applicationContext)
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(this) {
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    // Only a response carrying XSCData opens checkout; any other success just
                    // hides the loader.
                    if ((response.data?.asJsonObject?.has("XSCData") == true)) {
                        val data = response.data?.asJsonObject?.getAsJsonObject("XSCData")
                        data?.let { it1 ->
                            initRazorPayCheckOut(it1)
                            // get(...).asString throws if either key is absent. Both IDs are read
                            // back by the payment callbacks.
                            viewModel.orderId = it1.get("ORDER_ID").asString
                            viewModel.paymentOrderId = it1.get("PAYMENT_ORDER_ID").asString
                        }
                    }
                    binding.loading.visibility = View.GONE
                }

                is Resource.Error -> {
                    Utils.showSnackBar(
                        binding.root, "Unable to create your order now, Please try later"
                    )
                    // Re-enables submit so the user can retry after a failed order request.
                    binding.submit.isClickable = true
                    binding.loading.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.submit.isClickable = false
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Uses the response's KEY when it is present and non-empty; otherwise it falls back to
     * viewModel.razorPayKey.
     */
    private fun initRazorPayCheckOut(xscData: JsonObject) {
        val checkout = Checkout()
        try {
            if (xscData.has("KEY")) {
                if (xscData.get("KEY").asString.isNotEmpty()) {
                    checkout.setKeyID(xscData.get("KEY").asString)
                } else {
                    checkout.setKeyID(viewModel.razorPayKey)
                }
            } else {
                checkout.setKeyID(viewModel.razorPayKey)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        checkout.setImage(R.drawable.payment_brand_icon)

        try {
            val options = JSONObject()
            options.put("name", "CricDost")
            options.put("description", binding.description.text)
            options.put("currency", Utils.currency)
            // Converts the amount to the smallest currency unit, so "199.5" becomes 19950.0. A
            // non-numeric amount throws NumberFormatException, which the catch below logs, and
            // checkout never opens.
            options.put("amount", viewModel.amount.toFloat() * 100)
            options.put("prefill.name", viewModel.name)
            options.put("prefill.contact", "${viewModel.countryCode}${viewModel.phoneNumber}")
            options.put("prefill.email", viewModel.email)
            options.put("prefill.method", viewModel.selectedPaymentOption)
            options.put("modal.escape", false)
            // Adds order_id only when the backend returned one, which ties the payment to the
            // server-created order.
            if (xscData.has("PAYMENT_ORDER_ID")) {
                options.put("order_id", xscData.get("PAYMENT_ORDER_ID").asString)
            }
            options.put("notes", "CRICDOST Subs")
            // Results come back through onPaymentSuccess or onPaymentError on this activity.
            checkout.open(this, options)
        } catch (e: Exception) {
            Log.e("", "Error in starting Razorpay Checkout", e)
        }
    }

    /**
     * Each option row clears all four radios before checking its own, so at most one stays
     * checked. The stored string is what prefill.method sends to checkout.
     */
    private fun handleClickEvents() {
        binding.upiLayout.setOnClickListener {
            deselectAllOption()
            binding.radioUpi.isChecked = true
            viewModel.selectedPaymentOption = "upi"
        }
        binding.walletLayout.setOnClickListener {
            deselectAllOption()
            binding.walletRadio.isChecked = true
            viewModel.selectedPaymentOption = "wallet"
        }
        binding.cardLayout.setOnClickListener {
            deselectAllOption()
            binding.cardRadio.isChecked = true
            viewModel.selectedPaymentOption = "card"
        }
        binding.netBankingLayout.setOnClickListener {
            deselectAllOption()
            binding.netBankingRadio.isChecked = true
            viewModel.selectedPaymentOption = "netbanking"
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.cancelAction.setOnClickListener {
            finish()
        }
        // Checks run in order, the payment option first and then the email. Only when both pass is
        // the email stored, submit disabled and the order request sent. The email is persisted in
        // a lifecycle-bound coroutine.
        binding.submit.setOnClickListener {
            if (viewModel.selectedPaymentOption.isEmpty()) {
                Utils.showSnackBar(binding.root, "Select Payment Option To Continue")
                return@setOnClickListener
            }
            if ((!binding.emailInput.text.toString().matches(emailPattern.toRegex()))) {
                Utils.showSnackBar(binding.root, "Enter Your Valid Email ID")
                return@setOnClickListener
            }
            viewModel.email = binding.emailInput.text.toString()
            binding.submit.isClickable = false
            binding.loading.visibility = View.VISIBLE
            createOrderForRazorPay()
            lifecycleScope.launch {
               PrefUtils.saveEmailId( viewModel.email)
            }
        }
        // With an empty field, the first tap reveals the input and shows the keyboard, and later
        // taps do nothing. Any non-empty text gets the invalid message without a request being
        // made.
        binding.applyPromoCode.setOnClickListener {
            if (binding.promoCodeEditText.text.isEmpty()) {
                if (binding.promoCodeEditText.visibility == View.GONE) {
                    binding.promoCodeLabel.visibility = View.GONE
                    binding.promoCodeEditText.visibility = View.VISIBLE
                    binding.applyPromoCode.text = "APPLY"
                    binding.promoCodeEditText.requestFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
            } else {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                Utils.showSnackBar(binding.root, "Your PROMO CODE is INVALID or EXPIRED")
            }
        }
    }


    /**
     * AMOUNT goes to the backend as the unscaled string, unlike the ×100 value given to checkout.
     */
    private fun createOrderForRazorPay() {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("AMOUNT", viewModel.amount)
            subAction.put("CURRENCY", Utils.currency)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = mapOf(
            "mod" to "Payment",
            "actionType" to "create-razorpay-order",
            "subAction" to subAction.toString()
        )
        // The outcome arrives through viewModel.xscResponse, which observeResponse handles.
        viewModel.makeApiCall(params)
    }

    private fun deselectAllOption() {
        binding.radioUpi.isChecked = false
        binding.walletRadio.isChecked = false
        binding.cardRadio.isChecked = false
        binding.netBankingRadio.isChecked = false
    }

    /**
     * Re-enables submit, then returns every identifier the caller needs to check the payment,
     * together with the caller's own payFor, param1, param2 and amount.
     */
    override fun onPaymentSuccess(transactionId: String?, paymentData: PaymentData?) {
        Log.d("Transaction Success", "$transactionId")
        binding.submit.isClickable = true
        val returnIntent = Intent()
        try {
            returnIntent.putExtra("paymentResult", 16)
            returnIntent.putExtra("payment_id",paymentData?.paymentId)
            // On success the gateway order ID comes from Razorpay's PaymentData; the error path
            // uses the one stored from XSCData.
            returnIntent.putExtra("payment_order_id", paymentData?.orderId)
            returnIntent.putExtra("order_id", viewModel.orderId)
            returnIntent.putExtra("payment_signature", paymentData?.signature)
            returnIntent.putExtra("errorResponse", "")
            returnIntent.putExtra("payFor", viewModel.payFor)
            returnIntent.putExtra("param1", viewModel.param1)
            returnIntent.putExtra("param2", viewModel.param2)
            returnIntent.putExtra("amount", viewModel.amount)
            returnIntent.putExtra("transactionMode", "RAZORPAY")
            setResult(RESULT_OK, returnIntent)
            finish()
        } catch (e: Exception) {
            Log.d("Payment exception", e.toString())
        }
    }

    /**
     * Also finishes with RESULT_OK, so callers must read paymentResult to tell a failure (17) from
     * a success (16). errorResponse carries Razorpay's response text.
     */
    override fun onPaymentError(i: Int, response: String?, paymentData: PaymentData?) {
        Log.d("Transaction Failed", "$response")
        binding.submit.isClickable = true
        val returnIntent = Intent()
        try {
            returnIntent.putExtra("paymentResult", 17)
            returnIntent.putExtra("payment_id",paymentData?.paymentId)
            returnIntent.putExtra("payment_order_id", viewModel.paymentOrderId)
            returnIntent.putExtra("order_id", viewModel.orderId)
            returnIntent.putExtra("payment_signature", paymentData?.signature)
            returnIntent.putExtra("errorResponse", response)
            returnIntent.putExtra("payFor", viewModel.payFor)
            returnIntent.putExtra("param1", viewModel.param1)
            returnIntent.putExtra("param2", viewModel.param2)
            returnIntent.putExtra("amount", viewModel.amount)
            returnIntent.putExtra("transactionMode", "RAZORPAY")
            setResult(RESULT_OK, returnIntent)
            finish()
        } catch (e: Exception) {
            Log.d("Payment exception", e.toString())
        }
    }
}
