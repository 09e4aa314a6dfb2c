/*
 * Checks the signed-in dashboard against data placed in the backend store. It covers the profile
 * totals, the paged list of matches the user scores, the live score list of all matches, the side
 * drawer, the share and rate links, settings, and feedback sent from the about screen. Most tests
 * build their data in SignedIn's setUp block, which runs before the app launches; some add other
 * users' matches first. tapRow scrolls a row into view, clicks it and returns the Intent the click
 * started. The match tests open that Intent as ViewMatchActivity and check that the match's code
 * is shown.
 */
package com.brinerio.cricdost.scorer

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.AboutUsActivity
import com.brinerio.cricdost.FeedbackActivity
import com.brinerio.cricdost.scorer.settings.ui.SettingsActivity
import com.brinerio.cricdost.utils.Constants
import com.brinerio.match.ViewMatchActivity
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TabbedDashboardActivityTest {

    /**
     * Reads a TextView's text as a String, so it can be compared with assertEquals.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The match screen's intent that a tap on row of list starts. */
    private fun tapRow(activity: android.app.Activity, list: RecyclerView, row: Int): Intent {
        // Scrolling first gets the row laid out, since findViewHolderForAdapterPosition gives null
        // for a row that has no view.
        list.scrollToPosition(row)
        AppRun.waitFor("row $row") { list.findViewHolderForAdapterPosition(row) }.itemView.performClick()
        // Returns the Intent the activity started next, not an opened screen.
        return AppRun.nextStarted(activity)
    }

    @Test
    fun myProfileShowsWhatTheBackendHolds() { // B1
        // The user has two matches: runs of 42 and 17 make the profile total 42 + 17 = 59, and the
        // highest score 42.
        val app = SignedIn("Ravi Kumar") { store, user ->
            store.addMatch(user, "Lions", "Tigers", "COMPLETED").runsByPlayer[user.playerId] = 42
            store.addMatch(user, "Lions", "Eagles", "LIVE").runsByPlayer[user.playerId] = 17
            store.profileOf(user).rewardPoints = 300
        }
        val screen = app.dashboard
        AppRun.waitFor("the profile") { text(screen, R.id.txtPlayerName) == "Ravi Kumar" }
        assertEquals("59", text(screen, R.id.txtRuns))
        assertEquals("2", text(screen, R.id.txtTotalMatches))
        assertEquals("42", text(screen, R.id.txtHS))
        assertEquals("2", text(screen, R.id.matchCompletedCount))
        // Reward points are set directly on the profile record and are shown unchanged.
        assertEquals("300", text(screen, R.id.earnedCount))
    }

    @Test
    fun matchesIScoreArePagedAndOpenTheMatch() { // B2
        // This user's match must stay out of the scorer's list, which is why the list reaches
        // exactly 12.
        val other = AppRun.backend.store().addUser("device-other-b2", "+91", "9600000002", "Other")
        AppRun.backend.store().addMatch(other, "Not", "Mine", "LIVE")
        // Twelve matches, more than the first page of 10 the list waits for. The newest is set to
        // completed with one ball: inning 1, over 0.1, 4 runs and no extra, so its row should read
        // 4/0 (0.1) and a win by 4 runs.
        val app = SignedIn("Scorer B2") { store, user ->
            for (i in 1..12) store.addMatch(user, "Team $i", "Rivals $i", "UPCOMING")
            // the newest is over: its row shows the score and the result
            store.matches().first { it.teamA == "Team 12" }.apply { status = "COMPLETED" }.balls.add(
                com.google.gson.JsonParser.parseString("""{"INNING": 1, "OVER": "0.1", "RUNS": 4, "EXTRAS_TYPE": ""}""").asJsonObject)
        }
        val list = AppRun.waitFor("the match list") {
            // takeIf keeps the block null until the adapter holds at least 10 items, a full first
            // page.
            app.dashboard.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) >= 10 }
        }
        // Reaching position 9, the last item of the first page, makes the list load the next page.
        list.scrollToPosition(9) // to the end of the first page
        // Exactly 12: the first page of 10 plus the user's other two, with the other user's match
        // left out.
        AppRun.waitFor("the second page") { list.adapter?.itemCount == 12 }
        val newest = app.store.matches().first { it.teamA == "Team 12" }
        // Row 0 holds the newest match, Team 12, which is the completed one.
        val shown = AppRun.texts(AppRun.waitFor("the first row") { list.findViewHolderForAdapterPosition(0) }.itemView)
        // The message is the list of texts found, so a failure prints what the row held.
        assertTrue(shown.toString(), shown.containsAll(listOf("4/0", "(0.1)", "Team 12 won by 4 runs")))
        val intent = tapRow(app.dashboard, list, 0)
        // The row starts the activity named by MATCH_DETAILS_ACTIVITY and passes the match id as
        // an int extra.
        assertEquals(Constants.MATCH_DETAILS_ACTIVITY, intent.component!!.className)
        assertEquals(newest.matchId, intent.getIntExtra(Constants.ARG_MATCH_ID, 0))
        // The match screen opened from that Intent must show the match's code.
        AppRun.showing(Robolectric.buildActivity(ViewMatchActivity::class.java, intent).setup().get(), newest.code)
    }

    @Test
    fun liveScoreListsAllMatches() { // B3
        val other = AppRun.backend.store().addUser("device-other-b3", "+91", "9600000003", "Other")
        // This match is created before SignedIn, so the live list must show it even though it is
        // not the signed-in user's.
        val theirs = AppRun.backend.store().addMatch(other, "Their", "Match", "LIVE")
        val app = SignedIn("Fan B3")
        // fromDrawer clicks the drawer item and builds the activity it started, after checking
        // that it is SecondaryActivity.
        val secondary = app.fromDrawer(R.id.livescore, SecondaryActivity::class.java)
        val list = secondary.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills only after loading, so the wait ends once it holds an item.
        AppRun.waitFor("all matches") { list.adapter!!.itemCount > 0 }
        val intent = tapRow(secondary, list, 0)
        // the newest match, another user's
        assertEquals(theirs.matchId, intent.getIntExtra(Constants.ARG_MATCH_ID, 0))
        AppRun.showing(Robolectric.buildActivity(ViewMatchActivity::class.java, intent).setup().get(), theirs.code)
    }

    @Test
    fun menuOpensTheSideDrawerWithMyName() { // B4
        val app = SignedIn("Drawer User")
        val screen = app.dashboard
        // navigation_drawer is looked up inside container_new; waitFor hands back the view once it
        // exists, and it is clicked.
        AppRun.waitFor("the profile") {
            screen.findViewById<android.view.View>(R.id.container_new).findViewById<android.view.View>(R.id.navigation_drawer)
        }.performClick()
        val drawer = screen.binding.drawerLayout
        // the drawer slides in as frames are drawn
        AppRun.waitFor("the open drawer") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        // The drawer header must show the signed-in user's name.
        AppRun.waitFor("the header's name") { text(screen, R.id.user_name) == "Drawer User" }
    }

    @Test
    fun shareAppSendsThePlayStoreLink() { // B5
        val app = SignedIn("Sharer")
        app.dashboard.findViewById<android.view.View>(R.id.share_app).performClick()
        val chooser = AppRun.nextStarted(app.dashboard)
        // Sharing goes through a chooser, which wraps an ACTION_SEND Intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the end of the text is checked: the link must end with the app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.dashboard.packageName))
    }

    @Test
    fun rateAppOpensTheStorePage() { // B6
        val app = SignedIn("Rater")
        app.dashboard.findViewById<android.view.View>(R.id.rate_app).performClick()
        val intent = AppRun.nextStarted(app.dashboard)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=" + app.dashboard.packageName, intent.dataString)
    }

    @Test
    fun settingsOpenFromTheDrawer() { // B7
        val app = SignedIn("Settings User")
        val settings = app.fromDrawer(R.id.setting, SettingsActivity::class.java)
        // isResumed stays null until the fragment tagged Settings exists.
        AppRun.waitFor("the settings screen") { settings.supportFragmentManager.findFragmentByTag("Settings")?.isResumed }
        assertEquals(app.user.mobile, AppRun.waitFor("my number") {
            // takeIf keeps the wait going while the number field is still empty.
            text(settings, R.id.user_mobile).takeIf { it.isNotEmpty() }
        })
    }

    @Test
    fun aboutUsLeadsToFeedbackThatReachesTheBackend() { // B8
        val app = SignedIn("Feedback User")
        val about = app.fromDrawer(R.id.about_us, AboutUsActivity::class.java)
        // The safe calls keep the check null until the view and its text exist.
        AppRun.waitFor("the version") { about.findViewById<TextView>(R.id.app_version)?.text?.startsWith("Version") }
        about.findViewById<android.view.View>(R.id.appFeedback).performClick()
        // open checks that the next started activity is FeedbackActivity and builds it.
        val feedback = app.open(about, FeedbackActivity::class.java)
        feedback.findViewById<TextView>(R.id.feedback).text = "Great scoring app"
        feedback.findViewById<android.view.View>(R.id.submit_feedback).performClick()
        // The feedback screen closes itself once the feedback is sent.
        AppRun.waitFor("the screen to close") { feedback.isFinishing }
        // Exactly one entry reaches the profile's feedback list, and it is the submitted text.
        assertEquals(listOf("Great scoring app"), app.store.profileOf(app.user).feedback)
    }
}
