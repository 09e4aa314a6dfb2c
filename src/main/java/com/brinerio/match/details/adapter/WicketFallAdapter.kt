/*
 * Shows a team's fall of wickets, one row per wicket, with the wicket number, batsman, score at
 * the fall and over. The wicket count comes from the row position, so the submitted list must be
 * in the order the wickets fell.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.match.data.MatchWickets
import com.brinerio.match.databinding.RowWicketsBinding

class WicketFallAdapter : ListAdapter<MatchWickets.TeamFOW.Wicket, WicketFallAdapter.ViewHolder>(DiffUtilClass()) {
    inner class ViewHolder(var binding: RowWicketsBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowWicketsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).apply {
            // The first row shows 1, the second 2, and so on.
            holder.binding.txtWkt.text = (position + 1).toString()
            holder.binding.txtBatsman.text = this.FULL_NAME
            // With TOTAL_RUNS 45 in the third row this reads "45/3"; the wicket count is the
            // position plus one.
            holder.binding.txtRuns.text = "${this.TOTAL_RUNS}/${position + 1}"
            // An OVER of 12.3 shows as "(12.3 Ov)".
            holder.binding.txtOvers.text = "(${this.OVER} Ov)"
        }
    }

    class DiffUtilClass() : DiffUtil.ItemCallback<MatchWickets.TeamFOW.Wicket>(){
        override fun areItemsTheSame(
            oldItem: MatchWickets.TeamFOW.Wicket,
            newItem: MatchWickets.TeamFOW.Wicket
        ): Boolean {
            // Wickets are matched by PLAYER_ID, so two rows with the same player count as the same
            // item.
            return oldItem.PLAYER_ID == newItem.PLAYER_ID
        }

        override fun areContentsTheSame(
            oldItem: MatchWickets.TeamFOW.Wicket,
            newItem: MatchWickets.TeamFOW.Wicket
        ): Boolean {
            return oldItem == newItem
        }

    }
}
