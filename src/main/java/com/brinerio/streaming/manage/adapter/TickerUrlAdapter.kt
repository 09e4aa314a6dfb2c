/*
 * Lists streaming URLs with their type text, and each row's copy button sends that row's url to
 * Utils.copyToClipBoard. DiffUtil matches rows by url and treats every matched row as changed.
 */
package com.brinerio.streaming.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.databinding.UrlListItemBinding
import com.brinerio.streaming.manage.data.StreamingDetailModel

class TickerUrlAdapter :
    ListAdapter<StreamingDetailModel, TickerUrlAdapter.ViewHolder>(DiffUtilClass()) {
    inner class ViewHolder(val binding: UrlListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.copyButton.setOnClickListener {
                // The listener is set once per holder, so the position is read at tap time;
                // NO_POSITION means the holder has no current row, and nothing is copied.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Utils.copyToClipBoard(getItem(absoluteAdapterPosition).url)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            UrlListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(getItem(position)) {
            holder.binding.streamUrl.text = this.url
            holder.binding.urlType.text = this.urlType
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<StreamingDetailModel>() {
        override fun areItemsTheSame(
            oldItem: StreamingDetailModel, newItem: StreamingDetailModel
        ): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(
            oldItem: StreamingDetailModel, newItem: StreamingDetailModel
        ): Boolean {
            // Returning false makes DiffUtil rebind every row whose url matched, so a changed url
            // type always shows after submitList.
            return false
        }

    }
}
