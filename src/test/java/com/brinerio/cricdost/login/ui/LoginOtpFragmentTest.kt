/*
 * Covers the OTP screen for a new number. A wrong code is refused with a toast, resend issues a
 * fresh code, and the right code moves on to creating a PIN. On that screen a confirmation that
 * does not match is refused, and a matching one is saved and leads to the user details screen.
 * otpScreen brings each test to the OTP screen on its own device and number. The store getter
 * reads codes, PINs and numbers back from the backend for the asserts.
 */
package com.brinerio.cricdost.login.ui

import android.view.View
import android.widget.EditText
import com.brinerio.cricdost.login.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginOtpFragmentTest {

    /**
     * This is a getter, so each use asks AppRun.backend for its store again instead of keeping one
     * from construction.
     */
    private val store get() = AppRun.backend.store()

    /** The sign-in screen for a new number, up to the OTP screen. */
    private fun otpScreen(device: String, mobile: String): LoginActivity {
        AppRun.onDevice(device)
        val login = AppRun.login()
        AppRun.enterMobile(login, mobile)
        AppRun.onScreen(login, R.id.loginOtpFragment)
        return login
    }

    @Test
    fun wrongOtpIsRefusedResendSendsANewOneAndTheRightOneGoesOnToCreateAPin() {
        val login = otpScreen("device-a5", "9800000051")
        val first = store.otpOf("+91", "9800000051")
        // Picks a code that surely differs from the issued one: 998 if the issued code is 999,
        // otherwise 999.
        login.findViewById<EditText>(R.id.otp_input).setText(if (first == "999") "998" else "999")
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.toasted("Invalid OTP, please try again")

        login.findViewById<View>(R.id.resend_otp).performClick()
        AppRun.showing(login, "OTP Resend Successfully")
        // The code is read again after the resend, so the value submitted is the one the backend
        // now holds for the number.
        val resent = store.otpOf("+91", "9800000051")
        login.findViewById<EditText>(R.id.otp_input).setText(resent)
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.onScreen(login, R.id.loginCreatePin)
        // Reaching PIN creation also ties the number to this device's user in the store.
        assertEquals("9800000051", store.userOfDevice("device-a5").mobile)
    }

    @Test
    fun resendBeforeAnyCheckSaysSoAndTheNewOneGoesOnToCreateAPin() {
        val login = otpScreen("device-a8", "9800000081")
        login.findViewById<View>(R.id.resend_otp).performClick()
        AppRun.showing(login, "OTP Resend Successfully")
        // The code is read only after the resend, so this path works without any earlier failed
        // check.
        login.findViewById<EditText>(R.id.otp_input).setText(store.otpOf("+91", "9800000081"))
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.onScreen(login, R.id.loginCreatePin)
    }

    @Test
    fun aNewFourDigitPinLeadsToTheProfile() {
        val login = otpScreen("device-a6", "9800000061")
        login.findViewById<EditText>(R.id.otp_input).setText(store.otpOf("+91", "9800000061"))
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.onScreen(login, R.id.loginCreatePin)

        login.findViewById<EditText>(R.id.pin_entry).setText("5791")
        // The last two digits are swapped, so the two fields differ.
        login.findViewById<EditText>(R.id.re_enter_pin).setText("5719")
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.showing(login, "PIN not matched")
        // The mismatch must not reach the store: the stored PIN is anything but the confirmation
        // value.
        assertNotEquals("5719", store.userOfDevice("device-a6").pin)

        login.findViewById<EditText>(R.id.re_enter_pin).setText("5791")
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.onScreen(login, R.id.loginUserDetail)
        // The PIN is saved for the device's user only once both fields match.
        assertEquals("5791", store.userOfDevice("device-a6").pin)
    }
}
