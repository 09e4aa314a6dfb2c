package com.brinerio.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.brinerio.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app as it runs on a device, against the backend stand-in on this machine: one
 * stand-in for the whole test run, which the app reaches through its endpoint setting.
 */
object AppRun {

    val backend: BackendServer by lazy {
        BackendServer().start().also {
            System.setProperty("cricdost.apiEndpoint", it.url())
            System.setProperty("cricdost.socketEndpoint", it.url())
            System.setProperty("cricdost.placesEndpoint", it.placesUrl())
        }
    }

    /** Makes this device the one with ANDROID_ID id, as the app reads it. */
    fun onDevice(id: String) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    /** The activity the manifest's launcher intent opens, created, started and resumed. */
    fun launch(): ActivityController<Activity> {
        backend
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Lets the main looper and the app's background work run until check holds (at most 15 s). */
    fun <T> waitFor(what: String, check: () -> T?): T =
        poll(15_000, check) ?: throw AssertionError("timed out waiting for $what")

    /** Like waitFor, but gives null when check does not hold within millis. */
    fun <T> poll(millis: Long, check: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val result = check()
            if (result != null && result != false) return result
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
        }
    }

    /** The next activity that activity started, once it has started one. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("an activity started by ${activity.javaClass.simpleName}") {
            shadowOf(activity).nextStartedActivity
        }
}
