package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.match.ScoringActivity
import com.brinerio.matchscoring.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ScoringTest {

    private lateinit var app: SignedIn
    private lateinit var match: Store.Match
    private lateinit var screen: ScoringActivity

    /**
     * A live match of the signed-in scorer, tossed (Lions bat) with Asha and Bina at the crease and
     * Dev bowling, opened with the Intent that the toss screen's result and match details' "Start
     * Scoring" build: ScoringActivity with the extra match_id.
     */
    private fun openScoring(wagon: Boolean = false, setUp: (Store) -> Unit = {}) {
        app = SignedIn("Scorer") { store, user ->
            match = store.addMatch(user, "Lions", "Tigers", "LIVE")
            for (name in listOf("Asha", "Bina", "Cara")) store.addPlayer(match, true, name).battingStyle = 2
            for (name in listOf("Dev", "Eli", "Fay")) store.addPlayer(match, false, name).bowlingStyle = 1
            match.tossWon = match.matchTeamId(true)
            match.tossLost = match.matchTeamId(false)
            match.tossDecision = "BAT"
            match.striker = 1
            match.nonStriker = 2
            match.bowler = 4
            // the scorer turned the wagon wheel off in the match's settings, unless asked for
            match.scoreSettings = com.google.gson.JsonParser.parseString("""{"WAGON WHEEL": $wagon}""").asJsonObject
            setUp(store)
        }
        val intent = Intent(app.dashboard, ScoringActivity::class.java).putExtra("match_id", match.matchId)
        screen = Robolectric.buildActivity(ScoringActivity::class.java, intent).setup().get()
        AppRun.waitFor("the keypad") { screen.findViewById<View>(R.id.score_keyboard).isShown }
    }

    private fun click(id: Int) = screen.findViewById<View>(id).performClick()

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Taps the keys, then the button that adds the ball, and waits until the stand-in holds it. */
    private fun ball(vararg keys: Int): com.google.gson.JsonObject {
        val count = match.balls.size
        keys.forEach { click(it) }
        click(R.id.add_score)
        return AppRun.waitFor("ball ${count + 1} in the backend") { match.balls.getOrNull(count) }
    }

    @Test
    fun runsOffTheBatAndMoreRuns() { // G4
        openScoring()
        val four = ball(R.id.score_four)
        assertEquals(listOf(4, 1, 4), listOf("RUNS", "BATSMAN", "BOWLER").map { four[it].asInt })
        assertEquals("4/0", text(R.id.scored_runs))
        // more runs than the keys: a number above zero is needed
        click(R.id.more_runs)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.run_input).setText("0")
        dialog.findViewById<View>(R.id.submit).performClick()
        AppRun.toasted("Enter valid runs to continue")
        dialog.findViewById<EditText>(R.id.run_input).setText("5")
        dialog.findViewById<View>(R.id.submit).performClick()
        assertEquals(5, ball()["RUNS"].asInt)
        assertEquals("9/0", text(R.id.scored_runs))
        assertEquals(2, match.balls.size)
        // five runs crossed: Bina faces the next ball
        assertEquals(2, match.striker)
    }

    /** The dialog that the scoring screen shows under tag, once it shows. */
    private fun dialog(tag: String): android.app.Dialog = AppRun.waitFor("dialog $tag") {
        val scoring = screen.supportFragmentManager.findFragmentById(R.id.container)!!
        (scoring.childFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)?.dialog
    }

    /** In the players' list that the action button opens, chooses name. */
    private fun choose(name: String) {
        click(R.id.action_button)
        val players = dialog("scoring dialog")
        val list = players.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.batsmanRecyclerView)
        AppRun.waitFor("$name in the list") {
            (0 until list.childCount).map { list.getChildAt(it) }.find { name in AppRun.texts(it) }
        }.performClick()
        players.findViewById<View>(R.id.btnNext).performClick()
    }

    @Test
    fun extrasWideNoBallByeAndLegBye() { // G5
        openScoring()
        val wide = ball(R.id.wide_card)
        val noBall = ball(R.id.no_ball_card, R.id.score_four)
        val bye = ball(R.id.bye_card, R.id.score_one)
        val legBye = ball(R.id.leg_bye_card, R.id.score_two)
        assertEquals(listOf("WIDE", "NO BALL", "BYE", "LEG BYE"), listOf(wide, noBall, bye, legBye).map { it["EXTRAS_TYPE"].asString })
        assertEquals(listOf(1, 1, 1, 2), listOf(wide, noBall, bye, legBye).map { it["EXTRAS"].asInt })
        assertEquals(listOf(0, 4, 0, 0), listOf(wide, noBall, bye, legBye).map { it["RUNS"].asInt })
        // the wide and the no-ball are bowled again: two balls of the over are gone
        assertEquals("9/0", text(R.id.scored_runs))
        assertEquals("(0.2/20)", text(R.id.overs))
    }

    @Test
    fun aWicketAndTheNextBatsman() { // G6
        openScoring()
        click(R.id.wicket)
        click(R.id.add_score)
        val wicket = dialog("BOTTOM_SHEET_PLAYER_SELECT")
        wicket.findViewById<View>(R.id.playerOne).performClick()
        wicket.findViewById<View>(R.id.addWicket).performClick()
        val out = AppRun.waitFor("the wicket in the backend") { match.balls.firstOrNull() }
        assertEquals(listOf("1", "1", "Bowled"), listOf("WICKET", "WHO_OUT", "HOW_OUT").map { out[it].asString })
        assertEquals("0/1", text(R.id.scored_runs))
        AppRun.showing(screen, screen.getString(R.string.choose_striker_text))
        choose("Cara")
        AppRun.waitFor("Cara at the crease") { match.striker == 3 }
        AppRun.waitFor("the keypad") { screen.findViewById<View>(R.id.score_keyboard).isShown }
        assertEquals(listOf("Cara", "Bina"), listOf(match.striker, match.nonStriker).map { match.squad[it - 1].fullName })
    }

    @Test
    fun theNextBowlerAtTheOversEnd() { // G7
        openScoring()
        repeat(6) { ball(R.id.score_zero) }
        assertEquals(0, match.bowler)
        AppRun.showing(screen, screen.getString(R.string.choose_bowler_text))
        choose("Eli")
        AppRun.waitFor("Eli bowling") { match.bowler == 5 }
        assertEquals("Eli", match.squad[match.bowler - 1].fullName)
        // the over's end changed ends: Bina faces Eli
        assertEquals(2, ball(R.id.score_one)["BATSMAN"].asInt)
    }

    @Test
    fun swapTheStriker() { // G8
        openScoring()
        click(R.id.change_striker)
        val swap = ShadowAlertDialog.getLatestDialog() as AlertDialog
        swap.findViewById<View>(R.id.player_two_layout).performClick()
        swap.findViewById<View>(R.id.select).performClick()
        AppRun.waitFor("Bina on strike") { match.striker == 2 }
        assertEquals(1, match.nonStriker)
        assertEquals(2, ball(R.id.score_two)["BATSMAN"].asInt)
    }

    @Test
    fun undoTheLastBall() { // G10
        openScoring()
        ball(R.id.score_one)
        ball(R.id.score_three)
        assertEquals(1, match.striker)
        AppRun.poll(1000) { false } // the queue marks the ball sent
        click(R.id.undo_ball)
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        confirm.findViewById<View>(R.id.positive_button).performClick()
        AppRun.waitFor("the last ball undone") { match.balls.size == 1 }
        assertEquals(1, match.balls[0]["RUNS"].asInt)
        assertEquals(2, match.striker)
        AppRun.waitFor("the score without it") { text(R.id.scored_runs) == "1/0" }
    }
}
