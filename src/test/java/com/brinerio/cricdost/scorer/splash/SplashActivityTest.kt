/*
 * Launches the splash screen on a chosen device id and follows where it sends the app. The outcome
 * depends on the fake backend's users, the saved login flag and the Remote Config values written
 * to disk before launch. Each test picks a device with AppRun.onDevice, may seed the backend or
 * the config file, launches, and then reads the next started intent. The config file is written
 * before launch so that it is in place when the splash starts.
 */
package com.brinerio.cricdost.scorer.splash

import com.brinerio.cricdost.login.ui.LoginActivity
import com.brinerio.cricdost.scorer.TabbedDashboardActivity
import com.brinerio.cricdost.scorer.settings.DashboardViewModel
import com.brinerio.cricdost.scorer.settings.DashboardViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.brinerio.testing.AppRun
import com.brinerio.cricdost.utils.DataStoreUtil
import kotlinx.coroutines.runBlocking
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import com.brinerio.cricdost.scorer.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun unknownDeviceGoesToLogin() {
        AppRun.onDevice("device-unknown")
        // signed out, as a new install is (the store outlives a test here)
        AppRun.dataStoreAsNew()
        // Sets the flag to false before launch, so the check at the end shows whether the failed
        // verification turned it on.
        runBlocking { DataStoreUtil.saveData("IS_LOGGED_IN", false) }
        val splash = AppRun.launch().get()
        // the splash shows its own layout meanwhile
        assertEquals(1, splash.findViewById<ViewGroup>(android.R.id.content).childCount)
        // With no user for this device, the next screen is login, opened on its login page.
        val next = AppRun.nextStarted(splash)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("login", next.getStringExtra("PAGE_TYPE"))
        assertTrue(AppRun.backend.calls().any {
            it.fields["actionType"] == "user-verification" && it.str("DEVICE_ID") == "device-unknown"
        })
        // the failure's empty user is not stored: the app does not count itself signed in
        assertFalse(runBlocking { DataStoreUtil.readData("IS_LOGGED_IN", false) })
    }

    @Test
    fun verifiedDeviceWithNameGoesToDashboard() {
        AppRun.onDevice("device-known")
        // Registers a named user on this device in the fake backend, so the verification finds
        // them.
        AppRun.backend.store().addUser("device-known", "+91", "9800000001", "Asha Rao")
        val splash = AppRun.launch().get()
        val next = AppRun.nextStarted(splash)
        assertEquals(TabbedDashboardActivity::class.java.name, next.component!!.className)
        // Builds the dashboard from the intent the splash sent, then waits for its profile
        // fragment under the tag myTabbedDashboard.
        val dashboard = Robolectric.buildActivity(TabbedDashboardActivity::class.java, next).setup().get()
        AppRun.waitFor("the dashboard's profile") { dashboard.supportFragmentManager.findFragmentByTag("myTabbedDashboard") }
    }

    @Test
    fun theInAppUpdateSettingsReachTheDashboardUnswapped() {
        AppRun.onDevice("device-upd")
        AppRun.backend.store().addUser("device-upd", "+91", "9800000002", "Ravi Das")
        val app = RuntimeEnvironment.getApplication()
        // in-app update on, without asking the user first
        File(app.filesDir, "frc_${app.getString(R.string.google_app_id)}_firebase_activate.json").writeText(
            JSONObject().put("configs_key", JSONObject().put("in_app_update", """{"enabled":{"live":"1"},"ask_user":{"live":"0"},"allowed_upto":{"live":"9"}}"""))
                .put("fetch_time_key", 0).put("abt_experiments_key", JSONArray()).toString()
        )
        val dashboard = Robolectric.buildActivity(TabbedDashboardActivity::class.java, AppRun.nextStarted(AppRun.launch().get())).setup().get()
        // Asked of the dashboard's own store, ViewModelProvider returns the DashboardViewModel
        // already kept there if the dashboard made one. The factory builds a new one only when
        // none exists.
        val viewModel = ViewModelProvider(dashboard, DashboardViewModelProviderFactory(app, AppRepository()))[DashboardViewModel::class.java]
        val check = AppRun.waitFor("the in-app update check") { viewModel.appUpdateCheck.value }
        // Each setting must land in its own key: ask_user 0 gives PROMPT false and allowed_upto 9
        // gives VERSION 9, not the other way round.
        assertEquals(false, check.getBoolean("PROMPT"))
        assertEquals(9, check.getInt("VERSION"))
    }

    @Test
    fun aStoredMinimumVersionAboveTheAppsAsksForTheUpdateAndGoesNoFurther() {
        AppRun.onDevice("device-a10")
        // Remote Config's activated values, as a fetch on an earlier start left them
        val app = RuntimeEnvironment.getApplication()
        // With min_support 7 stored under app_version_code_android, the splash is expected to stop
        // at the update dialog.
        File(app.filesDir, "frc_${app.getString(R.string.google_app_id)}_firebase_activate.json").writeText(
            JSONObject().put("configs_key", JSONObject().put("app_version_code_android", """{"live":{"min_support":7}}"""))
                .put("fetch_time_key", 0).put("abt_experiments_key", JSONArray()).toString()
        )
        val splash = AppRun.launch().get()
        val dialog = AppRun.waitFor("the update dialog") { ShadowAlertDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Update Required!", shadowOf(dialog).title)
        // No backend call is made for this device, because the splash asks for the update before
        // it verifies the device.
        assertFalse(AppRun.backend.calls().any { it.str("DEVICE_ID") == "device-a10" })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button opens the store page for this package and finishes the splash.
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), AppRun.nextStarted(splash).data)
        assertTrue(splash.isFinishing)
    }
}
