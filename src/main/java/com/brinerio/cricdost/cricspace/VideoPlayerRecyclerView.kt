package com.brinerio.cricdost.cricspace

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed

/**
 * The feed's list. It holds the feed items whose videos it may play; a post's video is played
 * in VideoPlayerActivity when tapped, so the list itself only keeps that state.
 */
class VideoPlayerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var mediaObjects: List<CricSpaceFeed> = emptyList()
    private var isVideoPlaying = false

    fun setMediaObjects(mediaObjects: List<CricSpaceFeed>) {
        this.mediaObjects = mediaObjects
    }

    fun setVideoPlaying(playing: Boolean) {
        isVideoPlaying = playing
    }

    fun releasePlayer() {
        isVideoPlaying = false
        mediaObjects = emptyList()
    }
}
