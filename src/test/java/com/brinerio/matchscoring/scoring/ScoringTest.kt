/*
 * Scores balls through the live match's keypad and checks each one twice: as the JSON ball that
 * reaches the store's match, and as the score, overs and player rows on screen. ball() taps the
 * keys, then add_score, and returns the stored ball, so the fields can be read right away. Tests
 * that open dialogs or other screens instead tap add_score themselves and wait for the result.
 * Player ids are 1-based squad positions: 1–3 are Asha, Bina and Cara batting, and 4–6 are Dev,
 * Eli and Fay bowling, so match.squad[id - 1] gives a name. The private network extension switches
 * connectivity off and on for the offline test.
 */
package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale
import com.brinerio.matchscoring.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.app.MyApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.brinerio.match.ScoringActivity

@RunWith(RobolectricTestRunner::class)
class ScoringTest {

    @Test
    fun runsOffTheBatAndMoreRuns(): Unit = with(LiveMatch().keypad()) { // G4
        val four = ball(R.id.score_four)
        // The four is credited to Asha (id 1) as striker and charged to Dev (id 4) as bowler.
        assertEquals(listOf(4, 1, 4), listOf("RUNS", "BATSMAN", "BOWLER").map { four[it].asInt })
        assertEquals("4/0", text(R.id.scored_runs))
        // more runs than the keys: a number above zero is needed
        click(R.id.more_runs)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.run_input).setText("0")
        dialog.findViewById<View>(R.id.submit).performClick()
        // "0" is refused with a toast, and the dialog stays open for another try.
        AppRun.toasted("Enter valid runs to continue")
        dialog.findViewById<EditText>(R.id.run_input).setText("5")
        dialog.findViewById<View>(R.id.submit).performClick()
        // With the runs entered in the dialog, ball() is called with no keys and only taps
        // add_score: 4 + 5 gives 9/0.
        assertEquals(5, ball()["RUNS"].asInt)
        assertEquals("9/0", text(R.id.scored_runs))
        // The refused entry added no ball, so there are still only two.
        assertEquals(2, match.balls.size)
        // five runs crossed: Bina faces the next ball
        assertEquals(2, match.striker)
    }

    /**
     * Each extra card is tapped before the run key that goes with it.
     */
    @Test
    fun extrasWideNoBallByeAndLegBye(): Unit = with(LiveMatch().keypad()) { // G5
        val wide = ball(R.id.wide_card)
        val noBall = ball(R.id.no_ball_card, R.id.score_four)
        val bye = ball(R.id.bye_card, R.id.score_one)
        val legBye = ball(R.id.leg_bye_card, R.id.score_two)
        assertEquals(listOf("WIDE", "NO BALL", "BYE", "LEG BYE"), listOf(wide, noBall, bye, legBye).map { it["EXTRAS_TYPE"].asString })
        // A wide or no-ball adds 1 extra, a bye with one run adds 1, and a leg bye with two adds
        // 2; runs off the bat count only on the no-ball.
        assertEquals(listOf(1, 1, 1, 2), listOf(wide, noBall, bye, legBye).map { it["EXTRAS"].asInt })
        assertEquals(listOf(0, 4, 0, 0), listOf(wide, noBall, bye, legBye).map { it["RUNS"].asInt })
        // the wide and the no-ball are bowled again: two balls of the over are gone
        assertEquals("9/0", text(R.id.scored_runs))
        // Only the bye and the leg bye count as balls, which gives 0.2 of the default 20 overs.
        assertEquals("(0.2/20)", text(R.id.overs))
    }

    @Test
    fun aWicketAndTheNextBatsman(): Unit = with(LiveMatch().keypad()) { // G6
        // Two singles swap strike twice, so Asha is on strike again when the wicket falls.
        ball(R.id.score_one)
        ball(R.id.score_one)
        click(R.id.wicket)
        // With the wicket key down, add_score opens the player sheet instead of sending the ball
        // at once.
        click(R.id.add_score)
        val wicket = dialog("BOTTOM_SHEET_PLAYER_SELECT")
        wicket.findViewById<View>(R.id.playerOne).performClick()
        wicket.findViewById<View>(R.id.addWicket).performClick()
        val out = AppRun.waitFor("the wicket in the backend") { match.balls.getOrNull(2) }
        // The wicket ball stores WICKET as "1", WHO_OUT as Asha's id 1, and HOW_OUT as "Bowled".
        assertEquals(listOf("1", "1", "Bowled"), listOf("WICKET", "WHO_OUT", "HOW_OUT").map { out[it].asString })
        assertEquals("2/1", text(R.id.scored_runs))
        AppRun.showing(screen, screen.getString(R.string.choose_striker_text))
        // Bina, at the other end, reads not out with her run and can't come in again; Asha reads her run, two balls and the way out
        click(R.id.action_button)
        val players = dialog("scoring dialog")
        val bina = row(players.findViewById(R.id.batsmanRecyclerView), "Bina")
        // Bina's row shows her runs and balls as "1 (1)" and then "NOT OUT"; only its first three
        // texts are compared.
        assertEquals(listOf("Bina", "1 (1)", "NOT OUT"), AppRun.texts(bina).take(3))
        assertEquals(listOf("Asha", "1 (2)", "Bowled"), AppRun.texts(row(players.findViewById(R.id.batsmanRecyclerView), "Asha")))
        bina.performClick()
        // Picking Bina, who is already in, is refused with a toast, and the choice stays open for
        // Cara.
        AppRun.toasted("Choose new batsman")
        row(players.findViewById(R.id.batsmanRecyclerView), "Cara").performClick()
        players.findViewById<View>(R.id.btnNext).performClick()
        AppRun.waitFor("Cara at the crease") { match.striker == 3 }
        AppRun.waitFor("the keypad") { screen.findViewById<View>(R.id.score_keyboard).isShown }
        // The new batter Cara takes strike where Asha fell, and Bina stays at the other end.
        assertEquals(listOf("Cara", "Bina"), listOf(match.striker, match.nonStriker).map { match.squad[it - 1].fullName })
    }

    @Test
    fun theOverReadsTheSameWhenTheScreenIsOpenedAgain(): Unit = with(LiveMatch().keypad()) { // G4
        ball(R.id.score_one)
        ball(R.id.wide_card)
        // The over strip's texts are captured while the screen is live, wide marked "WD" included.
        val strip = AppRun.texts(screen.findViewById(R.id.ball_recycler))
        assertTrue("WD" in strip)
        // synced() waits until the local queue is empty, so the reopened screen reads both balls
        // from the backend.
        synced()
        // A second screen is built from the same intent, so it gets the same match_id.
        val again = Robolectric.buildActivity(ScoringActivity::class.java, screen.intent).setup().get()
        AppRun.waitFor<Boolean>("the over on the screen opened again") { AppRun.texts(again.findViewById(R.id.ball_recycler)) == strip }
    }

    @Test
    fun theNextBowlerAtTheOversEnd(): Unit = with(LiveMatch().keypad()) { // G7
        // Six dot balls complete the over, and the backend clears the bowler to 0 until a new one
        // is chosen.
        repeat(6) { ball(R.id.score_zero) }
        assertEquals(0, match.bowler)
        AppRun.showing(screen, screen.getString(R.string.choose_bowler_text))
        choose("Eli")
        AppRun.waitFor("Eli bowling") { match.bowler == 5 }
        // Eli's id is 5, which is squad index 4.
        assertEquals("Eli", match.squad[match.bowler - 1].fullName)
        // the over's end changed ends: Bina faces Eli
        assertEquals(2, ball(R.id.score_one)["BATSMAN"].asInt)
    }

    @Test
    @Config(qualifiers = "h1000dp") // room on the screen for the bowler's row
    fun theBowlersOversOnADeviceInGerman() { // G4
        // The default locale is saved so that the finally block can restore it for the other tests
        // in the same run.
        val locale = Locale.getDefault()
        // a device whose numbers take a decimal comma
        Locale.setDefault(Locale.GERMANY)
        try {
            with(LiveMatch().keypad()) {
                ball(R.id.score_zero)
                ball(R.id.score_zero)
                AppRun.waitFor<Boolean>("the second ball on screen") { text(R.id.overs) == "(0.2/20)" }
                val dev = row(screen.findViewById(R.id.bowler_recycler), "Dev")
                // Under the German locale the bowler's overs must still read "0.2" with a point,
                // not "0,2".
                assertEquals("0.2", dev.findViewById<TextView>(R.id.over).text.toString())
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun swapTheStriker(): Unit = with(LiveMatch().keypad()) { // G8
        // Asha, already on strike, is picked first: a swap that changes nothing, and the queue goes on
        for (picked in listOf(R.id.player_one_layout, R.id.player_two_layout)) {
            click(R.id.change_striker)
            val swap = ShadowAlertDialog.getLatestDialog() as AlertDialog
            swap.findViewById<View>(picked).performClick()
            swap.findViewById<View>(R.id.select).performClick()
        }
        // After the second pick, Bina (2) is on strike and Asha (1) is the non-striker.
        AppRun.waitFor("Bina on strike") { match.striker == 2 }
        assertEquals(1, match.nonStriker)
        // The next ball is credited to Bina.
        assertEquals(2, ball(R.id.score_two)["BATSMAN"].asInt)
    }

    @Test
    fun undoTheLastBall(): Unit = with(LiveMatch().keypad()) { // G10
        ball(R.id.score_one)
        // The single hands strike to Bina, and the three hands it back to Asha.
        ball(R.id.score_three)
        assertEquals(1, match.striker)
        AppRun.poll(1000) { false } // the queue marks the ball sent
        click(R.id.undo_ball)
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // Undo asks for confirmation first, and the ball is removed only after its positive button
        // is tapped.
        confirm.findViewById<View>(R.id.positive_button).performClick()
        AppRun.waitFor("the last ball undone") { match.balls.size == 1 }
        assertEquals(1, match.balls[0]["RUNS"].asInt)
        // With the three gone, strike returns to where the single left it, with Bina, and the
        // score drops back to 1/0.
        assertEquals(2, match.striker)
        AppRun.waitFor<Boolean>("the score without it") { text(R.id.scored_runs) == "1/0" }
    }

    @Test
    fun theWagonWheelShot(): Unit = with(LiveMatch(wagon = true).keypad()) { // G9
        click(R.id.score_two)
        click(R.id.add_score)
        // placeShot taps at three quarters of the width and a quarter of the height, then returns
        // the wheel's result to the screen.
        placeShot(screen)
        val shot = AppRun.waitFor("the ball in the backend") { match.balls.firstOrNull() }
        val (x, y) = shot["AXIS"].asString.split(",").map { it.toDouble() }
        // The stored AXIS is an "x,y" pair, and this tap must give positive values for both.
        assertTrue("$x,$y", x > 0 && y > 0)
        assertEquals(2, shot["RUNS"].asInt)
        assertEquals("2/0", text(R.id.scored_runs))
    }

    @Test
    fun penaltyRuns(): Unit = with(LiveMatch().keypad()) { // G11
        menu("Penalty runs")
        // Penalty runs are entered as a number, with a reason.
        type(R.id.addRuns, "5")
        type(R.id.addReason, "Ball hit the helmet")
        dialog(R.id.btn_next).performClick()
        AppRun.waitFor("the penalty in the backend") { match.penaltyRuns[match.matchTeamId(true)] }
        // The penalty goes to the batting side, Lions, under its team id; the lookup is null until
        // it arrives, which keeps the wait going.
        assertEquals(5, match.penaltyRuns[match.matchTeamId(true)])
        // The 5 penalty runs show in the score even though no ball has been bowled.
        assertEquals("5/0", text(R.id.scored_runs))
    }

    @Test
    fun aBatsmanRetiresHurtAndComesBack(): Unit = with(LiveMatch().keypad()) { // G12
        menu("Retire batsman")
        // player_one_layout picks Asha, who is then listed in retiredHurt and leaves the striker
        // slot empty (0).
        dialog(R.id.player_one_layout).performClick()
        dialog(R.id.btnNext).performClick()
        AppRun.waitFor("Asha retired in the backend") { 1 in match.retiredHurt }
        assertEquals(0, match.striker)
        AppRun.showing(screen, screen.getString(R.string.choose_striker_text))
        // Choosing Asha again takes her off the retired list and puts her back on strike.
        choose("Asha")
        AppRun.waitFor("Asha back at the crease") { match.striker == 1 }
        assertTrue(match.retiredHurt.isEmpty())
        AppRun.waitFor<Boolean>("the keypad") { screen.findViewById<View>(R.id.score_keyboard).isShown }
    }

    @Test
    fun aBatsmanTimedOut(): Unit = with(LiveMatch { striker = 0 }) { // G13
        AppRun.showing(screen, screen.getString(R.string.choose_striker_text))
        menu("Timed out batsman")
        // The player list is picked from the latest showing dialog that has recycler_players.
        row(dialog(R.id.recycler_players) as RecyclerView, "Cara").performClick()
        dialog(R.id.btn_next).performClick()
        AppRun.waitFor("Cara timed out in the backend") { 3 in match.timedOut }
        // Timing Cara out counts as a wicket with no run and no ball.
        AppRun.waitFor<Boolean>("the wicket on screen") { text(R.id.scored_runs) == "0/1" }
    }

    @Test
    fun aBowlerRetiresMidOver(): Unit = with(LiveMatch().keypad()) { // G14
        // One ball is bowled first, so Dev retires in the middle of an over.
        ball(R.id.score_one)
        menu("Retire bowler")
        dialog(R.id.positive_button).performClick()
        AppRun.waitFor("Dev retired in the backend") { 4 in match.retiredBowlers }
        // The retired bowler is cleared to 0, and the screen asks for another bowler to finish the
        // over.
        assertEquals(0, match.bowler)
        AppRun.showing(screen, screen.getString(R.string.choose_bowler_text))
    }

    /** Takes the device off its network or back on, as its connectivity reports it to the app and to WorkManager. */
    private fun LiveMatch.network(on: Boolean) {
        // The app and WorkManager both learn of the change: the first through the active network
        // info and broadcast, the second through the registered network callbacks.
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        val state = if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_MOBILE, 0, true, state))
        val network = connectivity.activeNetwork
        shadowOf(connectivity).networkCallbacks.forEach {
            // When the device goes offline, activeNetwork can be null; in that case the callback
            // is skipped instead of calling onLost.
            if (on) it.onCapabilitiesChanged(network!!, connectivity.getNetworkCapabilities(network)!!) else it.onLost(network ?: return@forEach)
        }
        // The broadcast reaches receivers registered for connectivity changes, such as the one
        // that shows or hides the offline banner.
        screen.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @Test
    fun ballsScoredOfflineAreSentWhenTheNetworkReturns(): Unit = with(LiveMatch().keypad()) { // G22
        network(false)
        val banner = screen.findViewById<View>(R.id.offline_msg_layout)
        AppRun.waitFor("the offline banner") { banner.isShown }
        assertFalse(MyApplication.instance.isConnected)
        // Offline, the ball is added with raw clicks, since ball() would wait for it to reach the
        // backend.
        click(R.id.score_four)
        click(R.id.add_score)
        // The screen counts the ball locally at once, before anything has been sent.
        AppRun.waitFor("the ball on screen") { text(R.id.scored_runs) == "4/0" }
        AppRun.poll(1500) { false }
        // Half a second of waiting with the network off must leave the backend without the ball.
        assertTrue(match.balls.isEmpty())
        network(true)
        // Once the network is back, the queued ball is sent with its 4 runs, and the banner hides.
        assertEquals(4, AppRun.waitFor("the ball sent") { match.balls.firstOrNull() }["RUNS"].asInt)
        assertFalse(banner.isShown)
        assertTrue(MyApplication.instance.isConnected)
    }
}

