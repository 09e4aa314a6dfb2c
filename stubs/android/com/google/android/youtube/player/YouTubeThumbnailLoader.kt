/* Stand-in for Google's YouTube Android Player API (not served here): loads a video's thumbnail. */
package com.google.android.youtube.player

interface YouTubeThumbnailLoader {
    fun setVideo(videoId: String?)
    fun setOnThumbnailLoadedListener(listener: OnThumbnailLoadedListener)
    fun release()

    interface OnThumbnailLoadedListener {
        fun onThumbnailLoaded(view: YouTubeThumbnailView, videoId: String)
        fun onThumbnailError(view: YouTubeThumbnailView, errorReason: ErrorReason)
    }

    enum class ErrorReason { NETWORK_ERROR }
}
