/*
 * Binds one points-table row per team. It copies matches, wins, losses, ties, no results, points
 * and net run rate as received into text views, and loads the team logo. The diff identifies teams
 * by TEAM_ID and rebinds a row when equality finds any other difference.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.PointsTableData.XscData.TeamDetails
import com.brinerio.cricdost.tournament.databinding.RowPointTableBinding
import com.brinerio.cricdost.utils.Utils

class PointsTableAdapter : ListAdapter<TeamDetails, PointsTableAdapter.ViewHolder>(DiffCallback) {


    inner class ViewHolder(val binding: RowPointTableBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<TeamDetails>() {
            override fun areItemsTheSame(oldItem: TeamDetails, newItem: TeamDetails): Boolean {
                // Keying on TEAM_ID lets a team whose points change be updated and moved in place
                // instead of removed and re-added.
                return oldItem.TEAM_ID == newItem.TEAM_ID
            }

            override fun areContentsTheSame(oldItem: TeamDetails, newItem: TeamDetails): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPointTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = getItem(position)
        holder.binding.apply {
            teamName.text = team.TEAM_NAME
            matches.text = team.MATCHES
            won.text = team.WON
            lost.text = team.LOST
            tie.text = team.TIE
            noResult.text = team.NO_RESULT
            points.text = team.POINTS
            nrr.text = team.NRR

            // A null, empty or whitespace-only URL loads the default team icon alone; any other
            // URL is loaded with that icon passed along, so every row sets an image and a recycled
            // row drops the old logo.
            if (team.IMAGE_URL.isNullOrBlank()) {
                Utils.loadImage(holder.binding.teamImage, R.drawable.ic_def_team)
            } else {
                Utils.loadImage(holder.binding.teamImage, team.IMAGE_URL, R.drawable.ic_def_team)
            }
        }
    }
}
