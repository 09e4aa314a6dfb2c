package com.brinerio.cricdost.scorer

import android.app.Activity
import com.brinerio.backend.Store
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** A user signed in on this device, and the screens the app opens for that user. */
class SignedIn(name: String, setUp: (Store, Store.User) -> Unit = { _, _ -> }) {
    val store: Store = AppRun.backend.store()
    val user: Store.User
    val device = "device-" + System.nanoTime()
    val dashboard: TabbedDashboardActivity

    init {
        AppRun.onDevice(device)
        user = store.addUser(device, "+91", (9700000000L + counter++).toString(), name)
        setUp(store, user)
        // as the app starts: the splash verifies the device and opens the dashboard
        val splash = AppRun.launch().get()
        dashboard = open(splash, TabbedDashboardActivity::class.java)
    }

    /** The activity that from started next, checked to be of type, created and resumed. */
    fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent = AppRun.nextStarted(from)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Clicks the side drawer's link id and opens the activity it starts. */
    fun <T : Activity> fromDrawer(id: Int, type: Class<T>): T {
        dashboard.findViewById<android.view.View>(id).performClick()
        return open(dashboard, type)
    }

    private companion object {
        var counter = 0L
    }
}
