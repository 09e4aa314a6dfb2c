/*
 * Shows a list of sponsors, each row holding a nested grid of that sponsor's images driven by its
 * own SponsorImageAdapter. Each bind builds a fresh image list from the sponsor's IMAGE_URL
 * entries and puts an add placeholder first when admin mode is on. It then routes the image
 * adapter's callbacks to the shared OnItemInteractionListener, together with the row's current
 * position. setListener must be called before any tap reaches a row, and setAdmin before rows are
 * bound, since the flag is only read during binding.
 */
package com.brinerio.cricdost.tournament.adapters

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.data.SponsorData
import com.brinerio.cricdost.tournament.databinding.RowSponsorItemBinding
import com.brinerio.cricdost.utils.DataStoreUtil

class SponsorCategoryAdapter : ListAdapter<SponsorData.XscData, SponsorCategoryAdapter.ViewHolder>(
        DiffCallback
) {

    companion object {
        /**
         * Rows are matched by SPONSOR_ID, and areContentsTheSame relies on XscData's equals, so a
         * sponsor whose data compares equal is not rebound.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<SponsorData.XscData>() {
            override fun areItemsTheSame(oldItem: SponsorData.XscData, newItem: SponsorData.XscData): Boolean {
                return oldItem.SPONSOR_ID == newItem.SPONSOR_ID
            }
            override fun areContentsTheSame(oldItem: SponsorData.XscData, newItem: SponsorData.XscData): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Read in onBindViewHolder to show the edit and delete buttons and to add the placeholder;
     * changing it through setAdmin does not refresh rows already bound.
     */
    private var isAdmin = false
    private lateinit var mListener: OnItemInteractionListener
    /**
     * Taken once from the app-wide context when the adapter is created; onBindViewHolder uses it
     * to give the image grid 4 columns in landscape and 2 otherwise.
     */
    private var orientation = DataStoreUtil.context.getResources().getConfiguration().orientation

    interface OnItemInteractionListener {
        fun removeSponsor(position: Int)
        fun removeSponsorImage(sponsorPosition: Int, imagePosition: Int)
        fun addSponsorImage(position: Int)
        fun showSponsorImage(sponsorPosition: Int, imagePosition: Int)
        fun editSponsor(position: Int)
    }

    inner class ViewHolder(val binding: RowSponsorItemBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.sponsorDelete.setOnClickListener(this)
            binding.sponsorEdit.setOnClickListener(this)
        }
        override fun onClick(v: View) {
            // A row that is being removed or is not yet laid out has no position, so its taps are
            // dropped rather than reaching the listener with -1.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            if(v == binding.sponsorDelete) {
                mListener.removeSponsor(absoluteAdapterPosition)
            } else if(v == binding.sponsorEdit) {
                mListener.editSponsor(absoluteAdapterPosition)
            }
        }

    }

    fun setAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    fun setListener(mListener: OnItemInteractionListener) {
        this.mListener = mListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSponsorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A copy, so inserting the placeholder leaves the submitted item's IMAGE_URL list
        // untouched; for an admin, a sponsor with 3 images becomes a 4-entry list with the
        // placeholder at index 0.
        val list = ArrayList(item.IMAGE_URL)
        if(isAdmin) {
            holder.binding.sponsorEdit.visibility = View.VISIBLE
            holder.binding.sponsorDelete.visibility = View.VISIBLE
            // Placeholder entry shown first so admins can add an image
            val addSponsor = SponsorData.XscData.ImageUrl(isAddSponsor = true)
            list.add(0,addSponsor)
        } else {
            holder.binding.sponsorEdit.visibility = View.GONE
            holder.binding.sponsorDelete.visibility = View.GONE
        }
        holder.binding.sponserName.text = item.TITLE
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            holder.binding.recyclerView.layoutManager = GridLayoutManager(DataStoreUtil.context, 4)
        } else {
            holder.binding.recyclerView.layoutManager = GridLayoutManager(DataStoreUtil.context, 2)
        }
        // The image adapter subtracts the placeholder before calling back, so imagePosition
        // indexes item.IMAGE_URL. The sponsor's position is read at tap time, as rows can move
        // without a rebind; a row on its way out has none, and its taps are ignored.
        val imageAdapter = SponsorImageAdapter(
            onRemove = { imagePosition ->
                val sponsorPosition = holder.absoluteAdapterPosition
                if (sponsorPosition != RecyclerView.NO_POSITION) mListener.removeSponsorImage(sponsorPosition, imagePosition)
            },
            onAdd = {
                val sponsorPosition = holder.absoluteAdapterPosition
                if (sponsorPosition != RecyclerView.NO_POSITION) mListener.addSponsorImage(sponsorPosition)
            },
            onView = { imagePosition ->
                val sponsorPosition = holder.absoluteAdapterPosition
                if (sponsorPosition != RecyclerView.NO_POSITION) mListener.showSponsorImage(sponsorPosition, imagePosition)
            }
        )
        imageAdapter.setIsAdmin(isAdmin) // Set admin status
        holder.binding.recyclerView.adapter = imageAdapter
        // A new SponsorImageAdapter is created and attached on every bind, so the nested grid
        // starts from this list rather than diffing against the images of whichever sponsor the
        // holder showed before.
        imageAdapter.submitList(list)
    }
}
