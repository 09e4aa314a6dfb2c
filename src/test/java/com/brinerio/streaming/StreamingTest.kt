package com.brinerio.streaming

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.models.MatchInfo
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.streaming.live.ui.LiveStreamActivity
import com.brinerio.streaming.manage.ui.ManageLiveStreamActivity
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreamingTest {

    private lateinit var match: Store.Match
    private val app = SignedIn("Streamer") { store, user -> match = store.addMatch(user, "Lions", "Tigers", "LIVE") }

    /**
     * The streaming screens as match details opens them: the Intent of InfoFragment.manageStreamers
     * (com.brinerio.match is not in this build), the match's info with both squads.
     */
    private fun manage(): ManageLiveStreamActivity {
        val info = MatchInfo(MATCH_CODE = match.code, ADDRESS = "Wankhede").apply {
            TEAM_A = Team(TEAM_NAME = match.teamA)
            TEAM_B = Team(TEAM_NAME = match.teamB)
        }
        val intent = Intent(app.dashboard, ManageLiveStreamActivity::class.java)
            .putExtra("match_id", match.matchId).putExtra("match_info", info)
        return Robolectric.buildActivity(ManageLiveStreamActivity::class.java, intent).setup().get()
    }

    private fun ManageLiveStreamActivity.destination() = (supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController.currentDestination?.id

    private fun ManageLiveStreamActivity.streamRows() =
        findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount

    @Test
    fun choosesMobileStreaming() { // J1
        val screen = manage()
        assertEquals(R.id.manageStreamFragment, screen.destination())
        screen.findViewById<View>(R.id.mobile_streaming).performClick()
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
        AppRun.waitFor("the stream activated") { !screen.findViewById<View>(R.id.activation_progress).isShown }
        val stream = app.store.streamsOf(match.matchId).single()
        assertEquals("ACTIVATED", stream.status)
        assertTrue(match.streamUrl.endsWith("live/" + stream.key))
    }

    @Test
    fun streamsFromThePhoneCamera() { // J5
        // the user is the cameraman of the match's activated stream
        val stream = app.store.addStream(match.matchId).apply { userId = app.user.userId; key = "k3y"; status = "ACTIVATED" }
        shadowOf(app.dashboard.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        // the Intent of ViewMatchFragment's "Start Streaming"
        val intent = Intent(app.dashboard, LiveStreamActivity::class.java).putExtra("match_id", match.matchId)
        val screen = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup().get()
        val start = screen.findViewById<View>(R.id.layout_start_stop)
        AppRun.waitFor("the start button") { start.isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the camera is set up 3 s after the screen opens
        start.performClick()
        // while streaming, the timer redraws itself on every pass of the main looper, so the
        // looper runs task by task here
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 5000) {
            if (stream.status == "STARTED" && ShadowToast.showedToast("Streaming Started!!")) break
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(5)
        }
        assertEquals("STARTED", stream.status)
        assertTrue(ShadowToast.showedToast("Streaming Started!!"))
        start.performClick()
        AppRun.waitFor("the stream stopped") { stream.status == "STOPED" }
        AppRun.toasted("Streaming Stopped")
    }
}
