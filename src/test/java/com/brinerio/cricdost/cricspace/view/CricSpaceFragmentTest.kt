package com.brinerio.cricdost.cricspace.view

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.scorer.SecondaryActivity
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The social feed, opened from the side drawer of the dashboard, on a tall screen that shows its first rows at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class CricSpaceFragmentTest {

    private lateinit var app: SignedIn
    private lateinit var screen: SecondaryActivity

    private fun open(name: String, setUp: (Store, Store.User) -> Unit = { _, _ -> }) {
        app = SignedIn(name, setUp)
        reopen()
    }

    /** Opens the feed again from the drawer. */
    private fun reopen() {
        screen = app.fromDrawer(R.id.cricspace, SecondaryActivity::class.java)
    }

    private val feed get() = screen.findViewById<RecyclerView>(R.id.cricspace_feed_recycler)

    /** The feed's row that shows text. */
    private fun row(text: String): View = AppRun.waitFor("a row showing \"$text\"") {
        (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { text in AppRun.texts(it) }
    }

    private fun other(store: Store, name: String) = store.addUser("device-$name-" + System.nanoTime(), "+91", System.nanoTime().toString().takeLast(10), name)

    private fun feedRequests() = AppRun.backend.calls().count { it.fields["actionType"] == "get-cricspace-feeds-new" }

    @Test
    fun browsesTheFeedAndReadsItAgainOffline() { // I1
        open("Reader I1") { store, _ -> store.addPost(other(store, "Ravi I1"), "Won by five wickets") }
        assertTrue("Ravi I1" in AppRun.texts(row("Won by five wickets")))
        // without a network the feed comes from what the phone kept
        val connectivity = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val asked = feedRequests()
        reopen()
        assertTrue("Ravi I1" in AppRun.texts(row("Won by five wickets")))
        assertEquals(asked, feedRequests())
    }
}
