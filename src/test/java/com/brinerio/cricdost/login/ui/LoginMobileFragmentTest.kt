/*
 * Covers two sign-in paths from the mobile screen. When a certain package is installed, an option
 * screen comes first, and its mobile-number button leads on to the number screen. When a new
 * number is entered, the OTP screen appears and the backend holds an OTP for that number.
 */
package com.brinerio.cricdost.login.ui

import android.content.pm.PackageInfo
import android.view.View
import com.brinerio.cricdost.login.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginMobileFragmentTest {

    @Test
    fun withTruecallerTheOptionScreenLeadsToTheMobileNumber() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's package manager now reports this package as installed, and that is what
        // puts the option screen first.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.truecaller" })
        // Each test uses its own device id, so the users the store keeps for one device stay apart
        // from those of the other tests.
        AppRun.onDevice("device-a2")
        val login = AppRun.login()
        AppRun.onScreen(login, R.id.loginOptionFragment)
        login.findViewById<View>(R.id.sing_in_mobile_no).performClick()
        AppRun.onScreen(login, R.id.loginMobileFragment)
    }

    @Test
    fun newNumberGetsAnOtpAndTheOtpScreen() {
        AppRun.onDevice("device-a3")
        val login = AppRun.login()
        AppRun.enterMobile(login, "9800000042")
        AppRun.onScreen(login, R.id.loginOtpFragment)
        // The OTP is looked up by country code and number; a non-null value shows that the backend
        // issued one.
        assertNotNull(AppRun.backend.store().otpOf("+91", "9800000042"))
    }
}
