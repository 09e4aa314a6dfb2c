package com.brinerio.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.brinerio.cricdost.login.R
import com.brinerio.cricdost.login.ui.LoginActivity
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import org.robolectric.RuntimeEnvironment
import com.brinerio.backend.BackendServer
import com.brinerio.cricdost.utils.DataStoreUtil
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app as it runs on a device, against the backend stand-in on this machine: one
 * stand-in for the whole test run, which the app reaches through its endpoint setting.
 */
object AppRun {

    val backend: BackendServer by lazy {
        BackendServer().start().also {
            System.setProperty("cricdost.apiEndpoint", it.url())
            System.setProperty("cricdost.socketEndpoint", it.socketUrl())
            System.setProperty("cricdost.branchApiUrl", it.branchUrl())
            // the Branch SDK's HTTPS reaches the stand-in, whose certificate this machine trusts
            HttpsURLConnection.setDefaultSSLSocketFactory(BackendServer.tls(false).socketFactory)
            System.setProperty("cricdost.placesEndpoint", it.placesUrl())
        }
    }

    /** Makes this device the one with ANDROID_ID id, as the app reads it. */
    fun onDevice(id: String) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    /** The activity the manifest's launcher intent opens, created, started and resumed. */
    fun launch(): ActivityController<Activity> {
        // A reply that reached the last test's screens after it ended waits on the main looper:
        // it runs out here, as it would in that app's process, and what it throws is not this test's.
        repeat(10) { runCatching { shadowOf(Looper.getMainLooper()).idle() } }
        dataStoreAsNew()
        // The app read its Branch setting when it was created, before this test: the property may
        // then have named the stand-in of another Robolectric sandbox in this run.
        io.branch.referral.Branch.setAPIUrl(backend.branchUrl())
        // Likewise the endpoint setting, which Volley reads at each request.
        System.setProperty("cricdost.apiEndpoint", backend.url())
        System.setProperty("cricdost.socketEndpoint", backend.socketUrl())
        val context = RuntimeEnvironment.getApplication()
        // as a device grants the manifest's network permission at install
        shadowOf(context).grantPermissions(android.Manifest.permission.INTERNET)
        // Firebase keeps its app and Remote Config caches in statics, which outlive a test here:
        // start them anew, as a new process on a device does.
        FirebaseApp.clearInstancesForTest()
        // and the socket that the app's last start opened, which is closed with its process
        runCatching { com.brinerio.cricdost.app.SocketIOHandler.closeConnection() }
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        // and the queue of snackbars, whose last one may still wait for a screen of the last start
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(context)
        // online, as a device is: its network connected and validated, as WorkManager's network
        // constraint reads it
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // WorkManager (scoring's offline queue) starts with the app through the manifest's
        // InitializationProvider, which this host does not run: start it for this app as that
        // provider does (in this host's process, which WorkManager takes for the app's own)
        // Its trackers of the device's network and battery are a static that holds the context of
        // the last start: drop them, as a new process starts without them
        androidx.work.impl.constraints.trackers.Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val work = androidx.work.Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).build()
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(context, work,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(work.taskExecutor)))
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Leaves the app's DataStore (DataStoreUtil's "CDost") taking writes, as a new process finds it.
     * The store makes its writes one at a time, each change on the thread of the code that asked
     * for it: a change asked on the main looper, which a test ended before the looper ran it, went
     * with that test's looper queue, and every later write waits behind it. A store whose writes no
     * longer get through starts anew on its file, as it does in a new process.
     */
    fun dataStoreAsNew() {
        val delegate = DataStoreUtil::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        val instance = delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val store = instance.get(delegate) as DataStore<Preferences>? ?: return
        val write = CoroutineScope(Dispatchers.IO).async { store.updateData { it } }
        if (poll(10_000) { write.isCompleted } != null) return
        write.cancel()
        instance.set(delegate, null)
        // the file that the old store still holds is free again, as in a new process
        (Class.forName("androidx.datastore.core.SingleProcessDataStore").getDeclaredField("activeFiles")
            .apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
    }

    /** Lets the main looper and the app's background work run until check holds (at most 30 s, room for a machine that runs other work beside this). */
    fun <T> waitFor(what: String, check: () -> T?): T =
        poll(30_000, check) ?: throw AssertionError("timed out waiting for $what")

    /** Like waitFor, but gives null when check does not hold within millis. */
    fun <T> poll(millis: Long, check: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // a frame's time passes, so layouts and animations run as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // the stand-in changes its records on its own thread: a check that met a change reads again
            val result = try { check() } catch (e: ConcurrentModificationException) { null }
            if (result != null && result != false) return result
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
        }
    }

    /** LoginActivity as splash (the app's start, by default) opens it, on the first screen that it shows. */
    fun login(splash: Activity = launch().get()): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java, nextStarted(splash)).setup().get()

    /** Waits until the sign-in graph of login shows the screen destination. */
    fun onScreen(login: LoginActivity, destination: Int) = waitFor("screen ${login.resources.getResourceEntryName(destination)}") {
        login.findNavController(R.id.login_nav_host).currentDestination?.id == destination
    }

    /** On login's mobile number screen: types mobile and taps button (submit, or "have a PIN"). */
    fun enterMobile(login: LoginActivity, mobile: String, button: Int = R.id.submit) {
        onScreen(login, R.id.loginMobileFragment)
        login.findViewById<EditText>(R.id.edt_mobile).setText(mobile)
        login.findViewById<View>(button).performClick()
    }

    /** The texts that view shows (hints in brackets), depth first. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(
            view.text?.toString()?.takeIf { it.isNotBlank() }
                ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps view as a user does: once it shows, with room on the screen to be tapped. */
    fun tap(view: View) {
        waitFor("${view.resources.getResourceEntryName(view.id)} to show") { view.isShown && view.width > 0 && view.height > 0 }
        view.performClick()
    }

    /** Waits until activity's window shows text (a snackbar's, say). */
    fun showing(activity: Activity, text: String) = waitFor("\"$text\" on screen") { text in texts(activity.window.decorView) }

    /** Waits until the latest toast says text. */
    fun toasted(text: String) = waitFor("toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    /** The next activity that activity started, once it has started one. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("an activity started by ${activity.javaClass.simpleName}") {
            shadowOf(activity).nextStartedActivity
        }

    /**
     * The Intent by which activity started an activity of type for a result, once it has. The host
     * keeps one stack of started activities for the whole test, newest first: those started after
     * it (by any activity) are passed over.
     */
    fun startedForResult(activity: Activity, type: Class<*>): Intent = waitFor("${type.simpleName} to start") {
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
    }.intent
}
