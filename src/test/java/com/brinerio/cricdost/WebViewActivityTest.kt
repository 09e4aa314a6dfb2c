package com.brinerio.cricdost

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun opensASponsorsPageWithItsTitle() { // O3
        // the intent of a sponsor's image with a website (TournamentSponsorFragment, not in the build yet)
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("URL", "www.sponsor.example/offer")
            .putExtra("TITLE", "Match sponsor")
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("https://www.sponsor.example/offer", shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Match sponsor", screen.findViewById<TextView>(R.id.title).text.toString())
    }
}
