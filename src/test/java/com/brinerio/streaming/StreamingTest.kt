/*
 * Tests the streaming screens with Robolectric against the test backend. It covers choosing mobile
 * or professional streaming, activating and assigning streams, streaming from the camera screen
 * with its score overlay and quality settings, joining a stream by match codes, and buying ticker
 * packages through the payment screen. Each test instance has one SignedIn app with one LIVE
 * match, and helpers open each screen from hand-built Intents carrying match_id and, for the
 * manage screen, a MatchInfo. A flow that crosses activities is replayed in three steps: take the
 * Intent a screen started, build the target activity from it and act there, then feed its result
 * code and Intent back to the starting screen. Tests check both the views and what the backend
 * stored: streams, subscriptions, orders and calls.
 */
package com.brinerio.streaming

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinerio.backend.Store
import com.brinerio.cricdost.customviews.CricDostEditText
import com.brinerio.cricdost.models.MatchInfo
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.search.SearchActivity
import com.brinerio.streaming.live.ui.ConfigStreamingFragment
import com.brinerio.streaming.live.ui.LiveStreamActivity
import com.brinerio.streaming.manage.ui.DialogStreamMatch
import com.brinerio.streaming.manage.ui.ManageLiveStreamActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import com.razorpay.PaymentData
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
class StreamingTest {

    /**
     * Set by the setup lambda passed to SignedIn on the next line.
     */
    private lateinit var match: Store.Match
    /**
     * A property initializer, so JUnit's fresh instance for each test gives each test its own user
     * and match.
     */
    private val app = SignedIn("Streamer") { store, user -> match = store.addMatch(user, "Lions", "Tigers", "LIVE") }

    /**
     * The streaming screens as match details opens them: the Intent of InfoFragment.manageStreamers
     * (com.brinerio.match is not in this build), the match's info with both squads.
     */
    private fun manage(): ManageLiveStreamActivity {
        // Only the match code and the two team names come from the stored match; the address is
        // arbitrary.
        val info = MatchInfo(MATCH_CODE = match.code, ADDRESS = "Wankhede").apply {
            TEAM_A = Team(TEAM_NAME = match.teamA)
            TEAM_B = Team(TEAM_NAME = match.teamB)
        }
        val intent = Intent(app.dashboard, ManageLiveStreamActivity::class.java)
            .putExtra("match_id", match.matchId).putExtra("match_info", info)
        return Robolectric.buildActivity(ManageLiveStreamActivity::class.java, intent).setup().get()
    }

    /**
     * The id of the navigation destination now shown in the fragment container, or null if there
     * is none. Tests compare it with the streaming graph's fragment ids.
     */
    private fun ManageLiveStreamActivity.destination() = (supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController.currentDestination?.id

    /**
     * Null while the current destination has no recycler_view, otherwise the number of stream
     * rows. The nullable lookup lets waitFor poll it before the list exists.
     */
    private fun ManageLiveStreamActivity.streamRows() =
        findViewById<RecyclerView?>(R.id.recycler_view)?.adapter?.itemCount

    /** The camera screen as ViewMatchFragment's "Start Streaming" opens it, camera and microphone allowed. */
    private fun live(): LiveStreamActivity {
        // The permissions are granted on the application before the activity is built, so the
        // screen finds them already held when it starts.
        shadowOf(app.dashboard.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val intent = Intent(app.dashboard, LiveStreamActivity::class.java).putExtra("match_id", match.matchId)
        return Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup().get()
    }

    /** StreamManageActivity on pageType, with the Intent that its page types read (nothing opens page 192 yet). */
    private fun streamManage(pageType: Int) = Robolectric.buildActivity(StreamManageActivity::class.java,
        Intent(app.dashboard, StreamManageActivity::class.java).putExtra("page_type", pageType).putExtra("match_id", match.matchId)).setup().get()

    /** Picks name in the player search that from started, and hands the choice back to from. */
    private fun pickPlayer(from: Activity, name: String) {
        // The Intent that from started, which must be the player search; the row click and
        // txt_next make that search finish with its result.
        val started = AppRun.nextStarted(from)
        val search = Robolectric.buildActivity(SearchActivity::class.java, started).setup().get()
        Rows.row({ search.findViewById(R.id.recycler_view) }, name).performClick()
        search.findViewById<View>(R.id.txt_next).performClick()
        shadowOf(from).receiveResult(started, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /** A player of one of the user's teams, whom the player search lists. */
    private fun teamMate(name: String): Store.User = app.store.addUser("device-$name", "+91", "95${System.nanoTime() % 100000000}", name)
        .also { app.store.addTeamPlayer(app.store.addTeam(app.user, "Crew of $name", "Pune"), it, true) }

    /** The latest dialog, once it shows. */
    private fun dialog() = AppRun.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    @Test
    fun choosesMobileStreaming() { // J1
        val screen = manage()
        // The graph opens on the screen that chooses between mobile and professional streaming.
        assertEquals(R.id.manageStreamFragment, screen.destination())
        AppRun.tap(screen.findViewById(R.id.mobile_streaming))
        assertEquals(R.id.activateMobileStreamFragment, screen.destination())
        // no stream yet: the activation screen shows
        AppRun.waitFor("the activation screen") { screen.findViewById<View>(R.id.main_view).isShown }
    }

    @Test
    fun activatesFreeMobileStreamingAndListsTheStream() { // J2
        val screen = manage()
        screen.findViewById<View>(R.id.mobile_streaming).performClick()
        AppRun.waitFor("the activation screen") { screen.findViewById<View>(R.id.main_view).isShown }
        screen.findViewById<View>(R.id.activate_mobile_stream).performClick()
        // Both conditions are needed: the move to the list, and one row, which is the stream just
        // made.
        AppRun.waitFor("the stream list") { screen.destination() == R.id.mobileStreamManageFragment && screen.streamRows() == 1 }
        assertEquals(1, app.store.streamsOf(match.matchId).size)
        // opened again, the match's stream leads straight to the list
        val again = manage()
        again.findViewById<View>(R.id.mobile_streaming).performClick()
        AppRun.waitFor("the stream list") { again.destination() == R.id.mobileStreamManageFragment }
    }

    @Test
    fun goesLiveWhenTheSocketTellsTheStreamIsActivated() { // J4
        val screen = manage()
        screen.findViewById<View>(R.id.mobile_streaming).performClick()
        AppRun.waitFor("the activation screen") { screen.findViewById<View>(R.id.main_view).isShown }
        screen.findViewById<View>(R.id.activate_mobile_stream).performClick()
        // the list waits for the socket's stream_activated, well before its 25 s timeout
        AppRun.waitFor("the stream list") { screen.destination() == R.id.mobileStreamManageFragment }
        // The progress view hides once the activation has arrived.
        AppRun.waitFor("the stream activated") { !screen.findViewById<View>(R.id.activation_progress).isShown }
        val stream = app.store.streamsOf(match.matchId).single()
        assertEquals("ACTIVATED", stream.status)
        // The match's stream URL ends with "live/" and the stream's key.
        assertTrue(match.streamUrl.endsWith("live/" + stream.key))
    }

    @Test
    fun streamsFromThePhoneCamera() { // J5
        // the user is the cameraman of the match's activated stream
        val stream = app.store.addStream(match.matchId).apply { userId = app.user.userId; key = "k3y"; status = "ACTIVATED" }
        val screen = live()
        val start = screen.findViewById<View>(R.id.layout_start_stop)
        AppRun.waitFor("the start button") { start.isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the camera is set up 3 s after the screen opens
        AppRun.tap(start)
        // while streaming, the timer redraws itself on every pass of the main looper, so the
        // looper runs task by task here
        val looper = shadowOf(Looper.getMainLooper())
        // The loop runs at most 5000 passes, and each idle pass sleeps 5 ms, so the idle time is
        // at most about 25 s. It stops as soon as both the status and the toast are seen; the
        // asserts after it report which one is missing.
        for (i in 0 until 5000) {
            if (stream.status == "STARTED" && ShadowToast.showedToast("Streaming Started!!")) break
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(5)
        }
        assertEquals("STARTED", stream.status)
        assertTrue(ShadowToast.showedToast("Streaming Started!!"))
        // The same button stops the stream that it started.
        start.performClick()
        // The status string is compared exactly as the backend stores it.
        AppRun.waitFor("the stream stopped") { stream.status == "STOPED" }
        AppRun.toasted("Streaming Stopped")
    }

    @Test
    fun aStreamNotActivatedGivesTheCustomerCareMobile() { // J3
        // runBlocking completes the preference write before the screen opens; the dialog must show
        // this number.
        runBlocking { PrefUtils.setCseMobile("+91 22 2222 2222") }
        // A stream with its default status, which is not activated.
        app.store.addStream(match.matchId)
        val screen = manage()
        screen.findViewById<View>(R.id.mobile_streaming).performClick()
        AppRun.waitFor("the stream list") { screen.streamRows() == 1 }
        // Tapping the row of a stream that is not activated opens the dialog checked next.
        AppRun.waitFor("the stream's row") { screen.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertTrue("call us at +91 22 2222 2222 or" in AppRun.texts(dialog().window!!.decorView).joinToString())
    }

    @Test
    fun assignsACameramanToAStream() { // J3
        // An activated stream with no cameraman yet, which shows the "Assign Streamer" row.
        val stream = app.store.addStream(match.matchId).apply { key = "k3y"; status = "ACTIVATED" }
        teamMate("Cameraman J3")
        val screen = manage()
        screen.findViewById<View>(R.id.mobile_streaming).performClick()
        AppRun.waitFor("the stream list") { screen.streamRows() == 1 }
        AppRun.showing(screen, "Assign Streamer")
        screen.findViewById<View>(R.id.submit_label).performClick()
        AppRun.toasted("Please select at least one cameramen")
        // Submitting with nobody chosen only toasts and leaves the screen open.
        assertFalse(screen.isFinishing)
        Rows.row({ screen.findViewById(R.id.recycler_view) }, "Select Streamer").findViewById<View>(R.id.select_streamer).performClick()
        pickPlayer(screen, "Cameraman J3")
        AppRun.showing(screen, "Cameraman J3")
        screen.findViewById<View>(R.id.submit_label).performClick()
        AppRun.waitFor("the screen closed") { screen.isFinishing }
        // The backend's stream now points to the picked user.
        assertEquals("Cameraman J3", app.store.user(stream.userId).fullName)
    }

    @Test
    fun showsTheScoreOverTheCamera() { // J6
        // Remote Config's score page for streams (youtube_stream.score_url_new), as the splash keeps it
        val page = AppRun.backend.url() + "score/"
        runBlocking { PrefUtils.setLiveScoreURL(page) }
        val screen = live()
        val score = screen.findViewById<WebView>(R.id.webView)
        // The screen appends the match id straight after the stored page URL.
        AppRun.waitFor("the score page") { shadowOf(score).lastLoadedUrl == page + match.matchId }
        assertTrue(score.isShown)
        val switch = screen.findViewById<View>(R.id.switch_score)
        // Each tap of the switch flips the overlay's visibility, so two taps bring it back.
        switch.performClick()
        assertFalse(score.isShown)
        switch.performClick()
        assertTrue(score.isShown)
    }

    @Test
    fun keepsTheStreamQuality() { // J7
        // the phone's back camera and the sizes it records
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(Size(1920, 1080)).addOutputSize(Size(1280, 720)).addOutputSize(Size(640, 480)).build())
        // Registered under id "0" so the camera manager reports it to the screen.
        shadowOf(app.dashboard.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        val screen = live()
        // Opens the settings fragment tagged "streaming-config" and returns its resolution
        // spinner. It is called again later to check what the fragment shows when it reopens.
        fun settings(): Spinner {
            screen.findViewById<View>(R.id.img_settings).performClick()
            val config = AppRun.waitFor("the settings") {
                (screen.supportFragmentManager.findFragmentByTag("streaming-config") as? ConfigStreamingFragment)?.view }
            return config.findViewById(R.id.spn_resolution)
        }
        val sizes = settings()
        // Each size is written as width, "X", then height.
        assertEquals(listOf("1920X1080", "1280X720", "640X480"), (0 until sizes.count).map { sizes.getItemAtPosition(it) })
        // Position 2 is 640X480.
        sizes.setSelection(2)
        (sizes.rootView.findViewById<View>(R.id.btn_save)).performClick()
        // The saved size is read back from the shared preferences named by
        // HelperConstants.myPreference.
        val kept = screen.getSharedPreferences(HelperConstants.myPreference, Context.MODE_PRIVATE)
        assertEquals(640 to 480, kept.getInt("sp_resol_width", 0) to kept.getInt("sp_resol_height", 0))
        AppRun.waitFor("the settings closed") { screen.supportFragmentManager.findFragmentByTag("streaming-config") == null }
        // Reopened, the settings show the saved size selected.
        assertEquals("640X480", settings().selectedItem)
    }

    @Test
    fun asksForActivationAndTellsTheAdminOfALowBattery() { // J8
        // the user is the cameraman of a stream not activated yet
        val stream = app.store.addStream(match.matchId).apply { userId = app.user.userId }
        val screen = live()
        // Opening the camera screen alone makes the backend record a request for activation.
        AppRun.waitFor("the activation asked for") { stream.activationRequested }
        screen.findViewById<View>(R.id.layout_start_stop).performClick()
        val alert = dialog()
        assertTrue("To activate YouTube live streaming" in AppRun.texts(alert.window!!.decorView).joinToString())
        // button1 is the alert's positive button, and it must start a phone dial.
        alert.findViewById<View>(android.R.id.button1).performClick()
        assertEquals(Intent.ACTION_DIAL, AppRun.nextStarted(screen).action)
        // the battery's state, as the app broadcasts it, goes to the match's admin
        LocalBroadcastManager.getInstance(screen).sendBroadcast(Intent("BATTERY_STATUS").putExtra("BatteryLevel", "15"))
        AppRun.waitFor("the admin told") {
            // Passes once any recorded backend call has this actionType and USER_TYPE STREAMER.
            AppRun.backend.calls().any { it.fields["actionType"] == "send-battery-reamainder-notification-to-admin" && it.str("USER_TYPE") == "STREAMER" }
        }
    }

    @Test
    fun choosesTheNumberOfCameramenAndPicksThem() { // J13
        teamMate("Cameraman J13")
        val screen = streamManage(HelperConstants.PAGE_TYPE_CHOOSE_CAMERAMEN)
        val count = screen.findViewById<TextView>(R.id.txt_cameramen_count)
        AppRun.waitFor("no cameramen yet") { count.text.toString() == "0" }
        screen.findViewById<View>(R.id.layout_camera).performClick()
        val ask = dialog()
        // The number entered becomes both the count shown and the number of stream slots stored.
        ask.findViewById<EditText>(R.id.edt_count).setText("2")
        ask.findViewById<View>(R.id.select_button).performClick()
        AppRun.waitFor("two cameramen") { count.text.toString() == "2" }
        assertEquals(2, app.store.streamsOf(match.matchId).size)
        // The first slot in the list opens the player search for that slot.
        AppRun.waitFor("the slots") { screen.findViewById<RecyclerView>(R.id.live_Videos).getChildAt(0) }.performClick()
        pickPlayer(screen, "Cameraman J13")
        AppRun.showing(screen, "Cameraman J13")
        screen.findViewById<View>(R.id.txtDone).performClick()
        // A userId of 0 marks a stream with no cameraman; done stores the pick on one of the two
        // streams.
        AppRun.waitFor("the cameraman stored") { app.store.streamsOf(match.matchId).any { it.userId != 0 } }
        assertEquals("Cameraman J13", app.store.user(app.store.streamsOf(match.matchId).first { it.userId != 0 }.userId).fullName)
    }

    @Test
    fun takesAStreamByTheMatchsCodes() { // J15
        val ask = DialogStreamMatch()
        // The dialog fragment is shown over the dashboard, with no match screen open.
        ask.show(app.dashboard.supportFragmentManager, "stream-match")
        val view = dialog()
        view.findViewById<CricDostEditText>(R.id.edt_match_id).setText(match.code)
        // A wrong verification code must only toast and assign nobody.
        view.findViewById<CricDostEditText>(R.id.edt_match_vcode).setText("0000")
        view.findViewById<View>(R.id.positive_button).performClick()
        AppRun.toasted("Invalid match ID or VCode")
        // The match's real verification code, taken from the backend.
        view.findViewById<CricDostEditText>(R.id.edt_match_vcode).setText(app.store.vcodeOf(match))
        view.findViewById<View>(R.id.positive_button).performClick()
        AppRun.toasted("You are assigned as Streamer for the match!")
        assertEquals(app.user.userId, app.store.streamsOf(match.matchId).single().userId)
    }

    /** Professional streaming as the streaming graph's start screen opens it. */
    private fun professional() = manage().also {
        // The destination is checked right after the tap.
        AppRun.tap(it.findViewById(R.id.professional_streaming))
        assertEquals(R.id.activateProfessionalStreamFragment, it.destination())
    }

    /** A paid package of five matches, as a completed purchase leaves it. */
    private fun subscribe() = app.store.addSubscription(app.user, "1", "2", 0, 5, System.currentTimeMillis() + 86_400_000L * 30)

    /**
     * Pays on the payment screen that from started and hands its result back to from: paid, as
     * Razorpay's checkout tells the screen (its stand-in never does), or left unpaid.
     */
    private fun pay(from: Activity, paid: Boolean): Intent {
        val started = AppRun.nextStarted(from)
        val screen = Robolectric.buildActivity(PaymentGatewayActivity::class.java, started).setup().get()
        screen.findViewById<View>(R.id.wallet_layout).performClick()
        screen.findViewById<EditText>(R.id.email_input).setText("streamer@example.com")
        screen.findViewById<View>(R.id.submit).performClick()
        if (paid) {
            val looper = shadowOf(Looper.getMainLooper())
            // Runs the main looper one task at a time while the loading view is visible, and
            // sleeps when the looper is idle. This way the order exists before the success
            // callback below uses it.
            while (screen.findViewById<View>(R.id.loading).visibility == View.VISIBLE) if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            // The user's latest order, which the submit just created.
            val order = app.store.ordersOf(app.user).last()
            // The payment id is "pay_" plus the order id, and it is sent with the backend's
            // payment order id.
            screen.onPaymentSuccess("pay_${order.orderId}", PaymentData("pay_${order.orderId}", order.paymentOrderId, "signature"))
        }
        // Paid or not, the payment screen finishes before its result is handed back.
        AppRun.waitFor("the payment's end") { screen.isFinishing }
        shadowOf(from).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Returned so that tests can read the amount and parameter extras the payment screen was
        // started with.
        return started
    }

    @Test
    fun offersTickerPackagesWithoutASubscription() { // J9
        val screen = professional()
        // With no subscription, both packages and the "Broadcast" theme must be listed.
        AppRun.showing(screen, "No Active Subscription")
        Rows.row({ screen.findViewById(R.id.package_recycler_view) }, "Starter")
        Rows.row({ screen.findViewById(R.id.package_recycler_view) }, "Season")
        Rows.row({ screen.findViewById(R.id.theme_recycler_view) }, "Broadcast")
    }

    @Test
    fun buysATickerPackage() { // J10
        val screen = professional()
        Rows.row({ screen.findViewById(R.id.package_recycler_view) }, "Starter")
        // The terms box is checked before subscribing.
        screen.findViewById<CheckBox>(R.id.term_condition_check_box).isChecked = true
        screen.findViewById<View>(R.id.subscribe_package).performClick()
        // The first attempt is left unpaid, so the screen stays without a subscription.
        val started = pay(screen, paid = false)
        assertEquals(listOf("299", "1", "1"), listOf("amount", "param1", "param2").map { started.getStringExtra(it) })
        AppRun.toasted("Payment is not completed.")
        assertEquals(null, app.store.subscriptionOf(app.user))
        screen.findViewById<View>(R.id.subscribe_package).performClick()
        pay(screen, paid = true)
        AppRun.waitFor("the subscription") { app.store.subscriptionOf(app.user) }
        AppRun.showing(screen, "Active")
        // The count left equals the five matches of the package bought.
        assertEquals("5", screen.findViewById<TextView>(R.id.ticker_left).text.toString())
    }

    @Test
    fun givesAndSharesTheTickerUrls() { // J11
        val subscription = subscribe()
        val screen = professional()
        AppRun.showing(screen, "Active")
        screen.findViewById<View>(R.id.activate_professional_stream).performClick()
        val ticker = Rows.row({ screen.findViewById(R.id.url_recycler_view) }, "Score Ticker")
        assertEquals(listOf(match.matchId), subscription.matches)
        // Activating uses one match of the package: 5 becomes 4, and this match is recorded on the
        // subscription.
        assertEquals("4", screen.findViewById<TextView>(R.id.ticker_left).text.toString())
        val url = ticker.findViewById<TextView>(R.id.stream_url).text.toString()
        assertTrue(url.startsWith(AppRun.backend.url()) && match.code in url)
        // the streaming program's page at it: the match's sides and score
        assertTrue(java.net.URL(url).readText().let { "Lions 0/0" in it && "Tigers 0/0" in it })
        ticker.findViewById<View>(R.id.copy_button).performClick()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen.findViewById<View>(R.id.share_button).performClick()
        // Sharing starts a chooser, and the share Intent travels inside it as EXTRA_INTENT.
        val share = AppRun.nextStarted(screen).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(url in share.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    /** StreamManageActivity's external streaming tab. */
    private fun external(): StreamManageActivity = streamManage(HelperConstants.PAGE_TYPE_CHOOSE_CAMERAMEN).also {
        // Page index 1 of the view pager is the external streaming tab.
        it.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
    }

    @Test
    fun streamsExternallyWithTheTickerUrls() { // J12
        val subscription = subscribe()
        val screen = external()
        // The tab shows the five matches of the subscription made above.
        AppRun.waitFor("the package's count") { screen.findViewById<TextView>(R.id.remaining_count).text.toString() == "5" }
        screen.findViewById<View>(R.id.activate_button).performClick()
        val ticker = Rows.row({ screen.findViewById(R.id.recycler_view) }, "Full Scorecard")
        assertEquals(listOf(match.matchId), subscription.matches)
        // Tapping the ticker row copies its URL and toasts.
        ticker.performClick()
        AppRun.toasted("Copied to clipboard")
        assertEquals(ticker.findViewById<TextView>(R.id.stream_url).text.toString(),
            screen.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun subscribesATickerPackageForExternalStreaming() { // J14
        val screen = external()
        // The subscribe button shows only while there is no subscription.
        val subscribeButton = AppRun.waitFor("no subscription") { screen.findViewById<View>(R.id.subscribe_package).takeIf { it.isShown } }
        subscribeButton.performClick()
        // The button starts another StreamManageActivity that lists packages and templates.
        val packages = Robolectric.buildActivity(StreamManageActivity::class.java, AppRun.nextStarted(screen)).setup().get()
        Rows.row({ packages.findViewById(R.id.template_recycler) }, "Classic").performClick()
        packages.findViewById<View>(R.id.pay_now).performClick()
        // A template alone is not enough to pay.
        AppRun.toasted("Select package and template to continue")
        Rows.row({ packages.findViewById(R.id.recycler_view) }, "Season").performClick()
        packages.findViewById<View>(R.id.pay_now).performClick()
        val started = pay(packages, paid = true)
        // These are the extras the packages screen started the payment with.
        assertEquals(listOf("1999", "2", "1"), listOf("amount", "param1", "param2").map { started.getStringExtra(it) })
        AppRun.waitFor("the subscription") { app.store.subscriptionOf(app.user) }
        // external streaming hears of it and offers the URLs
        AppRun.waitFor("the package's count") { screen.findViewById<TextView>(R.id.total_count).text.toString() == "25" }
    }

    @Test
    fun saysWhyNoTickerPackagesShowOffline() { // J14
        // The default network is marked inactive before the packages screen opens.
        shadowOf(app.dashboard.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val packages = streamManage(HelperConstants.PAGE_TYPE_TICKER_PACKAGE)
        AppRun.toasted("No internet connection")
        // After the offline toast, the progress bar must not stay showing.
        assertFalse(packages.findViewById<View>(R.id.progress_bar).isShown)
    }
}
