/*
 * Stand-in for AndExoPlayer's player view (com.potyvideo.library, not served here): plays the
 * source it is given in the platform's VideoView, with the platform's media controls.
 */
package com.potyvideo.library

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

class AndExoPlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val videoView = VideoView(context)

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.setMediaController(MediaController(context).also { it.setAnchorView(videoView) })
    }

    fun setSource(source: String) {
        videoView.setVideoURI(Uri.parse(source))
        videoView.start()
    }
}
