/*
 * Shows a list of VideoStream entries as rows with a name, a profile picture, a close icon and a
 * status marker, and forwards taps to an ItemClickListener. onBindViewHolder decides whether the
 * close icon and marker are visible from each item's USER_ID and stream flags. The ViewHolder's
 * onClick uses the same USER_ID test to choose between removePlayer and removeSlot, so the two
 * checks must stay in step. The listener may be null, in which case rows still render but taps do
 * nothing.
 */
package com.brinerio.streaming.manage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.RowCameramenBinding
import com.brinerio.streaming.manage.data.VideoStream

class CameramenListAdapter(
    private val items: List<VideoStream>,
    private val itemClickListener: ItemClickListener?
) : RecyclerView.Adapter<CameramenListAdapter.ViewHolder>() {

    /**
     * Each callback receives the adapter position of the tapped row; removePlayer or removeSlot is
     * chosen by whether that row's USER_ID is non-zero.
     */
    interface ItemClickListener {
        fun selectPlayer(position: Int)
        fun removePlayer(position: Int)
        fun removeSlot(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCameramenBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.txtName.text = item.FULL_NAME
        Utils.loadImage(holder.imgPlayer,
            item.PROFILE_PIC, R.drawable.default_profile_pic)
        // Reset to GONE first because holders are reused; the branches below only ever turn the
        // icon on.
        holder.imgClose.visibility = View.GONE
        // For USER_ID 0 the close icon appears only when the list has more than one row: a one-row
        // list shows none, while a two-row list shows it on each such row.
        if (item.USER_ID == 0) {
            if (itemCount > 1) {
                holder.imgClose.visibility = View.VISIBLE
            }
        } else  {
            // For a non-zero USER_ID the icon stays visible only until the stream has been
            // activated.
            if (!item.isStreamActivated) {
                holder.imgClose.visibility = View.VISIBLE
            }
        }
        holder.active.visibility = View.GONE
        holder.completed.visibility = View.GONE
        // Active and paused both show the active marker, which wins over finished if several flags
        // are set; with no flag set both markers stay hidden.
        if (item.isStreamActive || item.isStreamPaused) {
            holder.active.visibility = View.VISIBLE
        } else if (item.isStreamFinished) {
            holder.completed.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(binding: RowCameramenBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var imgPlayer: ImageView = binding.imgPlayer
        var imgClose: ImageView = binding.imgClose
        var txtName: TextView = binding.txtName
        var active: View = binding.active
        var completed: View = binding.completed

        init {
            itemView.setOnClickListener(this)
            imgClose.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is negative while the holder has no position, and the check below
            // drops such taps.
            val position = adapterPosition
            itemClickListener?.let { listener ->
                if (position >= 0) {
                    val stream = items[position]
                    // The row and the close icon share this handler, so the view that was clicked
                    // decides which callback runs.
                    if (v == imgClose) {
                        if (stream.USER_ID != 0) {
                            listener.removePlayer(position)
                        } else {
                            listener.removeSlot(position)
                        }
                    } else {
                        listener.selectPlayer(position)
                    }
                }
            }
        }
    }
}
