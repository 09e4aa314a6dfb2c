package com.brinerio.cricdost.gmappick

import android.app.Activity
import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class PlaceSelectActivityTest {

    @Test
    fun searchedPlaceIsReturnedWithItsPosition() {
        AppRun.backend
        // as TeamCreateFragment's map button opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), PlaceSelectActivity::class.java)
        val activity = Robolectric.buildActivity(PlaceSelectActivity::class.java, intent).setup().get()
        val search = activity.findViewById<AutoCompleteTextView>(R.id.atv_places)
        val places = activity.findViewById<RecyclerView>(R.id.recyclerPlace)
        search.setText("churchgate")
        AppRun.waitFor("two suggestions") { places.adapter!!.itemCount == 2 }
        search.setText("c")
        assertEquals(0, places.adapter!!.itemCount)
        search.setText("Wankhede")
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
        assertNotNull(result.extras!!.get("CITY"))
    }
}
