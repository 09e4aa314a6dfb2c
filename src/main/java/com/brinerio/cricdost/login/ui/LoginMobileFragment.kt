/*
 * Collects a country code and mobile number, sends them to the server through the view model, and
 * navigates to the PIN or OTP screen depending on the button tapped and the reply. A tap validates
 * the input, builds a JSON body with the device id, and disables both buttons. It then observes
 * the view model's response LiveData; Loading shows a spinner, and Success or Error hides it and
 * re-enables the buttons. A successful reply is decoded in decodeResponse, which picks the
 * navigation target. Back presses either pop the nav stack or notify the host through
 * LoginListener.
 */
package com.brinerio.cricdost.login.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.brinerio.cricdost.login.databinding.FragmentLoginMobileBinding
import com.brinerio.cricdost.login.viewmodels.LoginViewModel
import com.brinerio.cricdost.login.viewmodels.LoginViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.brinerio.cricdost.utils.Constants

class LoginMobileFragment: Fragment() {

    private var _binding: FragmentLoginMobileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; after _binding is cleared this throws.
     */
    private val binding get() = _binding!!

    /**
     * The repository is created on first use, which is when the view model factory below first
     * runs.
     */
    private val repository : AppRepository by lazy { AppRepository() }
    /**
     * The factory calls requireActivity, so the view model must be first touched only after the
     * fragment is attached.
     */
    internal val viewModel: LoginViewModel by viewModels { LoginViewModelProviderFactory(requireActivity().application, repository) }

    /**
     * Assigned in a coroutine from onViewCreated and read as DEVICE_ID when a request body is
     * built.
     */
    private lateinit var androidId: String
    /**
     * Set in onAttach by casting the host context; if the host is not a LoginListener, the cast
     * failure is only logged.
     */
    private lateinit var mListener: LoginListener

    var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginMobileBinding.inflate(inflater, container, false)
       return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        lifecycleScope.launch {
            androidId = PrefUtils.getAndroidId("")
        }

        handleClickEvents()
    }

    private fun handleClickEvents() {

        binding.submit.setOnClickListener(View.OnClickListener {
            // The only check is more than three characters: "123" shows the snackbar, while "1234"
            // sends a request.
            if( binding.edtMobile.text.toString().length > 3) {
                val countryCode = binding.userCountryCode.selectedCountryCodeWithPlus
                verifyMobileApi("otp", countryCode , binding.edtMobile.text.toString())
            } else {
                Utils.showSnackBar(binding.root, "Enter valid mobile number")
            }
        })

        binding.havePin.setOnClickListener(View.OnClickListener {
            if( binding.edtMobile.text.toString().length > 3) {
            val countryCode = binding.userCountryCode.selectedCountryCodeWithPlus
            verifyMobileApi("pin", countryCode , binding.edtMobile.text.toString())
            } else {
                Utils.showSnackBar(binding.root, "Enter valid mobile number")
            }
        })

        binding.backButton.setOnClickListener(View.OnClickListener {
            getActivity()?.onBackPressed()
        })

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        getActivity()?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner,object : OnBackPressedCallback(
            true) {
            override fun handleOnBackPressed() {
                // When the named package is found, back only pops this screen; otherwise the host
                // activity is told the login was cancelled.
                if(appInstalledOrNot("com.truecaller")) {
                    navController?.popBackStack()
                } else {
                    mListener.onLoginCancel()
                }
            }
        })
    }

    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = getActivity()?.packageManager
        var app_installed = false
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which the catch
            // turns into false.
            pm?.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }

    private fun verifyMobileApi(fromVerifyPin: String, mCountryCode: String, mobile: String) {
        // Both buttons stay unclickable until hideProgressBar runs on a Success or Error result.
        disableClicks()
        // The comparison ignores case, so "PIN" also selects the pin check; any other value sends
        // an OTP.
        val actionType = if(fromVerifyPin.equals("pin", true)) {
            "check-user-has-pin"
        } else {
            "send-otp-new"
        }

        var body = JSONObject()
        try {
            body.put("DEVICE_ID", androidId)
            body.put("MOBILE_NUMBER", mobile)
            body.put("COUNTRY_CODE", mCountryCode)
        } catch (e: JSONException) {
            Log.d("Login exception", e.toString())
        }

        val bodyParams = body.toString()
        val submitMobileMap = mapOf("mod" to "AA",
            "actionType" to actionType,
            "subAction" to bodyParams)

        viewModel.makeApiCall(submitMobileMap)

        // Earlier observers are dropped first, so repeated taps leave one observer and the
        // response is not decoded more than once per emission.
        viewModel.xscResponse.removeObservers(this.viewLifecycleOwner)
        viewModel.xscResponse.observe(this.viewLifecycleOwner, Observer { event ->
            val response = event.getContentIfNotHandled()
            // A null from getContentIfNotHandled skips the emission entirely.
            response?.let {
                when(response) {
                    is Resource.Success -> {
                        hideProgressBar()
                        response.data?.let {
                           decodeResponse(it, fromVerifyPin, mCountryCode, mobile)
                        }
                    }

                    is Resource.Error -> {
                        hideProgressBar()
                        response.message?.let { message ->
                           Utils.showToast(context, message)
                        }
                    }

                    is Resource.Loading -> {
                       // fromVerifyPin is passed in so the spinner matches the button that was
                       // tapped.
                       showProgressBar(fromVerifyPin)
                    }
                }
            }
        })
    }

    private fun decodeResponse(loginResponse: JsonObject, fromVerifyPin: String, mCountryCode: String, mobile: String) {
        var navDirection: NavDirections?= null
        lifecycleScope.launch {
            // Only a status equal to Constants.XSC_SUCCESS is treated as success; any other status
            // shows the server's XSCMessage as a toast.
            if(loginResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                val loginData = loginResponse.get("XSCData").asJsonObject
                // User data is saved before any navigation, whichever button was used.
                viewModel.saveUserData(loginData)

                if(fromVerifyPin.equals("pin", true)) {
                    var hasPin = false
                    // A reply without HAS_PIN counts as no PIN. For example, "pin" with HAS_PIN
                    // true goes to the PIN screen with the code and number, while HAS_PIN false or
                    // missing shows a hint and goes to OTP.
                    if(loginData.has("HAS_PIN")) {
                        hasPin = loginData.get("HAS_PIN").asBoolean
                    }

                    if(hasPin) {
                        navDirection = LoginMobileFragmentDirections.actionLoginMobileFragmentToLoginPinFragment(mCountryCode, mobile)
                    } else {
                        Utils.showSnackBar(binding.root, "Please verify your mobile number using OTP and then create your PIN")
                        navDirection = LoginMobileFragmentDirections.actionLoginMobileFragmentToLoginOtpFragment(mCountryCode, mobile)
                    }
                } else if(fromVerifyPin.equals("otp", true)) {
                    navDirection = LoginMobileFragmentDirections.actionLoginMobileFragmentToLoginOtpFragment(mCountryCode, mobile)
                }

                // navDirection stays null when fromVerifyPin is neither "pin" nor "otp", and then
                // no navigation happens.
                navDirection?.let {
                    navController?.navigate(it)
                }
            } else {
                Utils.showToast(requireContext(), loginResponse.get("XSCMessage").asString)
            }
        }
    }

    private fun disableClicks() {
        binding.submit.isClickable = false
        binding.havePin.isClickable = false
    }

    private fun enableClicks() {
        binding.submit.isClickable = true
        binding.havePin.isClickable = true
    }

    private fun showProgressBar(fromVerifyPin: String) {
        // The OTP button swaps its label for an inline spinner, while the pin path shows the
        // separate progressBar.
        if(fromVerifyPin.equals("otp", true)) {
            binding.submitLabel.visibility = View.INVISIBLE
            binding.submitProgress.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Every progress indicator is reset, whichever one showShowProgressBar made visible, so one
     * call suits both paths.
     */
    private fun hideProgressBar() {
        enableClicks()
        binding.submitProgress.visibility = View.INVISIBLE
        binding.submitLabel.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mListener = context as LoginListener
        } catch (e: Exception) {
            e.message?.let {
                Log.d("myLog", it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means that binding must not be used after the view is gone.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }
}
