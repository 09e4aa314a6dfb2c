/*
 * Shows players as rows of name, mobile number, skills and picture, with a selection mark on the
 * selected ones. ListAdapter diffs each new list with DiffUtilClass, which matches rows by userId.
 * A row tap hands the player and its current position to onClick.
 */
package com.brinerio.search.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.databinding.RowPlayerSearchBinding

/** A searched list of players; a tap reports the player and its row, a selected row shows its mark. */
class PlayerSearchAdapter(private val onClick: (item: User, pos: Int) -> Unit) :
    ListAdapter<User, PlayerSearchAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(var binding: RowPlayerSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at tap time, so a recycled holder reports the row it shows
                // now. NO_POSITION, which a row being removed can have, is ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick.invoke(getItem(bindingAdapterPosition), bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowPlayerSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            txtName.text = data.name
            txtMobile.text = data.mobileNumber
            txtSkills.text = data.skills
            Utils.loadImage(imgPlayerDp, data.userDp, R.drawable.ic_def_team)
            // GONE rather than INVISIBLE, so unselected rows keep no space for the mark.
            layoutSelect.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.userId == newItem.userId

        /**
         * isSelected is also compared on its own, so a change to it alone always counts as changed
         * content and rebinds the row, whatever User's equals covers.
         */
        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean =
            oldItem == newItem && oldItem.isSelected == newItem.isSelected
    }
}
