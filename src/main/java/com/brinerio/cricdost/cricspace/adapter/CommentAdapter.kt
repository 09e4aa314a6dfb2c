/*
 * Rows are diffed by COMMENT_ID for identity and by == for contents, so an edited comment with the
 * same id is updated in place rather than removed and re-added. Binding decodes the writer's name
 * and the text with Utils.decodeEmoji and shows COMMENTED_ON as given. It falls back to the
 * default profile picture when no image URL is set.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.databinding.RowCommentBinding
import com.brinerio.cricdost.cricspace.room.Comments
import com.brinerio.cricdost.utils.Utils

/**
 * A post's comments: who wrote each, when, and its text. A tap on a comment hands it and the row
 * to onClick (the comment sheet's menu).
 */
class CommentAdapter(private val onClick: (Comments, View) -> Unit) :
    ListAdapter<Comments, CommentAdapter.ViewHolder>(DiffCallback) {
    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Comments>() {
            override fun areItemsTheSame(oldItem: Comments, newItem: Comments): Boolean =
                oldItem.COMMENT_ID == newItem.COMMENT_ID

            override fun areContentsTheSame(oldItem: Comments, newItem: Comments): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: RowCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at tap time, so it matches the item now shown even after
                // list updates. Taps while the row is being removed (NO_POSITION) are dropped.
                val position = bindingAdapterPosition
                // getItem reads the adapter's current list, so onClick receives the comment at
                // that position now, together with the tapped row.
                if (position != RecyclerView.NO_POSITION) onClick(getItem(position), it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            commentorName.text = Utils.decodeEmoji(item.COMMENTED_BY)
            comment.text = Utils.decodeEmoji(item.COMMENT)
            commentTime.text = item.COMMENTED_ON
            // A blank URL counts as missing too. For example, a URL of only spaces shows the
            // default picture instead of being passed to the loader.
            if (item.USER_IMAGE_URL.isNullOrBlank()) Utils.loadImage(userImage, R.drawable.default_profile_pic)
            else Utils.loadImage(userImage, item.USER_IMAGE_URL, R.drawable.default_profile_pic)
        }
    }
}
