/*
 * Follows a user whose profile has no name from the splash through the user details screen.
 * Submitting without a date of birth is refused. A date is then picked in the material date picker
 * while the time zone is west of UTC, and a photo is returned to the screen's image pick request.
 * Submit finishes the login. The request sent to the backend is checked field by field, and the
 * uploaded image must be readable from its URL. Handing the login's result back to the splash must
 * start the dashboard.
 */
package com.brinerio.cricdost.login.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brinerio.cricdost.login.R
import com.brinerio.cricdost.scorer.TabbedDashboardActivity
import com.brinerio.testing.AppRun
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Robolectric's native graphics mode gives real bitmap drawing and compression, which the photo
 * file written below needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginUserDetailTest {

    @Test
    fun nameBirthDateAndPhotoCompleteTheProfileAndOpenTheDashboard() {
        AppRun.onDevice("device-a7")
        // The user is added with an empty name; the sign-in that follows is expected to land on
        // the details screen.
        val user = AppRun.backend.store().addUser("device-a7", "+91", "9800000071", "")
        val splash = AppRun.launch().get()
        val login = AppRun.login(splash)
        AppRun.onScreen(login, R.id.loginUserDetail)

        login.findViewById<EditText>(R.id.user_name).setText("Anil Kumar")
        // the date of birth left empty is refused
        login.findViewById<View>(R.id.submit).performClick()
        AppRun.showing(login, "Enter your date of birth")
        login.findViewById<View>(R.id.dob).performClick()
        // The picker is a dialog fragment tagged "dob picker" in the child manager of the first
        // fragment inside the navigation fragment; each ?. keeps the block null until that whole
        // chain exists.
        val picker = AppRun.waitFor("the date picker") {
            login.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.fragments?.firstOrNull()?.childFragmentManager?.findFragmentByTag("dob picker") as DialogFragment?
        }
        // the date that the picker offers first, picked west of UTC
        val picked = (picker as MaterialDatePicker<*>).selection as Long
        val zone = TimeZone.getDefault()
        // The confirm click runs with the default zone set to Los Angeles. The picker's selection
        // is UTC midnight, and read in that zone it would fall on the afternoon of the previous
        // day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        } finally {
            // finally restores the zone even if the click throws, because the default zone is
            // process-wide and would leak into other tests.
            TimeZone.setDefault(zone)
        }
        AppRun.waitFor("the date of birth") { login.findViewById<TextView>(R.id.dob).text.isNotEmpty() }

        login.findViewById<View>(R.id.select_image).performClick()
        // The Intent the screen started for a result is the request that the photo answers below.
        val pick = AppRun.waitFor("the image picker") { shadowOf(login).nextStartedActivityForResult }
        val photo = File(login.cacheDir, "picked.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Answers that request with RESULT_OK and a file URI, as an image picker would.
        shadowOf(login).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        login.findViewById<View>(R.id.submit).performClick()
        AppRun.waitFor("sign-up to finish") { login.isFinishing }
        assertEquals("Anil Kumar", user.fullName)
        // The last recorded backend call with this action type is the profile update that the
        // submit sent.
        val sent = AppRun.backend.calls().last { it.fields["actionType"] == "update-user-details-new" }
        // The full name is split at its space into first and last name; the other three fields are
        // expected at the values the screen sends when nothing else is chosen.
        assertEquals(listOf("Anil", "Kumar", "MALE", "1", "0"), listOf("FIRST_NAME", "LAST_NAME", "GENDER", "IS_BATSMAN", "IS_BOWLER").map { sent.str(it) })
        // The expected DOB is the picked selection formatted in UTC as MM/dd/yyyy, so a date
        // shifted back a day by the Los Angeles zone would fail here.
        assertEquals(SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(picked)), sent.str("DOB"))
        // The user's image URL must serve a non-empty body, which shows the photo was uploaded.
        assertTrue(URL(user.imageUrl).readBytes().isNotEmpty())

        // Robolectric does not deliver results by itself, so the login's result is passed to the
        // splash under the login's own Intent.
        shadowOf(splash).receiveResult(login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // With the OK result in hand, the splash is expected to start the dashboard next.
        AppRun.waitFor("the dashboard") {
            shadowOf(splash).nextStartedActivity?.component?.className == TabbedDashboardActivity::class.java.name
        }
    }
}
