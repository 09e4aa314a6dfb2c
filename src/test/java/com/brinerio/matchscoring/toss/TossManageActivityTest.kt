package com.brinerio.matchscoring.toss

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.matchscoring.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TossManageActivityTest {

    private lateinit var app: SignedIn
    private lateinit var match: Store.Match
    private lateinit var screen: TossManageActivity

    /**
     * Opens the toss of a new match of the signed-in scorer with the Intent that the match details'
     * "Go For Toss" button builds (com.brinerio.match.details.ViewMatchFragment, not in the build
     * yet): TossManageActivity with the extra match_id.
     */
    private fun openToss(setUp: (Store) -> Unit = {}) {
        app = SignedIn("Toss") { store, user -> match = store.addMatch(user, "Lions", "Tigers", "UPCOMING"); setUp(store) }
        val intent = Intent(app.dashboard, TossManageActivity::class.java).putExtra("match_id", match.matchId)
        screen = Robolectric.buildActivity(TossManageActivity::class.java, intent).setup().get()
        AppRun.showing(screen, "Tigers")
    }

    private fun click(id: Int) = screen.findViewById<View>(id).performClick()

    @Test
    fun tossWonByTeamBThatChoosesToBowl() { // G1
        openToss()
        click(R.id.manual_toss)
        click(R.id.team_b_layout)
        click(R.id.bowling_layout)
        click(R.id.submit_button)
        AppRun.waitFor("the toss in the backend") { match.tossDecision.takeIf { it.isNotEmpty() } }
        assertEquals(match.matchTeamId(false), match.tossWon)
        assertEquals(match.matchTeamId(true), match.tossLost)
        assertEquals("BOWL", match.tossDecision)
        // the opening players' screen follows, with team A batting
        AppRun.showing(screen, "Batting Team - Lions")
    }

    @Test
    fun aMatchWhoseInfoDidNotLoadKeepsItsGroundAndTime() { // G1
        // the match has no city, so its info tab does not load
        openToss { match.city = null; match.ground = "Oval"; match.startUtc = 1_700_000_000L }
        click(R.id.manual_toss)
        click(R.id.team_a_layout)
        click(R.id.batting_layout)
        click(R.id.submit_button)
        AppRun.showing(screen, "Batting Team - Lions")
        AppRun.poll(1_000) { false }
        assertEquals(1_700_000_000L, match.startUtc)
        assertEquals("Oval", match.ground)
    }

    @Test
    fun tossNeedsTheWinnerBeforeTheDecision() { // G1
        openToss()
        click(R.id.manual_toss)
        click(R.id.batting_layout)
        AppRun.toasted("Please tell us \"Who won the toss\"")
        click(R.id.submit_button)
        AppRun.poll(500) { false }
        assertEquals("", match.tossDecision)
    }

    @Test
    fun openersWithTheStrikersBattingHandAndABowler() { // G3
        openToss()
        val asha = app.store.addPlayer(match, true, "Asha")
        val bina = app.store.addPlayer(match, true, "Bina").apply { battingStyle = 1 }
        val chen = app.store.addPlayer(match, false, "Chen")
        click(R.id.manual_toss)
        click(R.id.team_a_layout)
        click(R.id.batting_layout)
        click(R.id.submit_button)
        AppRun.showing(screen, "Batting Team - Lions")
        // a striker with no batting hand on record is asked for it
        pickPlayer(screen, R.id.striker_layout, "Asha") {
            val dialog = AppRun.waitFor("the batting hand") { ShadowAlertDialog.getLatestDialog() as AlertDialog? }
            dialog.findViewById<View>(R.id.rightHandBatsman).performClick()
        }
        pickPlayer(screen, R.id.non_striker_layout, "Bina")
        // a bowler with no bowling style on record is asked for it, and the picker closes
        pickPlayer(screen, R.id.bowling_layout, "Chen") {
            // the style shown first, "Right-arm fast", is kept
            val style = AppRun.waitFor("the bowling style") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.Spinner>(R.id.bowlerActionSpinner)?.selectedView }
            (style.rootView.findViewById<View>(R.id.submitBowlerStyle)).performClick()
        }
        assertEquals("Asha", screen.findViewById<TextView>(R.id.striker_name).text.toString())
        click(R.id.submit_button)
        // the screen hands the live match on to scoring
        AppRun.waitFor("the toss screen done") { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf(2, 1), listOf(asha.battingStyle, chen.bowlingStyle))
        assertEquals(listOf(asha, bina, chen), listOf(match.striker, match.nonStriker, match.bowler).map { match.squad[it - 1] })
    }

    @Test
    fun aSquadLargerThanTheMatchChoosesItsPlayingPlayers() { // G2
        // two players a side, as the match was created; the Lions brought three
        openToss { store ->
            store.setMatchSetup(match, com.google.gson.JsonParser.parseString("""{"TOTAL_PLAYERS": 2}""").asJsonObject)
            listOf("Asha", "Bina", "Cara").forEach { store.addPlayer(match, true, it) }
            listOf("Dev", "Eli").forEach { store.addPlayer(match, false, it) }
        }
        click(R.id.manual_toss)
        click(R.id.team_a_layout)
        click(R.id.batting_layout)
        click(R.id.submit_button)
        val chooser = AppRun.waitFor("the Lions' playing players") {
            (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Lions" in AppRun.texts(it.window!!.decorView) })
        }
        val list = chooser.findViewById<RecyclerView>(R.id.batsmanRecyclerView)
        for (name in listOf("Asha", "Cara")) {
            AppRun.waitFor("$name in the list") { (0 until list.childCount).map { list.getChildAt(it) }.find { name in AppRun.texts(it) } }.performClick()
        }
        assertEquals("2 / 2", chooser.findViewById<TextView>(R.id.selectedCount).text.toString())
        chooser.findViewById<View>(R.id.btnNext).performClick()
        AppRun.waitFor("Bina left out in the backend") { match.substitutes.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(2), match.substitutes)
        // the Tigers have no more than two: no one else is asked
        AppRun.waitFor("the chooser closed") { !chooser.isShowing }
        assertEquals(listOf(match.matchTeamId(true)), match.playingChosen)
    }
}

/**
 * On toss's opening players' screen, opens the player picker that slot's layout starts, taps the
 * player of that name, and hands what the picker returns back to the screen once done.
 */
fun pickPlayer(toss: TossManageActivity, slot: Int, name: String, chosen: () -> Unit = {}) {
    toss.findViewById<View>(slot).performClick()
    val started = AppRun.nextStarted(toss)
    val picker = Robolectric.buildActivity(TossManageActivity::class.java, started).setup().get()
    val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
    AppRun.waitFor("$name in the list") {
        (0 until list.childCount).map { list.getChildAt(it) }.find { name in AppRun.texts(it) }
    }.performClick()
    chosen()
    AppRun.waitFor("$name chosen") { picker.isFinishing.takeIf { it } }
    shadowOf(toss).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}
