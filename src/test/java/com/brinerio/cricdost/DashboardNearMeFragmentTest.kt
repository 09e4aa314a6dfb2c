/*
 * Exercises the dashboard's near-me map under Robolectric. Each test puts the device at its own
 * coordinates, seeds one player, one ground and one team around that point through SignedIn, and
 * opens the screen from the side drawer. Markers are counted as the shown ImageViews under the
 * main content, and the tests wait on that count while the map loads, moves and filters. Markers
 * are tapped with raw down and up touch events at the icon's centre. Filter chips are clicked
 * through their bound view holders, so a chip is scrolled into place before it is clicked.
 */
package com.brinerio.cricdost

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.scorer.SecondaryActivity
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardNearMeFragmentTest {

    /**
     * A user at lat, lng with a player 1 km away, a ground 5 km away and a team 1000 km away;
     * each test takes a city of its own, as the stand-in's store outlives a test.
     */
    private fun nearMe(lat: Double, lng: Double): SecondaryActivity {
        val app = RuntimeEnvironment.getApplication()
        // Fine-location permission is granted before the screen opens, and the last known GPS fix
        // is set to the test's point, so the screen reads its position from that fix and no live
        // provider is needed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        // The seeded offsets are in degrees. The player at +0.006 latitude and +0.002 longitude is
        // about 0.7 km off, and the ground 0.045 south is about 5 km off. The team 9.5 north is
        // roughly 1050 km away, and even with no filter chosen it never shows as a marker.
        val signedIn = SignedIn("Asha") { store, _ ->
            val player = store.addUser("other", "+91", "9811111112", "Rohit")
            player.skills = "Batsman"
            store.addVenue("PLAYER", player.userId, player.fullName, "Near me", lat + 0.006, lng + 0.002)
            store.addVenue("GROUND", 7, "City Ground", "Across town", lat - 0.045, lng)
            store.addVenue("TEAM", 3, "Far Dost", "Far away", lat + 9.5, lng)
        }
        // the app's features turn the drawer's near-me link on
        assertEquals(View.VISIBLE, signedIn.dashboard.findViewById<View>(R.id.near_me).visibility)
        // fromDrawer taps the near-me entry and returns the SecondaryActivity that it starts.
        return signedIn.fromDrawer(R.id.near_me, SecondaryActivity::class.java)
    }

    private fun markers(screen: Activity): List<ImageView> {
        // Walks the view tree depth first, each view before its children, so the result holds
        // mainContent itself and every descendant.
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Every shown ImageView counts as a marker, so any other visible image under mainContent
        // would also raise the counts the tests wait for.
        return all(screen.findViewById(R.id.mainContent)).filterIsInstance<ImageView>().filter { it.isShown }
    }

    /** Taps the map where marker's icon shows, as a finger does. */
    private fun tap(marker: View) {
        // marker.x and marker.y are relative to the parent, so this centre is already in the map's
        // own coordinates, which is what dispatchTouchEvent on the map takes. For example, an icon
        // at x 100 with width 40 is tapped at x 120.
        val map = marker.parent as View
        val x = marker.x + marker.width / 2f
        val y = marker.y + marker.height / 2f
        // an icon on the map, not a picture over all of it
        assertTrue(marker.width < map.width && x in 0f..map.width.toFloat() && y in 0f..map.height.toFloat())
        // A DOWN and then an UP at the same point, both at time 0, reads as a tap, not a drag.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    private fun chip(screen: Activity, position: Int) {
        val chips = screen.findViewById<RecyclerView>(R.id.filter_recycle)
        // Scrolling first lets the RecyclerView bind the chip's holder. waitFor then retries until
        // findViewHolderForAdapterPosition returns it, and the click goes to filter_selection
        // inside the row, not to the row itself.
        chips.scrollToPosition(position)
        AppRun.waitFor("chip $position") { chips.findViewHolderForAdapterPosition(position) }
            .itemView.findViewById<View>(R.id.filter_selection).performClick()
    }

    @Test
    fun playersNearMeShowAsMarkers() {
        val screen = nearMe(22.5726, 88.3639)
        // the Player chip is chosen first: the player 1 km away, not the ground
        AppRun.waitFor("the near player's marker") { markers(screen).size == 1 }
        // Chip positions used by chip() depend on this order: position 0 is Player.
        assertEquals(listOf("Player", "Team", "Open Match"), AppRun.texts(screen.findViewById(R.id.filter_recycle)).take(3))
    }

    @Test
    fun markerOpensItsDetails() {
        val screen = nearMe(12.9716, 77.5946)
        // singleOrNull keeps the wait going while zero or several markers show, so the tap is made
        // only once the player's marker stands alone.
        tap(AppRun.waitFor("the near player's marker") { markers(screen).singleOrNull() })
        // The details show the seeded player's name above his skills.
        AppRun.showing(screen, "Rohit\nBatsman")
    }

    @Test
    fun anotherAreaMyLocationAndFilters() {
        // The test picks a distant place, sees the map empty, returns to the device's own place
        // and then changes filters, each step waiting for its marker count.
        val screen = nearMe(19.0760, 72.8777)
        AppRun.waitFor("the near player's marker") { markers(screen).size == 1 }
        screen.findViewById<View>(R.id.placeAutoComplete).performClick()
        // The picker is built from the very intent the screen started for a result, and its result
        // is later handed back with receiveResult, as the system would do.
        val request = AppRun.nextStarted(screen)
        val picker = Robolectric.buildActivity(PlaceSelectActivity::class.java, request).setup().get()
        // Pune, 120 km off, where the stand-in knows nothing
        picker.findViewById<TextView>(R.id.atv_places).text = "Pune"
        val places = picker.findViewById<RecyclerView>(R.id.recyclerPlace)
        // The wait ends only when exactly one suggestion is listed and its holder is bound.
        AppRun.waitFor("the suggestion") { places.takeIf { it.adapter!!.itemCount == 1 }?.findViewHolderForAdapterPosition(0) }
            .itemView.performClick()
        AppRun.waitFor("the picked place") { picker.isFinishing }
        shadowOf(screen).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The picked place's full address shows on the screen.
        AppRun.showing(screen, "Pune, Maharashtra, India")
        AppRun.waitFor("nothing near there") { markers(screen).isEmpty() }
        screen.findViewById<View>(R.id.moveToCurrentLocation).performClick()
        // The current-location button brings the map back to the seeded fix, so the player's
        // marker returns.
        AppRun.waitFor("the player near me again") { markers(screen).size == 1 }
        // the Player chip tapped again is cleared: every type near me, then only the grounds
        chip(screen, 0)
        AppRun.waitFor("the player and the ground") { markers(screen).size == 2 }
        // Position 6 is the grounds chip. With it chosen, the ground's marker stays and the
        // player's goes.
        chip(screen, 6)
        AppRun.waitFor("the ground alone") { markers(screen).size == 1 }
    }
}
