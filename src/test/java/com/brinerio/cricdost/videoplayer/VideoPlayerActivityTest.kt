/*
 * Checks that VideoPlayerActivity plays the URL passed in its SOURCE extra: the activity is built
 * with that Intent, and the player view's inner VideoView shadow is inspected for the URI it
 * received and for its start state.
 */
package com.brinerio.cricdost.videoplayer

import android.content.Intent
import com.brinerio.cricdost.R
import com.brinerio.testing.AppRun
import com.potyvideo.library.AndExoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    @Test
    fun playsTheSourceItIsGiven() {
        // A URL under the test backend's files path, so the source is an address that backend
        // serves.
        val source = AppRun.backend.url() + "files/videos/post.mp4"
        // as the feed opens a video post
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtra("SOURCE", source)
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // Robolectric's VideoView shadow records the URI that was set and the last playback call,
        // which the asserts below read.
        val video = shadowOf(activity.findViewById<AndExoPlayerView>(R.id.player_view).videoView)
        assertEquals(source, video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }
}
