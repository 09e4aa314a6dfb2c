/*
 * Lists StreamingDetailModel entries, showing each one's URL type and URL in two TextViews, and
 * reports row taps to an OnItemSelectedListener by position. The adapter only reads the list it is
 * given and keeps no selection state of its own.
 */
package com.brinerio.streaming.manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.streaming.databinding.UrlListItemBinding
import com.brinerio.streaming.manage.data.StreamingDetailModel

class StreamUrlListAdapter(private val context: Context,
                           private val streamingDetailModelList: List<StreamingDetailModel>,
                           private val mListener: OnItemSelectedListener) : RecyclerView.Adapter<StreamUrlListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = UrlListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val streamingDetailModel = streamingDetailModelList[position]
        holder.urlType.text = streamingDetailModel.urlType
        holder.streamUrl.text = streamingDetailModel.url
    }

    override fun getItemCount(): Int {
        return streamingDetailModelList.size
    }

    /**
     * Receives the tapped row's adapter position; the caller looks up the matching model in its
     * own list.
     */
    interface OnItemSelectedListener {
        fun onItemClicked(pos: Int)
    }

    inner class ViewHolder(binding: UrlListItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var urlType: TextView = binding.urlType
        var streamUrl: TextView = binding.streamUrl

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is negative while the holder is not bound to a position, so such
            // taps are dropped rather than reported.
            val pos = adapterPosition
            if (pos >= 0) {
                mListener.onItemClicked(pos)
            }
        }
    }
}
