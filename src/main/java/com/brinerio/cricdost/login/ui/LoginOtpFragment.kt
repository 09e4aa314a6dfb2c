/*
 * Runs the OTP step of login: it shows the number passed in navigation arguments and waits for a
 * code. Submitting sends a "check-otp" request and resending sends a "send-otp-to-user" request,
 * both through LoginViewModel.makeApiCall, and both responses come back through the same
 * xscResponse observer. The isOtpResend flag tells that observer which request it is answering. A
 * successful check saves the returned user data and then either navigates to the create-pin or
 * user-detail screen or notifies the host activity through LoginListener. The device id is loaded
 * asynchronously in onViewCreated and read whenever a request body is built.
 */
package com.brinerio.cricdost.login.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonObject
import com.brinerio.cricdost.login.R
import com.brinerio.cricdost.login.databinding.FragmentLoginOtpBinding
import com.brinerio.cricdost.login.viewmodels.LoginViewModel
import com.brinerio.cricdost.login.viewmodels.LoginViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LoginOtpFragment : Fragment() {

    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView so the
     * destroyed view hierarchy is not kept alive.
     */
    private var _binding: FragmentLoginOtpBinding? = null
    /**
     * This throws if used outside the time between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access, which happens when the view model factory below first runs.
     */
    private val repository by lazy {
        AppRepository()
    }

    /**
     * Scoped to this fragment; the factory receives the application and the repository.
     */
    private val viewModel: LoginViewModel by viewModels {
        LoginViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Supplies countryCode and mobileNumber, which are used for display, both request bodies and
     * the create-pin navigation.
     */
    private val args: LoginOtpFragmentArgs by navArgs()
    private var navController: NavController? = null
    private lateinit var androidId: String
    /**
     * Set just before a resend request and cleared when its success or error arrives; while true,
     * Loading shows the resend progress bar and Success restarts the countdown instead of decoding
     * the body.
     */
    private var isOtpResend: Boolean = false
    /**
     * Set in onAttach only if the host activity implements LoginListener, and cleared in onDetach.
     */
    var mListener: LoginListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginOtpBinding.inflate(inflater, container, false)
        // Shows the country code and number separated by a space.
        binding.mobileNumber.setText("${args.countryCode} ${args.mobileNumber}")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        lifecycleScope.launch {
            // Fills the lateinit androidId that verifyOtp and resendOtpApi put into their request
            // bodies.
            androidId = PrefUtils.getAndroidId("")
        }
        handleClickEvents()
        startCountDownTimer()
    }

    private fun handleClickEvents() {
        binding.submit.setOnClickListener {
            // Only an input of exactly three characters is sent; any other length shows the
            // snackbar instead.
            if (binding.otpInput.text.toString().length == 3) {
                verifyOtp(args.countryCode, args.mobileNumber, binding.otpInput.text.toString())
            } else {
                Utils.showSnackBar(binding.root, "Enter a valid OTP")
            }
        }

        binding.resendOtp.setOnClickListener {
            resendOtpApi()
        }

        binding.backButton.setOnClickListener {
            navController?.popBackStack()
        }
        binding.editLayout.setOnClickListener {
            navController?.popBackStack()
        }
    }

    private fun verifyOtp(countryCode: String, mobileNumber: String, otp: String) {
        // Both buttons stay disabled until hideProgressBar runs on a Success or Error result.
        binding.submit.isClickable = false
        binding.resendOtp.isClickable = false
        val jsonObj = JSONObject()
        try {
            jsonObj.put("DEVICE_ID", androidId)
            jsonObj.put("MOBILE_NUMBER", mobileNumber)
            jsonObj.put("COUNTRY_CODE", countryCode)
            jsonObj.put("CODE", otp)
        } catch (e: JSONException) {
            Log.d("Login exception", e.toString())
        }
        val data = jsonObj.toString()
        val map: Map<String, String> = mapOf(
            "mod" to "AA",
            "actionType" to "check-otp",
            "subAction" to data
        )
        viewModel.makeApiCall(map)
        // A new observer is registered with every request; a result is acted on only when
        // getContentIfNotHandled returns non-null content.
        observeXscResponse()
    }

    private fun observeXscResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner, Observer { xscResponse ->
            xscResponse.getContentIfNotHandled()?.let {
                when (it) {
                    is Resource.Success -> {
                        hideProgressBar()
                        if (isOtpResend) {
                            Utils.showSnackBar(binding.root, "OTP Resend Successfully")
                            // Restarts the roughly 31-second countdown, so resend is disabled
                            // again after each successful resend.
                            startCountDownTimer()
                            isOtpResend = false
                        } else {
                            it.data?.let { jsonObject ->
                                decodeResponse(jsonObject)
                            }
                        }
                    }
                    is Resource.Error -> {
                        hideProgressBar()
                        it.message?.let { message ->
                            Utils.showToast(context, message)
                            // The flag is reset here only when the error carries a message.
                            if (isOtpResend) {
                                isOtpResend = false
                            }
                        }
                    }
                    is Resource.Loading -> {
                        if (isOtpResend) {
                            showProgressBar("resend")
                        } else {
                            showProgressBar("submit")
                        }
                    }
                }
            }
        })
    }

    /**
     * A non-zero XSCStatus shows XSCMessage. Status 0 saves XSCData and then branches on it: when
     * HAS_PIN is true and FULL_NAME is empty it goes to user detail; when HAS_PIN is true and the
     * name is non-empty it calls onLoginSuccess without navigating; when HAS_PIN is absent or
     * false it goes to create-pin with the same country code and number.
     */
    private fun decodeResponse(jsData: JsonObject) {
        lifecycleScope.launch {
            val xscStatus = jsData.get("XSCStatus")
            if (xscStatus.asInt != 0) {
                Utils.showToast(requireContext(), jsData.get("XSCMessage").asString)
            } else {
                val xscData = jsData.get("XSCData")
                viewModel.saveUserData(xscData.asJsonObject)
                val directions = if (xscData.asJsonObject.has("HAS_PIN") && xscData.asJsonObject.get("HAS_PIN").asBoolean) {
                    val fullName = xscData.asJsonObject.get("FULL_NAME").asString
                    if (fullName.isEmpty()) {
                        LoginOtpFragmentDirections.actionLoginOtpFragmentToLoginUserDetail()
                    } else {
                        mListener?.onLoginSuccess()
                        // Leaves the coroutine so that navigate below is skipped; the host handles
                        // what happens after login.
                        return@launch
                    }
                } else {
                    LoginOtpFragmentDirections.actionLoginOtpFragmentToLoginCreatePin(args.countryCode, args.mobileNumber)
                }
                navController?.navigate(directions)
            }
        }
    }

    private fun resendOtpApi() {
        binding.resendOtp.isClickable = false
        binding.submit.isClickable = false
        val jsonObj = JSONObject()
        try {
            jsonObj.put("DEVICE_ID", androidId)
            jsonObj.put("MOBILE_NUMBER", args.mobileNumber)
            jsonObj.put("COUNTRY_CODE", args.countryCode)
        } catch (e: JSONException) {
            Log.d("Login exception", e.toString())
        }
        val data = jsonObj.toString()
        val map: Map<String, String> = mapOf(
            "mod" to "AA",
            "actionType" to "send-otp-to-user",
            "subAction" to data
        )
        // Set before the call so that the Loading state, which may arrive first, already picks the
        // resend progress bar.
        isOtpResend = true
        viewModel.makeApiCall(map)
        observeXscResponse()
    }

    /**
     * "submit" (ignoring case) swaps the submit label for its inline spinner; any other value,
     * such as "resend", shows the separate progressBar.
     */
    private fun showProgressBar(progressType: String) {
        if (progressType.equals("submit", true)) {
            binding.submitLabel.visibility = View.INVISIBLE
            binding.submitProgress.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    private fun hideProgressBar() {
        binding.submit.isClickable = true
        // While the countdown suffix is on the text, this comparison fails, so a finished request
        // does not re-enable resend before the timer ends.
        if (binding.resendOtp.text.toString().equals("Resend Otp", true)) {
            binding.resendOtp.isClickable = true
        }
        binding.submitProgress.visibility = View.GONE
        binding.submitLabel.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    // Ticks once a second, showing the remaining seconds until resending is allowed again
    private fun startCountDownTimer() {
        val duration: Long = 1000
        // With zero initial delay, the first tick arrives immediately.
        val tickerChannel = ticker(delayMillis = duration, initialDelayMillis = 0)
        // The first tick lowers 31 to 30, so the label counts 30 down to 0. The tick at about 31
        // seconds reaches -1, which restores the plain label and enables resend.
        var timerValue = 31
        binding.resendOtp.isClickable = false
        // Tied to the view lifecycle, so the loop stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            for (event in tickerChannel) {
                timerValue -= 1
                val btnText = getString(R.string.resend_otp) + " (" + timerValue + " s)"
                binding.resendOtp.text = btnText
                if (timerValue == -1) {
                    binding.resendOtp.text = getString(R.string.resend_otp)
                    binding.resendOtp.isClickable = true
                    break
                }
            }
        }.invokeOnCompletion { tickerChannel.cancel() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement LoginListener, the cast exception is logged,
            // mListener stays null, and the login-success callback is skipped.
            mListener = context as LoginListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any access through binding throws until onCreateView runs again.
        _binding = null
    }
}
