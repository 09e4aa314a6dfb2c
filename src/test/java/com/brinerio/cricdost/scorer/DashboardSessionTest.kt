/*
 * Two session checks on the dashboard. A push token saved in preferences before the app starts
 * must reach the user in the backend store. A session expiry broadcast must show an alert, and its
 * positive button restarts the app at the splash on a cleared task and finishes the dashboard. The
 * splash then goes to login.
 */
package com.brinerio.cricdost.scorer

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.brinerio.cricdost.login.ui.LoginActivity
import com.brinerio.cricdost.scorer.splash.SplashActivity
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.matchscoring.utils.AppBroadcasters
import com.brinerio.testing.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DashboardSessionTest {

    @Test
    fun theDevicesNewPushTokenIsSavedAtTheDashboardsStart() {
        // SignedIn runs this block before it launches the splash, and runBlocking waits for
        // setDeviceFCM to finish, so the token is already saved when the dashboard starts.
        val user = SignedIn("Sara Khan") { _, _ ->
            // what a push service hands the app: nothing in the app obtains a token yet
            runBlocking { PrefUtils.setDeviceFCM("push-token-a8") }
        }.user
        // The token reaches the user asynchronously, so the test waits on the user's field instead
        // of reading it once.
        AppRun.waitFor("the token at the stand-in") { user.fcmToken == "push-token-a8" }
    }

    @Test
    fun sessionExpiryAsksOnceAndSignsOutToTheLogin() {
        val app = SignedIn("Sara Khan")
        val dashboard = app.dashboard
        // the device was signed out, as AA/logout from another device does
        app.store.signOut(app.user)
        // the app's sender of the expiry broadcast
        AppBroadcasters.broadcastSessionExpired(dashboard)
        // getLatestDialog is null until a dialog has been shown, and the nullable cast accepts
        // that.
        val dialog = AppRun.waitFor("the expiry dialog") { ShadowAlertDialog.getLatestDialog() as AlertDialog? }
        // The positive button is the one that signs out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // open checks that the next started activity is the splash, and builds the splash from
        // that Intent.
        val splash = app.open(dashboard, SplashActivity::class.java)
        // Both flags together start the splash on a new task with the old one cleared, so back
        // cannot return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, splash.intent.flags)
        assertTrue(dashboard.isFinishing)
        // With the device signed out in the store, the splash goes to login instead of the
        // dashboard.
        assertEquals(LoginActivity::class.java.name, AppRun.nextStarted(splash).component!!.className)
    }
}
