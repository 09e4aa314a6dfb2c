/*
 * Exercises the team screens the way a user reaches them: the drawer's team search for an existing
 * team, the create screen for a new one, and the player picker for new players and admins. Each
 * test seeds the fake backend in SignedIn's setup block and opens the team through openTeam. It
 * then acts through taps, menu items and confirm dialogs. Finally it checks both what the screen
 * shows and the Store objects captured during setup, which are read again after the actions so the
 * assertions see what the backend did.
 */
package com.brinerio.cricdost.team.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.TeamSecondaryActivity
import com.brinerio.cricdost.utils.Constants
import com.brinerio.search.SearchActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows.row
import com.brinerio.testing.Rows.settled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class TeamDetailActivityTest {

    /**
     * Reads a TextView's current text by id.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** As the app opens a team: the drawer's team search, the team's name typed, its row tapped. */
    private fun openTeam(app: SignedIn, name: String): TeamDetailActivity {
        val search = app.fromDrawer(R.id.search_team, SearchActivity::class.java)
        // Waits on the search list before the name is typed into the filter.
        settled { search.findViewById(R.id.recycler_view) }
        search.findViewById<EditText>(R.id.edt_search).setText(name)
        // row finds the list entry that shows this name, so a team must already exist under
        // exactly that name.
        row({ search.findViewById(R.id.recycler_view) }, name).performClick()
        // The tap starts the team screen, and app.open returns it as a running activity.
        val team = app.open(search, TeamDetailActivity::class.java)
        // The team's name in the header marks the profile as loaded.
        AppRun.waitFor("the team's profile") { text(team, R.id.txt_team_name) == name }
        return team
    }

    /** Taps the confirm button of the dialog showing now. */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtUpdate).performClick()

    /** Picks item of the team screen's menu, in the popup list that the menu button shows. */
    private fun menu(team: TeamDetailActivity, item: Int) {
        // The menu is a popup window outside the activity's view tree, so it is searched for among
        // the window manager's windows.
        team.findViewById<View>(R.id.img_menu).performClick()
        // WindowManagerGlobal is reached by reflection; its mViews list holds each window's root
        // view, and the newest one is taken as the popup.
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // Searches depth-first for the first ListView under a view.
        fun listIn(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val list = AppRun.waitFor("the menu") { ReflectionHelpers.getField<List<View>>(windows, "mViews").lastOrNull()?.let { listIn(it) } }
        // Finds the list position whose MenuItem has the wanted id; first throws if the item is
        // not in the menu.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }
        // performItemClick takes the same path as tapping the row.
        list.performItemClick(list, position, 0)
    }

    /** In the player picker that from opened (TeamSecondaryActivity), taps name in "MY TEAMS" and Next; from gets the result. */
    private fun pickPlayer(from: Activity, name: String) {
        // The picker was started for a result, and its intent is used both to build it and to
        // route the result back.
        val started = shadowOf(from).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(TeamSecondaryActivity::class.java, started.intent).setup().get()
        row({ picker.findViewById(R.id.recycler_view) }, name).findViewById<View>(R.id.select_player).performClick()
        // A count of "1" shows that the tap selected the player before Next is pressed.
        AppRun.waitFor("the count") { text(picker, R.id.txt_count_players) == "1" }
        picker.findViewById<View>(R.id.txt_next).performClick()
        // The result is read only after Next has set it, then handed to from as if the picker had
        // returned.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * Returns a lambda, so each row lookup finds the list afresh.
     */
    private fun players(team: Activity) = { team.findViewById<RecyclerView>(R.id.recycler_view) }

    @Test
    fun createATeamWithNamePlaceAndLogo() { // D1
        val app = SignedIn("Captain D1")
        val create = app.fromDrawer(R.id.create_team, CreateTeamActivity::class.java)
        // Submitting without a name must stop at the screen's own message.
        create.findViewById<View>(R.id.submit).performClick()
        AppRun.showing(create, "Enter team name") // the screen's own check: nothing is sent
        create.findViewById<EditText>(R.id.team_name).setText("Royal Strikers D1")
        create.findViewById<EditText>(R.id.location).setText("Pune, India")
        create.findViewById<View>(R.id.select_logo).performClick()
        // Choosing the app gallery in the logo dialog starts it for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cd_gallery).performClick()
        // the app gallery's answer (CDGalleryActivity has its own test): the logo's id and URL
        val logo = app.store.gallery("TeamLogo")[0]
        val gallery = shadowOf(create).nextStartedActivityForResult
        // Answers the gallery request with the logo's id and the URL "logo".
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().putExtra("ID", logo.id).putExtra("URL", "logo"))
        create.findViewById<View>(R.id.submit).performClick()
        // A successful create moves the screen's navigation to the player list.
        AppRun.waitFor("the new team's player list") {
            create.findNavController(R.id.fragmentContainerView).currentDestination?.id == R.id.playerListFragment
        }
        val team = app.store.teams().single { it.name == "Royal Strikers D1" }
        assertEquals("Pune, India", team.address)
        // The stored image is checked against the gallery item's file.
        assertTrue(team.imageUrl.endsWith(logo.file))
        row(players(create), "Captain D1") // its first player: the creator
    }

    @Test
    fun editMyTeam() { // D2
        lateinit var team: Store.Team
        // team is captured in setup so the rename can be read on the same object afterwards.
        val app = SignedIn("Captain D2") { store, user -> team = store.addTeam(user, "Old Name D2", "Delhi") }
        val screen = openTeam(app, "Old Name D2")
        menu(screen, R.id.menu_edit_team)
        val edit = app.open(screen, CreateTeamActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.team_name)
        // The name is awaited because the edit screen fills its fields only after loading the
        // team.
        AppRun.waitFor("the team's name") { name.text.toString() == "Old Name D2" }
        assertEquals("Delhi", edit.findViewById<EditText>(R.id.location).text.toString())
        name.setText("New Name D2")
        edit.findViewById<View>(R.id.submit).performClick()
        AppRun.waitFor("the screen to close") { edit.isFinishing }
        // A finished edit returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("New Name D2", team.name)
    }

    @Test
    fun addPlayersToMyTeam() { // D3
        lateinit var team: Store.Team
        val app = SignedIn("Captain D3") { store, user ->
            team = store.addTeam(user, "Team D3", "Goa")
            // a player of another team of the captain's, so "MY TEAMS" lists him
            val mate = store.addUser("device-mate-d3", "+91", "9500000031", "Mate D3")
            // The true flag adds the mate as a joined player, whereas the false flag in the
            // join-request test makes a pending request.
            store.addTeamPlayer(store.addTeam(user, "Old Club D3", "Goa"), mate, true)
        }
        val screen = openTeam(app, "Team D3")
        // The add button is awaited because it may not exist yet when the team's name shows.
        AppRun.waitFor("the add button") { screen.findViewById<View>(R.id.add_player) }.performClick()
        pickPlayer(screen, "Mate D3")
        row(players(screen), "Mate D3")
        // players(true) lists the joined players in order: the creator first, then the one just
        // added.
        assertEquals(listOf("Captain D3", "Mate D3"), team.players(true).map { app.store.user(it.userId).fullName })
    }

    @Test
    fun aTeamsProfile() { // D4
        val app = SignedIn("Captain D4") { store, user ->
            val fan = store.addUser("device-fan-d4", "+91", "9500000041", "Fan D4")
            val team = store.addTeam(user, "Team D4", "Chennai")
            team.followers.add(fan.userId)
            team.ratings[fan.userId] = 4
            store.addTeamPlayer(team, fan, true)
            // one match won and one lost, as their scorers named the winners
            store.addMatch(user, "Team D4", "Rivals D4", "COMPLETED").apply { winner = matchTeamId(true) }
            store.addMatch(user, "Rivals D4", "Team D4", "COMPLETED").apply { winner = matchTeamId(true) }
        }
        val screen = openTeam(app, "Team D4")
        // The won and lost counts may arrive after the name, so the first count is awaited.
        AppRun.waitFor("the matches won") { text(screen, R.id.txt_won_count) == "1" }
        assertEquals("1", text(screen, R.id.txt_lost_count))
        assertEquals("Chennai", text(screen, R.id.txt_location))
        // A single rating of 4 averages to "4.0", and a single follower shows as "1 Followers".
        assertEquals("4.0", text(screen, R.id.txt_avg_rating))
        assertEquals("1 Followers", text(screen, R.id.txt_count_followers))
        // The fan also joined as a player, so both names appear in the list.
        row(players(screen), "Captain D4")
        row(players(screen), "Fan D4")
    }

    @Test
    fun sendAndCancelAJoinRequest() { // D5
        lateinit var team: Store.Team
        val app = SignedIn("Player D5") { store, _ ->
            team = store.addTeam(store.addUser("device-owner-d5", "+91", "9500000051", "Owner D5"), "Team D5", "Pune")
        }
        val screen = openTeam(app, "Team D5")
        // A user outside the team sees "Request" on the join button.
        assertEquals("Request", text(screen, R.id.img_send_request))
        screen.findViewById<View>(R.id.img_send_request).performClick()
        confirm()
        AppRun.waitFor("the request shown") { text(screen, R.id.img_send_request) == "Requested" }
        // A sent request adds an entry that is not yet joined.
        assertFalse(team.entryOf(app.user.userId).joined)
        screen.findViewById<View>(R.id.img_send_request).performClick()
        confirm()
        AppRun.waitFor("the request withdrawn") { text(screen, R.id.img_send_request) == "Request" }
        // Withdrawing the request removes the entry altogether.
        assertNull(team.entryOf(app.user.userId))
    }

    @Test
    fun followAndUnfollowATeam() { // D6
        lateinit var team: Store.Team
        val app = SignedIn("Fan D6") { store, _ ->
            team = store.addTeam(store.addUser("device-owner-d6", "+91", "9500000061", "Owner D6"), "Team D6", "Pune")
        }
        val screen = openTeam(app, "Team D6")
        screen.findViewById<View>(R.id.txt_follow_req).performClick()
        // Both the count text and its visibility have to hold.
        AppRun.waitFor("the followers shown") { text(screen, R.id.txt_count_followers) == "1 Followers" && screen.findViewById<View>(R.id.txt_count_followers).isShown }
        assertEquals(setOf(app.user.userId), team.followers)
        // Unfollowing goes through the menu item, not the follow button.
        menu(screen, R.id.menu_follow_unfollow)
        AppRun.waitFor("the follow button again") { screen.findViewById<View>(R.id.txt_follow_req).isShown }
        assertTrue(team.followers.isEmpty())
    }

    @Test
    fun rateATeam() { // D7
        lateinit var team: Store.Team
        val app = SignedIn("Fan D7") { store, _ ->
            team = store.addTeam(store.addUser("device-owner-d7", "+91", "9500000071", "Owner D7"), "Team D7", "Pune")
        }
        val screen = openTeam(app, "Team D7")
        // Tapping the fourth star asks for confirmation before the rating is sent.
        screen.findViewById<View>(R.id.img_star_4).performClick()
        confirm()
        AppRun.waitFor("the new rating") { text(screen, R.id.txt_avg_rating) == "4.0" }
        // The map holds exactly one rating: this user's 4.
        assertEquals(mapOf(app.user.userId to 4), team.ratings)
    }

    @Test
    fun exitATeam() { // D8
        lateinit var team: Store.Team
        val app = SignedIn("Player D8") { store, user ->
            team = store.addTeam(store.addUser("device-owner-d8", "+91", "9500000081", "Owner D8"), "Team D8", "Pune")
            // The signed-in user starts as a joined player, which is what the exit menu item acts
            // on.
            store.addTeamPlayer(team, user, true)
        }
        val screen = openTeam(app, "Team D8")
        menu(screen, R.id.menu_exit)
        confirm()
        // After leaving, the join button shows again and the user's entry is gone.
        AppRun.waitFor("the join button") { screen.findViewById<View>(R.id.img_send_request).isShown }
        assertNull(team.entryOf(app.user.userId))
    }

    @Test
    fun handTheTeamToAnotherAdmin() { // D9
        lateinit var team: Store.Team
        lateinit var mate: Store.User
        val app = SignedIn("Captain D9") { store, user ->
            team = store.addTeam(user, "Team D9", "Pune")
            mate = store.addUser("device-mate-d9", "+91", "9500000091", "Mate D9")
            store.addTeamPlayer(team, mate, true)
        }
        val screen = openTeam(app, "Team D9")
        menu(screen, R.id.menu_change_admin)
        // The change-admin dialog stays open while the picker runs.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.select_player).performClick()
        pickPlayer(screen, "Mate D9")
        // The picked player's name fills the dialog before update is pressed.
        assertEquals("Mate D9", dialog.findViewById<TextView>(R.id.player_name).text.toString())
        dialog.findViewById<View>(R.id.update).performClick()
        // The update moves createdBy to the mate.
        AppRun.waitFor("the new admin") { team.createdBy == mate.userId }
    }

    @Test
    fun acceptAndRejectJoinRequests() { // D10
        lateinit var team: Store.Team
        lateinit var keen: Store.User
        lateinit var late: Store.User
        val app = SignedIn("Captain D10") { store, user ->
            team = store.addTeam(user, "Team D10", "Pune")
            keen = store.addUser("device-keen-d10", "+91", "9500000101", "Keen D10")
            late = store.addUser("device-late-d10", "+91", "9500000102", "Late D10")
            store.addTeamPlayer(team, keen, false)
            store.addTeamPlayer(team, late, false)
        }
        val screen = openTeam(app, "Team D10")
        // Two pending requests, both added with false, make the badge read "2".
        assertEquals("2", text(screen, R.id.txt_count_notification))
        screen.findViewById<View>(R.id.img_team_notification).performClick()
        val requests = app.open(screen, TeamSecondaryActivity::class.java)
        val list = { requests.findViewById<RecyclerView>(R.id.request_receive_recycler) }
        row(list, "Keen D10").findViewById<View>(R.id.accept).performClick()
        // Accepting turns the entry's joined flag true.
        AppRun.waitFor("the accepted player") { team.entryOf(keen.userId)?.joined }
        row(list, "Late D10").findViewById<View>(R.id.reject).performClick()
        // Rejecting removes the last request, which leaves the list empty and the entry gone.
        AppRun.waitFor("no request left") { list()!!.adapter!!.itemCount == 0 }
        assertNull(team.entryOf(late.userId))
    }

    @Test
    fun removeAPlayerAndOpenAnother() { // D11
        lateinit var team: Store.Team
        lateinit var mate: Store.User
        val app = SignedIn("Captain D11") { store, user ->
            team = store.addTeam(user, "Team D11", "Pune")
            mate = store.addUser("device-mate-d11", "+91", "9500000111", "Mate D11")
            store.addTeamPlayer(team, mate, true)
        }
        val screen = openTeam(app, "Team D11")
        // Each player row has its own delete control.
        row(players(screen), "Mate D11").findViewById<View>(R.id.layout_delete).performClick()
        confirm()
        // The list drops to one row, the captain's.
        AppRun.waitFor("the player gone") { players(screen)().adapter!!.itemCount == 1 }
        assertNull(team.entryOf(mate.userId))
        row(players(screen), "Captain D11").findViewById<View>(R.id.select_player).performClick()
        // Tapping a player starts the player details screen named in Constants, with the user id
        // passed as a string extra.
        val player = AppRun.nextStarted(screen) // the player screen, which the first commit lacks
        assertEquals(Constants.PLAYER_DETAILS_ACTIVITY, player.component!!.className)
        assertEquals(app.user.userId.toString(), player.getStringExtra(Constants.ARG_USER_ID))
    }

    @Test
    fun aTeamsMatches() { // D12
        lateinit var match: Store.Match
        val app = SignedIn("Captain D12") { store, user ->
            store.addTeam(user, "Team D12", "Pune")
            match = store.addMatch(user, "Team D12", "Rivals D12", "COMPLETED")
            match.startUtc = 1_700_049_600 // 15 Nov 2023, noon UTC
            // One ball of 4 runs in the first innings, with no extras.
            match.balls.add(com.google.gson.JsonParser.parseString("""{"INNING": 1, "OVER": "0.1", "RUNS": 4, "EXTRAS_TYPE": ""}""").asJsonObject)
            // A match without Team D12, which the team's list must leave out.
            store.addMatch(user, "Others D12", "Rivals D12", "LIVE")
        }
        val screen = openTeam(app, "Team D12")
        screen.findViewById<View>(R.id.view_match).performClick()
        val list = { screen.findViewById<RecyclerView>(R.id.team_match_list) }
        val shown = AppRun.texts(row(list, match.code))
        // Traced from the one ball, the first side shows "4/0" in "0.1 Ov". The second side has no
        // balls, so it shows "0/0" in "0.0 Ov", and Team D12 wins by 4 runs.
        assertTrue(shown.toString(), shown.containsAll(listOf("15 Nov 2023", "4/0", "0.1 Ov", "0/0", "0.0 Ov", "Team D12 won by 4 runs")))
        row(list, match.code).performClick()
        // Only the match that involves Team D12 is listed.
        assertEquals(1, list()!!.adapter!!.itemCount)
        val intent = AppRun.nextStarted(screen)
        assertEquals(Constants.MATCH_DETAILS_ACTIVITY, intent.component!!.className)
        // The match id arrives as an int extra; 0 is getIntExtra's default when the extra is
        // missing.
        assertEquals(match.matchId, intent.getIntExtra(Constants.ARG_MATCH_ID, 0))
    }
}
