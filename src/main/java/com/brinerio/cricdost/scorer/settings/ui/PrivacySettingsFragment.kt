/*
 * Shows three privacy switches, fills them from the shared view model's settings response, and
 * sends a change only after the user confirms it in a dialog. A click flips the switch at once.
 * The listener reads the new state and asks for confirmation. On cancel it flips the switch back;
 * on confirm it records the switch in pendingSwitch and calls updatePrivacySetting. The result
 * comes back through updateResponse: success clears pendingSwitch, and an error flips it back and
 * shows the message.
 */
package com.brinerio.cricdost.scorer.settings.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.gson.JsonObject
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.scorer.databinding.FragmentSettingsPrivacyBinding
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVM
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

class PrivacySettingsFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPrivacyBinding
    private val repository by lazy { AppRepository() }
    /**
     * Holds the switch whose confirmed change awaits a result, so an error can revert it. It is
     * set only after confirmation and cleared on success or error.
     */
    private var pendingSwitch: SwitchCompat? = null
    /**
     * Scoped to the host activity, so the factory runs only when the activity has no SettingsVM
     * yet, and the responses outlive this fragment's view.
     */
    private val viewModel: SettingsVM by activityViewModels {
        SettingsVMProviderFactory(requireActivity().application, repository)
    }

    companion object {

        @JvmStatic
        fun newInstance(): PrivacySettingsFragment {
            return PrivacySettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettingsPrivacyBinding.inflate(inflater, container, false)
        binding.toolbar.title.text = getString(R.string.privacy_settings)
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener{
            getActivity()?.onBackPressed()
        }
        observerResponse()
        handleClickEvents()
        return binding.root
    }

    private fun observerResponse() {
        // peekContent is used here, so the same settings are applied again to the switches each
        // time this observer receives the event.
        viewModel.settingsResponse.observe(viewLifecycleOwner) { event ->
            when (val response = event.peekContent()) {
                is Resource.Success -> {
                    response.data?.let {
                        updateUI(it)
                    }
                }
                is Resource.Error -> {
                    response.message?.let {
                        Utils.showToast(DataStoreUtil.context, it)
                    }
                }
                is Resource.Loading -> {
                }
            }

        }

        // Unlike the settings observer, this one reads through contentIfNotHandled. A null result
        // matches none of the branches, so nothing happens.
        viewModel.updateResponse.observe(viewLifecycleOwner) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    pendingSwitch = null
                    response.data?.let {
                        Utils.showToast(DataStoreUtil.context, "Updated")
                    }
                }
                is Resource.Error -> {
                    // The switch still shows the state the user chose, so toggling restores the
                    // earlier state. When no change was recorded, pendingSwitch is null and this
                    // does nothing.
                    pendingSwitch?.toggle()
                    pendingSwitch = null
                    response.message?.let {
                        Utils.showToast(DataStoreUtil.context, it)
                    }
                }
                is Resource.Loading -> {
                }
            }
        }
    }

    /**
     * Only keys present in the object change their switch. Setting isChecked in code does not fire
     * the click listeners, so no dialog or request follows. If a value is not a boolean, asBoolean
     * throws, and the empty catch skips the keys after it. For example, a bad
     * IS_VISIBLE_PROFILE_PICTURE leaves IS_ALLOW_USER_TO_CALL unapplied.
     */
    private fun updateUI(it: JsonObject) {
        try {
            if (it.has("IS_VISIBLE")) {
                binding.switchProfileVisibility.isChecked = it.get("IS_VISIBLE").asBoolean
            }
            if (it.has("IS_VISIBLE_PROFILE_PICTURE")) {
                binding.switchDpVisibility.isChecked = it.get("IS_VISIBLE_PROFILE_PICTURE").asBoolean
            }
            if (it.has("IS_ALLOW_USER_TO_CALL")) {
                binding.switchAllowCall.isChecked = it.get("IS_ALLOW_USER_TO_CALL").asBoolean
            }
        } catch (e: Exception) {
        }


    }

    private fun handleClickEvents() {
        // SwitchCompat has already flipped before the click listener runs, so isChecked is the
        // state the user wants. Unchecked sends flag 0 and checked sends 1, and the message is
        // chosen the same way.
        binding.switchProfileVisibility.setOnClickListener { view: View ->
            var isSelected = 1
            val message = if (!(view as SwitchCompat).isChecked) {
                isSelected = 0
                "Are you sure want to hide your profile?"
            } else {
                "Are you sure want to show your profile?"
            }

            dialogConfirm("Profile Visibility",message) {
                if (it) {
                    pendingSwitch = view
                    updatePrivacySetting("set-user-visible", isSelected)
                } else {
                    // No request is sent, so the switch goes back to its state before the click.
                    view.toggle()
                }
            }

        }

        // Follows the same confirm-or-revert pattern as the profile switch, with its own action
        // type.
        binding.switchDpVisibility.setOnClickListener { view: View ->
            var isSelected = 1
            val message =
                if (!(view as SwitchCompat).isChecked) {
                    isSelected = 0
                    "Are you sure want to hide your profile picture?"
                } else {
                    "Are you sure want to show your profile picture?"
                }

            dialogConfirm("Profile Picture Visibility",message){
                if (it) {
                    pendingSwitch = view
                    updatePrivacySetting("set-profile-picture-visible", isSelected)
                } else {
                    view.toggle()
                }
            }
        }

        // Follows the same pattern again: unchecking sends 0 to block calls.
        binding.switchAllowCall.setOnClickListener { view: View ->
            var isSelected = 1
            val message = if (!(view as SwitchCompat).isChecked) {
                isSelected = 0
                "Are you sure want to block a calls from others?"
            } else {
                "Are you sure want to allow other to call you?"
            }

            dialogConfirm("Call Privacy",message){
                if (it) {
                    pendingSwitch = view
                    updatePrivacySetting("set-user-allow-to-call", isSelected)
                } else {
                    view.toggle()
                }
            }
        }
    }
    /**
     * Reports true when OK is pressed and false when the toolbar cancel is pressed, then dismisses
     * the dialog. Each path calls isConfirmed exactly once.
     */
    private fun dialogConfirm(header:String,message:String,isConfirmed : (Boolean) -> Unit) {
        val binding = DialogConfirmationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        binding.toolbar.header.text =header
        binding.message.text = message
        binding.positiveButton.text = getString(R.string.ok)
        binding.positiveButton.visibility = View.VISIBLE
        binding.negativeButton.visibility = View.GONE
        binding.toolbar.cancel.visibility = View.VISIBLE

        binding.positiveButton.setOnClickListener {
            isConfirmed(true)
            dialog.dismiss()
        }
        binding.negativeButton.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        binding.toolbar.cancel.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }

        dialog.setView(binding.root)
        dialog.show()
        // Back presses and outside taps cannot close the dialog. A switch therefore cannot stay
        // flipped without either a request or a revert.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * FLAG is sent as a string together with the device key, inside the subAction JSON text, and
     * actionType names the setting. Example: hiding the profile sends actionType
     * "set-user-visible" and a subAction whose FLAG is "0".
     */
    fun updatePrivacySetting(actionType : String,isSelected:Int) {
        val subActionJSON = JSONObject()
        subActionJSON.put("DEVICE_KEY", viewModel.deviceKey)
        subActionJSON.put("FLAG",isSelected.toString())
        val map: Map<String, String> = mapOf(
            "mod" to "Settings",
            "actionType" to actionType,
            "subAction" to subActionJSON.toString()
        )
        viewModel.updateSettings(map)
    }
}
