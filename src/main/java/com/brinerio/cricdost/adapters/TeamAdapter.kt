/*
 * Binds teams into RecyclerView rows showing name, address, logo and an admin badge, and reports
 * each tap with the tapped Team object. ListAdapter diffs each submitted list with DiffUtilClass,
 * keyed on TEAM_ID. The holder keeps direct references to the row views. As an inner class, it
 * reads the current item from the adapter at click time.
 */
package com.brinerio.cricdost.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.databinding.RowTeamBinding
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.utils.Utils

class TeamAdapter(
    private val onClick: (Team) -> Unit
) : ListAdapter<Team, TeamAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(binding: RowTeamBinding, private val onTeamClick: (Team) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        val name: TextView = binding.teamName
        val location: TextView = binding.teamLocation
        val adminBadge: CardView = binding.teamAdmin
        val logo: ImageView = binding.teamLogo

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Ignores taps while the holder has no adapter position, since getItem would otherwise
         * receive NO_POSITION as an index.
         */
        override fun onClick(v: View?) {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            val team = getItem(bindingAdapterPosition)
            onTeamClick.invoke(team)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = getItem(position)
        holder.name.text = team.TEAM_NAME ?: ""
        holder.location.text = team.ADDRESS
        Utils.loadImage(holder.logo, team.IMAGE_URL, R.drawable.ic_def_team)
        // A null IS_TEAM_ADMIN counts as false. INVISIBLE rather than GONE keeps the badge's space
        // in the row layout.
        holder.adminBadge.visibility = if (team.IS_TEAM_ADMIN == true) View.VISIBLE else View.INVISIBLE
    }

    class DiffUtilClass : DiffUtil.ItemCallback<Team>() {
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem.TEAM_ID == newItem.TEAM_ID
        }

        /**
         * Content equality relies on Team's equals, and a change in any compared field rebinds the
         * row.
         */
        override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem == newItem
        }
    }
}
