/* Stand-in for Google's YouTube Android Player API (not served here): why a player could not start. */
package com.google.android.youtube.player

enum class YouTubeInitializationResult { SUCCESS, SERVICE_MISSING }
