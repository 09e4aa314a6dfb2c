/*
 * Drives a tournament's detail screen under Robolectric and checks its leaderboards, award
 * winners, sponsors and About tab against a seeded in-memory store. open builds the seed inside
 * SignedIn's setup block: two entered teams, one tournament match recorded ball by ball, and one
 * match outside the tournament. It then launches TournamentDetailActivity with the tournament id.
 * tab and board move through the tabs and leaderboard tiles, while row and count read the lists.
 * Every test calls open first, because the lateinit app, cup and screen are set only there. The
 * expected ranks and totals are sums over the six tournament balls, so changing one ball changes
 * several tests.
 */
package com.brinerio.cricdost.tournament

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.WebViewActivity
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.tournament.adapters.SponsorImageAdapter
import com.brinerio.cricdost.tournament.view.LeaderBoardBestBatsmanFragment
import com.brinerio.cricdost.tournament.view.LeaderBoardBestBowlerFragment
import com.brinerio.cricdost.tournament.view.LeaderBoardBestFielderFragment
import com.brinerio.cricdost.tournament.view.LeaderBoardFourTrackerFragment
import com.brinerio.cricdost.tournament.view.LeaderBoardHighestScoreFragment
import com.brinerio.cricdost.tournament.view.LeaderBoardMvpFragment
import com.brinerio.cricdost.tournament.view.LeaderBoardSixTrackerFragment
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.tournament.view.TournamentSecondaryActivity
import com.brinerio.cricdost.viewImage.ImageViewActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A tournament's leaderboards, award winners, sponsors and About page (H24-H30). Lions (Asha,
 * Bina) and Tigers (Chen, Dev) played one match of the tournament, scored ball by ball as the
 * scoring screen posts the balls; Asha also scored 50 in a match outside it.
 */
@RunWith(RobolectricTestRunner::class)
class TournamentLeaderboardTest {

    /**
     * Set by open; JUnit builds a fresh instance for each test, so nothing carries over from one
     * test to the next.
     */
    private lateinit var app: SignedIn
    private lateinit var cup: Store.Tournament
    private lateinit var screen: TournamentDetailActivity
    /**
     * Filled by name inside open; it starts empty on each fresh instance, which the phone-number
     * offset on players.size relies on.
     */
    private val players = mutableMapOf<String, Store.User>()

    /** A ball of the match: batsman faces bowler (ids in the match), the other at the non-striker's end. */
    private fun Store.Match.ball(inning: Int, over: String, batsman: Int, other: Int, bowler: Int, runs: Int, howOut: String = "", fielder: Int = 0) {
        balls.add(JsonObject().apply {
            // WICKET is 1 and WHO_OUT is the batsman only when howOut is non-empty; otherwise both
            // are 0. Both extras fields are always 0, so each total the tests expect is a plain
            // sum of RUNS.
            for ((key, value) in mapOf("INNING" to inning, "RUNS" to runs, "EXTRAS" to 0, "EXTRAS1" to 0, "BATSMAN" to batsman,
                "NON_STRIKER" to other, "BOWLER" to bowler, "FIELDER" to fielder, "WICKET" to if (howOut.isEmpty()) 0 else 1,
                "WHO_OUT" to if (howOut.isEmpty()) 0 else batsman)) addProperty(key, value)
            // OVER is a string over.ball, e.g. "0.4" is the fourth ball of the first over.
            addProperty("OVER", over)
            addProperty("HOW_OUT", howOut)
            addProperty("EXTRAS_TYPE", "")
        })
    }

    /** Opens the cup's page, as the search and the feed open it, for its organiser (or a visitor, with setUp). */
    private fun open(job: String, setUp: (Store) -> Unit = {}) {
        // Epoch seconds; the tournament dates below are offsets from it in days of 86400 seconds.
        val now = System.currentTimeMillis() / 1000
        app = SignedIn("Player $job") { store, user ->
            // a month ahead, so that the feed's featured tournaments (the soonest) stay those of its own tests
            cup = store.addTournament("Cup $job", now + 30 * 86400, now + 40 * 86400)
            cup.organizerId = user.userId
            cup.noOfTeams = 8
            val setup = store.setupOf(cup)
            for ((team, names) in listOf("Lions" to listOf("Asha", "Bina"), "Tigers" to listOf("Chen", "Dev"))) {
                val entry = store.addTournamentTeam(setup, store.addTeam(user, team, "Pune"))
                // Each number is 9600000000 plus the count of players added so far (0 to 3) plus
                // ten times the job's hash reduced to 0..99999. Kotlin's mod keeps that value
                // non-negative, so the four guests of one job always differ. Each guest's id also
                // joins the team's tournament entry.
                for (name in names) players[name] = store.addGuest("+91", (9600000000L + players.size + 10 * job.hashCode().mod(100000)).toString(), name).also { entry.players.add(it.userId) }
            }
            val match = store.addMatch(user, "Lions", "Tigers", "COMPLETED")
            match.tournamentId = cup.tournamentId
            for (name in listOf("Asha", "Bina", "Chen", "Dev")) {
                // Squad order Asha, Bina, Chen, Dev gives the match ids 1 to 4 that ball takes;
                // inTeamA runs parallel to squad and is true for the Lions.
                match.squad.add(players[name]!!)
                match.inTeamA.add(name == "Asha" || name == "Bina")
            }
            // Lions: Asha 4, 6, 1 off Chen; Bina caught by Dev. Tigers: Chen 4 off Asha, then run out by Bina
            match.ball(1, "0.1", 1, 2, 3, 4)
            match.ball(1, "0.2", 1, 2, 3, 6)
            match.ball(1, "0.3", 1, 2, 3, 1)
            match.ball(1, "0.4", 2, 1, 3, 0, "Caught", fielder = 4)
            match.ball(2, "0.1", 3, 4, 1, 4)
            match.ball(2, "0.2", 3, 4, 1, 0, "Run out", fielder = 2)
            // No tournamentId is set, so this match stays outside the cup; its single 50 by Asha
            // (with non-striker and bowler 0) must reach no board.
            val friendly = store.addMatch(user, "Lions", "Rovers", "COMPLETED")
            friendly.squad.add(players["Asha"]!!)
            friendly.inTeamA.add(true)
            friendly.ball(1, "0.1", 1, 0, 0, 50)
            setUp(store)
        }
        // The screen is targeted by class name, with the tournament id passed as a string extra;
        // setup() takes the activity through create, start and resume.
        val intent = Intent().setClassName(app.dashboard, "com.brinerio.cricdost.tournament.view.TournamentDetailActivity")
            .putExtra("TOURNAMENT_ID", cup.tournamentId.toString())
        screen = Robolectric.buildActivity(TournamentDetailActivity::class.java, intent).setup().get()
        AppRun.showing(screen, "Cup $job")
    }

    private fun tab(title: String) {
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        // The wait ends only once a tab titled exactly title exists, and only then is that tab
        // selected.
        AppRun.waitFor("tab $title") { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == title } }.select()
    }

    /** Opens the leaderboard tile tile of the LEADERBOARD tab. */
    private fun board(tile: Int): TournamentSecondaryActivity {
        tab("LEADERBOARD")
        // The tile is clicked only once it is shown, i.e. once the LEADERBOARD page is visible;
        // app.open then yields the TournamentSecondaryActivity that the click started.
        AppRun.waitFor("the tile") { screen.findViewById<View>(tile)?.takeIf { it.isShown } }.performClick()
        return app.open(screen, TournamentSecondaryActivity::class.java)
    }

    /** The texts of the row of list id that shows name. */
    private fun row(activity: Activity, id: Int, name: String) = AppRun.texts(Rows.row({ activity.findViewById(id) }, name))

    /** Waits until list id of activity holds count rows. */
    private fun count(activity: Activity, id: Int, count: Int) =
        AppRun.waitFor("$count rows") { activity.findViewById<RecyclerView>(id).adapter?.itemCount == count }

    @Test
    fun leaderboardHubOpensEachBoard() { // H24
        open("H24")
        val boards = listOf(R.id.mvp to LeaderBoardMvpFragment::class.java, R.id.best_batsman to LeaderBoardBestBatsmanFragment::class.java,
            R.id.best_bowler to LeaderBoardBestBowlerFragment::class.java, R.id.best_fielder to LeaderBoardBestFielderFragment::class.java,
            R.id.four_layout to LeaderBoardFourTrackerFragment::class.java, R.id.six_layout to LeaderBoardSixTrackerFragment::class.java,
            R.id.highest_score to LeaderBoardHighestScoreFragment::class.java)
        // Each of the seven tiles must open the secondary screen with the same tournament id
        // string. The wait ends only when the fragment in its container is of the expected type.
        for ((tile, type) in boards) {
            val page = board(tile)
            assertEquals(cup.tournamentId.toString(), page.intent.getStringExtra("TOURNAMENT_ID"))
            AppRun.waitFor(type.simpleName) { page.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { type.isInstance(it) } }
        }
    }

    @Test
    fun mvpRanksThePlayersAndFiltersByTeam() { // H25
        open("H25")
        val mvp = board(R.id.mvp)
        // All four squad players get a row. A row's texts begin with the two-digit rank, the name
        // and the team, so take(3) pins Chen first; his points, 2.4, appear later in the row.
        count(mvp, R.id.mvp_recycler, 4)
        assertEquals(listOf("01", "Chen", "Tigers"), row(mvp, R.id.mvp_recycler, "Chen").take(3))
        assertTrue("2.4" in row(mvp, R.id.mvp_recycler, "Chen"))
        assertEquals("02", row(mvp, R.id.mvp_recycler, "Asha")[0])
        // Tapping Tigers in the team filter leaves just the two Tigers, Chen and Dev, and Asha
        // must disappear.
        Rows.row({ mvp.findViewById(R.id.team_recycler_view) }, "Tigers").performClick()
        count(mvp, R.id.mvp_recycler, 2)
        row(mvp, R.id.mvp_recycler, "Dev")
        assertFalse("Asha" in AppRun.texts(mvp.findViewById(R.id.mvp_recycler)))
    }

    @Test
    fun bestBatsmanBowlerAndFielder() { // H26
        open("H26")
        val batsmen = board(R.id.best_batsman)
        // Four rows, one per squad player; Asha leads with 4+6+1 = 11.
        count(batsmen, R.id.best_batsman_recycler, 4)
        val asha = row(batsmen, R.id.best_batsman_recycler, "Asha")
        assertEquals(listOf("01", "Asha", "Lions"), asha.take(3))
        assertTrue("11" in asha) // not the 50 of the match outside the cup
        val bowlers = board(R.id.best_bowler)
        // Only Chen and Asha bowled, hence two rows. Chen's four balls went for 4+6+1+0 = 11 with
        // one wicket, shown as 1/11, and he ranks first.
        count(bowlers, R.id.best_bowler_recycler, 2)
        assertEquals("01", row(bowlers, R.id.best_bowler_recycler, "Chen")[0])
        assertTrue("1/11" in row(bowlers, R.id.best_bowler_recycler, "Chen"))
        val fielders = board(R.id.best_fielder)
        // Dev took the catch and Bina made the run out, so the board holds exactly these two.
        count(fielders, R.id.best_fielder_recycler, 2)
        row(fielders, R.id.best_fielder_recycler, "Bina")
        row(fielders, R.id.best_fielder_recycler, "Dev")
    }

    @Test
    fun foursSixesAndHighestScores() { // H27
        open("H27")
        val fours = board(R.id.four_layout)
        // Asha and Chen hit one four each: two rows, and a boundary total of 2.
        count(fours, R.id.recycler_view, 2)
        row(fours, R.id.recycler_view, "Chen")
        assertEquals("2", fours.findViewById<android.widget.TextView>(R.id.boundary_count).text.toString())
        val sixes = board(R.id.six_layout)
        // Asha's 6 is the only six in the cup; the outside match's 50 adds nothing.
        count(sixes, R.id.recycler_view, 1)
        assertTrue("1" in row(sixes, R.id.recycler_view, "Asha"))
        val scores = board(R.id.highest_score)
        // All four players are listed; Asha's 11 ranks above Chen's 4.
        count(scores, R.id.recycler_view, 4)
        assertEquals("01", row(scores, R.id.recycler_view, "Asha")[0])
        assertEquals("02", row(scores, R.id.recycler_view, "Chen")[0])
    }

    @Test
    fun awardWinnersAddedAndRemoved() { // H28
        open("H28")
        // The award goes straight into the store after the screen has opened, and the AWARDS tab
        // is expected to list it with its add-winner tile.
        cup.awards.add(JsonObject().apply {
            for ((key, value) in mapOf("AWARD_ID" to "1", "AWARD_NAME" to "Man of the Series", "AMOUNT" to "500", "IS_TROPHY" to "1", "TOURNAMENT_AWARD_ID" to "${cup.tournamentId}-1"))
                addProperty(key, value)
        })
        tab("AWARDS")
        val add = Rows.row({ screen.findViewById(R.id.recycler_view) }, "Man of the Series").findViewById<View>(R.id.add_winner_layout)
        AppRun.waitFor("the add tile") { add.takeIf { it.isShown } }.performClick()
        // The add tile starts the player picker for a result. The test builds that picker from the
        // started intent, picks Chen and submits. It then hands the picker's result code and
        // intent back to the screen by hand.
        val started = AppRun.waitFor("the players' page") { shadowOf(screen).nextStartedActivityForResult }
        val pick = Robolectric.buildActivity(TournamentSecondaryActivity::class.java, started.intent).setup().get()
        Rows.row({ pick.findViewById(R.id.player_recycler) }, "Chen").performClick()
        pick.findViewById<View>(R.id.submit).performClick()
        shadowOf(screen).receiveResult(started.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        // The winner reaches the store asynchronously, so the check waits for exactly one entry.
        AppRun.waitFor("the winner kept") { app.store.awardWinners(cup).size == 1 }
        assertEquals(players["Chen"]!!.userId, app.store.awardWinners(cup)[0].userId)
        val winner = Rows.row({ screen.findViewById(R.id.awards_recycler_view) }, "Chen")
        winner.findViewById<View>(R.id.remove_winner).performClick()
        // Removing asks for confirmation; txtUpdate is the confirming button.
        AppRun.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.txtUpdate).performClick()
        AppRun.waitFor("the winner removed") { app.store.awardWinners(cup).isEmpty() }
        AppRun.waitFor("the winner gone") { "Chen" !in AppRun.texts(screen.findViewById(R.id.recycler_view)) }
    }

    @Test
    fun sponsorsWithImagesAndLinks() { // H29
        open("H29")
        tab("SPONSORS")
        AppRun.waitFor("add sponsor") { screen.findViewById<View>(R.id.add_sponsor)?.takeIf { it.isShown } }.performClick()
        val name = AppRun.waitFor("the sponsor dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        name.findViewById<EditText>(R.id.sponsor_name).setText("Acme Bats")
        name.findViewById<View>(R.id.add_sponsor).performClick()
        // A supplier, so each lookup finds the list as it is currently bound.
        val sponsors = { screen.findViewById<RecyclerView>(R.id.recycler_view) }
        val row = Rows.row(sponsors, "Acme Bats")
        assertEquals(listOf("Acme Bats"), app.store.sponsors(cup).map { it.title })
        // an image with a link: picked, titled and sent
        AppRun.waitFor("the add image tile") { row.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }.findViewById<View>(R.id.add_sponsor_layout).performClick()
        // Requiring select_image ensures the dialog found is the image dialog, not the earlier
        // sponsor-name one.
        val dialog = AppRun.waitFor("the image dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.select_image) != null } }
        dialog.findViewById<View>(R.id.select_image).performClick()
        // a picture that the device's storage serves (the dialog decodes it with ImageDecoder, which reads a stream here)
        val photo = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fsponsor.jpg")
        // Registering the supplier makes the content resolver serve these bytes whenever this uri
        // is opened.
        shadowOf(screen.contentResolver).registerInputStreamSupplier(picked) { photo.inputStream() }
        val pickImage = AppRun.waitFor("the picker") { shadowOf(screen).nextStartedActivityForResult }
        // The picker's answer is RESULT_OK with the chosen uris in a parcelable list under
        // PICTURES.
        shadowOf(screen).receiveResult(pickImage.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PICTURES", arrayListOf(picked)))
        dialog.findViewById<EditText>(R.id.sponsor_title).setText("Acme")
        // The link ends in a space; the stored WEBSITE_URL checked below has none.
        dialog.findViewById<EditText>(R.id.sponsor_url).setText("https://acme.example.com ")
        dialog.findViewById<View>(R.id.add_sponsor).performClick()
        AppRun.waitFor("the image kept") { app.store.sponsors(cup)[0].images.size == 1 }
        val image = app.store.sponsors(cup)[0].images[0]
        assertEquals(listOf("https://acme.example.com", "40", "20"), listOf("WEBSITE_URL", "IMAGE_WIDTH", "IMAGE_HEIGHT").map { image[it].asString })
        // a tap opens its link
        val images = { Rows.row(sponsors, "Acme Bats").findViewById<RecyclerView>(R.id.recyclerView) }
        // Two children: the add tile and the new image.
        AppRun.waitFor("the image") { images().childCount == 2 }
        images().getChildAt(1).findViewById<View>(R.id.sponsor_image).performClick()
        val web = AppRun.nextStarted(screen)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://acme.example.com", web.getStringExtra("URL"))
        // a long press, then delete, removes the image; an image without a link opens in the image viewer
        app.store.sponsors(cup)[0].images.add(JsonObject().apply { addProperty("IMAGE_ID", "900"); addProperty("IMAGE_URL", image["IMAGE_URL"].asString) })
        // The long press reveals the delete control on the first real image, the one with the
        // link.
        images().getChildAt(1).findViewById<View>(R.id.sponsor_image).performLongClick()
        images().getChildAt(1).findViewById<View>(R.id.layout_delete).performClick()
        AppRun.waitFor("the image removed") { app.store.sponsors(cup)[0].images.map { it["IMAGE_ID"].asString } == listOf("900") }
        // currentList index 1 is the first item after the add tile. Waiting for both it and the
        // child count avoids clicking a view still bound to the deleted image.
        AppRun.waitFor("the other image") { (images().adapter as SponsorImageAdapter).currentList.getOrNull(1)?.IMAGE_ID == "900" && images().childCount == 2 }
        images().getChildAt(1).findViewById<View>(R.id.sponsor_image).performClick()
        // Started activities queue up; the sequence drains them until one targets the image
        // viewer, skipping any started earlier.
        AppRun.waitFor("the image viewer") { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == ImageViewActivity::class.java.name } }
        // the sponsor deleted
        Rows.row(sponsors, "Acme Bats").findViewById<View>(R.id.sponsor_delete).performClick()
        AppRun.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.txtUpdate) != null } }.findViewById<View>(R.id.txtUpdate).performClick()
        AppRun.waitFor("the sponsor removed") { app.store.sponsors(cup).isEmpty() }
        AppRun.waitFor("no sponsors") { screen.findViewById<View>(R.id.no_sponsor_msg).isShown }
    }

    @Test
    fun aVisitorSeesWinnersAndSponsorsWithoutTheAdminsControls() {
        // setUp runs inside the seed. Moving organizerId to another guest makes the signed-in user
        // a visitor, and the winner and sponsor are seeded directly in the store.
        open("visitor") { store ->
            cup.organizerId = store.addGuest("+91", "9600099999", "Organiser elsewhere").userId
            cup.awards.add(JsonObject().apply { addProperty("AWARD_ID", "1"); addProperty("AWARD_NAME", "Best Catch"); addProperty("AMOUNT", "0"); addProperty("IS_TROPHY", "1"); addProperty("TOURNAMENT_AWARD_ID", "v-1") })
            store.addAwardWinner(cup, "1", players["Dev"]!!)
            store.addSponsor(cup, "Acme Balls")
        }
        tab("AWARDS")
        val winner = Rows.row({ screen.findViewById(R.id.awards_recycler_view) }, "Dev")
        // For a visitor the remove control is GONE rather than merely hidden.
        assertEquals(View.GONE, winner.findViewById<View>(R.id.remove_winner).visibility)
        assertFalse("+ Add winner" in AppRun.texts(screen.findViewById(R.id.recycler_view)))
        tab("SPONSORS")
        val sponsor = Rows.row({ screen.findViewById(R.id.recycler_view) }, "Acme Balls")
        // Neither adding nor deleting sponsors is offered to a visitor.
        assertFalse(screen.findViewById<View>(R.id.add_sponsor).isShown)
        assertFalse(sponsor.findViewById<View>(R.id.sponsor_delete).isShown)
    }

    @Test
    fun aboutPageWhenItsFlagIsOn() { // H30
        open("H30")
        tab("ABOUT US")
        // The About tab is recognised by some text on the window that starts with "Version ".
        AppRun.waitFor("the about page") { AppRun.texts(screen.window.decorView).any { it.startsWith("Version ") } }
    }
}
