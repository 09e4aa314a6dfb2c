package com.brinerio.cricdost.login.ui

import android.content.Intent
import android.widget.EditText
import androidx.navigation.findNavController
import com.brinerio.cricdost.login.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginMobileFragmentTest {

    @Test
    fun newNumberGetsAnOtpAndTheOtpScreen() {
        AppRun.onDevice("device-a3")
        AppRun.backend
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("PAGE_TYPE", "login")
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val nav = login.findNavController(R.id.login_nav_host)
        AppRun.waitFor("the mobile screen") { nav.currentDestination?.id == R.id.loginMobileFragment }
        login.findViewById<EditText>(R.id.edt_mobile).setText("9800000042")
        login.findViewById<android.view.View>(R.id.submit).performClick()
        AppRun.waitFor("the OTP screen") { nav.currentDestination?.id == R.id.loginOtpFragment }
        assertNotNull(AppRun.backend.store().otpOf("+91", "9800000042"))
    }
}
