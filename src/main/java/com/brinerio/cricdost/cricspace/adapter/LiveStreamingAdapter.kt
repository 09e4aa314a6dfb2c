/*
 * Shows live-streaming matches as cards with title, ground, city and match code. Each card also
 * gets a YouTube thumbnail for STREAM_URL once an API key read from preferences is available. Taps
 * pass the whole LiveStreaming item to the callback. The key is shared by all holders. Each
 * holder's flag stops a second thumbnail initialization on its view while one is still pending.
 * Rows are matched by ID.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.brinerio.cricdost.cricspace.databinding.LayoutLiveStreamingBinding
import com.brinerio.cricdost.cricspace.room.LiveStreaming
import com.brinerio.cricdost.utils.PrefUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LiveStreamingAdapter(val onClick: (item: LiveStreaming) -> Unit) :
    ListAdapter<LiveStreaming, LiveStreamingAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * The key is assigned once, asynchronously, from init. Rows bound before it arrives get no
     * thumbnail. Nothing here rebinds them when it does arrive.
     */
    private var youtubeApiKey: String = ""

    init {
        // Thumbnails are only loaded once the stored API key is available
        MainScope().launch {
            // MainScope runs on the main dispatcher, so this assignment happens on the same thread
            // as onBindViewHolder.
            youtubeApiKey = PrefUtils.getYoutubeApiKey("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutLiveStreamingBinding
                .inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
            onClick = onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            title.setText(item.TITLE)
            groundName.setText(item.GROUND_NAME)
            location.setText(item.CITY)
            matchCode.setText(item.MATCH_CODE)
        }
        // Both conditions must hold: the key has been read, and this holder has no initialization
        // in flight. For example, if a holder is rebound to row 3 while its row-1 initialization
        // is pending, row 3's thumbnail is skipped.
        if (youtubeApiKey != "" && holder.readyForLoadingYoutubeThumbnail) {
            // The flag is cleared before initialize, so a rebind during the callback wait cannot
            // start another initialize on the same view.
            holder.readyForLoadingYoutubeThumbnail = false
            holder.binding.videoThumbnail.initialize(youtubeApiKey, object : YouTubeThumbnailView.OnInitializedListener {
                override fun onInitializationSuccess(youTubeThumbnailView: YouTubeThumbnailView, youTubeThumbnailLoader: YouTubeThumbnailLoader) {
                    // The item is the one captured from this bind, not whatever the holder shows
                    // when the callback runs.
                    youTubeThumbnailLoader.setVideo(item.STREAM_URL)
                    // The view is made visible as soon as initialization succeeds, before the
                    // image itself has loaded.
                    holder.binding.videoThumbnail.visibility = View.VISIBLE
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(object : YouTubeThumbnailLoader.OnThumbnailLoadedListener {
                        override fun onThumbnailLoaded(youTubeThumbnailView: YouTubeThumbnailView, s: String) {
                            // The loader is released after its single thumbnail loads or fails.
                            // Each later thumbnail gets a fresh loader from a new initialize.
                            youTubeThumbnailLoader.release()
                        }

                        override fun onThumbnailError(youTubeThumbnailView: YouTubeThumbnailView, errorReason: YouTubeThumbnailLoader.ErrorReason) {
                            youTubeThumbnailLoader.release()
                        }
                    })
                    // The flag is restored once the loader is set up, not when the image arrives.
                    // A later bind can therefore initialize again while this thumbnail is still
                    // loading.
                    holder.readyForLoadingYoutubeThumbnail = true
                }

                override fun onInitializationFailure(youTubeThumbnailView: YouTubeThumbnailView, youTubeInitializationResult: YouTubeInitializationResult) {
                    // Failure also restores the flag, so a later bind can retry.
                    holder.readyForLoadingYoutubeThumbnail = true
                }
            })
        }
    }

    inner class ViewHolder(
        val binding: LayoutLiveStreamingBinding,
        val onClick: (item: LiveStreaming) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var readyForLoadingYoutubeThumbnail = true

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Same guard against an unbound or removed row. The item is fetched when the tap
            // happens.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClick.invoke(getItem(bindingAdapterPosition))
            }
        }
    }

    private class DiffUtilClass : DiffUtil.ItemCallback<LiveStreaming>() {
        override fun areItemsTheSame(oldItem: LiveStreaming, newItem: LiveStreaming): Boolean {
            // Rows are matched on ID, and contents are compared with LiveStreaming's equals.
            return oldItem.ID == newItem.ID
        }

        override fun areContentsTheSame(oldItem: LiveStreaming, newItem: LiveStreaming): Boolean {
            return oldItem == newItem
        }
    }
}
