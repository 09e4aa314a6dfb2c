/*
 * Drives the settings screen of a signed-in user in Robolectric and checks each change against the
 * fake backend's store. open signs the user in with a chosen PIN, opens settings from the drawer
 * and waits for the settings request. click, dialog and answer then tap views and confirm or
 * decline the dialogs the screen raises. Every test calls open first, because the other helpers
 * read the app and settings fields that it sets.
 */
package com.brinerio.cricdost.scorer.settings.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.brinerio.cricdost.login.ui.LoginActivity
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.scorer.splash.SplashActivity
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private lateinit var app: SignedIn
    private lateinit var settings: SettingsActivity

    /** Signs in, opens settings from the drawer and waits for the settings to load. */
    private fun open(name: String, pin: String = "") {
        // The setup block runs on the user made for this sign-in and gives them the PIN, so the
        // PIN test can start from a known one such as "1234".
        app = SignedIn(name) { _, user -> user.pin = pin }
        settings = app.fromDrawer(R.id.setting, SettingsActivity::class.java)
        // Waits for a get-settings call that carries this user's device key, so the screen has
        // asked for its settings before any test reads a switch.
        AppRun.waitFor("my settings") { AppRun.backend.calls().any { it.fields["actionType"] == "get-settings" && it.str("DEVICE_KEY") == app.user.deviceKey } }
    }

    private fun click(id: Int) = settings.findViewById<View>(id).performClick()

    /** The dialog that opened last, once it is showing. */
    private fun dialog(): Dialog = AppRun.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    private fun answer(ok: Boolean) {
        val d = dialog()
        // Confirming taps positive_button and declining taps cancel.
        d.findViewById<View>(if (ok) R.id.positive_button else R.id.cancel).performClick()
        // Waiting for the close stops the next step from finding this same dialog as the latest
        // one.
        AppRun.waitFor("the dialog to close") { !d.isShowing }
    }

    private fun Dialog.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    @Test
    fun loadsMySettings() { // C1
        open("Settings C1")
        val switch = settings.findViewById<SwitchCompat>(R.id.switch_notifications)
        AppRun.waitFor("the notifications switch on") { switch.isChecked }
    }

    @Test
    fun pushNotificationsOffAndADeclinedChangeRevertsTheSwitch() { // C2
        open("Settings C2")
        val switch = settings.findViewById<SwitchCompat>(R.id.switch_notifications)
        AppRun.waitFor("the notifications switch on") { switch.isChecked }
        switch.performClick()
        answer(ok = true)
        // The switch goes off only after the confirm, and the backend profile has to follow it.
        AppRun.waitFor("notifications off in the backend") { !app.store.profileOf(app.user).pushNotification }
        switch.performClick()
        // Declining the turn-on must leave both the switch and the stored profile off.
        answer(ok = false)
        assertFalse(switch.isChecked)
        assertFalse(app.store.profileOf(app.user).pushNotification)
    }

    @Test
    fun changesTheMobileNumberWithItsOtp() { // C3
        open("Settings C3")
        click(R.id.change_mobile)
        val d = dialog()
        d.type(R.id.edt_mobile, "9811111111")
        d.findViewById<View>(R.id.positive_button).performClick()
        AppRun.waitFor("the OTP step") { d.findViewById<View>(R.id.layout_otp).visibility == View.VISIBLE }
        val otp = app.store.otpOf("+91", "9811111111")!!
        // Types a code that is sure to differ from the real one: "998" when the real code is
        // "999", and "999" otherwise.
        d.type(R.id.otp_input, if (otp == "999") "998" else "999")
        d.findViewById<View>(R.id.positive_button).performClick()
        AppRun.toasted("Invalid OTP, please try again")
        d.type(R.id.otp_input, otp)
        d.findViewById<View>(R.id.positive_button).performClick()
        // Only the right code moves the new number onto the screen and into the signed-in user.
        AppRun.waitFor("the new number shown") { settings.findViewById<TextView>(R.id.user_mobile).text.toString() == "9811111111" }
        assertEquals("9811111111", app.user.mobile)
    }

    @Test
    fun changesThePinAndResetsAForgottenOne() { // C4
        open("Settings C4", pin = "1234")
        click(R.id.change_pin)
        var d = dialog()
        d.type(R.id.old_pin_entry, "1234")
        d.type(R.id.new_pin_entry, "4321")
        d.findViewById<View>(R.id.positive_button).performClick()
        AppRun.waitFor("the dialog to close") { !d.isShowing }
        assertEquals("4321", app.user.pin)
        click(R.id.change_pin)
        d = dialog()
        // Forgot PIN sends an OTP to the user's own number, and that code plus a new PIN, without
        // the old one, resets it.
        d.findViewById<View>(R.id.forgot_pin).performClick()
        val otp = AppRun.waitFor("an OTP sent") { app.store.otpOf(app.user.countryCode, app.user.mobile) }
        d.type(R.id.otp_input_entry, otp)
        d.type(R.id.new_pin_entry, "5678")
        d.findViewById<View>(R.id.positive_button).performClick()
        // This is polled because the reset reaches the backend after the tap.
        AppRun.waitFor("the new PIN in the backend") { app.user.pin == "5678" }
    }

    @Test
    fun privacySwitchesReachTheBackend() { // C5
        open("Settings C5")
        click(R.id.privacy)
        val ids = listOf(R.id.switch_profile_visibility, R.id.switch_dp_visibility, R.id.switch_allow_call)
        // The privacy screen opens inside settings, so each switch is looked up until it exists.
        val switches = ids.map { AppRun.waitFor("the privacy screen") { settings.findViewById<SwitchCompat>(it) } }
        AppRun.waitFor("the privacy settings") { switches.all { it.isChecked } }
        for (switch in switches) {
            switch.performClick()
            // Each switch raises its own confirm dialog, and that dialog is answered before the
            // next switch is tapped.
            answer(ok = true)
        }
        val profile = app.store.profileOf(app.user)
        AppRun.waitFor("all three off in the backend") { !profile.visible && !profile.pictureVisible && !profile.allowCall }
    }

    @Test
    fun signOutRestartsTheAppAtTheLogin() { // C6
        open("Settings C6")
        click(R.id.sign_out)
        answer(ok = true)
        // Signing out starts the splash screen and finishes settings.
        val splash = AppRun.nextStarted(settings)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertTrue(settings.isFinishing)
        assertNull(app.store.userOfDevice(app.device))
        // A fresh launch on the same device now lands on login, because the store no longer has a
        // user for this device.
        val next = AppRun.nextStarted(AppRun.launch().get())
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun helpOpensTheSupportChat() { // C7
        open("Settings C7")
        click(R.id.help)
        val intent = AppRun.nextStarted(settings)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Help starts a view intent whose link ends in digits only.
        assertTrue(intent.dataString!!.matches(Regex("https://wa\\.me/[0-9]+")))
    }
}
