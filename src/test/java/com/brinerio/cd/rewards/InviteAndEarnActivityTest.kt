/*
 * Robolectric tests of the invite-and-earn screen against the app's Store. Each test calls open,
 * which signs in a user with a given points balance, lets the test add store data, opens the
 * screen from the drawer, and waits until the points, the referral link and the saved referral
 * code all show up. The tests then check the texts, the share and copy actions, claiming a reward,
 * and the address form, reading results back from both the screen and app.store.
 */
package com.brinerio.cd.rewards

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteAndEarnActivityTest {

    companion object {
        /** The stand-in runs before the app starts, so that Branch's link service setting reaches the app. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }

    private lateinit var app: SignedIn
    private lateinit var screen: InviteAndEarnActivity

    /** Signs in with points and opens invite and earn from the drawer, once its points and link show. */
    private fun open(points: Int, setUp: (Store, Store.User) -> Unit = { _, _ -> }) {
        // The points and any extra data are given to SignedIn before the drawer opens the screen
        // at the next step.
        app = SignedIn("Rewards $points") { store, user ->
            store.profileOf(user).rewardPoints = points
            setUp(store, user)
        }
        screen = app.fromDrawer(R.id.invite, InviteAndEarnActivity::class.java)
        AppRun.waitFor("my points") { text(R.id.rewardPoints) == "$points" }
        link()
        // the screen has saved the new link's code, and taken the reply
        AppRun.waitFor("my code in the backend") { app.store.profileOf(app.user).referralCode.isNotEmpty() }
        AppRun.poll(500) { false }
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = screen.findViewById<View>(id).performClick()

    /** The referral link, once Branch has made it. */
    private fun link() = AppRun.waitFor("my referral link") { text(R.id.referral_url).takeIf { it.startsWith("http") } }

    @Test
    fun showsMyPointsAndWhatIsStillNeeded() { // N1
        open(300)
        // The texts fit a 1000-point gift. 300 points leave 1000 − 300 = 700 to go, and the claim
        // button stays hidden below the threshold. In the claim test, 1200 likewise ends at 200.
        assertEquals("You still need 700 points to grab your new gift", text(R.id.remainingRewardPoints))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.claimRewards).visibility)
    }

    @Test
    fun invitesWithMyReferralLink() { // N2
        open(0)
        val link = link()
        // The code is the link's last path segment. It must be both a key among the backend's
        // Branch links and the profile's saved referralCode.
        val code = link.substringAfterLast("/")
        assertTrue(AppRun.backend.branchLinks().containsKey(code))
        assertEquals(code, app.store.profileOf(app.user).referralCode)
        click(R.id.inviteFriends)
        val send = AppRun.nextStarted(screen)
        assertEquals(Intent.ACTION_SEND, send.action)
        // The share text only has to end with the full link, whatever message comes before it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
    }

    @Test
    fun copiesMyReferralLink() { // N3
        open(0)
        val link = link()
        click(R.id.referralCodeCopy)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun claimsARewardWithMyPoints() { // N4
        open(1200)
        click(R.id.claimRewards)
        // Claiming with 1200 points must leave 200 on screen and in the store, exactly one stored
        // claim, and one card in the list.
        AppRun.waitFor("the points left") { text(R.id.rewardPoints) == "200" }
        val claims = app.store.profileOf(app.user).claims
        assertEquals(1, claims.size)
        assertEquals(200, app.store.profileOf(app.user).rewardPoints)
        val list = screen.findViewById<RecyclerView>(R.id.rewardsClaimedRecycler)
        AppRun.waitFor("the claim's card") { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun givesTheDeliveryAddressOfAClaim() { // N5
        // The 1000-point claim is added through setup with only 100 points left, so its card comes
        // from stored data, not from a claim made in this test.
        open(100) { store, user -> store.addClaim(user, "Cricket bat", 1000) }
        val list = screen.findViewById<RecyclerView>(R.id.rewardsClaimedRecycler)
        AppRun.waitFor("the claim's card") { list.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.rewardInitiated).performClick()
        val popup: Dialog = AppRun.waitFor("the address form") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Every field but the city is filled. The first submit must be refused with the snackbar,
        // and the second, after the city is set, must move the claim to IN_PROCESS with CITY
        // stored.
        val fields = mapOf(R.id.addLine1 to "12 Hill Road", R.id.addLine2 to "Near the ground",
            R.id.addState to "Karnataka", R.id.addPincode to "560001", R.id.addContact to "9800000000")
        fields.forEach { (id, value) -> popup.findViewById<TextView>(id).text = value }
        popup.findViewById<View>(R.id.submit).performClick()
        // The snackbar's text view has the Material library's ID and is searched for among the
        // screen's views.
        val snackbar = com.google.android.material.R.id.snackbar_text
        AppRun.waitFor("the missing city") { screen.findViewById<TextView>(snackbar)?.text?.toString() == "Enter your city" }
        popup.findViewById<TextView>(R.id.addCity).text = "Bengaluru"
        popup.findViewById<View>(R.id.submit).performClick()
        val claim = app.store.profileOf(app.user).claims[0]
        AppRun.waitFor("the address in the backend") { claim.status == "IN_PROCESS" }
        assertEquals("Bengaluru", claim.address!!.get("CITY").asString)
    }
}
