/*
 * Shows a non-cancelable dialog for changing the user's PIN, either by typing the old PIN or,
 * after tapping forgot PIN, by typing an OTP sent to the user's mobile number. onCreateDialog
 * inflates the layout, wires the toolbar and click handlers, then observes the activity-scoped
 * SettingsVM for the mobile number and the change-PIN result. Input is first checked by
 * isValidPinOtp, and only a Success leads to a change-pin request, built as a JSON subAction
 * string inside a parameter map. A 30-second countdown gates the resend OTP link, and onDismiss
 * cancels it.
 */
package com.brinerio.cricdost.scorer.settings.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.scorer.databinding.DialogSettingsChangePinBinding
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVM
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

class DialogChangePin: DialogFragment() {

    /**
     * Kept in a field so a repeated start reuses one timer and onDismiss can stop it; null before
     * the first OTP request and after dismissal.
     */
    private var timer: CountDownTimer? = null

    private lateinit var alertDialog: AlertDialog
    private lateinit var binding: DialogSettingsChangePinBinding
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Activity-scoped, so device key, country code and mobile number are the same SettingsVM state
     * the hosting activity holds.
     */
    private val viewModel: SettingsVM by activityViewModels { SettingsVMProviderFactory(requireActivity().application, repository) }

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        binding = DialogSettingsChangePinBinding.inflate(layoutInflater)

        alertDialog = AlertDialog.Builder(requireContext()).create()
        // Assumes the freshly created dialog already has a window; if it had none, the !! would
        // throw.
        val window: Window = alertDialog.window!!

        window.setBackgroundDrawableResource(R.color.transparent)

        setupToolbar()
        handleClickEvents()

        alertDialog.setView(binding.root)
        alertDialog.show()

        // Back press and outside taps no longer close it, so only the toolbar cancel or a
        // successful change ends the dialog.
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)
        observeResponse()
        return alertDialog
    }

    private fun handleClickEvents() {
        binding.resendOtp.setOnClickListener {
            // The countdown appends " (N s)" to the label, so this exact match ignores taps until
            // onFinish restores the plain text.
            if(binding.resendOtp.text.toString() == getString(R.string.resend_otp)) {
                startCountDownTimer()
                sendOtpToVerify()
            }
        }

        binding.positiveButton.setOnClickListener {
            validatePinOtp()
        }
        binding.forgotPin.setOnClickListener {
            // layoutOtp visibility is the mode flag that validatePinOtp later reads to send CODE
            // instead of OLD_PIN.
            binding.layoutOtp.visibility = View.VISIBLE
            binding.layoutOldPin.visibility = View.INVISIBLE
            binding.oldPinEntry.setText("")

            startCountDownTimer()
            sendOtpToVerify()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.header.text = getString(R.string.settings_change_pin)
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener { alertDialog.dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timer?.cancel()
        timer = null
    }

    private fun observeResponse() {
        viewModel.mobileNumber.observe(this) {
            binding.mobileNumber.setText(it)
        }
        // getContentIfNotHandled hands each response out once, so an already consumed result does
        // not toast or dismiss again.
        viewModel.changePinResponse.observe(this) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        // A Success with null data does nothing, leaving the dialog open.
                        response.data?.let {
                            if(it.has("XSCMessage")) {
                                Utils.showToast(DataStoreUtil.context, it.get("XSCMessage").asString)
                            }
                            dismiss()
                        }
                    }
                    is Resource.Error -> response.message?.let { message ->
                        Utils.showToast(DataStoreUtil.context, message)
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    private fun startCountDownTimer() {
        // An existing timer is cancelled and restarted from 30 s rather than replaced; a new one
        // is created only when the field is null.
        timer?.cancel()
        if(timer == null) {
            timer =  object : CountDownTimer(30000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 29500 ms remaining shows as 29 s.
                    val seconds = millisUntilFinished / 1000
                    val text = getString(R.string.resend_otp) + " (" + seconds + " s)"
                    binding.resendOtp.text = text
                }

                override fun onFinish() {
                    binding.resendOtp.text = getString(R.string.resend_otp)
                }
            }
        }
        timer?.start()
    }

    private fun sendOtpToVerify() {
        val subActionObject = JSONObject()
        subActionObject.put("DEVICE_KEY", viewModel.deviceKey)
        // The LiveData value may be null, and JSONObject.put with a null value drops the key
        // instead of storing it.
        subActionObject.put("MOBILE_NUMBER", viewModel.mobileNumber.value)
        subActionObject.put("COUNTRY_CODE", viewModel.userCountryCode)

        val subAction = subActionObject.toString()
        val map = mapOf("mod" to "AA", "actionType" to "send-otp-to-user", "subAction" to subAction)
        viewModel.updateSettings(map)
    }

    private fun validatePinOtp() {
        val newPin: String = binding.newPinEntry.text.toString()

        // Same text field pair, different meaning: OTP mode reads the OTP box, otherwise the old
        // PIN box.
        val isOtp: Boolean = binding.layoutOtp.visibility == View.VISIBLE
        val oldPinOTp: String = if(isOtp) {
            binding.otpInputEntry.text.toString()
        } else {
            binding.oldPinEntry.text.toString()
        }

        // Validation returns synchronously; any non-Success result only shows its message, if it
        // has one.
        viewModel.isValidPinOtp(oldPinOTp, newPin, isOtp).getContentIfNotHandled()?.let { response ->
            when (response) {
                is Resource.Success -> {
                    changePin(newPin, oldPinOTp, isOtp)
                }
                else -> {
                    response.message?.let { message ->
                        Utils.showToast(DataStoreUtil.context, message)
                    }
                }
            }
        }
    }

    private fun changePin(newPin: String, pinOtp: String, isOtp: Boolean) {
        val subActionObject = JSONObject()
        subActionObject.put("DEVICE_KEY", viewModel.deviceKey)
        subActionObject.put("MOBILE_NUMBER", viewModel.mobileNumber.value)
        subActionObject.put("COUNTRY_CODE", viewModel.userCountryCode)
        subActionObject.put("NEW_PIN", newPin)

        // The one entered value travels as CODE in OTP mode or OLD_PIN otherwise, alongside the
        // same identity fields as the OTP request.
        if(isOtp) {
            subActionObject.put("CODE", pinOtp)
        } else {
            subActionObject.put("OLD_PIN", pinOtp)
        }

        val subAction = subActionObject.toString()
        val map = mapOf("mod" to "AA", "actionType" to "change-pin", "subAction" to subAction)
        viewModel.changePin(map)
    }

}
