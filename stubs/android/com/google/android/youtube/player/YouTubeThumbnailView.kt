/*
 * Stand-in for Google's YouTube Android Player API (not served here): a video's thumbnail. The
 * YouTube app's service, which the real view asks, is not on this device, so it starts with
 * SERVICE_MISSING and the view keeps its placeholder.
 */
package com.google.android.youtube.player

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class YouTubeThumbnailView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    fun initialize(developerKey: String, listener: OnInitializedListener) {
        post { listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING) }
    }

    interface OnInitializedListener {
        fun onInitializationSuccess(view: YouTubeThumbnailView, loader: YouTubeThumbnailLoader)
        fun onInitializationFailure(view: YouTubeThumbnailView, result: YouTubeInitializationResult)
    }
}
