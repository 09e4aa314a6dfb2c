/* Stand-in for Google's YouTube Android Player API (not served here): whether the YouTube app's service is there. */
package com.google.android.youtube.player

import android.content.Context

object YouTubeApiServiceUtil {
    /** The YouTube app's service is not on this device. */
    @JvmStatic
    fun isYouTubeApiServiceAvailable(context: Context): YouTubeInitializationResult = YouTubeInitializationResult.SERVICE_MISSING
}
