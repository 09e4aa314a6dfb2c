/*
 * Covers a tournament's detail screen as its organiser sees it: the match list, knock-out, league
 * and custom fixtures, scheduling and the points table. open builds the tournament and its teams
 * in the fake backend during sign-in, then reaches the screen through the drawer's tournament
 * search, and reopen repeats that last step on the same search. Tests switch tabs with tab, find
 * rows through the lambdas from list, and work dialog fragments found by tag with dialog, view and
 * texts. The scheduling tests go through fill and pick, which drive the date and time pickers and
 * a player search started for a result.
 */
package com.brinerio.cricdost.tournament

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.match.ViewMatchActivity
import com.brinerio.search.SearchActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tournament's matches, fixtures, scheduling and points table (H18-H23), opened as the drawer's tournament search opens it. */
@RunWith(RobolectricTestRunner::class)
class TournamentFixturesTest {

    private lateinit var app: SignedIn
    private lateinit var cup: Store.Tournament
    private lateinit var screen: TournamentDetailActivity
    /**
     * open fills this list in the order the names are given, so teams[0] is the first name; each
     * test instance starts with it empty.
     */
    private val teams = mutableListOf<Store.Team>()
    /**
     * This is a getter, so each read asks the store for the cup's current fixtures.
     */
    private val fixtures get() = app.store.fixturesOf(cup)
    private lateinit var search: SearchActivity

    /** Opens the cup from the search's row, as a user taps it. */
    private fun reopen() {
        // Filters the search by the cup's name, then taps its row.
        Rows.search(search, cup.name, 1)
        Rows.row({ search.findViewById<RecyclerView>(R.id.recycler_view) }, cup.name).performClick()
        screen = app.open(search, TournamentDetailActivity::class.java)
        // The cup's name on screen marks it as opened.
        AppRun.showing(screen, cup.name)
    }

    /**
     * Signs in the organiser of "Cup job", a tournament of type with teams joined (two players
     * each: its owner, a guest, and a second guest), and opens it from the drawer's tournament search.
     */
    private fun open(job: String, type: String, vararg names: String, setUp: (Store, Store.User) -> Unit = { _, _ -> }) {
        // Time is in seconds: the cup opens a day from now and closes ten days from now.
        val now = System.currentTimeMillis() / 1000
        app = SignedIn("Organiser $job") { store, user ->
            cup = store.addTournament("Cup $job", now + 86400, now + 10 * 86400)
            cup.organizerId = user.userId
            cup.fixtureType = type
            cup.noOfTeams = names.size
            cup.overs = 2
            cup.playersPerTeam = 2
            names.forEachIndexed { i, name ->
                val owner = store.addGuest("+91", "96${job.filter(Char::isDigit).padStart(3, '0')}0${i}0", "Captain of $name")
                val team = store.addTeam(owner, name, "Pune").also { teams.add(it) }
                val mate = store.addGuest("+91", "96${job.filter(Char::isDigit).padStart(3, '0')}0${i}1", "Mate of $name")
                store.addTeamPlayer(team, mate, true)
                // Enters the team in the tournament's setup with both of its players.
                store.addTournamentTeam(store.setupOf(cup), team).apply { players.add(owner.userId); players.add(mate.userId); paymentStatus = "16" }
            }
            // setUp runs last, once the cup and teams exist, so it can build matches between them.
            setUp(store, user)
        }
        // The search runs here first; reopen runs it again and taps the row, and later steps reuse
        // it to come back.
        search = app.fromDrawer(R.id.search_tournament, SearchActivity::class.java)
        Rows.search(search, "Cup $job", 1)
        reopen()
    }

    /** A match of the tournament between its first two teams, as scheduling makes it. */
    private fun scheduled(store: Store, level: String = "LEVEL_1", a: Int = 0, b: Int = 1): Store.Match {
        val setup = store.setupOf(cup)
        // Creates the match between teams a and b together with their tournament entries.
        val match = store.addTournamentMatch(store.user(cup.organizerId), teams[a], teams[b], setup.team(teams[a].teamId), setup.team(teams[b].teamId))
        // Also records the match in the cup's fixtures at the given level, with both team ids.
        store.fixturesOf(cup).matches.add(Store.TournamentMatch(match.matchId, level, teams[a].teamId, teams[b].teamId))
        // A ground named after the cup lets a row be found by it, for example "Oval Cup H18".
        match.ground = "Oval ${cup.name}"
        return match
    }

    private fun tab(title: String) {
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        // Waits for a tab with exactly this title, then selects it.
        AppRun.waitFor("tab $title") { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == title } }.select()
    }

    /**
     * Returns a lambda, so each lookup finds the list afresh.
     */
    private fun list(id: Int) = { screen.findViewById<RecyclerView>(id) }

    /** The dialog fragment shown under tag in any of the screen's fragments. */
    private fun dialog(tag: String): DialogFragment {
        // A dialog counts only while it is showing; otherwise the search goes down every
        // fragment's child manager.
        fun find(manager: FragmentManager): DialogFragment? = (manager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }
            ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return AppRun.waitFor("dialog $tag") { find(screen.supportFragmentManager) }
    }

    /**
     * view and texts need the dialog to have been created, and !! throws if it has not.
     */
    private fun DialogFragment.view(id: Int) = dialog!!.findViewById<View>(id)

    private fun DialogFragment.texts() = AppRun.texts(dialog!!.window!!.decorView)

    @Test
    fun listTheMatchesOpenOneAndToss() { // H18, H22 (a tournament match is tossed through match details)
        lateinit var match: Store.Match
        open("H18", "Knockout", "Lions H18", "Tigers H18") { store, _ -> match = scheduled(store, "FINAL") }
        tab("MATCHES")
        val row = Rows.row(list(R.id.recycler_view), "Lions H18")
        // The Lions row has to show the opponent, the match number, the code and the ground.
        assertTrue(listOf("Tigers H18", "Match No: 1", match.code, "Oval Cup H18").all { it in AppRun.texts(row) })
        row.performClick()
        val details = app.open(screen, ViewMatchActivity::class.java)
        assertEquals(match.matchId, details.intent.getIntExtra(com.brinerio.cricdost.utils.Constants.ARG_MATCH_ID, 0))
        // its scorer (here the organiser) tosses: Tigers win and bowl, Lions' tournament squad bats
        AppRun.showing(details, "Go For Toss")
        // txt_action is the button that shows "Go For Toss".
        details.findViewById<View>(R.id.txt_action).performClick()
        val toss = app.open(details, com.brinerio.matchscoring.toss.TossManageActivity::class.java)
        AppRun.showing(toss, "Tigers H18")
        // The taps are made in this order: manual toss, then team B, then bowling, then submit.
        listOf(R.id.manual_toss, R.id.team_b_layout, R.id.bowling_layout, R.id.submit_button).forEach { toss.findViewById<View>(it).performClick() }
        // takeIf yields the decision only once it reads BOWL, so waitFor keeps polling until then.
        AppRun.waitFor("the toss kept") { match.tossDecision.takeIf { it == "BOWL" } }
        AppRun.showing(toss, "Batting Team - Lions H18")
    }

    @Test
    fun knockOutFixtures() { // H19
        open("H19", "Knockout", "Lions H19", "Tigers H19", "Bears H19", "Wolves H19", "Hawks H19")
        tab("FIXTURE")
        // five teams: the last two qualify for the semi-finals' last place
        Rows.row(list(R.id.match_fixtures_recycler), "QUALIFYING ROUND")
        Rows.row(list(R.id.match_fixtures_recycler), "SEMI FINAL")
        Rows.row(list(R.id.match_fixtures_recycler), "FINAL")
        // Wolves and Hawks are the fourth and fifth names, and tapping Wolves' card opens the
        // fixture dialog.
        Rows.row(list(R.id.match_fixtures_recycler), "Wolves H19").findViewById<View>(R.id.fixture_card).performClick()
        val schedule = dialog("fixture")
        AppRun.waitFor("the fixture's teams") { listOf("Wolves H19", "Hawks H19").all { it in schedule.texts() } }
    }

    @Test
    fun leagueGroupsRenameAndKnockOut() { // H20
        // Two groups for four teams.
        open("H20", "League", "Lions H20", "Tigers H20", "Bears H20", "Wolves H20") { _, _ -> cup.noOfGroups = 2 }
        // With integer division, 1 + i / 2 puts teams 0 and 1 in group 1 and teams 2 and 3 in
        // group 2.
        app.store.setupOf(cup).teams.forEachIndexed { i, team -> team.groupId = 1 + i / 2 }
        tab("FIXTURE")
        Rows.row(list(R.id.league_recycler), "Group B")
        // the admin's screen sets the final as the knock-out, then offers semi-finals before it
        // tapped as a user can: once the fixtures have loaded, when no loading cover lies over it
        val semi = screen.findViewById<View>(R.id.add_semi_final)
        // Walks up from the semi-final button through its parents to the first one that holds a
        // progressBar.
        val loading = generateSequence(semi.parent as View?) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.progressBar) }
        AppRun.waitFor("the semi-final offered") { semi.isShown && !loading.isShown }
        semi.performClick()
        // The two semi-finals must be stored before the knock-out list is checked.
        AppRun.waitFor("the semi-finals kept") { fixtures.knockoutMatches == 2 }
        Rows.row(list(R.id.knockout_recycler), "SEMI FINAL")
        Rows.row(list(R.id.league_recycler), "Group A").findViewById<View>(R.id.edit_group).performClick()
        // The rename dialog is a plain dialog, not a fragment, so it is taken from ShadowDialog.
        val rename = AppRun.waitFor("the rename dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        rename.findViewById<EditText>(R.id.new_name).setText("Pool East")
        rename.findViewById<View>(R.id.btn_update).performClick()
        Rows.row(list(R.id.league_recycler), "Pool East")
        // groupNames is read at 1, the groupId given to the first two teams above.
        assertEquals("Pool East", fixtures.groupNames[1])
    }

    @Test
    fun customRounds() { // H21
        // Two matches for two teams.
        open("H21", "Custom", "Lions H21", "Tigers H21") { _, _ -> cup.noOfMatches = 2 }
        tab("FIXTURE")
        // Two league fixtures show before any round is added.
        AppRun.waitFor("two league fixtures") { screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 2 }
        AppRun.waitFor("add round") { screen.findViewById<View>(R.id.add_round).takeIf { it.isShown } }.performClick()
        val round = AppRun.waitFor("the round dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        round.findViewById<EditText>(R.id.level_name).setText("Grand Final")
        round.findViewById<EditText>(R.id.match_count).setText("1")
        // The round is marked final, and after that add_round is expected to hide.
        round.findViewById<CheckBox>(R.id.isFinal).isChecked = true
        round.findViewById<View>(R.id.btn_add).performClick()
        Rows.row(list(R.id.knockout_recycler), "Grand Final")
        AppRun.waitFor("no more rounds") { !screen.findViewById<View>(R.id.add_round).isShown }
        // The new round is stored at LEVEL_2 with one match and the final flag, which joins to
        // "Grand Final:LEVEL_2:1:true".
        assertEquals(listOf("Grand Final:LEVEL_2:1:true"), fixtures.rounds.map { "${it.name}:${it.level}:${it.matches}:${it.isFinal}" })
    }

    /** In the SearchActivity that from opened, picks the row named name, then Next, and hands the result back. */
    private fun pick(from: Activity, name: String) {
        // This is awaited because the search starts only after the scorer field's tap.
        val started = AppRun.waitFor("the player search") { shadowOf(from).nextStartedActivityForResult }
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        Rows.row({ search.findViewById(R.id.recycler_view) }, name).performClick()
        // The poll's condition never holds, so it only lets the app run for the poll's span before
        // Next.
        AppRun.poll(300) { false }
        search.findViewById<View>(R.id.txt_next).performClick()
        // The search's result is read after Next has set it, then handed back to from.
        shadowOf(from).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /** Fills the schedule dialog: today at the picker's time, at Deccan Gymkhana, scored by scorer; then schedules. */
    private fun fill(schedule: DialogFragment, scorer: String) {
        schedule.view(R.id.match_date).performClick()
        // Both pickers are found under the tag "match date picker", and confirm_button accepts the
        // date.
        dialog("match date picker").view(R.id.confirm_button).performClick()
        schedule.view(R.id.match_time).performClick()
        // The time picker's OK button keeps the time it shows.
        dialog("match date picker").view(R.id.material_timepicker_ok_button).performClick()
        (schedule.view(R.id.city_name) as TextView).text = "Pune"
        (schedule.view(R.id.ground_name) as TextView).text = "Deccan Gymkhana"
        (schedule.view(R.id.location) as TextView).text = "Deccan, Pune"
        schedule.view(R.id.scorer).performClick()
        // The tournament screen started the scorer search, so the result goes back to screen.
        pick(screen, scorer)
        schedule.view(R.id.scheduleButton).performClick()
    }

    @Test
    fun scheduleACustomFixtureWithTheTeamsPicked() { // H22 (a custom fixture's teams are chosen in the dialog)
        open("X22", "Custom", "Lions X22", "Tigers X22") { store, user ->
            cup.noOfMatches = 1
            // The scorer joins one of the organiser's clubs as a player before the search looks
            // for him.
            store.addTeamPlayer(store.addTeam(user, "Club X22", "Pune"), store.addGuest("+91", "9602400001", "Scorer X22"), true)
        }
        tab("FIXTURE")
        // A custom fixture that has no teams yet shows the placeholder "Team A".
        Rows.row(list(R.id.recycler_view), "Team A").findViewById<View>(R.id.fixture_card).performClick()
        val schedule = dialog("fixture")
        for ((side, team) in listOf("a" to "Tigers X22", "b" to "Lions X22")) {
            // Side a gets Tigers and side b gets Lions, the reverse of the order in which they
            // joined.
            schedule.view(if (side == "a") R.id.layout_team_a else R.id.layout_team_b).performClick()
            val teams = dialog("select team $side")
            Rows.row({ teams.view(R.id.recycler_view) as RecyclerView }, team).performClick()
            // btn_update keeps the team picked in the selection dialog.
            teams.view(R.id.btn_update).performClick()
        }
        fill(schedule, "Scorer X22")
        val scheduled = AppRun.waitFor("the match scheduled") { fixtures.matches.singleOrNull() }
        // teamA follows the dialog's pick, teams[1] (Tigers), and teamB is teams[0] (Lions); the
        // level is LEVEL_1.
        assertEquals(listOf("LEVEL_1", teams[1].teamId, teams[0].teamId), listOf(scheduled.level, scheduled.teamA, scheduled.teamB))
        // The scheduled ground now shows in the fixture list.
        Rows.row(list(R.id.recycler_view), "Deccan Gymkhana")
    }

    @Test
    fun scheduleAndRescheduleAMatch() { // H22
        lateinit var scorer: Store.User
        open("H22", "Knockout", "Lions H22", "Tigers H22") { store, user ->
            scorer = store.addGuest("+91", "9602200001", "Scorer H22").also { store.addTeamPlayer(store.addTeam(user, "Club H22", "Pune"), it, true) }
        }
        tab("FIXTURE")
        Rows.row(list(R.id.match_fixtures_recycler), "Lions H22").findViewById<View>(R.id.fixture_card).performClick()
        var schedule = dialog("fixture")
        // The teams are awaited before the dialog is filled.
        AppRun.waitFor("the teams") { "Tigers H22" in schedule.texts() }
        fill(schedule, "Scorer H22")
        val match = AppRun.waitFor("the match scheduled") { fixtures.matches.singleOrNull() }.let { app.store.match(it.matchId) }
        // The squad size of 4 is two players from each of the two teams, as open gives every team.
        assertEquals(listOf("Deccan Gymkhana", "Pune", scorer.userId, 4), listOf(match.ground, match.city, match.scorerUserId, match.squad.size))
        // the fixture now shows the match; the organiser reschedules it at another ground
        Rows.row(list(R.id.match_fixtures_recycler), "Deccan Gymkhana").findViewById<View>(R.id.fixture_card).performClick()
        schedule = dialog("fixture")
        // The same dialog reopens in reschedule mode, filled in with the match's scorer.
        AppRun.waitFor("the match's details") { "RE-SCHEDULE MATCH" in schedule.texts() && "Scorer H22" in schedule.texts() }
        (schedule.view(R.id.ground_name) as TextView).text = "Nehru Stadium"
        schedule.view(R.id.scheduleButton).performClick()
        AppRun.waitFor("the match rescheduled") { match.ground == "Nehru Stadium" }
        // Rescheduling changes the match in place rather than adding another one.
        assertEquals(1, fixtures.matches.size)
        // back on the tournament's page, it opens in match details from the tournament's matches
        reopen()
        tab("MATCHES")
        Rows.row(list(R.id.recycler_view), "Nehru Stadium").performClick()
        val details = app.open(screen, ViewMatchActivity::class.java)
        AppRun.showing(details, "Lions H22")
    }

    @Test
    fun pointsTable() { // H23
        open("H23", "League", "Lions H23", "Tigers H23", "Bears H23") { store, _ ->
            // Lions bat first and make 6 off a ball; Tigers make 4 off a ball and the match is over
            val match = scheduled(store)
            // Builds a ball bowled at 0.1 with the given runs, where the non-striker is the next
            // player number after the batsman.
            fun ball(inning: Int, runs: Int, batsman: Int, bowler: Int) = JsonObject().apply {
                addProperty("INNING", inning); addProperty("OVER", "0.1"); addProperty("RUNS", runs)
                addProperty("BATSMAN", batsman); addProperty("NON_STRIKER", batsman + 1); addProperty("BOWLER", bowler)
            }
            match.balls.add(ball(1, 6, 1, 3))
            match.balls.add(ball(2, 4, 3, 1))
            match.status = "COMPLETED"
        }
        tab("POINTS TABLE")
        val group = Rows.row(list(R.id.points_recycler), "Group A")
        val rows = { group.findViewById<RecyclerView>(R.id.recycler_view) }
        // Lions scored 6 in 0.1 overs, a sixth of an over, which is a rate of 36, and conceded 4
        // in the same span, a rate of 24. 36 minus 24 gives +12.000, and the win gives the 2; the
        // Tigers row mirrors this as -12.000 with 0.
        assertEquals(listOf("Lions H23", "1", "1", "0", "0", "0", "2", "+12.000"), AppRun.texts(Rows.row(rows, "Lions H23")))
        assertEquals(listOf("Tigers H23", "1", "0", "1", "0", "0", "0", "-12.000"), AppRun.texts(Rows.row(rows, "Tigers H23")))
        // Bears played no match, so every count is 0 and the rate is +0.000.
        assertEquals(listOf("Bears H23", "0", "0", "0", "0", "0", "0", "+0.000"), AppRun.texts(Rows.row(rows, "Bears H23")))
    }
}
