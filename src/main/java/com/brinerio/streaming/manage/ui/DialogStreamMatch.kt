/*
 * A non-cancelable dialog collects a match ID and a verification code and sends them to the
 * activity-scoped StreamMatchViewModel as a "validate-and-assign-streamer" request. onCreateDialog
 * inflates the binding, wires the toolbar and submit button, shows the AlertDialog, then starts
 * observing the view model's xscResponse. A success response carrying data publishes any returned
 * MATCH_ID under the "view_match" fragment result key and closes the dialog; an error only shows a
 * toast, leaving the dialog open for another try.
 */
package com.brinerio.streaming.manage.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.DialogStreamMatchBinding
import com.brinerio.streaming.manage.viewModel.StreamMatchViewModel
import com.brinerio.streaming.manage.viewModel.VMProviderFactory
import org.json.JSONObject

class DialogStreamMatch: DialogFragment() {

    private lateinit var binding: DialogStreamMatchBinding
    private lateinit var alertDialog: AlertDialog
    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the host activity, so xscResponse and deviceKey are shared with the activity; the
     * factory is used only when the activity has no instance yet.
     */
    private val viewModel: StreamMatchViewModel by activityViewModels {
        VMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogStreamMatchBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        setupToolbar()
        handleClickEvents()
        alertDialog.setView(binding.root)
        alertDialog.show()
        alertDialog.setCancelable(false)
        // Blocks back-press and outside-touch dismissal, so the toolbar cancel button or a
        // successful response are the only ways to close.
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)
        observeResponse()
        return alertDialog
    }

    private fun handleClickEvents() {
        binding.positiveButton.setOnClickListener {
            validateEntry()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.header.text = "Stream for match"
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(this) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when(response) {
                    is Resource.Success -> {
                        // A Success whose data is null neither toasts nor dismisses.
                        response.data?.let { data ->
                            if(data.has("MATCH_ID")) {
                                val matchId = data.get("MATCH_ID").asInt
                                setFragmentResult("view_match", bundleOf("MATCH_ID" to matchId))
                            }
                            Utils.showToast(requireContext(), "You are assigned as Streamer for the match!")
                            dismiss()
                        }
                    }
                    is Resource.Error -> {
                        // The toast takes DataStoreUtil.context rather than this fragment's
                        // context.
                        response.message?.let { message ->
                            Utils.showToast(context = DataStoreUtil.context, message)
                        }
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * The matchId argument is sent under MATCH_CODE, and the whole JSON object travels as one
     * string in subAction, e.g. subAction = {"DEVICE_KEY":…,"MATCH_CODE":"123","VCODE":"ab"}.
     */
    private fun assignMe(matchId: String, matchVCode: String) {
        val subParams = JSONObject()
        try {
            subParams.put("DEVICE_KEY", viewModel.deviceKey)
            subParams.put("MATCH_CODE", matchId)
            subParams.put("VCODE", matchVCode)
        } catch (exception: Exception) {
            Log.e("MatchLiveStream", exception.toString())
        }

        val mPayload = subParams.toString()
        val params = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "validate-and-assign-streamer",
            "subAction" to mPayload
        )
        viewModel.makeApiCall(params)
    }

    private fun validateEntry() {
        val matchId = binding.edtMatchId.getText()
        val matchVCode = binding.edtMatchVcode.getText()
        // Only emptiness is checked, so whitespace-only input still reaches the server.
        if(matchId.isNotEmpty() && matchVCode.isNotEmpty()) {
            assignMe(matchId, matchVCode)
        } else {
            Utils.showToast(requireContext(), "Provide valid match ID and VCode")
        }
    }
}
