/*
 * Starts the app by loading remote configuration, checking that the app version is current, and
 * then asking the server whether this device's user is verified. onCreate stores the device's
 * Android ID and starts RemoteConfigUtils, whose callbacks either show a forced-update dialog or
 * lead to verifyUserApi. The view model's response is observed once and routes the user to the
 * dashboard or to the login screen. Login is opened for a result, so a successful login comes back
 * through openDashBoard, while a cancelled one closes the splash.
 */
package com.brinerio.cricdost.scorer.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinerio.cd.splash.SplashVMProviderFactory
import com.brinerio.cd.splash.SplashViewModel
import com.brinerio.cricdost.login.ui.LoginActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.scorer.TabbedDashboardActivity
import com.brinerio.cricdost.scorer.databinding.ActivitySplashBinding
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding


    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts; result codes other than OK and CANCELED are ignored.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                openDashBoard()
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }

    /**
     * Lazy, so the repository is first built when the view model factory asks for it.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Empty until onCreate reads the device ID; verifyUserApi sends this field, not the stored
     * preference.
     */
    private var androidId = ""
    /**
     * Shared by the init call and the failure path, which both act on the same instance.
     */
    private val remoteConfig = RemoteConfigUtils()

    /**
     * The factory receives the application and repository, so the view model is created with both.
     */
    private val viewModel: SplashViewModel by viewModels {
        SplashVMProviderFactory(application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        androidId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // Saving the ID runs in a coroutine, so onCreate does not wait for it.
        lifecycleScope.launch {
            PrefUtils.setAndroidId(androidId)
        }

        // The remote values are stored and the app's version checked before the device is verified;
        // offline, the defaults are stored in their place.
        remoteConfig.init(object : RemoteConfigUtils.CallBackFn {
            override fun updateApp() = updateMyApp()
            override fun configLoaded() = verifyUserApi()
            override fun onFailed() {
                lifecycleScope.launch {
                    remoteConfig.saveConfigLocally()
                    remoteConfig.checkAppVersion()
                }
            }
        })
        observeResponse()
    }


    private fun observeResponse() {
        viewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    // A success with null data does nothing, leaving the splash screen on display.
                    response.data?.let { isUserVerified ->
                        if (isUserVerified) {
                            openDashBoard()
                        } else {
                            openLogin("login")
                        }
                    }
                }
                is Resource.Error -> {
                    response.message?.let { message ->
                        // The "user not available" case goes to login without a toast
                        if (message != "User is not available.") {
                            Utils.showToast(this, message)
                        }
                    }
                    // Every error leads to login, whether or not a toast was shown.
                    openLogin("login")
                }
                is Resource.Loading -> {
                }
                else -> {
                }
            }
        }
    }


    private fun verifyUserApi() {
        // The device ID is nested as a JSON string inside a flat string map, so subAction becomes
        // text like {"DEVICE_ID":"..."}.
        val subAction = JSONObject()
        subAction.put("DEVICE_ID", androidId)
        val paramsArray = HashMap<String, String>()
        paramsArray["mod"] = "AA"
        paramsArray["actionType"] = "user-verification"
        paramsArray["subAction"] = subAction.toString()
        viewModel.makeApiCall(paramsArray)
    }

    private fun openDashBoard() {
        // The preference read runs on the IO dispatcher, and both branches continue from inside
        // that coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            // A user without a stored name still has to sign up
            val name = PrefUtils.getName("")
            if (name.isEmpty()) {
                openLogin("signup")
            } else {
                startActivity(Intent(this@SplashActivity, TabbedDashboardActivity::class.java))
                finish()
            }

        }
    }

    /**
     * Callers in this activity pass either "login" or "signup". Because the screen opens through
     * startForResult, an OK result re-enters openDashBoard, which checks the stored name again.
     */
    private fun openLogin(pageType: String) {
        val i = Intent(this, LoginActivity::class.java)
        i.putExtra("PAGE_TYPE", pageType)
        startForResult.launch(i)

    }

    /**
     * Public because the remote-config callback calls it; both buttons end the splash activity.
     */
    fun updateMyApp() {
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setTitle("Update Required!")
            .setMessage("Please update the app..")
            .setPositiveButton(
                "UPDATE"
            ) { _, _ ->
                try {
                    // Tries the store app's market scheme first, which throws
                    // ActivityNotFoundException when no app can handle it.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Falls back to the store's web page in a browser.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                }
                // Closes the splash after the store opens, so the old version is not used further.
                finish()
            }
            .setNegativeButton(
                "EXIT APP"
            ) { dialog, _ ->
                dialog.cancel()
                // Cancelling only closes this activity; no further screen is started.
                finish()
            }
            .setIcon(R.drawable.ic_warning_black)
            .show()
    }
}
