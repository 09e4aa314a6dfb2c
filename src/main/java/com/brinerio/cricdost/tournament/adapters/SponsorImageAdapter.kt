/*
 * Shows one sponsor's images in a grid, where an entry flagged isAddSponsor is drawn as an add
 * tile instead of an image. Taps become calls to the three lambdas supplied by the owner: view an
 * image, remove one, or add one. Removing takes two steps: a long press reveals the delete control
 * for admins, and a tap on that control then fires onRemove. Reported positions assume that, when
 * isAdmin is true, the first list entry is the add placeholder.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.data.SponsorData
import com.brinerio.cricdost.tournament.databinding.RowSponsorImageBinding
import com.brinerio.cricdost.utils.Utils

class SponsorImageAdapter(
    private val onRemove: (Int) -> Unit,
    private val onAdd: () -> Unit,
    private val onView: (Int) -> Unit
) : ListAdapter<SponsorData.XscData.ImageUrl, SponsorImageAdapter.ViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<SponsorData.XscData.ImageUrl>() {
            override fun areItemsTheSame(oldItem: SponsorData.XscData.ImageUrl, newItem: SponsorData.XscData.ImageUrl): Boolean {
                return oldItem.IMAGE_ID == newItem.IMAGE_ID
            }
            override fun areContentsTheSame(oldItem: SponsorData.XscData.ImageUrl, newItem: SponsorData.XscData.ImageUrl): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Must agree with whether the submitted list starts with the placeholder, because onClick
     * shifts every reported position down by one when it is true.
     */
    var isAdmin = false

    fun setIsAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    inner class ViewHolder(
        val binding: RowSponsorImageBinding,
        private val onRemove: (Int) -> Unit,
        private val onAdd: () -> Unit,
        private val onView: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener, View.OnClickListener {
        init {
            binding.sponsorImage.setOnLongClickListener(this)
            binding.sponsorImage.setOnClickListener(this)
            binding.layoutDelete.setOnClickListener(this)
            binding.addSponsorLayout.setOnClickListener(this)
        }

        /**
         * Returning true consumes the long press, so the ordinary click listener on the same image
         * does not also fire.
         */
        override fun onLongClick(v: View): Boolean {
            if(isAdmin) {
                binding.layoutDelete.visibility = View.VISIBLE
            }
            return true
        }

        override fun onClick(v: View) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            var position = absoluteAdapterPosition
            // Admins see an extra "add" entry at index 0
            if(isAdmin) {
                // For an admin, tapping the image at adapter position 2 reports index 1, which is
                // its index in the sponsor's own image list without the placeholder.
                position -=1
            }
            if(v == binding.sponsorImage) {
                // While the delete control is showing, a tap on the image hides it again instead
                // of opening the image.
                if(binding.layoutDelete.visibility == View.VISIBLE) {
                    binding.layoutDelete.visibility = View.GONE
                } else {
                    onView(position)
                }
            } else if(v ==  binding.layoutDelete) {
                onRemove(position)
            } else if(v == binding.addSponsorLayout) {
                onAdd()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSponsorImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onRemove, onAdd, onView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Both layouts are set in each branch because holders are recycled between placeholder and
        // image entries.
        if(item.isAddSponsor == true) {
            holder.binding.addSponsorLayout.visibility = View.VISIBLE
            holder.binding.sponsorImageLayout.visibility = View.GONE
        } else {
            holder.binding.addSponsorLayout.visibility = View.GONE
            holder.binding.sponsorImageLayout.visibility = View.VISIBLE
            Utils.loadImage(holder.binding.sponsorImage, item.IMAGE_URL)
        }
    }

}
