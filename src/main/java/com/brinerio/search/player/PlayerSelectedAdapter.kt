/*
 * Lists the chosen players with name, mobile number, skills and picture, and reports a player to
 * onRemove when the delete mark on its row is tapped. It diffs with
 * PlayerSearchAdapter.DiffUtilClass, so rows are matched by userId, as in the search list.
 */
package com.brinerio.search.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.databinding.RowPlayersSelectedBinding

/** The selected players; the delete mark of a row reports its player. */
class PlayerSelectedAdapter(private val onRemove: (item: User) -> Unit) :
    ListAdapter<User, PlayerSelectedAdapter.ViewHolder>(PlayerSearchAdapter.DiffUtilClass()) {

    inner class ViewHolder(var binding: RowPlayersSelectedBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Only the delete mark is clickable, not the whole row. The position is read at tap
            // time and NO_POSITION is skipped, so a row already leaving the list reports nothing.
            binding.layoutDelete.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onRemove.invoke(getItem(pos))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowPlayersSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            txtName.text = data.name
            mobileNo.text = data.mobileNumber
            txtSkills.text = data.skills
            Utils.loadImage(imgPlayerDp, data.userDp, R.drawable.ic_def_team)
        }
    }
}
