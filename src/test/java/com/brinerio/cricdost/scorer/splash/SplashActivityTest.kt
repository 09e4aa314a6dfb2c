package com.brinerio.cricdost.scorer.splash

import com.brinerio.cricdost.login.ui.LoginActivity
import com.brinerio.cricdost.scorer.TabbedDashboardActivity
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun unknownDeviceGoesToLogin() {
        AppRun.onDevice("device-unknown")
        val splash = AppRun.launch().get()
        val next = AppRun.nextStarted(splash)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("login", next.getStringExtra("PAGE_TYPE"))
        assertTrue(AppRun.backend.calls().any {
            it.fields["actionType"] == "user-verification" && it.str("DEVICE_ID") == "device-unknown"
        })
    }

    @Test
    fun verifiedDeviceWithNameGoesToDashboard() {
        AppRun.onDevice("device-known")
        AppRun.backend.store().addUser("device-known", "+91", "9800000001", "Asha Rao")
        val splash = AppRun.launch().get()
        val next = AppRun.nextStarted(splash)
        assertEquals(TabbedDashboardActivity::class.java.name, next.component!!.className)
        val dashboard = Robolectric.buildActivity(TabbedDashboardActivity::class.java, next).setup().get()
        AppRun.waitFor("the dashboard's profile") { dashboard.supportFragmentManager.findFragmentByTag("myTabbedDashboard") }
    }
}
