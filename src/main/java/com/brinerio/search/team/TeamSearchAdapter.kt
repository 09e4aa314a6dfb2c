/*
 * Shows Team rows through a ListAdapter whose DiffUtil matches rows by TEAM_ID, and passes each
 * row tap to onClick with the item and its position. Selection lives in the Team objects
 * themselves. Binding records the position of a selected item in currentSelection.
 * updateNewSelection flips the old and new items' flags in place and redraws only those rows.
 */
package com.brinerio.search.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.databinding.RowTeamSearchBinding

class TeamSearchAdapter(private val onClick: (item: Team, pos: Int) -> Unit) :
    ListAdapter<Team, TeamSearchAdapter.ViewHolder>(DiffUtilClass()) {
    /**
     * -1 means no row is selected; otherwise it holds the adapter position of the selected item.
     */
    var currentSelection = -1

    inner class ViewHolder(
        var binding: RowTeamSearchBinding,
        private val onTeamClick: (item: Team, pos: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            // NO_POSITION occurs while a row is being removed or laid out; returning here avoids
            // calling getItem(-1).
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            onTeamClick.invoke(getItem(bindingAdapterPosition), bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTeamSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            name.text = data.TEAM_NAME ?: ""
            location.text = data.ADDRESS
            Utils.loadImage(teamLogo, data.IMAGE_URL, R.drawable.ic_def_team)
            playerCount.text = data.playersCount.toString()
            // INVISIBLE rather than GONE keeps the row's layout space the same.
            if (data.playersCount == 0) playerCount.visibility = View.INVISIBLE
            else playerCount.visibility = View.VISIBLE

            teamRating.text = data.ratings.toString()
            if (data.ratings == 0) teamRating.visibility = View.INVISIBLE
            else teamRating.visibility = View.VISIBLE

            if (data.isSelected()) {
                layoutSelect.visibility = View.VISIBLE
                // Selection is learned from the data, so after submitList this holds the last
                // selected row bound.
                currentSelection = position
            } else layoutSelect.visibility = View.GONE
        }
    }

    fun updateNewSelection(newPosition: Int) {
        // With 2 selected, tapping 5 turns 2 off, then sets and turns on 5. Tapping 5 again turns
        // it off and resets to -1.
        if (currentSelection != -1) toggleSelection()
        if (currentSelection != newPosition) {
            currentSelection = newPosition
            toggleSelection()
        } else currentSelection = -1
    }

    private fun toggleSelection() {
        // Mutates the Team in the current list in place and rebinds only that row.
        getItem(currentSelection).toggleSelection()
        notifyItemChanged(currentSelection)
    }


    class DiffUtilClass : DiffUtil.ItemCallback<Team>() {
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem.TEAM_ID == newItem.TEAM_ID
        }

        override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem == newItem
        }
    }
}
