/*
 * Drives the scoring screen's menu and the end-of-match flow through LiveMatch. Each test builds
 * its own match in the store, and the setup lambda can change it before the screen opens. The test
 * then picks a menu item, fills the dialog it shows, and waits until the store's match holds the
 * change. Only after that does it check what the screen shows or which activity it starts next.
 * The screen sends its changes asynchronously, so every backend check goes through AppRun.waitFor
 * rather than a direct assertion.
 */
package com.brinerio.matchscoring.scoring

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.models.User
import com.brinerio.match.CreateMatchActivity
import com.brinerio.match.ViewMatchActivity
import com.brinerio.cricdost.utils.Constants
import android.widget.TextView
import org.junit.Assert.assertTrue
import com.brinerio.matchscoring.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The scoring screen's menu: what the scorer records beside the balls, and where it leads. */
@RunWith(RobolectricTestRunner::class)
class ScoringMenuTest {

    /**
     * The setup marks scoring COMPLETED with no balls and no winner or runner set, and the screen
     * is expected to open straight onto the super over prompt.
     */
    @Test
    fun tieGoesToASuperOver(): Unit = with(LiveMatch { scoringStatus = "COMPLETED" }) { // G20
        // getLatestAlertDialog can be null or an earlier dialog, so the wait holds until a showing
        // alert exists before confirm() taps its positive button.
        AppRun.waitFor("the super over prompt") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        confirm()
        // takeIf turns the unset id 0 into null, so the wait ends only once the backend has linked
        // a super over match.
        AppRun.waitFor("the super over in the backend") { match.superOverMatchId.takeIf { it != 0 } }
        val superOver = app.store.match(match.superOverMatchId)
        // The super over is a one-over match that keeps the same squad as the tied match.
        assertEquals("1", superOver.overs)
        assertEquals(match.squad, superOver.squad)
        // scoring goes on with the super over, whose openers are still to choose
        AppRun.showing(screen, screen.getString(R.string.choose_striker_text))
    }

    @Test
    fun matchInfoAndARematchAtTheSameGround(): Unit = with(LiveMatch { ground = "Oval" }) { // G24
        menu("Match info")
        // The match code is "M" followed by 1000 plus the match id; for example, match id 7 reads
        // "M1007".
        AppRun.waitFor("the match code") { "M${1000 + match.matchId}" in AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        // The info dialog is closed before the menu is opened again, so the popup and the rematch
        // alert are the dialogs found next.
        ShadowDialog.getLatestDialog().dismiss()
        menu("Rematch")
        confirm()
        // Confirming the rematch starts the match creation screen, which the test checks by its
        // class name.
        assertEquals(CreateMatchActivity::class.java.name, AppRun.nextStarted(screen).component!!.className)
    }

    @Test
    fun completedMatchGetsItsManOfTheMatch(): Unit = with(LiveMatch { scoringStatus = "COMPLETED"; winner = matchTeamId(true); runner = matchTeamId(false) }) { // G17
        AppRun.showing(screen, screen.getString(R.string.choose_award_text))
        click(R.id.action_button)
        // The award dialog is looked up as the latest dialog that contains a recyclerView; the
        // wait covers the time before it shows.
        val list = AppRun.waitFor("the players") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Bina was the second batter added, so she sits at squad index 1, which the WINNER_ID
        // check below relies on.
        row(list, "Bina").performClick()
        dialog(R.id.btnNext).performClick()
        AppRun.waitFor("the award in the backend") { match.awards.firstOrNull() }
        // Each award's JSON is reduced to a (name, winner id) pair, so the list must hold exactly
        // one Man of the match award for Bina.
        assertEquals(listOf("Man of the match" to match.squad[1].userId), match.awards.map { it["AWARD_NAME"].asString to it["WINNER_ID"].asInt })
        // the award given, the label leads on to match details
        AppRun.waitFor("the completed label") { text(R.id.action_text) == screen.getString(R.string.completed_text) }
        // Once the award is saved, the action button opens match details.
        click(R.id.action_button)
        assertEquals(com.brinerio.match.ViewMatchActivity::class.java.name, AppRun.nextStarted(screen).component!!.className)
    }

    @Test
    fun aChaseThatPassesItsTargetEndsTheMatch(): Unit = with(LiveMatch {
        // Lions made 4; Tigers chase with Dev and Eli at the crease, Asha bowling
        balls.add(com.google.gson.JsonParser.parseString("""{"INNING": 1, "OVER": "0.1", "RUNS": 4, "EXTRAS_TYPE": "", "BATSMAN": 1, "NON_STRIKER": 2, "BOWLER": 4}""").asJsonObject)
        // Player ids are 1-based squad positions: 4 and 5 are Dev and Eli, and 1 is Asha.
        innings = 2; striker = 4; nonStriker = 5; bowler = 1
    }.keypad()) { // G17
        // The six takes Tigers from 0 to 6, past Lions' 4, so the backend ends the match without
        // any further ball.
        ball(R.id.score_six)
        AppRun.waitFor("the match completed in the backend") { match.status == "COMPLETED" }
        AppRun.showing(screen, screen.getString(R.string.choose_award_text))
        click(R.id.action_button)
        val list = AppRun.waitFor("the players") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Dev is picked as the award winner, so the flow reaches the completed label before the
        // button leads to match details.
        row(list, "Dev").performClick()
        dialog(R.id.btnNext).performClick()
        AppRun.waitFor("the completed label") { text(R.id.action_text) == screen.getString(R.string.completed_text) }
        click(R.id.action_button)
        assertEquals(ViewMatchActivity::class.java.name, AppRun.nextStarted(screen).component!!.className)
    }

    @Test
    fun scorerHandsOverTheMatch(): Unit = with(LiveMatch()) { // G23
        menu("Change scorer")
        // Change scorer opens the player search, which the test identifies by its "type" extra.
        val search = AppRun.nextStarted(screen)
        assertEquals("player", search.getStringExtra("type"))
        // the player search returns the player chosen, as SearchActivity does
        val eli = match.squad[4]
        // User takes its id as a String, so the backend's numeric id is converted.
        val chosen = Intent().putParcelableArrayListExtra("selected_player", arrayListOf(User(name = eli.fullName, userId = eli.userId.toString())))
        shadowOf(screen).receiveResult(search, android.app.Activity.RESULT_OK, chosen)
        AppRun.waitFor<Boolean>("the new scorer in the backend") { match.scorerUserId == eli.userId }
        // the stand-in's scorer_revoked reaches this screen: what it kept is synced, and it closes
        val exit = AppRun.waitFor("the scorer changed") {
            // Every shown dialog is scanned, because the Exit button may not be on the most recent
            // one; only a visible submit button labelled "Exit" matches.
            ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.submit)?.takeIf { b -> b.isShown && b.text == "Exit" } }
        }
        exit.performClick()
        // Tapping Exit finishes the scoring screen, since this user no longer scores the match.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aBreakWithANoteThenPlayResumes(): Unit = with(LiveMatch().keypad()) { // G15
        // The note typed in the break dialog is stored as the match's statusInfo.
        menu("Break")
        type(R.id.edt_notes, "Drinks")
        dialog(R.id.addInfo).performClick()
        AppRun.waitFor("the break in the backend") { match.scoringStatus == "BREAK" }
        assertEquals("Drinks", match.statusInfo)
        // During the break the action label offers to resume, and confirming moves the status back
        // to LIVE and brings the keypad back.
        AppRun.showing(screen, screen.getString(R.string.resume_break))
        click(R.id.action_button)
        dialog(R.id.positive_button).performClick()
        AppRun.waitFor("play resumed in the backend") { match.scoringStatus == "LIVE" }
        keypad()
    }

    @Test
    fun declareTheFirstInningsWithARevisedTarget(): Unit = with(LiveMatch().keypad()) { // G16
        menu("Declare innings")
        // The first innings is declared with 120 runs, and "Rain" is given as the reason.
        type(R.id.edt_team_a_runs, "120")
        type(R.id.edt_reason, "Rain")
        // overs with a point and no balls after it are refused, and nothing is sent
        type(R.id.edt_total_overs, "18.")
        dialog(R.id.btn_next).performClick()
        AppRun.toasted("Invalid Over Count")
        // A revisedTarget still at 0 shows that the refused overs sent nothing.
        assertEquals(0, match.revisedTarget)
        type(R.id.edt_total_overs, "18")
        // The dialog shows the target as the runs plus one: 120 + 1 = "121".
        assertEquals("121", (dialog(R.id.txt_target_runs) as android.widget.TextView).text.toString())
        dialog(R.id.btn_next).performClick()
        AppRun.waitFor("the target in the backend") { match.revisedTarget == 120 }
        // The revised overs are stored as the text typed, "18".
        assertEquals("18", match.revisedOvers)
        // the chase starts at once, with its openers to choose
        assertEquals(2, match.innings)
        AppRun.showing(screen, screen.getString(R.string.choose_striker_text))
    }

    @Test
    fun declareTheMatchInTheSecondInnings(): Unit = with(LiveMatch { innings = 2; striker = 4; nonStriker = 5; bowler = 1 }) { // G16
        menu("Declare innings")
        // With layout_team_b picked, the backend records Lions, the side that batted first, as the
        // winner.
        dialog(R.id.layout_team_b).performClick()
        type(R.id.edt_reason, "Bad light")
        dialog(R.id.btn_next).performClick()
        AppRun.waitFor("the winner in the backend") { match.winner.takeIf { it != 0 } }
        assertEquals(match.matchTeamId(true), match.winner)
        assertEquals("COMPLETED", match.status)
        // The result line shows the winner followed by the reason in parentheses.
        AppRun.showing(screen, "Lions win the match. (Bad light)")
    }

    @Test
    fun abandonTheMatch(): Unit = with(LiveMatch().keypad()) { // G18
        menu("Abandon match")
        type(R.id.edt_reason, "Rain")
        dialog(R.id.positive_button).performClick()
        AppRun.waitFor("the match abandoned in the backend") { match.status == "ABANDONED" }
        assertEquals("Rain", match.statusInfo)
        AppRun.showing(screen, "Match Abandoned - Rain")
        // After the abandon, the keypad is hidden, so no more balls can be scored.
        assertFalse(screen.findViewById<View>(R.id.score_keyboard).isShown)
    }

    @Test
    fun aTeamBoycotts(): Unit = with(LiveMatch().keypad()) { // G19
        menu("Team boycott")
        // With team_b_layout picked, Tigers become the winner and Lions the runner.
        dialog(R.id.team_b_layout).performClick()
        type(R.id.edt_reason, "Walked off")
        dialog(R.id.submit).performClick()
        AppRun.waitFor("the boycott in the backend") { match.winner.takeIf { it != 0 } }
        assertEquals(listOf(match.matchTeamId(false), match.matchTeamId(true)), listOf(match.winner, match.runner))
        assertEquals("Walked off", match.statusInfo)
        // The boycott reason appears after "Boycott - " in the result line.
        AppRun.showing(screen, "Tigers win the match. (Boycott - Walked off)")
    }

    @Test
    fun scoringSettingsAndTotalOvers(): Unit = with(LiveMatch().keypad()) { // G21
        menu("Scoring settings")
        // One tap on the wide box turns WIDE off in the match's scoreSettings, which is checked
        // once the overs are saved.
        dialog(R.id.wide_check_box).performClick()
        // an over count that is no number is refused with a toast
        type(R.id.totalOvers, "10..5")
        dialog(R.id.submit).performClick()
        AppRun.toasted("Error: multiple points")
        type(R.id.totalOvers, "10")
        dialog(R.id.submit).performClick()
        // Only the accepted value "10" reaches the backend; the refused "10..5" is never sent.
        AppRun.waitFor("the overs in the backend") { match.overs == "10" }
        assertFalse(match.scoreSettings["WIDE"].asBoolean)
        // The overs line shows the new total after a slash.
        AppRun.waitFor<Boolean>("the overs on screen") { "/10" in text(R.id.overs) }
        // saved again, the sheet sends the overs as it shows them ("10.0"), and the balls after it still reach the backend
        menu("Scoring settings")
        dialog(R.id.submit).performClick()
        // ball() returns only when the ball is in the backend, so this line proves sending still
        // works after the second save.
        ball(R.id.score_four)
    }

    @Test
    fun oversWithABallPartEndTheInningsAtThatBall(): Unit = with(LiveMatch().keypad()) { // G21
        menu("Scoring settings")
        // "1.1" overs means one full over plus one ball, so the innings allows seven legal balls.
        type(R.id.totalOvers, "1.1")
        dialog(R.id.submit).performClick()
        AppRun.waitFor("the overs in the backend") { match.overs == "1.1" }
        // Six dot balls end the first over, and the next bowler has to be chosen before play can
        // go on.
        repeat(6) { ball(R.id.score_zero) }
        choose("Eli")
        AppRun.waitFor("Eli bowling") { match.bowler == 5 }
        // After six balls the innings is still live, because the ".1" ball is still owed.
        assertEquals("LIVE", match.scoringStatus)
        ball(R.id.score_zero)
        // The seventh ball is the last one the overs allow, so the innings moves to its break.
        assertEquals("INNINGS-BREAK", match.scoringStatus)
    }

    @Test
    fun shareTheScoreAndOpenTheFullScorecard(): Unit = with(LiveMatch().keypad()) { // G24
        ball(R.id.score_four)
        click(R.id.share_button)
        // The share button starts a chooser whose EXTRA_INTENT carries the shared text; the text
        // must contain the team-score prefix and a web address.
        val share = AppRun.nextStarted(screen).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(share, "View Now!Lions-" in share && "http" in share)
        menu("Full scorecard")
        val details = AppRun.nextStarted(screen)
        assertEquals(ViewMatchActivity::class.java.name, details.component!!.className)
        // Full scorecard opens match details on its SCORECARD tab.
        assertEquals("SCORECARD", details.getStringExtra(Constants.DEFAULT_TAB))
    }

    @Test
    fun addAPhotoToTheMatchsMoments(): Unit = with(LiveMatch().keypad()) { // G24
        // The camera permission is granted first, so the moments button goes on to the picker.
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.CAMERA)
        val photo = java.io.File(screen.cacheDir, "moment.jpg")
        // The picker's result has to point at a real file, so a small 8×8 JPEG is written to the
        // cache first.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        click(R.id.add_moments)
        // the picker returns the photo chosen, as Pix does
        shadowOf(screen).receiveResult(AppRun.nextStarted(screen), android.app.Activity.RESULT_OK,
            Intent().putStringArrayListExtra(com.fxn.pix.Pix.IMAGE_RESULTS, arrayListOf(photo.path)))
        // popUpDone confirms the photo, and the upload should record the signed-in user as
        // UPLOADED_BY.
        dialog(R.id.popUpDone).performClick()
        val moment = AppRun.waitFor("the photo in the backend") { match.moments.firstOrNull() }
        assertEquals(app.user.userId, moment["UPLOADED_BY"].asInt)
    }
}

