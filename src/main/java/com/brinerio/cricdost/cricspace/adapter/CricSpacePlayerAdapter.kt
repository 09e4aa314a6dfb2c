/*
 * Lists nearby players in a RecyclerView, drawing each NearByPlayer as a row with name, skills,
 * picture and a progress bar set from isLoading. ListAdapter diffs every submitted list with
 * DiffCallback, keyed on PLAYER_ID. A tap becomes three things passed to the caller's onClick
 * lambda, which decides what follows: an action string, a Bundle holding USER_ID, and the row
 * position.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.databinding.RowCricspacePlayersBinding
import com.brinerio.cricdost.cricspace.room.NearByPlayer
import com.brinerio.cricdost.utils.Utils

class CricSpacePlayerAdapter(private val onClick: (String, Bundle, position:Int) -> Unit) :
    ListAdapter<NearByPlayer, CricSpacePlayerAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Rows match on PLAYER_ID. Contents are compared with ==, so a matched row rebinds
         * whenever equals sees the old and new values as different.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<NearByPlayer>() {
            override fun areItemsTheSame(oldItem: NearByPlayer, newItem: NearByPlayer): Boolean {
                return oldItem.PLAYER_ID == newItem.PLAYER_ID

            }

            override fun areContentsTheSame(
                oldItem: NearByPlayer,
                newItem: NearByPlayer
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    inner class ViewHolder(
        val binding: RowCricspacePlayersBinding,
        private val onItemClick: (String, Bundle, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.follow.setOnClickListener(this)
            binding.viewProfile.setOnClickListener(this)
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A tap can arrive after the item is removed, when the position is NO_POSITION (-1).
            // getItem(-1) would throw, so the tap is ignored.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            var bundle = Bundle()
            bundle.putString("USER_ID", getItem(absoluteAdapterPosition).USER_ID)
            // Only the follow button yields FOLLOW_PLAYER; viewProfile and the root row both give
            // PLAYER_DETAIL.
            if (v == binding.follow) {
                onItemClick("FOLLOW_PLAYER", bundle, absoluteAdapterPosition)
            } else
                onItemClick("PLAYER_DETAIL", bundle, absoluteAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowCricspacePlayersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            playerName.text=item.FULL_NAME
            skill.text=item.SKILLS
            // A null or blank IMAGE_URL passes only the default drawable; otherwise the URL is
            // passed along with that drawable.
            if (item.IMAGE_URL.isNullOrBlank()) {
                Utils.loadImage(
                    playerImg,
                    R.drawable.default_profile_pic
                )
            } else {
                Utils.loadImage(
                    playerImg,
                    item.IMAGE_URL,
                    R.drawable.default_profile_pic
                )
            }

            // Both branches set visibility, so a recycled holder never keeps a spinner from its
            // previous item.
            if (item.isLoading){
                followProgressbar.visibility=View.VISIBLE
            }else followProgressbar.visibility=View.GONE


        }
    }
}
