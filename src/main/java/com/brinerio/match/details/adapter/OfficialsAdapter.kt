/*
 * Shows match officials with name, type and picture, and lets an admin remove them. isAdmin is a
 * plain flag that is read only during binding, so changing it does not redraw rows that are
 * already visible. A delete tap looks up the official at the row's current position and passes its
 * OFFICIAL_ID to removeOfficial.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.data.MatchDetails
import com.brinerio.match.databinding.RowOfficialsBinding

class OfficialsAdapter(private val removeOfficial: (removeID: Int) -> Unit) :
    ListAdapter<MatchDetails.MatchOfficial, OfficialsAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * This defaults to false, so delete icons stay hidden until the flag is set.
     */
    var isAdmin: Boolean = false

    inner class ViewHolder(
        var binding: RowOfficialsBinding,
        private val removeOfficial: (removeID: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.imgDelete.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            // NO_POSITION means the holder is not bound to a current item, so the tap is ignored
            // instead of calling getItem with an invalid index.
            if (position == RecyclerView.NO_POSITION) return
            // getItem reads the adapter's current list at tap time, so the id sent matches what
            // the row shows now.
            removeOfficial(getItem(position).OFFICIAL_ID)
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<MatchDetails.MatchOfficial>() {
        override fun areItemsTheSame(
            oldItem: MatchDetails.MatchOfficial,
            newItem: MatchDetails.MatchOfficial
        ): Boolean {
            // OFFICIAL_ID is the diff identity, so officials sharing an id are matched to each
            // other.
            return oldItem.OFFICIAL_ID == newItem.OFFICIAL_ID
        }

        override fun areContentsTheSame(
            oldItem: MatchDetails.MatchOfficial,
            newItem: MatchDetails.MatchOfficial
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOfficialsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,removeOfficial)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val official = getItem(position)

        holder.binding.txtName.text = official.FULL_NAME
        holder.binding.txtType.text = official.TYPE
        Utils.loadImage(holder.binding.imgOfficialDp,official.IMAGE_URL,R.drawable.default_profile_pic)

        // The delete icon shows only when both conditions hold. For example, an admin viewing id 0
        // sees it hidden, and a non-admin viewing id 7 also sees it hidden. Both branches run
        // because holders are recycled.
        if (isAdmin && official.OFFICIAL_ID != 0)
            holder.binding.imgDelete.visibility = View.VISIBLE
        else
            holder.binding.imgDelete.visibility = View.GONE
    }

    /**
     * This only stores the flag, so the caller must trigger a rebind, for example by submitting a
     * list, for visible rows to change.
     */
    fun setIsAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }
}
