/*
 * Shows a post's media through a ListAdapter that diffs MediaData items with ==. onBindViewHolder
 * picks each item's image source and whether the play mark is shown. Each row's delete mark
 * reports the row's current adapter position to onRemove, and the adapter itself never changes its
 * list.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.data.MediaData
import com.brinerio.cricdost.cricspace.databinding.RowAddPostImageBinding
import com.brinerio.cricdost.utils.Utils

/**
 * The photos or the video of a post being written: a picked file shows from its file Uri, a photo
 * the post already has from its URL; a video shows the play mark. The delete mark hands the position
 * to onRemove.
 */
class AddPostMediaAdapter(private val onRemove: (Int) -> Unit) :
    ListAdapter<MediaData, AddPostMediaAdapter.ViewHolder>(DiffCallback) {
    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<MediaData>() {
            // Both checks use ==, so an item not equal to any old one counts as a new item rather
            // than a changed one.
            override fun areItemsTheSame(oldItem: MediaData, newItem: MediaData): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: MediaData, newItem: MediaData): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: RowAddPostImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.deleteImage.setOnClickListener {
                // The position is read at click time, not captured at bind, so it stays correct
                // after earlier rows are removed. NO_POSITION, for a row being removed or not yet
                // laid out, is ignored.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onRemove(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowAddPostImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            imgPlay.visibility = if (item.mediaType == "VIDEO") View.VISIBLE else View.GONE
            // A picked file takes priority over a URL. A picked video shows only the placeholder,
            // with no frame drawn from it. An existing video shows a frame taken from medialUrl,
            // and a null URL is passed as an empty string.
            if (!item.mediaFileUri.isNullOrEmpty()) {
                if (item.mediaType == "VIDEO") imageView.setImageResource(R.drawable.layout_placeholder)
                else Utils.loadImage(imageView, item.mediaFileUri, R.drawable.layout_placeholder)
            } else if (item.mediaType == "VIDEO") {
                Utils.loadImageFromVideo(imageView, item.medialUrl ?: "", R.drawable.layout_placeholder)
            } else {
                Utils.loadImage(imageView, item.medialUrl, R.drawable.layout_placeholder)
            }
        }
    }
}
