/*
 * Checks that ImageViewActivity opens on the image at IMAGE_POS and can be swiped to the next one.
 * URLs from the backend's TeamLogo and TournamentBanner galleries become ImageData items with
 * their index as id. The pager must start at position 1 with the indicator shown, and a fake drag
 * must move both pager and indicator to 2. The page fragment for position 2 must then hold a
 * loaded bitmap of the banner's size.
 */
package com.brinerio.cricdost.viewImage

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.brinerio.cricdost.R
import com.brinerio.testing.AppRun
import com.zhpan.indicator.IndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageViewActivityTest {

    @Test
    fun opensOnTheTappedImageAndSwipesToTheNext() {
        val store = AppRun.backend.store()
        // Logos come first and banners after, so the index of each URL in this list is its page
        // position.
        val urls = listOf("TeamLogo", "TournamentBanner").flatMap { type -> store.galleryJson(type).map { it.asJsonObject["URL"].asString } }
        // as MomentsFragment opens a tapped moment: every image, its index as the id
        val list = ArrayList(urls.mapIndexed { i, url -> ImageData(i.toString(), url) })
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageViewActivity::class.java)
            .putParcelableArrayListExtra("IMAGE_LIST", list).putExtra("IMAGE_POS", 1)
        val activity = Robolectric.buildActivity(ImageViewActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val indicator = activity.findViewById<IndicatorView>(R.id.indicator_view)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, indicator.visibility)

        pager.beginFakeDrag()
        // Dragging left by 60% of the pager's width passes the halfway point, so releasing settles
        // on the next page instead of snapping back.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        AppRun.waitFor("the swipe to the banner") { pager.currentItem == 2 && indicator.currentPage == 2 }
        val banner = AppRun.waitFor("the banner from the stand-in") {
            // The page for position 2 is looked up under the fragment tag f2 and polled until its
            // image view holds a BitmapDrawable.
            activity.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<ImageView>(R.id.image_view)?.drawable as? BitmapDrawable
        }
        // The expected 128 by 64 size identifies the loaded image as the banner.
        assertEquals(128 to 64, banner.bitmap.width to banner.bitmap.height)
    }
}
