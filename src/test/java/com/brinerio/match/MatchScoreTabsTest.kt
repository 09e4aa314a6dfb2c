/*
 * Posts balls straight to the test backend's HTTP endpoint with the same ball-update form the
 * scoring screen sends, then opens the match from the dashboard and checks what each match-details
 * tab shows. The SignedIn initializer seeds one live match with two players a side and has Lions
 * win the toss and bat. ball() builds each ball from the squad numbers that this seeding fixes.
 * Some tests post before opening, so the screen loads the balls when it opens; others post after
 * the screen has joined the match's socket room, so the update reaches an open screen. The opened
 * flag makes tab() wait for the screen's first tab only once per test.
 */
package com.brinerio.match

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.match.details.ViewMatchFragment
import com.brinerio.match.details.adapter.CommentaryAdapter
import com.brinerio.match.details.adapter.LiveBatsmanAdapter
import com.brinerio.match.details.adapter.LiveBowlerAdapter
import com.brinerio.match.details.adapter.MatchMvpAdapter
import com.brinerio.match.utils.WagonLinesView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.brinerio.testing.AppRun
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner

/**
 * The match details' score tabs, of a match whose score the scorer posts ball by ball, as the
 * scoring screen does (MatchScore/ball-update): Lions (Asha, Bina) bat first against Tigers
 * (Chen, Dev).
 */
@RunWith(RobolectricTestRunner::class)
class MatchScoreTabsTest {

    /**
     * Assigned inside SignedIn's seeding block; every test reads it after the app exists.
     */
    private lateinit var match: Store.Match
    private val app = SignedIn("Scorer") { store, user ->
        match = store.addMatch(user, "Lions", "Tigers", "LIVE")
        // The order of these calls fixes the 1-based squad numbers that ball() sends: Asha 1, Bina
        // 2, Chen 3, Dev 4.
        for ((name, teamA) in listOf("Asha" to true, "Bina" to true, "Chen" to false, "Dev" to false)) store.addPlayer(match, teamA, name)
        // The toss winner and loser are the two sides' match team ids; BAT with team A as winner
        // makes Lions bat first.
        match.tossWon = match.matchTeamId(true)
        match.tossLost = match.matchTeamId(false)
        match.tossDecision = "BAT"
    }

    /** Posts a ball of the first innings as the scoring screen does: Asha (1) faces Chen (3), Bina (2) at the other end. */
    private fun ball(over: String, runs: Int, howOut: String = "", fielder: Int = 0, axis: String = "", wide: Boolean = false, batsman: Int = 1) {
        // Derived fields: NON_STRIKER is 3 minus the batsman, so 1 gives 2 and 2 gives 1. WHO_OUT
        // and WICKET are 1 only when howOut is set. A wide sends one extra of type WIDE on top of
        // runs. Example: ball("0.2", 0, "Caught", fielder = 4) records Asha caught by Dev off
        // Chen.
        val sub = JSONObject(mapOf(
            "DEVICE_KEY" to app.user.deviceKey, "MATCH_ID" to match.matchId, "INNING" to 1, "OVER" to over,
            "RUNS" to runs, "EXTRAS" to (if (wide) 1 else 0), "EXTRAS_TYPE" to (if (wide) "WIDE" else ""), "EXTRAS1" to 0, "EXTRAS_TYPE1" to "",
            "BATSMAN" to batsman, "BOWLER" to 3, "FIELDER" to fielder, "HOW_OUT" to howOut, "WHO_OUT" to if (howOut.isEmpty()) 0 else 1,
            "NON_STRIKER" to 3 - batsman, "WICKET" to if (howOut.isEmpty()) 0 else 1, "AXIS" to axis))
        // The whole ball travels as one URL-encoded JSON value in subAction, next to the module
        // and action fields.
        val form = "mod=MatchScore&actionType=ball-update&subAction=" + URLEncoder.encode(sub.toString(), "UTF-8")
        (URL(AppRun.backend.url()).openConnection() as HttpURLConnection).run {
            // doOutput makes the connection a POST with the form as its body; reading responseCode
            // then sends it and waits for the answer.
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            // Only the HTTP status is checked here; each test checks the ball's effect through the
            // screen or the Store.
            assertEquals(200, responseCode)
        }
    }

    /** Opens the match from the dashboard's list of the matches the user scores. */
    private fun open(): ViewMatchActivity {
        val list = AppRun.waitFor("my matches") {
            // Waits until the dashboard's list holds exactly one row, the seeded match.
            app.dashboard.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == 1 }
        }
        AppRun.waitFor("the match row") { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // app.open builds the activity that the row's click started from the dashboard.
        return app.open(app.dashboard, ViewMatchActivity::class.java)
    }

    /**
     * Starts false for each test, because JUnit builds a new test-class instance for every test
     * method.
     */
    private var opened = false

    /** Shows the tab of that title, once the screen has opened on its first tab (LIVE while the match is live, else first). */
    private fun ViewMatchActivity.tab(title: String, first: String = "LIVE") {
        val pager = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // Waits until the pager has an adapter and sits on the screen's first tab, so the screen's
        // own move to that tab has happened before the test switches. Later calls skip this, since
        // the first tab is no longer current.
        if (!opened) AppRun.waitFor("the $first tab first") { pager.adapter != null && pager.currentItem == tabs().indexOf(first) }
        opened = true
        // indexOf gives -1 for a title the screen has not built.
        pager.currentItem = tabs().indexOf(title)
    }

    /**
     * single() fails if the nav host holds no ViewMatchFragment or more than one.
     */
    private fun ViewMatchActivity.tabs() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<ViewMatchFragment>().single().tabs

    private fun ViewMatchActivity.shows(vararg texts: String) {
        // Polls up to 15 seconds for all the texts, then asserts with the shown texts in the
        // message, so a failure lists what was on screen.
        AppRun.poll(15_000) { AppRun.texts(window.decorView).containsAll(texts.toList()) }
        val shown = AppRun.texts(window.decorView)
        assertTrue("${texts.toList()} in $shown", shown.containsAll(texts.toList()))
    }

    @Test
    fun followsTheMatchLive() { // F1
        val screen = open()
        screen.tab("LIVE")
        // The live tab shows the batting side at zero for zero before any ball.
        screen.shows("Lions", "0/0")
        // the scorer's ball reaches the open screen through the socket's full_scorecard
        AppRun.waitFor("the screen's socket in the match's room") { AppRun.backend.watched(match.matchId) }
        // Posted only after the backend sees the screen watching this match, so the live score can
        // change without reopening.
        ball("0.1", 4)
        screen.shows("4/0")
    }

    @Test
    fun liveTabShowsTheBatsmenAndTheBowler() { // F16
        ball("0.1", 4)
        ball("0.2", 1)
        val screen = open()
        screen.tab("LIVE")
        // Bina took strike after the single; Chen bowls on
        screen.shows("5/0", "(0.2 Ov)")
        val batsmen = screen.findViewById<RecyclerView>(R.id.recycler_batsmen).adapter as LiveBatsmanAdapter
        // Compared as a set: the test checks which batsmen show, not their order.
        assertEquals(setOf("Asha", "Bina"), batsmen.currentList.map { it.FULL_NAME }.toSet())
        val bowlers = screen.findViewById<RecyclerView>(R.id.recycler_bowlers).adapter as LiveBowlerAdapter
        assertEquals(listOf("Chen"), bowlers.currentList.map { it.FULL_NAME })
    }

    @Test
    fun scorecardShowsEachInningsAndTheFallOfWickets() { // F17
        ball("0.1", 6)
        // Fielder 4 is Dev, so the scorecard gives Asha's dismissal as c Dev b Chen.
        ball("0.2", 0, "Caught", fielder = 4)
        // Cara is yet to bat; Gus, left out of the playing XI, is not
        app.store.addPlayer(match, true, "Cara")
        app.store.addPlayer(match, true, "Gus")
        // squad.size is the last player's 1-based number, Gus's; as a substitute he is left out of
        // the batting list while Cara is listed to bat.
        match.substitutes.add(match.squad.size)
        val screen = open()
        screen.tab("SCORECARD")
        screen.shows("Asha", "c Dev b Chen", "6", "Chen", "0.2", "6/1", "Cara")
        assertFalse(AppRun.texts(screen.window.decorView).any { "Gus" in it })
    }

    @Test
    fun oversAndCommentaryTellEachBall() { // F18
        ball("0.1", 4)
        ball("0.2", 0, "Bowled")
        val screen = open()
        screen.tab("OVERS")
        screen.shows("Over 1", "4 Runs", "Chen to Asha & Bina")
        screen.tab("COMMENTARY")
        val balls = AppRun.waitFor("the commentary") {
            (screen.findViewById<RecyclerView>(R.id.recycler_commentary)?.adapter as CommentaryAdapter?)?.currentList?.takeIf { it.size >= 2 }
        }.distinctBy { it.MATCH_OVER_ID }
        // the latest ball first
        assertEquals(listOf("Chen to Asha, OUT", "Chen to Asha, FOUR"), balls.map { it.COMMENTARY })
        // The latest ball, the wicket, comes first and carries the dismissal text.
        assertEquals("Asha b Chen", balls[0].HOW_OUT)
    }

    @Test
    fun mvpRanksThePlayersByTheirPoints() { // F19
        // The MVP points are derived from these two balls, as the comment below the wait gives
        // them.
        ball("0.1", 4)
        ball("0.2", 0, "Caught", fielder = 4)
        val screen = open()
        screen.tab("MVP")
        val list = AppRun.waitFor("the MVP list") {
            (screen.findViewById<RecyclerView>(R.id.mvp_recycler)?.adapter as MatchMvpAdapter?)?.currentList?.takeIf { it.size == 4 }
        }
        // two points for Chen's wicket, one for Dev's catch, four tenths for Asha's four
        assertEquals(listOf("Chen 2.0", "Dev 1.0", "Asha 0.4", "Bina 0.0"), list.map { "${it.PLAYER_NAME} ${it.TOTAL_MVP}" })
        // Bina's 24 runs put her first: Chen, whom she passes, shows his new rank
        AppRun.waitFor("the screen's socket in the match's room") { AppRun.backend.watched(match.matchId) }
        // Four sixes by batsman 2 give Bina 24 runs, pushed to the open screen over the socket.
        for (over in listOf("0.3", "0.4", "0.5", "0.6")) ball(over, 6, batsman = 2)
        val recycler = screen.findViewById<RecyclerView>(R.id.mvp_recycler)
        AppRun.waitFor("Bina first") { (recycler.adapter as MatchMvpAdapter).currentList.first().PLAYER_NAME == "Bina" }
        // Scrolling to the top binds the first two rows, so their rank views can be read.
        recycler.scrollToPosition(0)
        // Reads the rank text of the first two rows; an unbound row gives the string "null".
        fun ranks() = (0 until 2).map { recycler.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.player_rank)?.text.toString() }
        AppRun.poll(5_000) { ranks() == listOf("01", "02") }
        assertEquals(listOf("01", "02"), ranks())
    }

    @Test
    fun aSecondMatchOpenedOnTopLeavesTheFirstItsTabs() { // F1
        val first = open()
        first.tab("LIVE")
        // Added after the dashboard list loaded, this match is opened straight from an intent with
        // its id.
        val other = app.store.addMatch(app.user, "Pumas", "Owls", "UPCOMING")
        val second = Robolectric.buildActivity(ViewMatchActivity::class.java,
            Intent(app.dashboard, ViewMatchActivity::class.java).putExtra("match_id", other.matchId)).setup().get()
        AppRun.waitFor("the second match's tabs") { second.findViewById<ViewPager2>(R.id.view_pager).adapter }
        // back on the first match, its pager still pages its own tabs
        val tabLayout = first.findViewById<TabLayout>(R.id.tab_layout)
        // The first screen's pager still has one page per tab of its own match after the second
        // screen builds its tabs.
        assertEquals(first.tabs().size, first.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertEquals(first.tabs(), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        assertTrue("OVERS" in first.tabs())
    }

    @Test
    fun theScorerChoosesTheManOfTheMatchFromTheSummary() { // F19
        ball("0.1", 1)
        // A completed match opens on SCORECARD, not LIVE, hence the first argument to tab().
        match.status = "COMPLETED"
        val screen = open()
        screen.tab("SUMMARY", first = "SCORECARD")
        // Lions scored one run and Tigers have not batted, so the summary shows a one-run win.
        screen.shows("Lions won by 1 run")
        AppRun.waitFor("choose awards") { screen.findViewById<View>(R.id.btn_choose_awards)?.takeIf { it.isShown } }.performClick()
        val players = AppRun.waitFor("the players") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Picks, in the dialog's player list, the row whose texts include Dev.
        AppRun.waitFor("Dev to choose") { (0 until players.childCount).map { players.getChildAt(it) }.find { "Dev" in AppRun.texts(it) } }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNext).performClick()
        AppRun.waitFor("the award shown") { screen.findViewById<TextView>(R.id.txt_mom_player).text == "Dev" }
        // After an award is chosen, the button to choose awards is hidden.
        assertFalse(screen.findViewById<View>(R.id.btn_choose_awards).isShown)
        assertEquals(listOf("Man of the match Dev"), match.awards.map { "${it["AWARD_NAME"].asString} ${it["FULL_NAME"].asString}" })
    }

    @Test
    fun chartsDrawTheScore() { // F20
        // A four placed at 3,4; a wide with the same over label; a single placed at -2,1; a dot
        // ball. Only two shots have a place.
        ball("0.1", 4, axis = "3,4")
        ball("0.2", 0, wide = true)
        ball("0.2", 1, axis = "-2,1")
        ball("0.3", 0)
        val screen = open()
        screen.tab("STATISTICS")
        // the worm climbs legal ball by legal ball from the origin (the wide's run in the next one), the Manhattan bar holds the over's runs
        val worm = AppRun.waitFor("the worm chart") {
            // Four points are the origin and three legal balls. The wide's run is added with the
            // single on the second legal ball.
            screen.findViewById<LineChart>(R.id.chart_worm)?.data?.takeIf { it.getDataSetByIndex(0).entryCount == 4 }
        }
        val lions = worm.getDataSetByIndex(0)
        // Traced: 0 at the origin, 4 after the four, 4 plus 1 wide plus 1 single gives 6, and the
        // dot stays at 6.
        assertEquals(listOf(0f, 4f, 6f, 6f), (0 until lions.entryCount).map { lions.getEntryForIndex(it).y })
        val bars = AppRun.waitFor("the Manhattan chart") { screen.findViewById<BarChart>(R.id.chart_bar)?.data }
        // The first over's bar holds all its runs: 4 + 1 + 1 + 0 = 6.
        assertEquals(6f, bars.getDataSetByIndex(0).getEntryForIndex(0).y)
        // the charts take room on the tab
        for (chart in listOf(R.id.chart_worm, R.id.chart_bar, R.id.draw_lines)) AppRun.waitFor("the chart's height") { screen.findViewById<View>(chart).height > 0 }
        // the wagon wheel draws the two shots that have a place
        val wheel = AppRun.waitFor("the wagon wheel") {
            // Reads WagonLinesView's private dataList by reflection; an empty list keeps the wait
            // going until the shots are drawn.
            screen.findViewById<ViewGroup>(R.id.draw_lines)?.getChildAt(0)?.let { view ->
                (WagonLinesView::class.java.getDeclaredField("dataList").apply { isAccessible = true }.get(view) as List<*>)
                    .takeIf { it.isNotEmpty() }
            }
        }
        // Two entries, one per ball that sent a place, so unplaced balls are not drawn.
        assertEquals(2, wheel.size)
    }
}
