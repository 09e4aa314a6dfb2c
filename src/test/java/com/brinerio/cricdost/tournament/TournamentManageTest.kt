/*
 * Drives a tournament's management screen under Robolectric, mostly as its organiser and in H15 as
 * a team owner, and checks each action against the in-memory store. open seeds a tournament
 * through SignedIn's setup block, then reaches it through the drawer's tournament search. The
 * helpers tap views once shown and answer dialogs and the overflow menu. They also complete
 * activities started for a result by building them and handing their result back. pick and pay are
 * built on started, so a flow such as adding a team is a chain of pick, started and pay calls in
 * the order the screen starts those activities.
 */
package com.brinerio.cricdost.tournament

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.cdgallary.ui.CDGalleryActivity
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.tournament.view.TournamentSecondaryActivity
import com.brinerio.search.SearchActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import com.google.android.material.tabs.TabLayout
import com.razorpay.PaymentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** A tournament's management (H5-H17), opened as the side drawer's tournament search opens it. */
@RunWith(RobolectricTestRunner::class)
class TournamentManageTest {

    companion object {
        /** The stand-in runs before the app starts, so that Branch's link service setting reaches the app. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Reading the property is all that is needed; its value is discarded.
            AppRun.backend
        }
    }

    private lateinit var app: SignedIn
    private lateinit var cup: Store.Tournament
    private lateinit var screen: TournamentDetailActivity
    /**
     * Re-read through the current app's store on every access, so it reflects whatever the screen
     * has written since.
     */
    private val setup get() = app.store.setupOf(cup)

    /**
     * Signs in user (the organiser of "Cup job" unless setUp hands it on) and opens the cup from the
     * drawer's tournament search.
     */
    private fun open(job: String, user: String = "Organiser $job", setUp: (Store, Store.User, Store.TournamentSetup) -> Unit = { _, _, _ -> }) {
        // Epoch seconds. The cup starts in one day, ends after ten days, and takes entries for one
        // more hour, so entry is still open during the tests.
        val now = System.currentTimeMillis() / 1000
        app = SignedIn(user) { store, signedIn ->
            cup = store.addTournament("Cup $job", now + 86400, now + 10 * 86400)
            cup.organizerId = signedIn.userId
            cup.noOfTeams = 8
            cup.playersPerTeam = 11
            cup.lastEntryUtc = now + 3600
            setUp(store, signedIn, store.setupOf(cup))
        }
        val search = app.fromDrawer(R.id.search_tournament, SearchActivity::class.java)
        // The search must return exactly one row for the cup's name before that row is tapped; the
        // job suffix keeps names apart across tests.
        Rows.search(search, "Cup $job", 1)
        Rows.row({ search.findViewById(R.id.recycler_view) }, "Cup $job").performClick()
        screen = app.open(search, TournamentDetailActivity::class.java)
        AppRun.showing(screen, "Cup $job")
    }

    /**
     * A failed wait names the view by its resource entry name.
     */
    private fun click(id: Int) = AppRun.waitFor("view ${screen.resources.getResourceEntryName(id)}") {
        screen.findViewById<View>(id)?.takeIf { it.isShown }
    }.performClick()

    private fun dialog() = AppRun.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    /**
     * Returns a supplier, not the list, so callers re-find the RecyclerView under root on each
     * use. root defaults to the screen's window, and dialogs pass their own window instead.
     */
    private fun list(id: Int, root: () -> View = { screen.window.decorView }) = { root().findViewById<RecyclerView>(id) }

    /** Confirms the app's "are you sure" popup. */
    private fun confirm() = dialog().findViewById<View>(R.id.txtUpdate).performClick()

    /** Chooses the item titled title in the screen's menu (a drop-down list in its own window). */
    private fun menu(title: String) {
        click(R.id.context_menu)
        // The menu pops up in a window of its own, outside the activity's views. This reads the
        // window manager's list of root views by reflection and searches the newest one
        // depth-first for a ListView.
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        fun listIn(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val list = AppRun.waitFor("the menu") { ReflectionHelpers.getField<List<View>>(windows, "mViews").lastOrNull()?.let { listIn(it) } }
        // Picks the first item whose texts contain title; performItemClick passes the view,
        // position and adapter id as a real tap would.
        val at = AppRun.waitFor("item $title") { (0 until list.childCount).firstOrNull { title in AppRun.texts(list.getChildAt(it)) } }
        list.performItemClick(list.getChildAt(at), at, list.adapter.getItemId(at))
    }

    private fun tab(title: String) {
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        AppRun.waitFor("tab $title") { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == title } }.select()
    }

    /** The activity that from started for a result, built and resumed, with a way to hand its result back. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): Pair<T, () -> Unit> {
        val started = AppRun.startedForResult(from, type)
        val opened = Robolectric.buildActivity(type, started).setup().get()
        // The callback delivers the built activity's result code and intent to from, so call it
        // only after that activity has set its result.
        return opened to { shadowOf(from).receiveResult(started, shadowOf(opened).resultCode, shadowOf(opened).resultIntent) }
    }

    /** In the SearchActivity that from opened, picks the rows named names, then Next. */
    private fun pick(from: Activity, vararg names: String) {
        val (search, back) = started(from, SearchActivity::class.java)
        for (name in names) Rows.row({ search.findViewById(R.id.recycler_view) }, name).performClick()
        // a player search counts what it holds; Next does nothing until the selection holds
        search.findViewById<TextView?>(R.id.txt_count_players)?.let { AppRun.waitFor("${names.size} picked") { it.text == "${names.size}" } }
        // Next is clicked again on every poll until the search finishes.
        AppRun.waitFor("the selection") { search.findViewById<View>(R.id.txt_next).performClick(); search.isFinishing }
        back()
    }

    /** Pays on the payment screen from opened (with the test's callback as Razorpay's checkout when paid), and hands the result back. */
    private fun pay(from: Activity, paid: Boolean) {
        val (payment, back) = started(from, PaymentGatewayActivity::class.java)
        // UPI is chosen and an email entered before submitting.
        payment.findViewById<View>(R.id.upi_layout).performClick()
        payment.findViewById<EditText>(R.id.email_input).setText("payer@example.com")
        payment.findViewById<View>(R.id.submit).performClick()
        if (paid) {
            // Razorpay's page takes the payment: as its checkout would, the test tells the screen
            val looper = shadowOf(Looper.getMainLooper())
            // Runs main-looper tasks one at a time, sleeping 10 ms whenever it is idle, until the
            // loading indicator hides and the order has been placed.
            while (payment.findViewById<View>(R.id.loading).visibility == View.VISIBLE) {
                if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            }
            // The signed-in user's newest order is the one this payment made; its ids build the
            // payment id and PaymentData handed to the screen.
            val order = app.store.ordersOf(app.user).last()
            payment.onPaymentSuccess("pay_${order.orderId}", PaymentData("pay_${order.orderId}", order.paymentOrderId, "signature"))
        }
        // Paid or not, the payment screen must finish itself before its result goes back to from.
        AppRun.waitFor("the payment's end") { payment.isFinishing }
        back()
    }

    /** The texts of the payment sheet (PaymentSuccess or PaymentFailed) that the screen shows. */
    private fun sheet(tag: String) = AppRun.texts(AppRun.waitFor("sheet $tag") {
        (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.takeIf { it.isShowing }
    }.window!!.decorView)

    @Test
    fun setTheRules() { // H5
        open("H5")
        click(R.id.update_rules)
        val rules = dialog()
        val freeHit = Rows.row(list(R.id.rule_recycler_view) { rules.window!!.decorView }, "Free hit after a no ball")
        rules.findViewById<View>(R.id.txtTournamentNxt).performClick()
        AppRun.toasted("Please select at least one rule to continue") // the dialog's own check
        freeHit.findViewById<View>(R.id.chk_rules).performClick()
        // The switch turns this rule's option to Yes; Leg byes is checked but left at No.
        freeHit.findViewById<View>(R.id.switch_rule_option).performClick()
        Rows.row(list(R.id.rule_recycler_view) { rules.window!!.decorView }, "Leg byes count").findViewById<View>(R.id.chk_rules).performClick()
        // The custom list's first row is the entry for a new rule.
        val custom = rules.findViewById<RecyclerView>(R.id.rule_custom_recycler_view).getChildAt(0)
        custom.findViewById<EditText>(R.id.edtTmRules).setText("No sledging")
        custom.findViewById<View>(R.id.add_custom_rule).performClick()
        rules.findViewById<View>(R.id.txtTournamentNxt).performClick()
        AppRun.waitFor("the rules kept") { cup.rules.size == 3 }
        AppRun.waitFor("the rules listed") { screen.findViewById<RecyclerView>(R.id.recycler_tournament_rules).adapter!!.itemCount == 3 }
        // Each rule becomes RULE, RULE_OPTION and ADDL_INFO joined and trimmed, with a leading
        // space added for custom rules. For example, Free hit after a no ball with Yes gives "Free
        // hit after a no ball Yes", and the custom rule shows as " No sledging".
        assertEquals(listOf("Free hit after a no ball Yes", "Leg byes count No", " No sledging"),
            cup.rules.map { "${it["RULE"].asString} ${it["RULE_OPTION"].asString}${it["ADDL_INFO"].asString}".trim().let { s -> if (it["IS_CUSTOM_RULE"].asBoolean) " $s" else s } })
    }

    @Test
    fun giveAndRemoveAwards() { // H6
        open("H6")
        click(R.id.update_awards)
        val awards = dialog()
        val rows = list(R.id.award_recycler_view) { awards.window!!.decorView }
        Rows.row(rows, "Winner").apply {
            findViewById<View>(R.id.award_checkbox).performClick()
            // Tapping the no-trophy image makes Winner a trophy award. With no amount it stores 0
            // and IS_TROPHY 1, while Best batsman stores 500 and 0.
            findViewById<View>(R.id.no_trophy_img).performClick()
        }
        Rows.row(rows, "Best batsman").apply {
            findViewById<View>(R.id.award_checkbox).performClick()
            findViewById<EditText>(R.id.prize_amount).setText("500")
        }
        awards.findViewById<View>(R.id.update).performClick()
        val shown = list(R.id.recycler_tournament_awards)
        Rows.row(shown, "Winner")
        assertTrue("500" in AppRun.texts(Rows.row(shown, "Best batsman")))
        assertEquals(listOf("Winner 0 1", "Best batsman 500 0"),
            cup.awards.map { "${it["AWARD_NAME"].asString} ${it["AMOUNT"].asString} ${it["IS_TROPHY"].asString}" })
        // Removing an award asks for confirmation, answered by confirm.
        Rows.row(shown, "Winner").findViewById<View>(R.id.remove_award).performClick()
        confirm()
        AppRun.waitFor("the award gone") { "Winner" !in AppRun.texts(shown()) }
        assertEquals(listOf("Best batsman"), cup.awards.map { it["AWARD_NAME"].asString })
    }

    @Test
    fun handOnTheOrganiserAndManageTheBoard() { // H7
        lateinit var mate: Store.User
        lateinit var umpire: Store.User
        open("H7") { store, user, _ ->
            val club = store.addTeam(user, "Club H7", "Pune")
            mate = store.addGuest("+91", "9500001301", "Mate H7").also { store.addTeamPlayer(club, it, true) }
            umpire = store.addGuest("+91", "9500001302", "Umpire H7").also { store.addTeamPlayer(club, it, true) }
        }
        click(R.id.add_admin)
        // Both people picked in one search become board members, kept in pick order.
        pick(screen, "Mate H7", "Umpire H7")
        Rows.row(list(R.id.tournament_admin), "Umpire H7")
        assertEquals(listOf(mate.userId, umpire.userId), cup.admins)
        AppRun.tap(Rows.row(list(R.id.tournament_admin), "Umpire H7").findViewById(R.id.close))
        confirm()
        AppRun.waitFor("the member removed") { cup.admins == listOf(mate.userId) && "Umpire H7" !in AppRun.texts(list(R.id.tournament_admin)()) }
        click(R.id.edit_organiser)
        pick(screen, "Mate H7")
        AppRun.waitFor("the new organiser") { screen.findViewById<TextView>(R.id.organiser_name).text == "Mate H7" }
        assertEquals(mate.userId, cup.organizerId)
        // After the hand-over the signed-in user is no longer organiser, and the edit control
        // hides.
        assertFalse(screen.findViewById<View>(R.id.edit_organiser).isShown)
    }

    @Test
    fun changeTheBannerAndLogo() { // H8
        open("H8")
        click(R.id.select_banner)
        dialog().findViewById<View>(R.id.cd_gallery).performClick()
        val (gallery, back) = started(screen, CDGalleryActivity::class.java)
        // The first gallery item is chosen; its URL is the first under TournamentBanner in the
        // gallery data.
        AppRun.waitFor("the banners") { gallery.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        back()
        val banner = app.store.galleryJson("TournamentBanner")[0].asJsonObject["URL"].asString
        AppRun.waitFor("the banner kept") { cup.bannerUrl == banner }
        click(R.id.select_logo)
        dialog().findViewById<View>(R.id.cd_gallery).performClick()
        val (logos, backLogo) = started(screen, CDGalleryActivity::class.java)
        AppRun.waitFor("the logos") { logos.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        backLogo()
        AppRun.waitFor("the logo kept") { cup.logoUrl == app.store.galleryJson("TournamentLogo")[0].asJsonObject["URL"].asString }
    }

    @Test
    fun upgradeToProUnpaidThenPaid() { // H9
        open("H9")
        click(R.id.img_pro)
        val sheet = dialog()
        // The PRO sheet's fee is 499, and its texts mention more than 8 teams.
        AppRun.waitFor("the fee") { sheet.findViewById<TextView>(R.id.service_amount).text == "499" }
        assertTrue("More than 8 teams" in AppRun.texts(sheet.window!!.decorView))
        sheet.findViewById<View>(R.id.submit).performClick()
        // The first attempt fails: a PaymentFailed sheet, one reported payment, and the cup stays
        // non-PRO.
        pay(screen, paid = false)
        assertTrue("Payment failed" in sheet("PaymentFailed"))
        AppRun.waitFor("the unpaid payment reported") { setup.payments.size == 1 }
        assertEquals(0, cup.isPro)
        click(R.id.img_pro)
        dialog().findViewById<View>(R.id.submit).performClick()
        pay(screen, paid = true)
        assertTrue("Payment successful" in sheet("PaymentSuccess"))
        AppRun.waitFor("the tournament PRO") { cup.isPro == 1 }
        // The paid attempt leaves status "16" on the last payment, the same value teamIn sets on
        // entries.
        assertEquals("16", setup.payments.last().status)
    }

    @Test
    fun cancelTheTournament() { // H10
        open("H10")
        menu("Cancel Tournament")
        confirm()
        AppRun.toasted("Tournament is cancelled successfully")
        AppRun.waitFor("the screen closed") { screen.isFinishing }
        assertTrue(cup.cancelled)
    }

    @Test
    fun shareTheTournament() { // H11
        open("H11")
        menu("Share")
        val chooser = AppRun.nextStarted(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The first http(s) link in the share text. Its last path segment is the code the backend
        // keeps for the link, whose data must carry the tournament id under tournamentID.
        val link = Regex("https?://\\S+").find(text)!!.value
        assertTrue(text.startsWith("Hi, Checkout this tournament: Cup H11"))
        val code = link.substringAfterLast("/")
        assertEquals(cup.tournamentId.toString(), AppRun.backend.branchLinks()[code]!!.toString().let { Regex("\"tournamentID\":\"(\\d+)\"").find(it)!!.groupValues[1] })
    }

    /**
     * Enters a new team owned by owner, with owner as its only player and paymentStatus "16".
     */
    private fun teamIn(store: Store, setup: Store.TournamentSetup, owner: Store.User, name: String): Store.Team {
        val team = store.addTeam(owner, name, "Pune")
        store.addTournamentTeam(setup, team).apply { players.add(owner.userId); paymentStatus = "16" }
        return team
    }

    @Test
    fun listTheTeams() { // H12
        open("H12") { store, user, setup -> teamIn(store, setup, user, "Lions H12"); teamIn(store, setup, user, "Tigers H12") }
        tab("TEAMS")
        Rows.row(list(R.id.team_recycler_view), "Lions H12")
        Rows.row(list(R.id.team_recycler_view), "Tigers H12")
        // Besides the two entered teams, the list holds an Add Team tile.
        Rows.row(list(R.id.team_recycler_view), "Add Team")
    }

    @Test
    fun inviteTeams() { // H13
        lateinit var falcons: Store.Team
        // Falcons belongs to another guest and is not entered; publishing must still add its id to
        // the invited teams.
        open("H13") { store, user, _ -> falcons = store.addTeam(store.addGuest("+91", "9500001311", "Owner H13"), "Falcons H13", "Pune") }
        tab("TEAMS")
        click(R.id.img_publish)
        AppRun.waitFor("the invitation's message") { AppRun.texts(screen.window.decorView).any { it.startsWith("Invitation sent to") } }
        assertTrue(falcons.teamId in setup.invitedTeams)
    }

    @Test
    fun addATeamWithItsPlayersAndRoles() { // H14
        lateinit var mate: Store.User
        lateinit var keeper: Store.User
        open("H14") { store, user, _ ->
            val lions = store.addTeam(user, "Lions H14", "Pune")
            mate = store.addGuest("+91", "9500001401", "Mate H14").also { store.addTeamPlayer(lions, it, true) }
            keeper = store.addGuest("+91", "9500001402", "Keeper H14").also { store.addTeamPlayer(lions, it, true) }
        }
        tab("TEAMS")
        // Add Team starts a team search, then a player search for the picked team, then the roles
        // screen, each for a result and in that order.
        Rows.row(list(R.id.team_recycler_view), "Add Team").findViewById<View>(R.id.add_team_layout).performClick()
        pick(screen, "Lions H14")
        pick(screen, "Mate H14", "Keeper H14")
        val (roles, back) = started(screen, TournamentSecondaryActivity::class.java)
        val squad = { roles.findViewById<RecyclerView>(R.id.recycler_view) }
        Rows.row(squad, "Mate H14").findViewById<View>(R.id.captain).performClick()
        Rows.row(squad, "Keeper H14").findViewById<View>(R.id.wicket_keeper).performClick()
        roles.findViewById<View>(R.id.submit).performClick()
        back()
        Rows.row(list(R.id.team_recycler_view), "Lions H14")
        val entry = setup.teams.single()
        assertEquals(listOf(mate.userId, keeper.userId), entry.players)
        // No vice-captain was chosen, so its id stays 0.
        assertEquals(listOf(mate.userId, 0, keeper.userId), listOf(entry.captainId, entry.viceCaptainId, entry.keeperId))
    }

    @Test
    fun joinWithATeamAndPayItsEntryFee() { // H15
        lateinit var falcons: Store.Team
        // The signed-in user is Owner H15. Moving organizerId to another guest and making the cup
        // PRO with a 500 fee makes the TEAMS tab offer Join, and entry ends in a payment.
        open("H15", "Owner H15") { store, user, _ ->
            cup.organizerId = store.addGuest("+91", "9500001501", "Organiser H15").userId
            cup.isPro = 1
            cup.entranceFee = "500"
            falcons = store.addTeam(user, "Falcons H15", "Pune")
            store.addTeamPlayer(falcons, user, true)
        }
        tab("TEAMS")
        Rows.row(list(R.id.team_recycler_view), "Join").findViewById<View>(R.id.add_team_layout).performClick()
        pick(screen, "Falcons H15")
        pick(screen, "Owner H15")
        val (roles, back) = started(screen, TournamentSecondaryActivity::class.java)
        roles.findViewById<View>(R.id.submit).performClick()
        back()
        pay(screen, paid = true)
        assertTrue("Payment successful" in sheet("PaymentSuccess"))
        AppRun.waitFor("the fee paid") { setup.team(falcons.teamId)?.paymentStatus == "16" }
        // Exactly one payment is recorded, for Falcons' id and the 500 fee.
        assertEquals(listOf(falcons.teamId, "500"), setup.payments.map { listOf(it.teamId, it.amount) }.single())
    }

    @Test
    fun removeATeam() { // H16
        open("H16") { store, user, setup -> teamIn(store, setup, user, "Lions H16"); teamIn(store, setup, user, "Tigers H16") }
        tab("TEAMS")
        // Removing a team asks for confirmation first.
        Rows.row(list(R.id.team_recycler_view), "Tigers H16").findViewById<View>(R.id.remove_team).performClick()
        confirm()
        AppRun.waitFor("the team gone") { "Tigers H16" !in AppRun.texts(screen.findViewById(R.id.team_recycler_view)) }
        assertEquals(listOf("Lions H16"), setup.teams.map { app.store.team(it.teamId).name })
    }

    @Test
    fun manageATeamsPlayers() { // H17
        lateinit var mate: Store.User
        lateinit var sub: Store.User
        open("H17") { store, user, setup ->
            val team = teamIn(store, setup, user, "Lions H17")
            mate = store.addGuest("+91", "9500001701", "Mate H17").also { store.addTeamPlayer(team, it, true) }
            sub = store.addGuest("+91", "9500001702", "Sub H17").also { store.addTeamPlayer(team, it, true) }
            store.addTeamPlayer(team, store.addGuest("+91", "9500001703", "Extra H17"), true)
            // The entry starts as the owner (from teamIn) then Mate; Sub and Extra are only in the
            // club's squad.
            setup.team(team.teamId).players.add(mate.userId)
        }
        tab("TEAMS")
        Rows.row(list(R.id.team_recycler_view), "Lions H17").findViewById<View>(R.id.team_detail_layout).performClick()
        val manage = app.open(screen, TournamentSecondaryActivity::class.java)
        val players = { manage.findViewById<RecyclerView>(R.id.player_list) }
        // Replace swaps Mate for the picked player in Mate's place, so the owner stays first in
        // the final list.
        Rows.row(players, "Mate H17").findViewById<View>(R.id.replace_player).performClick()
        pick(manage, "Sub H17")
        Rows.row(players, "Sub H17")
        AppRun.tap(manage.findViewById(R.id.add_player))
        pick(manage, "Extra H17")
        Rows.row(players, "Extra H17").findViewById<View>(R.id.remove_player).performClick()
        AppRun.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.txtUpdate).performClick()
        AppRun.waitFor("the player gone") { "Extra H17" !in AppRun.texts(players()) }
        // Extra was added then removed, and Sub replaced Mate, leaving the owner and Sub in that
        // order.
        assertEquals(listOf(app.user.userId, sub.userId), setup.teams.single().players)
    }
}
