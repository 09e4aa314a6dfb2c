/*
 * Covers a returning number that already has a PIN. The user is put in the backend store under
 * another device, and the number is entered with the have-pin option. The PIN screen then either
 * refuses a wrong PIN and signs in on the right one, or sends an OTP instead.
 */
package com.brinerio.cricdost.login.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.brinerio.cricdost.login.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginPinFragmentTest {

    /** A3 with a PIN on the stand-in, then A4. */
    @Test
    fun wrongPinIsRefusedAndTheRightOneSignsIn() {
        AppRun.onDevice("device-a4")
        // The user is registered under a different device id from the one signing in; the final
        // assert checks that the same user is then found under device-a4.
        val user = AppRun.backend.store().addUser("device-old", "+91", "9800000044", "Meera Iyer")
        user.pin = "2468"
        val login = AppRun.login()
        // R.id.have_pin is passed to enterMobile, and the PIN screen is expected to follow instead
        // of the OTP screen.
        AppRun.enterMobile(login, "9800000044", R.id.have_pin)
        AppRun.onScreen(login, R.id.loginPinFragment)

        login.findViewById<EditText>(R.id.txt_pin_entry).setText("1111")
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.toasted("Incorrect PIN")

        login.findViewById<EditText>(R.id.txt_pin_entry).setText("2468")
        login.findViewById<View>(R.id.submit).performClick()
        // Sign-in ends when the login activity finishes; its RESULT_OK is checked next.
        AppRun.waitFor("sign-in to finish") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The same user object now belongs to this device.
        assertEquals(user, AppRun.backend.store().userOfDevice("device-a4"))
    }

    @Test
    fun loginWithOtpSendsAnOtpAndOpensTheOtpScreen() {
        AppRun.onDevice("device-a4-otp")
        AppRun.backend.store().addUser("device-old", "+91", "9800000045", "Kiran Das").pin = "1357"
        val login = AppRun.login()
        AppRun.enterMobile(login, "9800000045", R.id.have_pin)
        AppRun.onScreen(login, R.id.loginPinFragment)
        login.findViewById<View>(R.id.login_with_otp).performClick()
        AppRun.onScreen(login, R.id.loginOtpFragment)
        // The OTP can arrive after the screen changes, so the test waits for it rather than
        // reading it at once.
        AppRun.waitFor("an OTP for the number") { AppRun.backend.store().otpOf("+91", "9800000045") }
    }
}
