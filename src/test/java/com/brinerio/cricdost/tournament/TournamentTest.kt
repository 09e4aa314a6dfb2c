/*
 * Robolectric tests that drive the tournament screens: creating a tournament from the drawer with
 * a photographed logo and a gallery banner, then reading, editing and retyping one on its detail
 * page. The organiser helper seeds a tournament into the backing Store through SignedIn's setup
 * block, opens TournamentDetailActivity with a TOURNAMENT_ID extra and waits for the name to
 * render; the info-tab tests all start from that pair. The pickDate and dialog helpers wrap the
 * Material date picker and dialog-fragment lookups, polling until the UI settles before a test
 * reads views or checks the Store's records.
 */
package com.brinerio.cricdost.tournament

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.tournament.view.CreateTournamentActivity
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.tournament.view.TournamentInfoFragment
import com.brinerio.testing.AppRun
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TournamentTest {

    /**
     * Reads a TextView's current text by id; callers use it after a wait, so the screen has
     * already bound its data.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The dialog fragment shown under tag, once it shows. */
    private fun dialog(fragments: () -> FragmentManager, tag: String) = AppRun.waitFor("dialog $tag") {
        (fragments().findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.dialog?.isShowing == true }
    }

    /** Taps field and confirms the date that the picker offers first (today). */
    private fun pickDate(screen: View, field: Int, fragments: () -> FragmentManager) {
        // The click only opens the picker; the dialog lookup below polls until the fragment tagged
        // "dob picker" is actually showing.
        screen.findViewById<View>(field).performClick()
        // Tapping the Material confirm button accepts whatever selection the picker opened with.
        dialog(fragments, "dob picker").requireDialog()
            .findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // Both conditions are needed: the field must be filled and the picker gone, so the next
        // pickDate call cannot find this picker still attached under the same tag.
        AppRun.waitFor("the date") { screen.findViewById<TextView>(field).text.isNotEmpty() && fragments().findFragmentByTag("dob picker") == null }
    }

    /** The tournament's page as the app opens it (the search's and the feed's Intent), for its organiser. */
    private fun organiser(name: String, setUp: (Store, Store.Tournament) -> Unit = { _, _ -> }): Pair<SignedIn, TournamentDetailActivity> {
        // lateinit because the tournament is only assigned inside SignedIn's setup block; the
        // Intent below relies on that block having run by the time SignedIn is constructed.
        lateinit var tournament: Store.Tournament
        // Epoch seconds: the start is 30 days out (now + 2,592,000) and the end 40 days out, while
        // last entry is set to now.
        val now = System.currentTimeMillis() / 1000
        val app = SignedIn("Organiser $name") { store, user ->
            tournament = store.addTournament("Cup $name", now + 30 * 86400, now + 40 * 86400)
            // Makes the signed-in user the organiser, which the info tab's organiser name and edit
            // icon reflect in H2.
            tournament.organizerId = user.userId
            tournament.city = "Pune"
            tournament.address = "Shivaji Nagar"
            tournament.ground = "Police Ground"
            tournament.lastEntryUtc = now
            tournament.fixtureType = "Knockout"
            tournament.noOfTeams = 8
            tournament.playersPerTeam = 11
            tournament.overs = 20
            tournament.ballType = "Tennis"
            // Runs last, so a test can override any of these defaults before the page loads the
            // tournament.
            setUp(store, tournament)
        }
        // The id is put as a String, the form TournamentDetailActivity is given here; setClassName
        // targets the activity by name with the dashboard as context.
        val intent = Intent().setClassName(app.dashboard, "com.brinerio.cricdost.tournament.view.TournamentDetailActivity")
            .putExtra("TOURNAMENT_ID", tournament.tournamentId.toString())
        // setup() runs create, start and resume, but the name is still polled for rather than read
        // at once.
        val detail = Robolectric.buildActivity(TournamentDetailActivity::class.java, intent).setup().get()
        // The nullable findViewById tolerates the name view not existing yet while the info tab
        // attaches.
        AppRun.waitFor("the tournament's info") { detail.findViewById<TextView?>(R.id.tournament_name)?.text?.toString() == "Cup $name" }
        return app to detail
    }

    @Test
    fun createATournamentWithLogoAndBannerFromTheDrawer() { // H1
        val app = SignedIn("Organiser H1")
        val create = app.fromDrawer(R.id.create_tournament, CreateTournamentActivity::class.java)
        // Submitting while everything is empty checks that the screen's validation blocks creation
        // before any field is filled.
        create.findViewById<View>(R.id.submit).performClick()
        AppRun.showing(create, "Enter tournament name") // the screen's own check
        create.findViewById<EditText>(R.id.tournament_name).setText("Monsoon Cup")
        val root = create.window.decorView
        // west of UTC the start date still shows the day picked
        val zone = TimeZone.getDefault()
        // Los Angeles is behind UTC, so a UTC-midnight selection formatted in local time would
        // fall on the day before; the assertion below checks that the screen shows the day picked.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        // today is read under the same zone as the pick, and the finally restores the default zone
        // so later tests are not left in it even if the pick fails.
        val start = try {
            MaterialDatePicker.todayInUtcMilliseconds().also { pickDate(root, R.id.start_date) { create.supportFragmentManager } }
        } finally {
            TimeZone.setDefault(zone)
        }
        // The expected text formats the picked UTC midnight in UTC with the screen's pattern, so a
        // local zone west of UTC cannot shift it back a day.
        assertEquals(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(start)), text(create, R.id.start_date))
        pickDate(root, R.id.end_date) { create.supportFragmentManager }
        pickDate(root, R.id.last_entry_date) { create.supportFragmentManager }
        create.findViewById<EditText>(R.id.city_name).setText("Pune")
        create.findViewById<EditText>(R.id.ground_name).setText("Police Ground")
        create.findViewById<EditText>(R.id.location).setText("Shivaji Nagar, Pune")
        create.findViewById<EditText>(R.id.entry_fee).setText("500")
        val balls = create.findViewById<Spinner>(R.id.ball_type_spinner)
        // Waiting for more than one entry ensures index 1 exists before it is selected.
        AppRun.waitFor("the ball types") { balls.adapter.count > 1 }
        balls.setSelection(1)
        create.findViewById<Spinner>(R.id.no_of_teams_knockout).setSelection(2) // 8 teams
        create.findViewById<EditText>(R.id.overs_count_knockout).setText("10")
        // the logo: a photo taken; the banner: one of the app gallery's
        create.findViewById<View>(R.id.select_logo).performClick()
        // The latest dialog is the image-source chooser opened by the click above; take_photo
        // starts an activity for result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.take_photo).performClick()
        val photo = File(create.cacheDir, "logo.jpg")
        // A 32 by 32 red JPEG in the cache dir gives the returned file Uri a real image behind it.
        photo.outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Replying RESULT_OK with a PICTURES list holding the file Uri delivers the photo back to
        // the screen.
        val pickLogo = shadowOf(create).nextStartedActivityForResult
        shadowOf(create).receiveResult(pickLogo.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("PICTURES", arrayListOf(Uri.fromFile(photo))))
        create.findViewById<View>(R.id.select_banner).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cd_gallery).performClick()
        // The first TournamentBanner gallery entry supplies the id and URL that the gallery
        // screen's result carries.
        val banner = app.store.galleryJson("TournamentBanner")[0].asJsonObject
        val pickBanner = shadowOf(create).nextStartedActivityForResult
        // The gallery screen is asked for banners specifically, through IMAGE_TYPE.
        assertEquals("TournamentBanner", pickBanner.intent.getStringExtra("IMAGE_TYPE"))
        shadowOf(create).receiveResult(pickBanner.intent, Activity.RESULT_OK,
            Intent().putExtra("ID", banner["IMAGE_ID"].asString).putExtra("URL", banner["URL"].asString))

        create.findViewById<View>(R.id.submit).performClick()
        // The screen finishing marks the create as done; the Store is only queried after that.
        AppRun.waitFor("the tournament created") { create.isFinishing }
        // single fails the test if the name is absent or appears more than once.
        val tournament = app.store.tournaments().single { it.name == "Monsoon Cup" }
        assertEquals(app.user.userId, tournament.organizerId)
        // Spinner index 2 gives 8 teams; 11 players per team is expected even though the test
        // never sets it.
        assertEquals(listOf("Knockout", "8", "10", "11"), listOf(tournament.fixtureType, "${tournament.noOfTeams}", "${tournament.overs}", "${tournament.playersPerTeam}"))
        assertEquals(banner["URL"].asString, tournament.bannerUrl)
        // The logo is only checked for lying under the backend's files path, not against an exact
        // name.
        assertTrue(tournament.logoUrl.contains("/files/"))
        // the dashboard opens what it created
        shadowOf(app.dashboard).receiveResult(create.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        val detail = app.open(app.dashboard, TournamentDetailActivity::class.java)
        AppRun.waitFor("the tournament's page") { text(detail, R.id.txt_tourn_name) == "Monsoon Cup" }
        tournament.endUtc = 0 // over: the feed's featured tournaments, of this same stand-in, leave it out
    }

    @Test
    fun theInfoTabShowsTheTournament() { // H2
        val (_, detail) = organiser("H2")
        // Address and city come from the organiser helper's defaults, joined as "Shivaji Nagar,
        // Pune".
        assertEquals("Shivaji Nagar, Pune", text(detail, R.id.location))
        assertEquals("Knockout", text(detail, R.id.tournament_type))
        // Teams, players, overs and ball type, in that order, must match the seeded 8, 11, 20 and
        // Tennis.
        assertEquals(listOf("8", "11", "20", "Tennis"),
            listOf(text(detail, R.id.number_of_teams), text(detail, R.id.players_per_teams), text(detail, R.id.overs), text(detail, R.id.ball_type)))
        assertEquals("Organiser H2", text(detail, R.id.organiser_name))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.group_count_layout).visibility) // knock-out: no groups
        // The edit icon is visible because the signed-in user is the organiser.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.edt_img_base_details).visibility)
    }

    @Test
    fun editTheBasicDetails() { // H3
        val (app, detail) = organiser("H3")
        // The icon opens UpdateBasicDetail as a child of TournamentInfoFragment, so the dialog is
        // looked up through that fragment's childFragmentManager rather than the activity's.
        detail.findViewById<View>(R.id.edt_img_base_details).performClick()
        val info = detail.supportFragmentManager.fragments.first { it is TournamentInfoFragment }
        val edit = dialog({ info.childFragmentManager }, "UpdateBasicDetail").requireDialog()
        // With the name cleared, pressing next must keep the dialog open with its validation
        // message.
        edit.findViewById<EditText>(R.id.tournament_name).setText("")
        edit.findViewById<View>(R.id.btn_next).performClick()
        AppRun.waitFor("the edit's own check") { "Enter tournament name" in AppRun.texts(edit.window!!.decorView) }
        edit.findViewById<EditText>(R.id.tournament_name).setText("Winter Cup H3")
        edit.findViewById<EditText>(R.id.entry_fee).setText("750")
        edit.findViewById<View>(R.id.btn_next).performClick()
        // The page showing the new name shows the edit was saved and the page rebound.
        AppRun.waitFor("the new name") { text(detail, R.id.tournament_name) == "Winter Cup H3" }
        val tournament = app.store.tournaments().single { it.name == "Winter Cup H3" }
        // The fee is stored as the string typed, not as a number.
        assertEquals("750", tournament.entranceFee)
        assertEquals("750", text(detail, R.id.entry_fee))
    }

    @Test
    fun changeTheTypeTeamCountAndGroups() { // H4
        val (app, detail) = organiser("H4")
        detail.findViewById<View>(R.id.edt_img_tourn_type).performClick()
        val info = detail.supportFragmentManager.fragments.first { it is TournamentInfoFragment }
        val edit = dialog({ info.childFragmentManager }, "UpdateBasicDetail").requireDialog()
        edit.findViewById<Spinner>(R.id.tournament_type_spinner).setSelection(1) // League
        // Polling a condition that never holds serves only as a pause, so the type change can
        // apply before the league fields are filled.
        AppRun.poll(200) { false }
        edit.findViewById<EditText>(R.id.number_of_teams_league).setText("12")
        val groups = edit.findViewById<Spinner>(R.id.number_of_groups_league)
        // The group-count options fill in after the team count is entered; waiting for more than
        // two ensures index 2 exists.
        AppRun.waitFor("the group counts") { groups.adapter.count > 2 }
        groups.setSelection(2) // 2 groups
        edit.findViewById<EditText>(R.id.over_count_league).setText("15")
        edit.findViewById<View>(R.id.update).performClick()
        AppRun.waitFor("the league") { text(detail, R.id.tournament_type) == "League" }
        // 12 teams in 2 groups over 15 overs, read back from the page.
        assertEquals(listOf("12", "2", "15"), listOf(text(detail, R.id.number_of_teams), text(detail, R.id.number_of_groups), text(detail, R.id.overs)))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.group_count_layout).visibility)
        // This dialog leaves the name alone, so the record is still found as "Cup H4".
        val tournament = app.store.tournaments().single { it.name == "Cup H4" }
        assertEquals(listOf("League", "12", "2"), listOf(tournament.fixtureType, "${tournament.noOfTeams}", "${tournament.noOfGroups}"))
    }
}
