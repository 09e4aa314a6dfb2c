/*
 * Lets the user choose and confirm a PIN for the number passed in navigation arguments, then sends
 * a create-pin request through LoginViewModel. The stored name and device key are loaded from
 * PrefUtils once the view exists. The submit handler validates both fields before verifyPin sends
 * the query and observes xscResponse. On success, decodeResponse either navigates to user details
 * or reports success to the host LoginListener. Pressing back reports cancellation.
 */
package com.brinerio.cricdost.login.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonObject
import com.brinerio.cricdost.login.databinding.FragmentLoginCreatePinBinding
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

class LoginCreatePin : Fragment() {

    private var _binding: FragmentLoginCreatePinBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    /**
     * Both are assigned by the coroutine in onViewCreated. Reading them before it has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var name: String
    private lateinit var deviceKey: String

    /**
     * Stays null when the host does not implement LoginListener, and then the success and cancel
     * calls are skipped.
     */
    private var mListener: LoginListener? = null
    private var navController: NavController? = null
    private val repository by lazy { AppRepository() }
    private val args: LoginCreatePinArgs by navArgs()

    /**
     * The factory passes the application and the lazily created repository to the view model.
     */
    private val viewModel: LoginViewModel by viewModels {
        LoginViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginCreatePinBinding.inflate(inflater, container, false)

        // For example, "+91" and "9876543210" display as "+91 9876543210".
        val phone = args.countryCode + " " + args.mobileNumber
        binding.mobileNumber.setText(phone)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        lifecycleScope.launch {
            name = PrefUtils.getName("")
            deviceKey = PrefUtils.getDeviceKey("")
        }
        handleClickEvents()
    }

    private fun handleClickEvents() {
        binding.submit.setOnClickListener {
            // Checks run in order and only the first failure is shown. Only the length is tested,
            // so "123" is rejected while "12345" passes this step.
            if (binding.pinEntry.text.toString().length < 4) {
                Utils.showSnackBar(binding.root, "Set a valid 4 digit new PIN")
            } else if (binding.reEnterPin.text.toString().isEmpty()) {
                Utils.showSnackBar(binding.root, "Re-enter your new PIN")
            } else if (binding.pinEntry.text.toString() != binding.reEnterPin.text.toString()) {
                Utils.showSnackBar(binding.root, "PIN not matched")
            } else {
                verifyPin(args.countryCode, args.mobileNumber, binding.pinEntry.text.toString())
            }
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed. Back
        // ends the whole login as cancelled instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mListener?.onLoginCancel()
                }
            })
    }


    private fun verifyPin(countryCode: String, mobileNumber: String, pin: String) {
        val subAction = JSONObject()
        // If a put fails, the exception is only logged and the request is sent with whatever
        // fields were already added.
        try {
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("MOBILE_NUMBER", mobileNumber)
            subAction.put("COUNTRY_CODE", countryCode)
            subAction.put("PIN", pin)
        } catch (e: JSONException) {
            Log.d("Login exception", e.toString())
        }
        // The subAction is sent as a JSON string inside the flat query map.
        val query = mapOf(
            "mod" to "AA",
            "actionType" to "create-pin",
            "subAction" to subAction.toString()
        )
        viewModel.makeApiCall(query)
        // Only events whose content has not been handled yet reach the when. Loading swaps in the
        // spinner, and Success or Error restores the label.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { apiResponse ->
                when (apiResponse) {
                    is Resource.Success -> {
                        hideProgressBar()
                        apiResponse.data?.let { decodeResponse(it) }
                    }
                    is Resource.Error -> {
                        hideProgressBar()
                        apiResponse.message?.let {
                            Utils.showToast(context, it)
                        }
                    }
                    is Resource.Loading -> {
                        showProgressBar()
                    }
                }
            }
        }
    }

    private fun decodeResponse(loginResponse: JsonObject) {
        // Any status other than XSC_SUCCESS shows the server's XSCMessage as a toast.
        if (loginResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
            // An empty stored name means the profile is unfinished, so the user goes to user
            // details. Otherwise the host is told of success and the null destination skips
            // navigation.
            val destination = if (name.isEmpty()) {
                LoginCreatePinDirections.actionLoginCreatePinToLoginUserDetail()
            } else {
                mListener?.onLoginSuccess()
                null
            }
            destination?.let {
                navController?.navigate(it)
            }
        } else {
            Utils.showToast(requireContext(), loginResponse["XSCMessage"].asString)
        }
    }

    /**
     * The label and the spinner share the submit button, so exactly one of them is visible at a
     * time.
     */
    private fun showProgressBar() {
        binding.submitLabel.visibility = View.INVISIBLE
        binding.submitProgress.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.submitProgress.visibility = View.INVISIBLE
        binding.submitLabel.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a LoginListener makes this cast throw. The exception is logged
            // and mListener stays null.
            mListener = context as LoginListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Any later use of binding throws until onCreateView runs
        // again.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
