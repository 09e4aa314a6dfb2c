/*
 * Checks the tournament-logo gallery picker across two opens in one test. The first open, online,
 * lists the backend's gallery and returns the tapped image to its caller as an activity result.
 * The second open runs with the network down and must list what the first open kept, with a toast
 * about the missing connection. The second open depends on what the first left in the app's
 * storage, so the order of the two cannot change.
 */
package com.brinerio.cricdost.cdgallary.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cdgallary.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CDGalleryActivityTest {

    /**
     * Each call builds a fresh activity through setup(), so both opens go through create, start
     * and resume with the same TournamentLogo extra.
     */
    private fun open(): CDGalleryActivity {
        // as TournamentDetailActivity opens it for a new logo
        val intent = Intent(RuntimeEnvironment.getApplication(), CDGalleryActivity::class.java).putExtra("IMAGE_TYPE", "TournamentLogo")
        return Robolectric.buildActivity(CDGalleryActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickedLogoIsReturnedAndKeptForTheNextOpenOffline() {
        // The backend's first TournamentLogo entry is read beforehand, because the first row
        // tapped must return its IMAGE_ID under ID and its URL under URL.
        val held = AppRun.backend.store().galleryJson("TournamentLogo")[0].asJsonObject
        val first = open()
        assertEquals("Select Tournament Logo", first.findViewById<TextView>(R.id.header_title).text)
        val list = first.findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.waitFor("the gallery") { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertEquals(held["IMAGE_ID"].asString, shadowOf(first).resultIntent.getStringExtra("ID"))
        assertEquals(held["URL"].asString, shadowOf(first).resultIntent.getStringExtra("URL"))

        val app = RuntimeEnvironment.getApplication()
        // With the default network inactive before the second open, the list can only fill from
        // the kept copy, and one row is expected.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        val second = open()
        val cached = second.findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.waitFor("the kept gallery") { cached.adapter!!.itemCount == 1 }
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }
}
