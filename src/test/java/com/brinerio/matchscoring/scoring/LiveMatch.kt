package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.match.ScoringActivity
import com.brinerio.matchscoring.R
import com.brinerio.testing.AppRun
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * A live match of the signed-in scorer, tossed (Lions bat) with Asha and Bina at the crease, Cara
 * to come, and Dev bowling to them (Eli and Fay beside him), opened with the Intent that the toss
 * screen's result and match details' "Start Scoring" build: ScoringActivity with the extra
 * match_id. The scoring tests work it through the screen's keys, dialogs and menu.
 */
class LiveMatch(wagon: Boolean = false, setUp: Store.Match.(Store) -> Unit = {}) {
    lateinit var match: Store.Match
    val app = SignedIn("Scorer") { store, user ->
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
        match.scoreSettings = com.google.gson.JsonParser.parseString("""{"WAGON WHEEL": $wagon, "WAGON RUNS": $wagon}""").asJsonObject
        match.setUp(store)
    }
    val screen: ScoringActivity = Robolectric.buildActivity(ScoringActivity::class.java,
        Intent(app.dashboard, ScoringActivity::class.java).putExtra("match_id", match.matchId)).setup().get()

    init {
        AppRun.waitFor("the match on screen") { "Lions vs Tigers" in AppRun.texts(screen.window.decorView) }
    }

    /** Waits until the scoring keypad shows, as it does once the players are at the crease. */
    fun keypad() = apply { AppRun.waitFor<Boolean>("the keypad") { screen.findViewById<View>(R.id.score_keyboard).isShown } }

    fun click(id: Int) = screen.findViewById<View>(id).performClick()

    fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Taps the keys, then the button that adds the ball, and waits until the stand-in holds it. */
    fun ball(vararg keys: Int): JsonObject {
        lastBallSent(match)
        val count = match.balls.size
        keys.forEach { click(it) }
        click(R.id.add_score)
        return AppRun.waitFor("ball ${count + 1} in the backend") { match.balls.getOrNull(count) }
    }

    /** The dialog that the scoring screen shows under tag, once it shows. */
    fun dialog(tag: String): android.app.Dialog = AppRun.waitFor("dialog $tag") {
        val scoring = screen.supportFragmentManager.findFragmentById(R.id.container)!!
        (scoring.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog
    }

    /** The view id of the dialog showing last, once one with it shows. */
    fun dialog(id: Int): View = AppRun.waitFor("a dialog with ${screen.resources.getResourceEntryName(id)}") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)
    }

    fun type(id: Int, text: String) = when (val field = dialog(id)) {
        is EditText -> field.setText(text)
        else -> (field as com.brinerio.cricdost.customviews.CricDostEditText).setText(text)
    }

    /** Taps the positive button of the alert showing now. */
    fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** The row of list that shows name, once it shows. */
    fun row(list: RecyclerView, name: String): View = AppRun.waitFor("$name in the list") {
        (0 until list.childCount).map { list.getChildAt(it) }.find { name in AppRun.texts(it) }
    }

    /** In the players' list that the action button opens, chooses name. */
    fun choose(name: String) {
        click(R.id.action_button)
        val players = dialog("scoring dialog")
        row(players.findViewById(R.id.batsmanRecyclerView), name).performClick()
        players.findViewById<View>(R.id.btnNext).performClick()
    }

    /** Picks the item titled title from the scoring screen's menu. */
    fun menu(title: String) {
        lastBallSent(match)
        click(R.id.pop_up_menu)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        fun list(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val items = list(popup.contentView)!!
        val position = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).title == title }
        items.performItemClick(null, position, 0)
    }

    /** Waits until the scorer's changes queued on the phone are all sent. */
    fun synced() = AppRun.waitFor("the queue sent") {
        com.brinerio.matchscoring.database.DbUtil(screen).getUnsyncedData(match.matchId.toString()).isEmpty()
    }
}

/**
 * Places the shot of the ball that screen adds on the wagon wheel it opened for it (to the off
 * side, in front of the wicket: right of the wheel's centre and above it), and hands it back.
 */
fun placeShot(screen: android.app.Activity) {
    val started = AppRun.nextStarted(screen)
    val wheel = Robolectric.buildActivity(com.brinerio.matchscoring.toss.SecondaryActivityNew::class.java, started).setup().get()
    val image = wheel.findViewById<View>(R.id.img_wagon)
    AppRun.waitFor("the wheel laid out") { image.width > 0 }
    image.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, image.width * 0.75f, image.height * 0.25f, 0))
    wheel.findViewById<View>(R.id.done).performClick()
    shadowOf(screen).receiveResult(started, shadowOf(wheel).resultCode, shadowOf(wheel).resultIntent)
}

/**
 * Waits until the scoring screen's queue of what it sends for match has run dry, as it has between
 * two balls, which a scorer bowls seconds apart.
 */
fun lastBallSent(match: Store.Match) = AppRun.waitFor("the last ball's sending ended") {
    androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosByTag("MATCH_${match.matchId}").get().all { it.state.isFinished }
}
