/*
 * Checks the match-details screen's actions for a scorer or viewer: share, toss, streaming and
 * scoring buttons, the info tab's officials, scorer and cameraman, the admin menu's reschedule,
 * boycott and abandon, squad roles and guests, moments photos and stream videos. openMatch seeds
 * an upcoming match against a fresh SignedIn, opens it from the dashboard and sets the app, match
 * and screen fields that every other helper reads, so each test calls it first. tab(), squad() and
 * shown() find pages inside the nav host. pick() runs the player search the screen starts and
 * returns its result.
 */
package com.brinerio.match

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.customviews.CricDostEditText
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.matchscoring.toss.TossManageActivity
import com.brinerio.search.SearchActivity
import com.brinerio.streaming.live.ui.LiveStreamActivity
import com.brinerio.streaming.manage.ui.ManageLiveStreamActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ViewMatchActivityTest {

    /**
     * All three are set by openMatch; any helper used before it fails on an uninitialized
     * lateinit.
     */
    private lateinit var app: SignedIn
    private lateinit var match: Store.Match
    private lateinit var screen: ViewMatchActivity

    /** Signs in as the scorer of a new match between Lions and Tigers and opens it from the dashboard's list. */
    private fun openMatch(name: String, setUp: (Store, Store.User) -> Unit = { _, _ -> }) {
        app = SignedIn(name) { store, user ->
            match = store.addMatch(user, "Lions", "Tigers", "UPCOMING").apply { ground = "Oval" }
            setUp(store, user)
        }
        val list = AppRun.waitFor("my matches") {
            // The seeded match is the user's only one, so a list of exactly one row means it has
            // loaded.
            app.dashboard.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == 1 }
        }
        AppRun.waitFor("the match's row") { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // app.open builds the activity that the row's click started.
        screen = app.open(app.dashboard, ViewMatchActivity::class.java)
    }

    /** The fragment that the view-match graph shows (the match's tabs, or a squad's). */
    private fun shown() = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment!!

    /** Selects the tab of that name and gives the view of its page, once it shows. */
    private fun tab(name: String): View {
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        val tab = AppRun.waitFor("the $name tab") { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.find { it.text == name } }
        // the screen opens its first tab 300 ms after it builds them
        AppRun.poll(400) { false }
        tab.select()
        // ViewPager2's fragment adapter tags each page f plus its item id, which by default is its
        // position. Waiting for it to resume gives a page that has a view.
        return AppRun.waitFor("the $name page") { shown().childFragmentManager.findFragmentByTag("f${tab.position}")?.takeIf { it.isResumed }?.view }
    }

    /** The view of the squad that the squads' tabs show. */
    private fun squad(): View? = shown().takeIf { it is com.brinerio.match.details.InfoSquadTabFragment }
        ?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }?.view

    /** A user who plays in a team of the signed-in user, as the player picker lists them. */
    private fun teammate(store: Store, user: Store.User, name: String): Store.User {
        // The mobile grows with the store's user count, so each teammate added gets a different
        // one.
        val mate = store.addUser("device-$name", "+91", (9400000000L + store.users().size).toString(), name)
        // Each teammate gets a team of the user's own, which is how the player picker comes to
        // list them.
        store.addTeamPlayer(store.addTeam(user, "Club of $name", "Pune"), mate, true)
        return mate
    }

    /**
     * Waits until the view exists and shows, so clicks do not land on a page still loading.
     */
    private fun click(view: View, id: Int) = AppRun.waitFor("a view to click") { view.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    /**
     * Only a dialog that is showing counts, which skips one already dismissed.
     */
    private fun dialog(): Dialog = AppRun.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    /** In the player picker that the screen opened next, picks the player of that name. */
    private fun pick(name: String) {
        val started = AppRun.nextStarted(screen)
        val picker = Robolectric.buildActivity(SearchActivity::class.java, started).setup().get()
        Rows.row({ picker.findViewById(R.id.recycler_view) }, name).performClick()
        // If tapping the row did not finish the picker, Next is pressed and the check runs again.
        // The short-circuit means Next is never pressed once the picker is finishing.
        AppRun.waitFor("$name picked") { picker.isFinishing || picker.findViewById<View>(R.id.txt_next).performClick() && picker.isFinishing }
        // The picker's result goes back under the intent the screen started, so the screen's
        // result handling runs.
        shadowOf(screen).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun shareSendsTheMatchsLink() { // F2
        openMatch("Sharer F2")
        AppRun.showing(screen, match.code)
        shadowOf(screen).clickMenuItem(R.id.menu_share)
        // The share is wrapped in a chooser, which carries the send intent in EXTRA_INTENT.
        val send = AppRun.nextStarted(screen).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Hi, Checkout this match: "))
        // The link's last path segment must be a key that the backend registered as a link.
        assertTrue(AppRun.backend.branchLinks().containsKey(text.substringAfterLast("/")))
    }

    @Test
    fun tossAndStreamingButtonsOpenTheirScreens() { // F3, F5
        // A stream owned by the user is what makes the screen offer Start Streaming.
        openMatch("Scorer F3") { store, user -> store.addStream(match.matchId).userId = user.userId }
        AppRun.showing(screen, "Start Streaming")
        screen.findViewById<View>(R.id.txt_action_two).performClick()
        assertEquals(LiveStreamActivity::class.java.name, AppRun.nextStarted(screen).component!!.className)
        AppRun.showing(screen, "Go For Toss")
        screen.findViewById<View>(R.id.txt_action).performClick()
        val toss = AppRun.nextStarted(screen)
        assertEquals(TossManageActivity::class.java.name, toss.component!!.className)
        // The toss screen gets the match's id in the match_id extra.
        assertEquals(match.matchId, toss.getIntExtra("match_id", 0))
    }

    @Test
    fun scoringButtonOpensTheScoringOfALiveMatch() { // F4
        // A live match turns the main action into Start Scoring.
        openMatch("Scorer F4") { _, _ -> match.status = "LIVE" }
        AppRun.showing(screen, "Start Scoring")
        screen.findViewById<View>(R.id.txt_action).performClick()
        assertEquals(ScoringActivity::class.java.name, AppRun.nextStarted(screen).component!!.className)
    }

    @Test
    fun infoShowsTheMatchAndItsOfficials() { // F6, F7
        lateinit var umpire: Store.User
        openMatch("Scorer F6") { store, user -> umpire = teammate(store, user, "Umpire F6") }
        val info = tab("INFO")
        AppRun.waitFor("the teams") { listOf("Lions", "Tigers", "Oval").all { it in AppRun.texts(info) } }
        click(info, R.id.btn_add_officials)
        dialog().findViewById<View>(R.id.layout_umpire).performClick()
        pick("Umpire F6")
        AppRun.waitFor("the umpire") { "Umpire F6" in AppRun.texts(info) }
        // A single official of type UMPIRE, saved with the picked user's id.
        assertEquals(listOf(umpire.userId to "UMPIRE"), match.officials.map { it["USER_ID"].asInt to it["TYPE"].asString })
        // removing the official
        click(Rows.row({ info.findViewById(R.id.recycler_officials) }, "Umpire F6"), R.id.img_delete)
        // Deleting asks for confirmation; the official is removed only after the positive button.
        dialog().findViewById<View>(R.id.positive_button).performClick()
        AppRun.waitFor("no officials") { match.officials.isEmpty() }
        // the support link dials the app's support number
        click(info, R.id.txt_support_call)
        assertEquals("tel:${com.brinerio.cricdost.utils.Constants.DEFAULT_WHATSAPP_SUPPORT}", AppRun.nextStarted(screen).dataString)
    }

    @Test
    fun scorerHandsTheMatchOnAndCameramenAreManaged() { // F8, F9
        lateinit var next: Store.User
        openMatch("Scorer F8") { store, user -> next = teammate(store, user, "Next F8") }
        val info = tab("INFO")
        click(info, R.id.txt_select_cameraman)
        // Choosing a cameraman opens stream management, not the player picker.
        assertEquals(ManageLiveStreamActivity::class.java.name, AppRun.nextStarted(screen).component!!.className)
        click(info, R.id.txt_select_scorer)
        pick("Next F8")
        // Picking a teammate on the scorer action makes them the match's scorer in the Store.
        AppRun.waitFor("the new scorer") { match.scorerUserId == next.userId }
    }

    @Test
    fun rescheduleNeedsACityAndSavesTheNewGround() { // F10
        // startUtc is in seconds, so the match starts three days of 86400 seconds from now.
        openMatch("Scorer F10") { _, _ -> match.startUtc = System.currentTimeMillis() / 1000 + 3 * 86400 }
        tab("INFO")
        // clickMenuItem gives false until the menu holds the item, so the wait retries until it
        // does.
        AppRun.waitFor("the admin's menu") { shadowOf(screen).clickMenuItem(R.id.menu_reschedule) }
        val form = dialog()
        AppRun.waitFor("the match's ground") { form.findViewById<EditText>(R.id.autocomplete_ground).text.toString() == "Oval" }
        form.findViewById<EditText>(R.id.autocomplete_city).setText("")
        form.findViewById<View>(R.id.positive_button).performClick()
        // An empty city stops the save with a toast and leaves the dialog open for the second try.
        AppRun.toasted("Please select city/area")
        form.findViewById<EditText>(R.id.autocomplete_city).setText("Pune")
        form.findViewById<EditText>(R.id.autocomplete_ground).setText("Nehru Stadium")
        form.findViewById<CricDostEditText>(R.id.location).setText("Shivaji Nagar")
        form.findViewById<View>(R.id.positive_button).performClick()
        AppRun.waitFor("the new ground") { match.ground == "Nehru Stadium" }
        // City and location are saved with the new ground.
        assertEquals("Pune" to "Shivaji Nagar", match.city to match.address)
    }

    @Test
    fun boycottAndAbandonOpenTheirDialogs() { // F11
        openMatch("Scorer F11")
        tab("INFO")
        AppRun.waitFor("the admin's menu") { shadowOf(screen).clickMenuItem(R.id.menu_boycott) }
        val boycott = dialog()
        AppRun.waitFor("the match's sides") { boycott.findViewById<android.widget.TextView>(R.id.team_b_name).text == "Tigers" }
        // Team B's side is picked as the winner, the side that did come.
        click(boycott.window!!.decorView, R.id.team_b_layout)
        boycott.findViewById<EditText>(R.id.edt_reason).setText("Lions did not come")
        click(boycott.window!!.decorView, R.id.submit)
        AppRun.waitFor("the boycott saved") { match.status == "COMPLETED" }
        // The boycott completes the match: team B wins, team A is runner, and the reason becomes
        // the status text.
        assertEquals(listOf(match.matchTeamId(false), match.matchTeamId(true), "Lions did not come"), listOf(match.winner, match.runner, match.statusInfo))
        shadowOf(screen).clickMenuItem(R.id.menu_abandon)
        // Abandon is only checked as far as its dialog showing.
        assertTrue(dialog().isShowing)
    }

    @Test
    fun squadRolesAndAGuestsName() { // F12, F13, F14
        lateinit var asha: Store.User
        lateinit var guest: Store.User
        openMatch("Scorer F12") { store, _ ->
            asha = store.addPlayer(match, true, "Asha F12").apply { mobile = "9400001201" }
            guest = store.addPlayer(match, true, "Guest F12")
            store.addPlayer(match, false, "Chen F12").mobile = "9400001202"
        }
        click(tab("INFO"), R.id.layout_team_a)
        click(Rows.row({ squad()?.findViewById(R.id.recycler_view) }, "Asha F12"), R.id.captain)
        dialog().findViewById<View>(R.id.positive_button).performClick()
        // The captain entry becomes 1, Asha's squad number, once the dialog is confirmed.
        AppRun.waitFor("the captain") { match.captain[0] == 1 }
        click(Rows.row({ squad()?.findViewById(R.id.recycler_view) }, "Guest F12"), R.id.img_rename)
        val form = dialog()
        form.findViewById<EditText>(R.id.edt_name).setText("Dev F12")
        form.findViewById<View>(R.id.positive_button).performClick()
        // Renaming changes the guest user's stored full name.
        AppRun.waitFor("the guest renamed") { guest.fullName == "Dev F12" }
        // Chen is in team B, so team A's squad does not show him.
        assertTrue("Chen F12" !in AppRun.texts(squad()!!))
    }

    @Test
    fun aGuestIsClaimedAsARegisteredPlayer() { // F15
        lateinit var real: Store.User
        openMatch("Scorer F15") { store, user ->
            store.addPlayer(match, false, "Guest F15")
            real = teammate(store, user, "Real F15")
        }
        click(tab("INFO"), R.id.layout_team_b)
        // Replace on the guest's row opens the player picker to claim that place.
        click(Rows.row({ squad()?.findViewById(R.id.recycler_view) }, "Guest F15"), R.id.txt_replace)
        pick("Real F15")
        // The guest's place, first in the squad, now holds the registered user.
        AppRun.waitFor("the claim") { match.squad[0] == real }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the confirmation previews the photo from its file, as a device decodes it
    fun aPhotoIsAddedToTheMomentsAndRemoved() { // F21
        openMatch("Viewer F21")
        val moments = tab("MOMENTS")
        click(moments, R.id.fab_add_moment)
        val pick = AppRun.startedForResult(screen, ImagePickActivity::class.java)
        val photo = File(screen.cacheDir, "moment.png")
        // A 32 by 24 PNG written to the cache gives the picker result a real file to decode.
        photo.outputStream().use { Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Stands in for the image picker's result: image mode with a list of one file URI.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("MODE", "IMAGE").putParcelableArrayListExtra("PICTURES", arrayListOf(Uri.fromFile(photo))))
        val confirm = dialog()
        // A width of 32 shows that the preview was decoded from that file.
        assertEquals(32, confirm.findViewById<ImageView>(R.id.momentsImgPopup).drawable.intrinsicWidth)
        confirm.findViewById<View>(R.id.popUpDone).performClick()
        AppRun.waitFor("the photo listed") { moments.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 1 }
        // The uploaded file must equal the picked one byte for byte, read back through the
        // moment's saved URL.
        assertTrue(photo.readBytes().contentEquals(URL(match.moments.single()["IMAGE_URL"].asString).readBytes()))
        // the one who added it removes it
        click(AppRun.waitFor("the photo's row") { moments.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) }, R.id.layout_delete)
        dialog().findViewById<View>(R.id.positive_button).performClick()
        // Removal must clear both the Store's moments and the tab's list.
        AppRun.waitFor("the photo gone") { match.moments.isEmpty() && moments.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 0 }
    }

    @Test
    fun videosListTheMatchsStreams() { // F22
        // The stream's key is what the play link must end with.
        openMatch("Viewer F22") { store, user -> store.addStream(match.matchId).apply { userId = user.userId; key = "key-f22" } }
        val videos = tab("VIDEOS")
        // Each stream is listed by number and by the name of its owner.
        val row = Rows.row({ videos.findViewById(R.id.recycler_view) }, "Stream 1")
        assertTrue("by Viewer F22" in AppRun.texts(row))
        row.performClick()
        val play = AppRun.nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, play.action)
        // The video opens as a view intent whose URL ends with live and the stream's key.
        assertTrue(play.dataString!!.endsWith("live/key-f22"))
    }
}
