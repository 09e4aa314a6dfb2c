package com.brinerio.matchscoring.scoring

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.match.CreateMatchActivity
import com.brinerio.cricdost.models.User
import org.junit.Assert.assertTrue

/** The scoring screen's menu: what the scorer records beside the balls, and where it leads. */
@RunWith(RobolectricTestRunner::class)
class ScoringMenuTest {
    private lateinit var app: SignedIn
    private lateinit var match: Store.Match
    private lateinit var screen: ScoringActivity

    /**
     * A live match of the signed-in scorer after its toss (Lions batting: Asha on strike, Bina,
     * Cleo to come; Chen bowling), opened in scoring with the Intent that match details builds
     * once the toss screen returns RESULT_OK.
     */
    private fun openScoring(setUp: Store.Match.() -> Unit = {}) {
        app = SignedIn("Scorer") { store, user ->
            match = store.addMatch(user, "Lions", "Tigers", "LIVE")
            listOf("Asha", "Bina", "Cleo").forEach { store.addPlayer(match, true, it) }
            listOf("Chen", "Dev").forEach { store.addPlayer(match, false, it) }
            match.tossWon = match.matchTeamId(true)
            match.tossLost = match.matchTeamId(false)
            match.tossDecision = "BAT"
            match.striker = 1
            match.nonStriker = 2
            match.bowler = 4
            match.setUp()
        }
        // the queue of scores to send runs on WorkManager, as the app starts it
        val context = RuntimeEnvironment.getApplication()
        // the device is on a network that reaches the internet, which the queue waits for
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetworkCapabilities.newInstance()
        shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
        val intent = Intent(app.dashboard, ScoringActivity::class.java).putExtra("match_id", match.matchId)
        screen = Robolectric.buildActivity(ScoringActivity::class.java, intent).setup().get()
        AppRun.waitFor("the match on screen") { "Lions vs Tigers" in AppRun.texts(screen.window.decorView) }
    }

    /** Picks the item titled title from the scoring screen's menu. */
    private fun menu(title: String) {
        screen.findViewById<View>(R.id.pop_up_menu).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        fun list(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val items = list(popup.contentView)!!
        val position = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).title == title }
        items.performItemClick(null, position, 0)
    }

    /** The view id of the dialog showing last, once one with it shows. */
    private fun dialog(id: Int): View = AppRun.waitFor("a dialog with ${screen.resources.getResourceEntryName(id)}") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)
    }

    private fun type(id: Int, text: String) = (dialog(id) as EditText).setText(text)

    /** Taps the positive button of the alert showing now. */
    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun tieGoesToASuperOver() { // G20
        openScoring { scoringStatus = "COMPLETED" }
        AppRun.waitFor("the super over prompt") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        confirm()
        AppRun.waitFor("the super over in the backend") { match.superOverMatchId.takeIf { it != 0 } }
        val superOver = app.store.match(match.superOverMatchId)
        assertEquals(1, superOver.overs)
        assertEquals(match.squad, superOver.squad)
        // scoring goes on with the super over, whose openers are still to choose
        AppRun.showing(screen, screen.getString(R.string.choose_striker_text))
    }

    @Test
    fun matchInfoAndARematchAtTheSameGround() { // G24
        openScoring { ground = "Oval" }
        menu("Match info")
        AppRun.waitFor("the match code") { "M${1000 + match.matchId}" in AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        ShadowDialog.getLatestDialog().dismiss()
        menu("Rematch")
        confirm()
        assertEquals(CreateMatchActivity::class.java.name, AppRun.nextStarted(screen).component!!.className)
    }

    @Test
    fun completedMatchGetsItsManOfTheMatch() { // G17
        openScoring { scoringStatus = "COMPLETED"; winner = matchTeamId(true); runner = matchTeamId(false) }
        AppRun.showing(screen, screen.getString(R.string.choose_award_text))
        screen.findViewById<View>(R.id.action_button).performClick()
        val list = AppRun.waitFor("the players") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView) }
        AppRun.waitFor("Bina to choose") { (0 until list.childCount).map { list.getChildAt(it) }.find { "Bina" in AppRun.texts(it) } }.performClick()
        dialog(R.id.btnNext).performClick()
        AppRun.waitFor("the award in the backend") { match.awards.firstOrNull() }
        assertEquals(listOf("Man of the match" to match.squad[1].userId), match.awards.map { it["AWARD_NAME"].asString to it["WINNER_ID"].asInt })
        AppRun.showing(screen, screen.getString(R.string.completed_text))
    }

    @Test
    fun scorerHandsOverTheMatch() { // G23
        openScoring()
        menu("Change scorer")
        val search = AppRun.nextStarted(screen)
        assertEquals("player", search.getStringExtra("type"))
        // the player search returns the player chosen, as SearchActivity does
        val dev = match.squad[4]
        val chosen = Intent().putParcelableArrayListExtra("selected_player", arrayListOf(User(name = dev.fullName, userId = dev.userId.toString())))
        shadowOf(screen).receiveResult(search, android.app.Activity.RESULT_OK, chosen)
        AppRun.waitFor("the new scorer in the backend") { match.scorerUserId == dev.userId }
    }
}
