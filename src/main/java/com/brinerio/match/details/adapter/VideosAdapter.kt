/*
 * Shows a list of match streams, each row with a numbered title, a time, a host line and a YouTube
 * thumbnail, and passes the tapped stream to the onClick lambda given to the constructor. Rows
 * come from the list handed to the ListAdapter, and DiffCallback decides which rows changed. Each
 * ViewHolder maps a tap back to its current item through the outer adapter's getItem. Thumbnails
 * load asynchronously, so the view's tag links each load callback to the stream the row showed
 * when the load was requested.
 */
package com.brinerio.match.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubeApiServiceUtil
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.brinerio.match.data.MatchStreamList
import com.brinerio.match.databinding.RowVideoBinding

class VideosAdapter(val context: Context, private val apiKey: String, val onClick: (MatchStreamList.StreamData) -> Unit) : ListAdapter<MatchStreamList.StreamData, VideosAdapter.ViewHolder>(DiffCallback) {
    /**
     * Only inner so that onClick can reach the outer adapter's getItem; the whole row is the click
     * target.
     */
    inner class ViewHolder(val binding: RowVideoBinding, val onClick: (MatchStreamList.StreamData)-> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            val position = bindingAdapterPosition
            // While the adapter is updating or the row is being removed, the position is
            // NO_POSITION, and getItem would fail on it, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) return
            onClick(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The number comes from the row position, not the item, so the first row reads "Stream 1"
        // and titles shift when the list changes.
        holder.binding.txtTitle.text = "Stream ${position + 1}"
        holder.binding.txtTime.text = item.TIME
        // A name that is empty or only spaces shows "-" in place of "by ...".
        if(item.FULL_NAME.trim() == ""){
            holder.binding.txtHost.text = "-"
        }else {
            holder.binding.txtHost.text = "by ${item.FULL_NAME}"
        }

        YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context)
        if (apiKey != "") {
            // Rows are recycled, so this tag records which stream this view should show when the
            // asynchronous initialization below returns.
            holder.binding.thumbVideo.tag = item.STREAM_URL
            holder.binding.thumbVideo.initialize(apiKey, object : YouTubeThumbnailView.OnInitializedListener {
                    override fun onInitializationSuccess(
                        thumbView: YouTubeThumbnailView,
                        loader: YouTubeThumbnailLoader
                    ) {
                        // If the view was rebound to another stream before initialization
                        // finished, the loader is released without loading this older stream.
                        if (thumbView.tag != item.STREAM_URL) {
                            loader.release()
                            return
                        }
                        loader.setVideo(item.STREAM_URL)
                        loader.setOnThumbnailLoadedListener(object :
                            YouTubeThumbnailLoader.OnThumbnailLoadedListener {

                            override fun onThumbnailLoaded(
                                youTubeThumbnailView: YouTubeThumbnailView,
                                s: String
                            ) {
                                // Each loader serves a single thumbnail and is released once it
                                // loads or fails.
                                loader.release()
                            }

                            override fun onThumbnailError(
                                thumbView: YouTubeThumbnailView,
                                errorReason: YouTubeThumbnailLoader.ErrorReason
                            ) {
                                loader.release()
                            }
                        })
                    }

                    override fun onInitializationFailure(
                        youTubeThumbnailView: YouTubeThumbnailView,
                        youTubeInitializationResult: YouTubeInitializationResult
                    ) {

                    }

                })
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<MatchStreamList.StreamData>() {
            override fun areItemsTheSame(oldItem: MatchStreamList.StreamData, newItem: MatchStreamList.StreamData): Boolean {
                // Rows count as the same stream when STREAM_ID matches, even if other fields
                // changed.
                return oldItem.STREAM_ID == newItem.STREAM_ID
            }

            override fun areContentsTheSame(oldItem: MatchStreamList.StreamData, newItem: MatchStreamList.StreamData): Boolean {
                // Uses StreamData's equals to decide whether a matched row must be rebound.
                return oldItem == newItem
            }
        }
    }
}
