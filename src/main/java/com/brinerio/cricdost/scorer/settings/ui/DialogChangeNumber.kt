/*
 * A dialog that changes the user's mobile number in two steps: request an OTP for the typed
 * number, then submit that OTP to confirm the change. Which layout is visible decides what the
 * positive button does. Both steps send a request map through the activity-scoped SettingsVM's
 * changeMobile, and one observer on changeMobileResponse either moves the dialog to the OTP step
 * or saves the number and closes it. A 30-second countdown holds back resending the OTP and is
 * cancelled when the dialog is dismissed.
 */
package com.brinerio.cricdost.scorer.settings.ui

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.scorer.databinding.DialogSettingsChangeNumberBinding
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVM
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import android.content.DialogInterface
import org.json.JSONObject

class DialogChangeNumber : DialogFragment() {

    private lateinit var binding: DialogSettingsChangeNumberBinding
    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so this dialog shares the SettingsVM instance, with its device key,
     * country code and mobile number, with the hosting screen; the factory is only used when the
     * activity has no instance yet.
     */
    private val viewModel: SettingsVM by activityViewModels {
        SettingsVMProviderFactory(requireActivity().application, repository)
    }
    private lateinit var alertDialog: AlertDialog
    private var timer: CountDownTimer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogSettingsChangeNumberBinding.inflate(layoutInflater)
        // The fragment builds and returns its own AlertDialog, so the fragment's dismiss() closes
        // this same dialog.
        alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        binding.toolbar.header.text = getString(R.string.settings_change_mobile)
        binding.toolbar.cancel.isVisible = true
        binding.countryCode.setCountryForPhoneCode(viewModel.userCountryCode.toInt())
        binding.layoutMobile.isVisible = true
        binding.layoutOtp.isVisible = false

        // Going back to edit the number clears any typed OTP, so the next OTP step starts empty.
        binding.correctMobile.setOnClickListener {
            binding.otpInput.setText("")
            binding.layoutMobile.isVisible = true
            binding.layoutOtp.isVisible = false
        }

        binding.resendOtp.setOnClickListener {
            // Resend the OTP once the countdown has finished
            if (binding.resendOtp.text.toString() == getString(R.string.resend_otp))
                // This works because onTick appends a "(N s)" suffix, so the label equals the
                // plain resend text only after onFinish has reset it.
                sendOtpToVerify()
        }

        binding.positiveButton.setOnClickListener {
            // Send OTP or Verify OTP based on the visibility of OTP layout
            if (binding.layoutOtp.isVisible)
                changeNumberVerifyOtp()
            else sendOtpToVerify()
        }

        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setView(binding.root)
        alertDialog.show()
        // Back presses and outside touches no longer close the dialog; only the toolbar cancel or
        // a successful change do.
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)

        observeResponse()

        return alertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Stopping the countdown keeps onTick and onFinish from writing to the binding after
        // dismissal; clearing the field makes the next startCountDownTimer build a new timer.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * Both request types report through the same changeMobileResponse, so the handler tells them
     * apart by the keys present in the response.
     */
    private fun observeResponse() {
        // Update UI with the current mobile number
        viewModel.mobileNumber.observe(this) {
            binding.edtMobile.setText(it)
        }
        // Handle Change Mobile Event
        viewModel.changeMobileResponse.observe(this) { event ->
            event.contentIfNotHandled?.let { res ->
                when (res) {
                    is Resource.Success -> {
                        if (res.data != null) {
                            val response = res.data

                            // CHANGE_MOBILE is checked first because a verified response may also
                            // carry MOBILE_NUMBER; a response with only MOBILE_NUMBER means an OTP
                            // was sent.
                            if (response.has("CHANGE_MOBILE")) {
                                // Mobile number changed successfully
                                // Update the mobile number
                                if (response.has("MOBILE_NUMBER"))
                                    viewModel.updateMobilePref(response)

                                Utils.showToast(DataStoreUtil.context, "Mobile Number changed successfully")
                                dismiss()
                            }
                            // OTP was sent to the new mobile number
                            else if (response.has("MOBILE_NUMBER")) {
                                val requestedNumber = binding.edtMobile.text.toString()
                                val newNumber = response.get("MOBILE_NUMBER").asString

                                // If new requested number and server processed changing number is same
                                if (newNumber == requestedNumber) {
                                    // hide layout mobile and show layout otp
                                    binding.layoutOtp.isVisible = true
                                    binding.layoutMobile.isVisible = false

                                    binding.mobileNumber.text = newNumber
                                    startCountDownTimer()
                                }
                            }
                        }
                    }
                    is Resource.Error -> res.message?.let { msg ->
                        Utils.showToast(DataStoreUtil.context, msg)
                    }
                    is Resource.Loading -> { }
                }
            }
        }
    }

    // Change Number Verify OTP
    private fun changeNumberVerifyOtp() {
        val cCode = binding.countryCode.selectedCountryCodeWithPlus
        val newMobile = binding.edtMobile.text.toString()
        val otp = binding.otpInput.text.toString()

        // OTP should be valid
        if (otp.trim().length > 2) {
            // Reached when the trimmed OTP has three or more characters, e.g. "1234" passes while
            // " 12 " shows the toast.
            val uploadMap = JSONObject()
            uploadMap.put("DEVICE_KEY", viewModel.deviceKey)
            uploadMap.put("COUNTRY_CODE", cCode)
            uploadMap.put("MOBILE_NUMBER", newMobile)
            uploadMap.put("OTP", otp)
            // The payload travels as a JSON string inside the flat request map; it repeats the
            // device key, country code and number from the send step and adds the OTP.
            val subAction = uploadMap.toString()

            // Create Map
            val map = mapOf(
                "mod" to "Settings",
                "actionType" to "change-mobile-number-validate-otp",
                "subAction" to subAction
            )
            // Change Mobile Number
            viewModel.changeMobile(map)
        }
        // OTP is too short
        else
            Utils.showToast(DataStoreUtil.context, "OTP is wrong!!")
    }

    // Send OTP to the new mobile number
    private fun sendOtpToVerify() {
        // Get the input parameters
        val cCode = binding.countryCode.selectedCountryCodeWithPlus
        val newMobile = binding.edtMobile.text.toString()
        // Validate the user input
        val res = viewModel.isValidMobile(newMobile).contentIfNotHandled

        // A validation Error shows its message; if contentIfNotHandled yields null, nothing
        // happens.
        if (res is Resource.Success) {
            // Send OTP to new number
            changeNumberSendOtp(cCode, newMobile)
        } else res?.message?.let { msg ->
            // Show the error message
            Utils.showToast(DataStoreUtil.context, msg)
        }
    }

    private fun startCountDownTimer() {
        // A running countdown is cancelled, and because the field stays non-null the same timer is
        // restarted from 30 seconds; a new one is created only after onDismiss has cleared it.
        if (timer != null) timer!!.cancel()

        if (timer == null) {
            timer = object : CountDownTimer(30 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 29,400 ms left shows "(29 s)".
                    val secondsRemaining = millisUntilFinished / 1000

                    val strResendOtp = "${getString(R.string.resend_otp)} ${"($secondsRemaining s)"}"
                    binding.resendOtp.text = strResendOtp
                }

                override fun onFinish() {
                    binding.resendOtp.text = getString(R.string.resend_otp)
                }

            }
        }

        timer?.start()
    }

    // Send OTP to the new mobile number
    private fun changeNumberSendOtp(cCode: String, newMobile: String) {
        // Send OTP for new number verification
        val uploadMap = JSONObject()
        // Same payload as the verify step but without an OTP, and the actionType asks the server
        // to send one.
        uploadMap.put("DEVICE_KEY", viewModel.deviceKey)
        uploadMap.put("COUNTRY_CODE", cCode)
        uploadMap.put("MOBILE_NUMBER", newMobile)
        val subAction = uploadMap.toString()
        // Create Request Map for Change Number
        val map = mapOf(
            "mod" to "Settings",
            "actionType" to "change-mobile-number",
            "subAction" to subAction
        )
        // Ask the server to send the OTP
        viewModel.changeMobile(map)
    }
}
