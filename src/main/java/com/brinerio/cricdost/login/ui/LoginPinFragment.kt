/*
 * Lets a user log in with a four-digit PIN for the country code and mobile number passed in
 * through navigation arguments, or switch to OTP login instead. Each button builds a JSON body
 * from the device id, number and country code, sets apiType, shows progress and calls
 * viewModel.makeApiCall. A single observer on xscResponse reads apiType to decide whether a
 * successful response is a PIN login result to decode or a signal to open the OTP screen. After a
 * PIN login with XSCStatus 0, the user data is saved, then the user goes to the profile details
 * screen if FULL_NAME is empty, or else the attached LoginListener is notified.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonObject
import com.brinerio.cricdost.login.databinding.FragmentLoginPinBinding
import com.brinerio.cricdost.login.viewmodels.LoginViewModel
import com.brinerio.cricdost.login.viewmodels.LoginViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LoginPinFragment : Fragment() {

    /**
     * Built only when first read, which happens when the viewModel factory runs.
     */
    private val repository: AppRepository by lazy {
        AppRepository()
    }

    private var _binding: FragmentLoginPinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The factory hands the application and this fragment's repository to the view model, which is
     * scoped to this fragment.
     */
    internal val viewModel: LoginViewModel by viewModels {
        LoginViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Set in onAttach only when the host context implements LoginListener, and otherwise left
     * null.
     */
    var mListener: LoginListener? = null
    var navController: NavController? = null

    // Tracks which request is in flight so the response can be routed correctly
    private var apiType = "pin"

    /**
     * Assigned inside a coroutine started in onViewCreated, and read whenever a request body is
     * built.
     */
    private lateinit var androidId: String
    private val args: LoginPinFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginPinBinding.inflate(inflater, container, false)
        // For example, countryCode "91" and mobileNumber "12345" are shown as "91 12345".
        val countryAndNumber = args.countryCode + " " + args.mobileNumber
        binding.mobileNumber.setText(countryAndNumber)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            androidId = PrefUtils.getAndroidId("")
        }

        observeResponse()
        handleClickEvents()
    }

    private fun handleClickEvents() {
        binding.apply {
            submit.setOnClickListener {
                // Only the length is checked, so exactly four characters send the request and any
                // other length shows the snackbar.
                if (txtPinEntry.text.toString().length == 4)
                    verifyPin(args.countryCode, args.mobileNumber, txtPinEntry.text.toString())
                else Utils.showSnackBar(binding.root, "Enter valid 4 digit pin")
            }

            loginWithOtp.setOnClickListener {
                sendOtpForLogin()
            }

            backButton.setOnClickListener {
                navController?.popBackStack()
            }

            editLayout.setOnClickListener {
                navController?.popBackStack()
            }
        }
    }

    private fun sendOtpForLogin() {
        // Set before showProgressBar, because that method and the observer both read apiType to
        // choose the full-screen progress bar and the OTP navigation.
        apiType = "sent-otp"
        showProgressBar()
        val object1 = JSONObject()
        // If put throws, the error is only logged and the request is still sent with whatever keys
        // were already added.
        try {
            object1.put("DEVICE_ID", androidId)
            object1.put("MOBILE_NUMBER", args.mobileNumber)
            object1.put("COUNTRY_CODE", args.countryCode)
        } catch (e: JSONException) {
            Log.d("Login exception", e.toString())
        }
        // The whole JSON goes as a single string in the subAction parameter, while mod and
        // actionType select the server action.
        val subAction: String = object1.toString()
        val paramsMap: Map<String, String> =
            mapOf("mod" to "AA", "actionType" to "send-otp-new", "subAction" to subAction)
        viewModel.makeApiCall(paramsMap)
    }


    private fun verifyPin(
        countryCode: String,
        mobileNumber: String,
        pin: String,
    ) {
        // Setting "pin" makes the observer treat the next success as a login result to decode.
        apiType = "pin"
        showProgressBar()

        val object1 = JSONObject()
        try {
            object1.put("DEVICE_ID", androidId)
            object1.put("MOBILE_NUMBER", mobileNumber)
            object1.put("COUNTRY_CODE", countryCode)
            object1.put("PIN", pin)
        } catch (e: JSONException) {
            Log.d("Login exception", e.toString())
        }
        val subAction: String = object1.toString()
        val paramsMap: Map<String, String> =
            mapOf("mod" to "AA", "actionType" to "login-with-pin", "subAction" to subAction)
        viewModel.makeApiCall(paramsMap)
    }

    private fun observeResponse() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // it acts only on content that getContentIfNotHandled returns as non-null.
        viewModel.xscResponse.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        showProgressBar()
                    }
                    is Resource.Success -> {
                        hideProgressBar()
                        resource.data?.let {
                            // The match ignores case, and any other value, such as "sent-otp",
                            // takes the OTP branch. A success with null data does nothing.
                            if (apiType.equals("pin", true)) {
                                decodeResponse(it)
                            } else {
                                openOtpInputPage()
                            }

                        }
                    }
                    is Resource.Error -> {
                        hideProgressBar()
                        resource.message?.let { message ->
                            Utils.showToast(context, message)
                        }
                    }
                }
            }
        }
    }

    private fun openOtpInputPage() {
        // Passes on the same country code and number, so the OTP screen works on the same account.
        val action = LoginPinFragmentDirections.actionLoginPinFragmentToLoginOtpFragment(
            args.countryCode,
            args.mobileNumber
        )
        navController?.navigate(action)
    }

    private fun decodeResponse(loginResponse: JsonObject) {
        lifecycleScope.launch {
            // A nonzero status is shown as a toast with XSCMessage, and nothing is saved and no
            // navigation happens.
            val xscStatus = loginResponse["XSCStatus"].asInt
            if (xscStatus != 0) {
                Utils.showToast(requireContext(), loginResponse["XSCMessage"].asString)
                return@launch
            }
            val xscData = loginResponse["XSCData"].asJsonObject
            // Saved before either path is taken, so both the detail screen and the listener run
            // after the save has been called.
            viewModel.saveUserData(xscData)

            // A user without a name still has to fill in the profile details
            var action: NavDirections? = null
            // With a non-empty name, action stays null and only the listener is called, so no
            // navigation happens here.
            val fullName: String = xscData["FULL_NAME"].asString
            if (fullName.isEmpty() == true) {
                action = LoginPinFragmentDirections.actionLoginPinFragmentToLoginUserDetail()
            } else {
                mListener?.onLoginSuccess()
            }

            if (action != null) {
                navController?.navigate(action)
            }

        }
    }

    private fun showProgressBar() {
        // A PIN request shows a spinner inside the submit button, and an OTP request shows the
        // separate progressBar.
        if (apiType.equals("pin", true)) {
            binding.submitLabel.visibility = View.INVISIBLE
            binding.submitProgress.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
        // Both buttons stay unclickable until hideProgressBar runs on a Success or Error response.
        binding.submit.isClickable = false
        binding.loginWithOtp.isClickable = false
    }

    private fun hideProgressBar() {
        // Resets both indicators whatever apiType is, since only one of them was shown.
        binding.submitProgress.visibility = View.INVISIBLE
        binding.submitLabel.visibility = View.VISIBLE

        binding.progressBar.visibility = View.GONE
        binding.submit.isClickable = true
        binding.loginWithOtp.isClickable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the host does not implement LoginListener, the cast throws ClassCastException,
            // which is caught and logged, and mListener stays null.
            mListener = context as LoginListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }
}
