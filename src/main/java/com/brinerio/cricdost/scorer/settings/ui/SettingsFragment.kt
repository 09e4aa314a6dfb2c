/*
 * Settings screen that loads the user's settings and mobile number from a view model shared with
 * the host activity. It shows them, and handles the push-notification toggle, number and PIN
 * change dialogs, sign-out, privacy and support chat. onCreateView registers every observer before
 * it starts the settings request, so the result has somewhere to land. A notification change goes
 * through a confirmation dialog, then a server update. pendingSwitch links the tap to the later
 * result, so a failed update can flip the switch back.
 */
package com.brinerio.cricdost.scorer.settings.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.brinerio.cd.settings.OnSettingsInteraction
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.scorer.databinding.FragmentSettingsBinding
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVM
import com.brinerio.cricdost.scorer.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cricdost.scorer.splash.SplashActivity
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

class SettingsFragment : Fragment() {
    /**
     * Set in onAttach only when the host context implements OnSettingsInteraction; otherwise it
     * stays null and the privacy row does nothing.
     */
    private var mListener: OnSettingsInteraction? = null
    private lateinit var binding: FragmentSettingsBinding
    private val repository by lazy { AppRepository() }
    /**
     * Holds the switch whose change is waiting for the server; it is non-null only between the
     * user confirming and the update result arriving.
     */
    private var pendingSwitch: SwitchCompat? = null
    /**
     * Scoped to the activity, so the same instance is shared with anything else in that activity;
     * the factory receives the application and the lazily created repository.
     */
    internal val viewModel: SettingsVM by activityViewModels {
        SettingsVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        setupToolbar()
        // Observers must be attached before getMySettingsApiCall below fires, because its response
        // is delivered through these LiveData objects.
        observeResponse()
        observeUpdateResponse()
        handleClickEvents()
        viewModel.getMySettingsApiCall()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.settings)
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun handleClickEvents() {
        binding.privacy.setOnClickListener {
            mListener?.openPrivacySettings()
        }

        binding.switchNotifications.setOnClickListener {
            val switch = it as SwitchCompat
            // SwitchCompat has already toggled when the click listener runs, so isChecked is the
            // state the user is asking for. Tapping an off switch gives true and the "allow"
            // message.
            val flag = switch.isChecked
            val message = if(!flag) {
                "Are you sure want to block push notification?"
            } else {
                "Are you sure want to allow push notification?"
            }
            dialogConfirm("Push Notification", message) { status ->
                if (status) {
                    pendingSwitch = switch
                    // The requested state is sent as 1 for allow and 0 for block.
                    updateNotificationSetting(if (flag) 1 else 0)
                } else {
                    // Revert the switch when the user declines
                    switch.toggle()
                }
            }
        }
        binding.changeMobile.setOnClickListener {
            DialogChangeNumber()
                .show(childFragmentManager, "Change Number")
        }
        binding.changePin.setOnClickListener {
            DialogChangePin()
                .show(childFragmentManager, "Change Pin")
        }

        binding.signOut.setOnClickListener {
            dialogConfirm("Sign Out", "Are you sure you want to Sign Out?") { status ->
                if (status) {
                    viewModel.makeSignOutApiCall()
                }
            }
        }

        binding.help.setOnClickListener {
            context?.let { Utils.openSupportChat(it) }
        }
    }

    /**
     * Packs the device key and flag into a JSON string that travels as the subAction value. For
     * example, flag 1 gives {"DEVICE_KEY":…,"FLAG":"1"}, with FLAG as a string rather than a
     * number.
     */
    internal fun updateNotificationSetting(flag: Int) {
        val jObj = JSONObject()
        jObj.put("DEVICE_KEY", viewModel.deviceKey)
        jObj.put("FLAG", "$flag")
        val subAction = jObj.toString()
        val params = mapOf(
            "mod" to "Settings",
            "actionType" to "set-push-notification",
            "subAction" to subAction
        )
        viewModel.updateSettings(params)
    }

    /**
     * Shows a modal confirmation. The callback gets true only from the OK button. The negative
     * button is hidden, so false comes from the header's cancel icon. Marking it non-cancelable
     * means back presses and outside taps cannot close it without calling the callback.
     */
    private fun dialogConfirm(title: String, message: String, isConfirmed: (Boolean) -> Unit) {
        val dialogBinding = DialogConfirmationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        dialogBinding.toolbar.header.text = title
        dialogBinding.toolbar.cancel.visibility = View.VISIBLE
        dialogBinding.message.text = message
        dialogBinding.positiveButton.text = getString(R.string.ok)
        dialogBinding.positiveButton.visibility = View.VISIBLE
        dialogBinding.negativeButton.visibility = View.GONE

        dialogBinding.positiveButton.setOnClickListener {
            isConfirmed(true)
            dialog.dismiss()
        }
        dialogBinding.negativeButton.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        dialogBinding.toolbar.cancel.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Updates the switch only when the key is present. Setting isChecked in code does not fire the
     * click listener, so loading settings never opens the confirmation dialog.
     */
    private fun updateUI(json: JsonObject) {
        if (json.has("IS_PUSH_NOTIFICATION")) {
            binding.switchNotifications.isChecked = json["IS_PUSH_NOTIFICATION"].asBoolean
        }
    }

    private fun observeUpdateResponse() {
        viewModel.updateResponse.observe(viewLifecycleOwner, Observer {
            when (val response = it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // On success the switch keeps the state the user chose. The "Updated" toast
                    // appears only when the response carries a RESULT key.
                    pendingSwitch = null
                    response.data?.let { jsonData ->
                        if (jsonData.has("RESULT")) {
                            Utils.showToast(DataStoreUtil.context, "Updated")
                        }
                    }
                }
                is Resource.Error -> {
                    // Undoes the user's tap so the switch matches the server's unchanged setting.
                    // It is then cleared so a later error cannot flip it again.
                    pendingSwitch?.toggle()
                    pendingSwitch = null
                    response.message?.let { message ->
                        Utils.showToast(DataStoreUtil.context, message)
                    }
                }
                is Resource.Loading -> {
                }
                else -> {}
            }

        })
    }

    private fun observeResponse() {
        // Shows whatever number the view model publishes; the settings request does not set this
        // field.
        viewModel.mobileNumber.observe(viewLifecycleOwner, {
            binding.userMobile.text = it
        })
        viewModel.settingsResponse.observe(viewLifecycleOwner, Observer {
            when (val response = it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    response.data?.let { json ->
                        updateUI(json)
                    }
                }
                is Resource.Error -> {
                    response.message?.let { message ->
                        Utils.showToast(DataStoreUtil.context, message)
                    }
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        })
        viewModel.logoutResponse.observe(viewLifecycleOwner, Observer {
            when (val response = it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // After sign-out the splash screen starts and the host activity finishes with
                    // RESULT_OK, so the user cannot navigate back into settings.
                    startActivity(Intent(requireContext(), SplashActivity::class.java))
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                is Resource.Error -> {
                    response.message?.let { message ->
                        Utils.showToast(requireContext(), message)
                    }
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws if the host does not implement OnSettingsInteraction. The exception
            // is only logged, leaving mListener null instead of crashing.
            mListener = context as OnSettingsInteraction
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }
}
