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
        // an address with a scheme loads as it is; one without gets "www." and https://
        for ((url, loaded) in listOf("https://sponsor.example/offer" to "https://sponsor.example/offer",
                "http://www.sponsor.example/offer" to "http://www.sponsor.example/offer",
                "sponsor.example/offer" to "https://www.sponsor.example/offer")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("TITLE", "Match sponsor")
            val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(loaded, shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            assertEquals("Match sponsor", screen.findViewById<TextView>(R.id.title).text.toString())
        }
    }
}
