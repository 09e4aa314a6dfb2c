/*
 * Tests the place picker in two ways. In the first, search text brings suggestions from the
 * backend, a tapped suggestion finishes the activity, and its address and position are returned.
 * In the second, the device's last known fix is turned into an address by a shadowed Geocoder that
 * knows one point, and the location button returns that address. Each test touches AppRun.backend
 * before building the activity, which reads its result through the activity's shadow.
 */
package com.brinerio.cricdost.gmappick

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PlaceSelectActivityTest {

    @Test
    fun searchedPlaceIsReturnedWithItsPosition() {
        // Touching the backend starts it before the activity is built.
        AppRun.backend
        // as TeamCreateFragment's map button opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), PlaceSelectActivity::class.java)
        val activity = Robolectric.buildActivity(PlaceSelectActivity::class.java, intent).setup().get()
        val search = activity.findViewById<AutoCompleteTextView>(R.id.atv_places)
        val places = activity.findViewById<RecyclerView>(R.id.recyclerPlace)
        search.setText("churchgate")
        // "churchgate" gives two suggestions.
        AppRun.waitFor("two suggestions") { places.adapter!!.itemCount == 2 }
        search.setText("c")
        // A single letter empties the list at once, checked without any wait.
        assertEquals(0, places.adapter!!.itemCount)
        search.setText("Wankhede")
        // The wait needs exactly one suggestion and its bound row, so a stale list from
        // "churchgate" cannot be clicked.
        val row = AppRun.waitFor("the one suggestion") {
            places.takeIf { it.adapter!!.itemCount == 1 }?.findViewHolderForAdapterPosition(0)?.itemView
        }
        row.performClick()
        AppRun.waitFor("the picked place") { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Wankhede Stadium, Churchgate, Mumbai, Maharashtra, India", result.getStringExtra("DATA"))
        assertEquals(18.9389, result.getDoubleExtra("LAT", 0.0), 1e-9)
        assertEquals(72.8258, result.getDoubleExtra("LNG", 0.0), 1e-9)
        // CITY is only checked to be present, not for its value.
        assertNotNull(result.extras!!.get("CITY"))
    }

    /** The device's geocoder: the address of the one place it knows, Shivajinagar in Pune. */
    @Implements(Geocoder::class)
    class PuneGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
            if (Math.abs(latitude - 18.5204) + Math.abs(longitude - 73.8567) > 0.01) emptyList()
            else listOf(Address(Locale.ENGLISH).apply { setAddressLine(0, "Shivajinagar, Pune"); locality = "Pune" })
    }

    @Test
    @Config(shadows = [PuneGeocoder::class])
    fun myLocationIsReturnedWithItsAddress() {
        AppRun.backend
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.5204; longitude = 73.8567; time = 1 }
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Location is switched on and the fix set to exactly the geocoder's point, so the
        // difference is 0 and the address is found.
        locations.setLocationEnabled(true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        val intent = Intent(app, PlaceSelectActivity::class.java)
        val activity = Robolectric.buildActivity(PlaceSelectActivity::class.java, intent).setup().get()
        // the map moves to the device's place and the search box names it
        AppRun.waitFor("my address") { activity.findViewById<AutoCompleteTextView>(R.id.atv_places).text.toString() == "Shivajinagar, Pune" }
        activity.findViewById<android.view.View>(R.id.btnLocation).performClick()
        // The result is read straight after the click, with no wait, so the button sets it while
        // handling the click.
        val result = shadowOf(activity).resultIntent
        assertEquals("Shivajinagar, Pune", result.getStringExtra("DATA"))
        assertEquals(18.5204, result.getDoubleExtra("LAT", 0.0), 1e-9)
        assertEquals("Pune", result.getStringExtra("CITY"))
    }
}
