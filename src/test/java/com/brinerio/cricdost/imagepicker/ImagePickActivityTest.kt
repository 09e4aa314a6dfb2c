/*
 * Drives the image picker from start to finish. A 300 by 200 PNG is written to the public pictures
 * folder, and the picker is opened with a crop type. The file is picked and confirmed, and the
 * crop screen that the picker starts is then run by hand. The crop screen's result is fed back to
 * the picker. The picker's own result must be a single file URI in the cache directory, holding a
 * 200 by 200 image. The two private helpers find views under a window's decor view, one by content
 * description and one by exact text.
 */
package com.brinerio.cricdost.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.brinerio.testing.AppRun
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePickActivityTest {

    @Test
    fun pickedPictureComesBackCroppedSquare() {
        // apply { mkdirs() } makes sure the folder exists before the file is written into it,
        // because the picker lists pictures from this folder.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(pictures, "pitch.png").outputStream().use {
            // The source is 300 wide and 200 high, so the 200 by 200 asserted at the end is the
            // square that fits its shorter side.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // as TeamCreateFragment's "take photo" opens it for the team logo
        val app = RuntimeEnvironment.getApplication()
        // The check for a "Square Crop" label on the crop screen later depends on this extra.
        val intent = Intent(app, ImagePickActivity::class.java).putExtra("CROP_TYPE", 1)
        val picker = Robolectric.buildActivity(ImagePickActivity::class.java, intent).setup().get()
        val root = picker.window.decorView
        // findByDescription gives null while no view has the file name as its description; the
        // view that waitFor hands back is clicked to select the picture.
        AppRun.waitFor("the device's pictures") { findByDescription(root, "pitch.png") }.performClick()
        findByText(root, "Done").performClick()

        // Robolectric does not launch the crop activity itself, so the Intent the picker started
        // for a result is taken from its shadow and used to build the crop screen directly.
        val crop = shadowOf(picker).nextStartedActivityForResult
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // This is only a lookup: findByText throws if no view has exactly this text, and that is
        // how the square option is checked.
        findByText(cropScreen.window.decorView, "Square Crop")
        findByText(cropScreen.window.decorView, "Crop").performClick()
        // Hands the crop screen's result code and Intent back to the picker under the same
        // request, as the system does when an activity returns.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The !! turns a missing PICTURES list into a NullPointerException, which fails the test.
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<Uri>("PICTURES")!!
        assertEquals(listOf(Uri.fromFile(File(app.cacheDir, "image.jpg"))), picked)
        // With inJustDecodeBounds, decodeFile fills only outWidth and outHeight and returns no
        // bitmap.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(picked[0].path, size)
        assertEquals(200 to 200, size.outWidth to size.outHeight)
    }

    /**
     * Collects every view under root whose content description contains text, and returns the
     * first one, or null when there is none.
     */
    private fun findByDescription(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()

    /**
     * findViewsWithText matches case-insensitive substrings, so first narrows the list to a view
     * whose text equals text exactly; it throws NoSuchElementException when none matches.
     */
    private fun findByText(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }
}
