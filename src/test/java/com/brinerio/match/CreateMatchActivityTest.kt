/*
 * Exercises the match-creation flow under Robolectric against the backend that SignedIn seeds, one
 * fresh signed-in app and Store per test. Robolectric only records the activities a screen starts.
 * The helpers therefore take each queued SearchActivity start, build that activity with the same
 * intent, tap rows in it and hand its result back with receiveResult. A test knows which step of
 * the flow is showing by comparing the navigation graph's current destination with fragment ids.
 * The longest test follows the created match through match details, the toss and two scored balls,
 * and checks the Store's saved setup and ball records.
 */
package com.brinerio.match

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.findNavController
import com.brinerio.backend.Store
import com.brinerio.cricdost.customviews.CricDostEditText
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.utils.Constants
import com.brinerio.matchscoring.toss.TossManageActivity
import com.brinerio.matchscoring.toss.pickPlayer
import com.brinerio.search.SearchActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CreateMatchActivityTest {

    /**
     * Reads the view's text as a String; the id must exist in the activity's current layout, or
     * the null view fails on .text.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Gives null while the graph has no destination yet, so a comparison with a fragment id is
     * simply false and waitFor keeps retrying.
     */
    private fun destination(create: CreateMatchActivity) =
        create.findNavController(R.id.fragmentContainerView).currentDestination?.id

    /** Taps from's view, and in the SearchActivity that it opens for a result, the rows named names, then Next. */
    private fun pick(from: Activity, view: Int, vararg names: String) {
        // The click must come first: it queues the start of SearchActivity that pickIn reads.
        from.findViewById<View>(view).performClick()
        pickIn(from, *names)
    }

    /**
     * Works for any caller that started SearchActivity for a result, including a squad screen that
     * opens it by itself. If nothing was started, the queued start is null and the next line
     * fails.
     */
    private fun pickIn(from: Activity, vararg names: String) {
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, started.intent.component!!.className)
        // setup() runs the search screen to resumed with the caller's own intent, so it lists what
        // that caller asked for (teams or players).
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        // Rows are tapped in the given order, and the screen keeps that order: the E3 test expects
        // the squad's PLAYERS to start with its three names in this order.
        for (name in names) row({ search.findViewById(R.id.recycler_view) }, name).performClick()
        AppRun.poll(300) { false } // the selection reaches the screen's shared state
        search.findViewById<View>(R.id.txt_next).performClick()
        // Feeds whatever SearchActivity set as its result back to the caller under the original
        // intent, so the caller's result handling runs as it would on a device.
        shadowOf(from).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /** The ground typed in part and picked from the grounds that the app lists for it. */
    private fun pickGround(create: Activity, typed: String) {
        val ground = create.findViewById<AutoCompleteTextView>(R.id.autocomplete_ground)
        // Typing part of a name lets the field ask the backend for matching grounds; the wait
        // below holds until the adapter has at least one.
        ground.setText(typed)
        AppRun.waitFor("the grounds") { (ground.adapter?.count ?: 0) > 0 }
        // Forces the suggestions open, because in a test the field does not open them by itself.
        ground.showDropDown()
        // the first ground in the drop-down list that the field shows
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // Depth-first: gives the view itself if it is a ListView, else the first ListView found
        // among its children, else null.
        fun listIn(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        // Retries until the newest window holds a ListView and returns it non-null; an empty
        // window list gives null, which keeps the wait going.
        val list = AppRun.waitFor("the drop-down") { ReflectionHelpers.getField<List<View>>(windows, "mViews").lastOrNull()?.let { listIn(it) } }
        // Acts like a tap on the first suggestion. Test E1 shows that this choice also fills the
        // city and location fields.
        list.performItemClick(list.getChildAt(0), 0, 0)
    }

    /** The match's basics: overs, ground (with its city and address) and players per side. */
    private fun fillBasics(create: CreateMatchActivity, overs: String) {
        // Overs go in as text, and an empty string is what makes the screen's own check refuse
        // Next.
        create.findViewById<CricDostEditText>(R.id.edt_total_overs).text = overs
        pickGround(create, "Wankh")
        // The index and the count are tied: later tests expect TOTAL_PLAYERS of 8 and a PLAYERS
        // array eight long, so changing the index breaks them.
        create.findViewById<Spinner>(R.id.spinner_player_count).setSelection(3) // 8 a side
    }

    /**
     * Both teams belong to the user and carry the test's suffix, so the names that pick taps are
     * unique within that test's search results.
     */
    private fun teams(store: Store, user: Store.User, suffix: String): Pair<Store.Team, Store.Team> =
        store.addTeam(user, "Lions $suffix", "Pune") to store.addTeam(user, "Tigers $suffix", "Pune")

    @Test
    fun setTheMatchBasics() { // E1
        val app = SignedIn("Captain E1")
        val create = app.fromDrawer(R.id.create_match, CreateMatchActivity::class.java)
        AppRun.waitFor("the default overs") { create.findViewById<CricDostEditText>(R.id.edt_total_overs).text == "20" }
        // The prefilled match time ends in M, as a 12-hour AM or PM time does.
        assertTrue(create.findViewById<CricDostEditText>(R.id.txt_match_time).text.endsWith("M"))
        create.findViewById<CricDostEditText>(R.id.edt_total_overs).text = ""
        // Next with no overs must show the toast and leave the graph on the basics fragment, which
        // the following assert checks.
        create.findViewById<View>(R.id.txt_next).performClick()
        AppRun.toasted("Please enter the over count") // the screen's own check: it stays
        assertEquals(R.id.createMatchFragment, destination(create))
        fillBasics(create, "12")
        // The city comes in only after the ground is chosen and its details load, hence a wait and
        // not an assert.
        AppRun.waitFor("the ground's city") { create.findViewById<TextView>(R.id.autocomplete_city).text.toString() == "Mumbai" }
        assertTrue(create.findViewById<CricDostEditText>(R.id.edt_location).text.startsWith("Wankhede Stadium, Churchgate"))
        create.findViewById<View>(R.id.txt_next).performClick()
        AppRun.waitFor("the squads") { destination(create) == R.id.squadTabFragment }
    }

    @Test
    fun pickTeamAAndTeamB() { // E2
        // The setup lambda seeds both teams before the drawer opens the screen, so the search can
        // list them.
        val app = SignedIn("Captain E2") { store, user -> teams(store, user, "E2") }
        val create = app.fromDrawer(R.id.create_match, CreateMatchActivity::class.java)
        // Team A's squad button stays hidden until team A is chosen.
        assertEquals(View.GONE, create.findViewById<View>(R.id.btn_squad_team_a).visibility)
        pick(create, R.id.layout_team_a, "Lions E2")
        pick(create, R.id.layout_team_b, "Tigers E2")
        // Waiting on team B, the last one picked, means both results have been handled before team
        // A is read.
        AppRun.waitFor("both teams") { text(create, R.id.txt_team_b) == "Tigers E2" }
        assertEquals("Lions E2", text(create, R.id.txt_team_a))
        assertEquals(View.VISIBLE, create.findViewById<View>(R.id.btn_squad_team_b).visibility)
    }

    @Test
    fun editASquadWithCaptainViceCaptainAndKeeper() { // E3, then the match made is tossed and scored (G1, G3, G4)
        // lateinit locals are assigned inside the seeding lambda and read only after SignedIn
        // returns, when the lambda has run.
        lateinit var mate: Store.User
        lateinit var keeper: Store.User
        val app = SignedIn("Captain E3") { store, user ->
            val (lions, tigers) = teams(store, user, "E3")
            // The numbers passed to addUser are only the unique device id, country code, number
            // and name that this fixture needs.
            mate = store.addUser("device-mate-e3", "+91", "9500000311", "Mate E3").apply { battingStyle = 2 }
            keeper = store.addUser("device-keeper-e3", "+91", "9500000312", "Keeper E3").apply { battingStyle = 2 }
            store.addTeamPlayer(lions, mate, true)
            store.addTeamPlayer(lions, keeper, true)
            store.addTeamPlayer(tigers, store.addUser("device-bowler-e3", "+91", "9500000313", "Bowler E3").apply { bowlingStyle = 1 }, true)
        }
        val create = app.fromDrawer(R.id.create_match, CreateMatchActivity::class.java)
        pick(create, R.id.layout_team_a, "Lions E3")
        pick(create, R.id.layout_team_b, "Tigers E3")
        fillBasics(create, "10")
        // The wait gives a Boolean, and let ignores it; it only orders the click after the button
        // shows.
        AppRun.waitFor("team A's squad button") { create.findViewById<View>(R.id.btn_squad_team_a).isShown }.let {
            create.findViewById<View>(R.id.btn_squad_team_a).performClick()
        }
        // an empty squad opens the player search by itself
        AppRun.waitFor("the squad preview") { destination(create) == R.id.squadListPreviewFragment }
        // The signed-in captain is picked first, so the squad order is user, Mate, Keeper. The
        // PLAYERS assert below depends on that order.
        pickIn(create, "Captain E3", "Mate E3", "Keeper E3")
        val squad = { create.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view) }
        // The captain mark goes to Mate and not to the team's creator. CAPTAIN in the saved roles
        // must then equal Mate's playerId.
        row(squad, "Mate E3").findViewById<View>(R.id.captain).performClick()
        row(squad, "Keeper E3").findViewById<View>(R.id.wicket_keeper).performClick()
        // Continue returns to the basics screen; each squad is saved before team B's is edited.
        create.findViewById<View>(R.id.txt_continue).performClick()
        AppRun.waitFor("the match's basics") { destination(create) == R.id.createMatchFragment }
        create.findViewById<View>(R.id.btn_squad_team_b).performClick()
        AppRun.waitFor("team B's squad preview") { destination(create) == R.id.squadListPreviewFragment }
        pickIn(create, "Bowler E3")
        create.findViewById<View>(R.id.txt_continue).performClick()
        AppRun.waitFor("the match's basics") { destination(create) == R.id.createMatchFragment }
        create.findViewById<View>(R.id.txt_next).performClick()
        AppRun.waitFor("the squads") { destination(create) == R.id.squadTabFragment }
        create.findViewById<View>(R.id.txt_next).performClick() // team B
        // The second Next, after team B's tab, asks for confirmation, and the dialog's positive
        // button creates the match.
        create.findViewById<View>(R.id.txt_next).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        // The create screen finishes once the match exists, so the Store can be read after this
        // wait.
        AppRun.waitFor("the match to be created") { create.isFinishing }
        // The match is found by team A's name, which only this test uses.
        val match = app.store.matches().first { it.teamA == "Lions E3" }
        val teamA = app.store.matchSetup(match).getAsJsonObject("TEAM_A")
        val roles = teamA.getAsJsonObject("PLAYER_ROLES")
        assertEquals(mate.playerId, roles.get("CAPTAIN").asInt)
        assertEquals(keeper.playerId, roles.get("WICKET_KEEPER").asInt)
        // the three picked, then empty places up to 8 a side
        assertEquals(listOf(app.user.playerId, mate.playerId, keeper.playerId, 0, 0, 0, 0, 0),
            teamA.getAsJsonArray("PLAYERS").map { it.asInt })
        // match details tosses it: the Lions bat, Mate and Keeper open, Bowler bowls, and two balls are scored
        val intent = AppRun.waitFor("match details") {
            // Drains the queue of started activities, skipping the search starts queued earlier,
            // until one names match details. The sequence ends at the first null, so firstOrNull
            // gives null until that start exists, and waitFor retries.
            generateSequence { shadowOf(create).nextStartedActivity }.firstOrNull { it.component?.className == Constants.MATCH_DETAILS_ACTIVITY }
        }
        val details = Robolectric.buildActivity(ViewMatchActivity::class.java, intent).setup().get()
        AppRun.showing(details, "Go For Toss")
        details.findViewById<View>(R.id.txt_action).performClick()
        val tossStart = AppRun.waitFor("the toss") { shadowOf(details).nextStartedActivityForResult }
        val toss = Robolectric.buildActivity(TossManageActivity::class.java, tossStart.intent).setup().get()
        AppRun.showing(toss, "Tigers E3")
        // The order matters: manual toss, team A wins it, chooses to bat, submit. That makes Lions
        // the batting side, which the next check shows.
        listOf(R.id.manual_toss, R.id.team_a_layout, R.id.batting_layout, R.id.submit_button).forEach { toss.findViewById<View>(it).performClick() }
        AppRun.showing(toss, "Batting Team - Lions E3")
        // Mate and Keeper open for the batting side and Bowler bowls for Tigers, the only players
        // each side has.
        pickPlayer(toss, R.id.striker_layout, "Mate E3")
        pickPlayer(toss, R.id.non_striker_layout, "Keeper E3")
        pickPlayer(toss, R.id.bowling_layout, "Bowler E3")
        toss.findViewById<View>(R.id.submit_button).performClick()
        AppRun.waitFor("the toss screen done") { toss.isFinishing }
        // its result goes back by its request code (the pickers' Intents match the toss's, and would take it)
        details.activityResultRegistry.dispatchResult(tossStart.requestCode, shadowOf(toss).resultCode, shadowOf(toss).resultIntent)
        // After the toss result, match details starts the scoring screen, taken here from its
        // queue of started activities.
        val scoring = Robolectric.buildActivity(ScoringActivity::class.java, AppRun.nextStarted(details)).setup().get()
        AppRun.waitFor("the keypad") { scoring.findViewById<View>(R.id.score_keyboard).isShown }
        // each shot placed on the wagon wheel, which the scoring screen shows unless the settings turn it off
        for ((key, balls) in listOf(R.id.score_four to 1, R.id.score_one to 2)) {
            com.brinerio.matchscoring.scoring.lastBallSent(match)
            scoring.findViewById<View>(key).performClick()
            // add_score submits the keyed runs, and placeShot then puts the shot on the wagon
            // wheel before the backend counts the ball.
            scoring.findViewById<View>(R.id.add_score).performClick()
            com.brinerio.matchscoring.scoring.placeShot(scoring)
            // The wait is on the backend's list, so the next ball is only keyed once the previous
            // one is stored.
            AppRun.waitFor("ball $balls in the backend") { match.balls.size == balls }
        }
        // BATSMAN is a 1-based squad number, hence the minus one. Mate faces both balls: the four
        // keeps him on strike, and the single hands strike to Keeper, checked next.
        assertEquals(listOf(mate, mate), match.balls.map { match.squad[it["BATSMAN"].asInt - 1] })
        assertEquals(keeper, match.squad[match.striker - 1])
    }

    @Test
    fun reviewTheSquadsAndCreateTheMatch() { // E4
        // Only the teams are seeded: the squads stay empty and the match is created with empty
        // places.
        val app = SignedIn("Captain E4") { store, user -> teams(store, user, "E4") }
        val create = app.fromDrawer(R.id.create_match, CreateMatchActivity::class.java)
        pick(create, R.id.layout_team_a, "Lions E4")
        pick(create, R.id.layout_team_b, "Tigers E4")
        fillBasics(create, "15")
        create.findViewById<View>(R.id.txt_next).performClick()
        AppRun.waitFor("the squads") { destination(create) == R.id.squadTabFragment }
        // Two presses of Next go through team A's and team B's squad tabs; the dialog then
        // confirms the match.
        create.findViewById<View>(R.id.txt_next).performClick()
        create.findViewById<View>(R.id.txt_next).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        // the new match opens in match details (the team pickers' starts may still be queued before it)
        val details = AppRun.waitFor("match details") {
            // Starts queued by the team pickers come before match details in the queue, so they
            // are drained and skipped.
            generateSequence { shadowOf(create).nextStartedActivity }.firstOrNull { it.component?.className == Constants.MATCH_DETAILS_ACTIVITY }
        }
        // The match is looked up by the id that match details receives; a missing extra would give
        // 0.
        val match = app.store.match(details.getIntExtra(Constants.ARG_MATCH_ID, 0))
        assertEquals("Lions E4", match.teamA)
        assertEquals("Tigers E4", match.teamB)
        // The ground is saved by its name alone, apart from the city and location filled with it.
        assertEquals("Wankhede Stadium", match.ground)
        assertEquals("UPCOMING", match.status)
        val setup = app.store.matchSetup(match)
        assertEquals(15, setup.get("NO_OF_OVERS").asInt)
        assertEquals(8, setup.get("TOTAL_PLAYERS").asInt)
        assertEquals("Mumbai", match.city)
        // The create screen has finished by now, because match details was started after the match
        // was made.
        assertTrue(create.isFinishing)
        // the user's matches list it
        assertTrue(app.store.matches().first() === match)
        // and match details shows it
        AppRun.showing(Robolectric.buildActivity(ViewMatchActivity::class.java, details).setup().get(), match.code)
    }

    @Test
    fun addAGuestPlayerWhoIsNotOnTheApp() { // E5
        // Only team A is picked; its squad button opens the player search, where the guest is
        // made.
        val app = SignedIn("Captain E5") { store, user -> teams(store, user, "E5") }
        val create = app.fromDrawer(R.id.create_match, CreateMatchActivity::class.java)
        pick(create, R.id.layout_team_a, "Lions E5")
        AppRun.waitFor("team A's squad button") { create.findViewById<View>(R.id.btn_squad_team_a).isShown }
        create.findViewById<View>(R.id.btn_squad_team_a).performClick()
        // an empty squad opens the player search by itself
        val started = AppRun.waitFor("the player search") { shadowOf(create).nextStartedActivityForResult }
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        // create_new_player opens a dialog for a player who has no account on the app.
        search.findViewById<View>(R.id.create_new_player).performClick()
        val dialog = AppRun.waitFor("the dialog") { ShadowDialog.getLatestDialog() }
        dialog.findViewById<CricDostEditText>(R.id.edt_name).text = "Guest E5"
        // The first press, with a name and no mobile, fails the dialog's own check, shown as an
        // error text inside the dialog.
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // the dialog's own check: nothing is sent
        AppRun.waitFor("the check") { "Enter player mobile number" in AppRun.texts(dialog.window!!.decorView) }
        dialog.findViewById<CricDostEditText>(R.id.edt_mobile).text = "9500000501"
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // The second press, with a mobile, adds the guest, and the toast confirms it before the
        // search is closed with Next.
        AppRun.toasted("Guest Player added")
        AppRun.poll(300) { false }
        search.findViewById<View>(R.id.txt_next).performClick()
        shadowOf(create).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // row finds the guest's row in the squad list, so the guest is in team A's squad after the
        // result is handled.
        row({ create.findViewById(R.id.recycler_view) }, "Guest E5")
        // single() also shows that the guest was stored exactly once.
        val guest = app.store.users().single { it.fullName == "Guest E5" }
        assertEquals("9500000501", guest.mobile)
    }

    @Test
    fun createATeamInline() { // E6
        val app = SignedIn("Captain E6")
        val create = app.fromDrawer(R.id.create_match, CreateMatchActivity::class.java)
        // No team is seeded, so the search for team A offers only the option to create one.
        create.findViewById<View>(R.id.layout_team_a).performClick()
        val started = shadowOf(create).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        search.findViewById<View>(R.id.create_new_team).performClick()
        val dialog = AppRun.waitFor("the dialog") { ShadowDialog.getLatestDialog() }
        dialog.findViewById<TextView>(R.id.txt_team_name).text = "Falcons E6"
        dialog.findViewById<TextView>(R.id.txt_location).text = "Nagpur, India"
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // Saving the new team finishes the search by itself and returns the team, so Next is not
        // pressed.
        AppRun.waitFor("the new team to be returned") { search.isFinishing }
        shadowOf(create).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        AppRun.waitFor("team A") { text(create, R.id.txt_team_a) == "Falcons E6" }
        val team = app.store.teams().single { it.name == "Falcons E6" }
        assertEquals("Nagpur, India", team.address)
        // The team records the signed-in user as its creator, and the location text as its
        // address.
        assertEquals(app.user.userId, team.createdBy)
    }
}
