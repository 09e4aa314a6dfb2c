/*
 * RecyclerView ListAdapter that loads each LogoModel's imageUrl into an image cell and forwards
 * taps on a cell to the listener given to the constructor. DiffUtilClass lets submitList update
 * only the rows that changed. It treats rows with the same id as the same item, and treats them as
 * unchanged only when every field is equal.
 */
package com.brinerio.cricdost.cdgallary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cdgallary.databinding.ImageLayoutBinding
import com.brinerio.cricdost.cdgallary.room.LogoModel
import com.brinerio.cricdost.utils.Utils

class CDGalleryAdapter(mCallBack: OnItemClickListener) : ListAdapter<LogoModel, CDGalleryAdapter.ViewHolder>(DiffUtilClass()) {
    var mCallBack: OnItemClickListener = mCallBack

    inner class ViewHolder(val binding: ImageLayoutBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }
        override fun onClick(v: View) {
            // The position can be NO_POSITION (-1) while a removal or change is pending, and this
            // check keeps getItem from being called with it.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                mCallBack.onItemClicked(getItem(adapterPosition))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageModel = getItem(position)
        Utils.loadImage(holder.binding.imageView, imageModel.imageUrl)
    }

    interface OnItemClickListener {
        fun onItemClicked(imageModel: LogoModel)
    }
    private class DiffUtilClass : DiffUtil.ItemCallback<LogoModel>() {
        override fun areItemsTheSame(oldItem: LogoModel, newItem: LogoModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LogoModel, newItem: LogoModel): Boolean {
            // Data-class equality compares id, imageUrl and imageType, so a new URL under the same
            // id causes that row to be bound again.
            return oldItem == newItem
        }
    }
}
