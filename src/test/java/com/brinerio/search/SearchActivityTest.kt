/*
 * Tests the search screen in its two roles with Robolectric against a test backend. In the first,
 * it is opened from the drawer to browse teams, tournaments or matches, and a tapped row starts
 * that item's details screen. In the second, it is opened to pick a team or players for another
 * screen, and the choice comes back as the activity result. Each test seeds the backend in
 * SignedIn's setup block before the screen opens, because the rows are loaded from there. For
 * picking, hand-built Intents with the extras "type", "my_team", "opp_team", "selected_player" and
 * "opponent_players" decide what is listed and what is left out.
 */
package com.brinerio.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.customviews.CricDostEditText
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.utils.Constants
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * Calls findViewById on every use, so a list the screen rebuilds is still found.
     */
    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Hands Rows.row the list as a lambda rather than a view, so it reads the current recycler
     * each time it asks.
     */
    private fun row(screen: Activity, text: String): View = Rows.row({ list(screen) }, text)

    @Test
    fun searchTeamsAndOpenOne() { // K1
        // This is lateinit because it is assigned inside the setup lambda that SignedIn runs, not
        // at its declaration.
        lateinit var team: Store.Team
        val app = SignedIn("Fan K1") { store, user ->
            team = store.addTeam(user, "Lions K1", "Pune")
            store.addTeam(user, "Tigers K1", "Pune")
        }
        val search = app.fromDrawer(R.id.search_team, SearchActivity::class.java)
        // Lets the first load settle before typing, so the count checked below comes from the
        // typed query and not from the opening list.
        Rows.settled { list(search) }
        // The query is in lower case while the name is "Lions K1", and it must leave only one of
        // the two seeded teams.
        search.findViewById<EditText>(R.id.edt_search).setText("lions k1")
        AppRun.waitFor("only the lions") { list(search).adapter!!.itemCount == 1 }
        row(search, "Lions K1").performClick()
        // The Intent the row click started. A missing team id extra reads as the default 0 and
        // fails the comparison.
        val intent = AppRun.nextStarted(search)
        assertEquals(Constants.TEAM_DETAILS_ACTIVITY, intent.component!!.className)
        assertEquals(team.teamId, intent.getIntExtra(Constants.ARG_TEAM_ID, 0))
    }

    @Test
    fun selectATeamForAMatch() { // K2
        lateinit var opponent: Store.Team
        lateinit var mine: Store.Team
        val app = SignedIn("Organiser K2") { store, user ->
            mine = store.addTeam(user, "Mine K2", "Pune")
            opponent = store.addTeam(user, "Theirs K2", "Pune")
        }
        // as the match screen (CreateMatchFragment, not in the build yet) opens it for team A,
        // with team B already chosen
        val intent = Intent(app.dashboard, SearchActivity::class.java).putExtra("type", "team")
            .putExtra("my_team", null as Team?).putExtra("opp_team", Team(TEAM_ID = opponent.teamId, TEAM_NAME = opponent.name))
        // The screen is built from the Intent and taken through setup() before the test reads it.
        val select = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        row(select, "Mine K2").performClick()
        // The team sent as "opp_team" is not offered, even though the same user owns it.
        assertFalse("Theirs K2" in AppRun.texts(list(select)))
        // The tap on txt_next is repeated on every poll until the screen finishes, so a selection
        // that is not yet registered does not fail the test.
        AppRun.waitFor("the selection") { select.findViewById<View>(R.id.txt_next).performClick(); select.isFinishing }
        // The chosen team comes back under the same "my_team" key it was sent under.
        val picked = shadowOf(select).resultIntent.getParcelableExtra<Team>("my_team")!!
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals(mine.teamId, picked.TEAM_ID)
    }

    @Test
    fun selectPlayersWithANewGuestPlayer() { // K3
        lateinit var team: Store.Team
        lateinit var rival: Store.User
        val app = SignedIn("Captain K3") { store, user ->
            team = store.addTeam(user, "Squad K3", "Pune")
            // A second user who plays for the team and is not named as an opponent, so the screen
            // lists them.
            store.addTeamPlayer(team, store.addUser("device-mate-k3", "+91", "9500000301", "Mate K3"), true)
            rival = store.addUser("device-rival-k3", "+91", "9500000302", "Rival K3")
            // The rival is also on the team, but is excluded below through "opponent_players".
            store.addTeamPlayer(team, rival, true)
        }
        // as the squad screen (SquadListPreviewFragment, not in the build yet) opens it: the team,
        // its players so far, and the other side's players, who cannot be picked
        val intent = Intent(app.dashboard, SearchActivity::class.java).putExtra("type", "player")
            .putExtra("my_team", Team(TEAM_ID = team.teamId, TEAM_NAME = team.name))
            .putParcelableArrayListExtra("selected_player", arrayListOf<User>())
            .putStringArrayListExtra("opponent_players", arrayListOf(rival.userId.toString()))
        val select = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        row(select, "Mate K3").performClick()
        // opponent_players carries user ids as strings, and that keeps the rival out of the list.
        assertFalse("Rival K3" in AppRun.texts(list(select)))
        select.findViewById<View>(R.id.create_new_player).performClick()
        val dialog = AppRun.waitFor("the guest player form") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<CricDostEditText>(R.id.edt_mobile).setText("9500000303")
        dialog.findViewById<CricDostEditText>(R.id.edt_name).setText("Guest K3")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        AppRun.toasted("Guest Player added")
        // The count of "2" means the new guest was added to the selection next to Mate K3, with no
        // tap on a row.
        AppRun.waitFor("two players picked") { select.findViewById<TextView>(R.id.txt_count_players).text.toString() == "2" }
        select.findViewById<View>(R.id.txt_next).performClick()
        val picked = shadowOf(select).resultIntent.getParcelableArrayListExtra<User>("selected_player")!!
        // The result keeps the order of picking: the tapped player first, then the guest.
        assertEquals(listOf("Mate K3", "Guest K3"), picked.map { it.fullname })
        // The returned userId is converted with toInt() to look the stored user up in the backend,
        // which shows the guest was saved there.
        assertEquals("Guest K3", app.store.user(picked[1].userId.toInt()).fullName)
    }

    @Test
    fun searchTournamentsAndOpenOne() { // K4
        lateinit var cup: Store.Tournament
        val app = SignedIn("Fan K4") { store, user ->
            cup = store.addTournament("Monsoon Cup K4", 0, 0).apply { organizerId = user.userId; noOfTeams = 6; overs = 10; isPro = 1 }
            store.addTournament("Winter League K4", 0, 0)
        }
        val search = app.fromDrawer(R.id.search_tournament, SearchActivity::class.java)
        Rows.search(search, "monsoon cup k4", 1)
        val cupRow = row(search, "Monsoon Cup K4")
        assertEquals(listOf("6", "10", "Admin"), listOf(R.id.total_teams, R.id.total_over, R.id.txt_admin).map { cupRow.findViewById<TextView>(it).text.toString() })
        assertTrue(cupRow.findViewById<View>(R.id.pro).isShown)
        cupRow.performClick()
        val intent = AppRun.nextStarted(search)
        assertEquals("com.brinerio.cricdost.tournament.view.TournamentDetailActivity", intent.component!!.className)
        // The tournament id is sent as a String extra, while the team and match tests read Int
        // extras.
        assertEquals(cup.tournamentId.toString(), intent.getStringExtra("TOURNAMENT_ID"))
    }

    @Test
    fun searchMatchesAndOpenOne() { // K5
        lateinit var match: Store.Match
        val app = SignedIn("Fan K5") { store, user ->
            store.addMatch(user, "Lions K5", "Tigers K5", "UPCOMING")
            match = store.addMatch(user, "Eagles K5", "Hawks K5", "LIVE")
        }
        val search = app.fromDrawer(R.id.search_match, SearchActivity::class.java)
        // "hawks" matches only team B of the LIVE match, so the search also looks at the second
        // side's name.
        Rows.search(search, "hawks", 1)
        row(search, "Hawks K5").performClick()
        val intent = AppRun.nextStarted(search)
        assertEquals(Constants.MATCH_DETAILS_ACTIVITY, intent.component!!.className)
        assertEquals(match.matchId, intent.getIntExtra(Constants.ARG_MATCH_ID, 0))
    }
}
