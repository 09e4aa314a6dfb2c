/*
 * Collects free-text feedback and sends it through CommonViewModel. A submit click checks the
 * field, wraps the device key and text in a JSON string, and passes a parameter map to
 * makeApiCall. The observer registered in onCreate handles each result once through the event
 * wrapper. On success it shows a thank-you toast and closes the screen; on error it toasts the
 * message.
 */
package com.brinerio.cricdost

import android.os.Bundle
import androidx.activity.viewModels
import com.brinerio.cricdost.databinding.ActivityFeedbackBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.app.AppCompatActivity

class FeedbackActivity : AppCompatActivity() {

    private var _binding: ActivityFeedbackBinding? = null
    /**
     * This non-null accessor is valid only after onCreate assigns _binding, and throws before
     * that.
     */
    private val binding get() = _binding!!

    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The factory receives the application and the lazily built repository, and viewModels keeps
     * the same instance across configuration changes.
     */
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeResponse()
        handleClickEvents()
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(this) { event ->
            when (val resource = event.getContentIfNotHandled()) {
                is Resource.Success -> {
                    Utils.showToast(this, "Thank You, Your Feedback is valuable for us")
                    finish()
                }
                is Resource.Error -> Utils.showToast(this, resource.message)
                else -> {}
            }
        }
    }

    private fun handleClickEvents() {
        binding.submitFeedback.setOnClickListener {
            // Blank means empty or whitespace only, so such input never reaches the API call.
            if (binding.feedback.text.toString().isNullOrBlank()) {
                Utils.showSnackBar(binding.root, "Enter your feedback to submit")
            } else {
                submitFeedBackApi(binding.feedback.text.toString())
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }


    private fun submitFeedBackApi(feedback: String) {
        val feedbackMap = mutableMapOf<String, String>()
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("FEEDBACK", feedback)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The server routes the request by mod and actionType, and the payload travels as a
        // serialized JSON string under subAction.
        feedbackMap["mod"] = "Settings"
        feedbackMap["actionType"] = "submit-feedback"
        feedbackMap["subAction"] = subAction.toString()
        viewModel.makeApiCall(feedbackMap, -1)
    }

}
