package com.brinerio.cricdost.scorer

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brinerio.cricdost.scorer.splash.SplashActivity
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.testing.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DashboardSessionTest {

    /** The dashboard as the app's start opens it for a device signed in as a user with a name. */
    private fun dashboard(device: String, mobile: String): TabbedDashboardActivity {
        AppRun.onDevice(device)
        AppRun.backend.store().addUser(device, "+91", mobile, "Sara Khan")
        val next = AppRun.nextStarted(AppRun.launch().get())
        return Robolectric.buildActivity(TabbedDashboardActivity::class.java, next).setup().get()
    }

    @Test
    fun theDevicesNewPushTokenIsSavedAtTheDashboardsStart() {
        // what a push service hands the app: nothing in the app obtains a token yet
        runBlocking { PrefUtils.setDeviceFCM("push-token-a8") }
        dashboard("device-a8", "9800000081")
        val user = AppRun.backend.store().userOfDevice("device-a8")
        AppRun.waitFor("the token at the stand-in") { user.fcmToken == "push-token-a8" }
    }

    @Test
    fun sessionExpiryAsksOnceAndSignsOutToTheSplash() {
        val dashboard = dashboard("device-a9", "9800000091")
        LocalBroadcastManager.getInstance(dashboard).sendBroadcast(Intent("receive_session_expiry"))
        val dialog = AppRun.waitFor("the expiry dialog") { ShadowAlertDialog.getLatestDialog() as AlertDialog? }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = AppRun.nextStarted(dashboard)
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(dashboard.isFinishing)
    }
}
