/*
 * Displays match moments as image rows, each with an optional delete area, and reports taps to the
 * owner through a single callback that carries an event string and the row's adapter position.
 * Lists arrive through ListAdapter, and DiffCallback pairs old and new rows by MOMENT_ID. The
 * receiver must look up the moment from the position itself.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.data.MatchMoments
import com.brinerio.match.databinding.RowMomentsBinding

class MomentsAdapter(val onClick: (event: String, position: Int) -> Unit) :
    ListAdapter<MatchMoments.Moment, MomentsAdapter.ViewHolder>(DiffCallback) {
    /**
     * The holder registers itself once, at creation, as listener for both the row root and the
     * delete layout, so rebinding it to another moment needs no new listeners.
     */
    inner class ViewHolder(
        val binding: RowMomentsBinding,
        val onClick: (
            event: String,
            position: Int
        ) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root),View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.layoutDelete.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is read at tap time rather than captured at bind, so it follows later
            // list changes. NO_POSITION means the holder is not bound to a current item, and the
            // tap is dropped.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            // The clicked view is compared with the delete layout; a tap there yields "delete",
            // and a tap on any other registered view, the root, yields "view".
            if (v == binding.layoutDelete)
                onClick("delete", bindingAdapterPosition)
            else
                onClick("view", bindingAdapterPosition)
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<MatchMoments.Moment>() {
            override fun areItemsTheSame(
                oldItem: MatchMoments.Moment,
                newItem: MatchMoments.Moment
            ): Boolean {
                // Rows with equal MOMENT_ID count as the same item; areContentsTheSame then
                // decides whether that row is rebound.
                return oldItem.MOMENT_ID == newItem.MOMENT_ID
            }

            override fun areContentsTheSame(
                oldItem: MatchMoments.Moment,
                newItem: MatchMoments.Moment
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMomentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val moment = getItem(position)
        Utils.loadImage(holder.binding.imgMoment, moment.IMAGE_URL)
        // Only CAN_REMOVE equal to 1 shows the delete area, and 0 or any other value hides it.
        // Both branches set visibility because recycled holders keep the last state.
        if (moment.CAN_REMOVE == 1) {
            holder.binding.layoutDelete.visibility = View.VISIBLE
        } else {
            holder.binding.layoutDelete.visibility = View.GONE
        }
    }
}
