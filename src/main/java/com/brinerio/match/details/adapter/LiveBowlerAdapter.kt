/*
 * Lists bowler rows with each bowler's figures, matching rows by PLAYER_ID and comparing contents
 * through Bowler equality, so an updated spell rebinds the existing row rather than replacing it.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.models.Bowler
import com.brinerio.match.databinding.RowLiveBowlerBinding

class LiveBowlerAdapter : ListAdapter<Bowler, LiveBowlerAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(var binding: RowLiveBowlerBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffUtilClass : DiffUtil.ItemCallback<Bowler>()
    {
        override fun areItemsTheSame(oldItem: Bowler, newItem: Bowler): Boolean {
            // Two entries with the same PLAYER_ID count as the same row even when all their
            // figures differ.
            return (oldItem.PLAYER_ID == newItem.PLAYER_ID);
        }

        override fun areContentsTheSame(oldItem: Bowler, newItem: Bowler): Boolean {
            return oldItem == newItem;
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowLiveBowlerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        holder.binding.txtBowler.text = data.FULL_NAME
        // OVERS is displayed as given, while the numeric figures below go through toString, and no
        // economy or over count is computed here.
        holder.binding.txtOvers.text = data.OVERS
        holder.binding.txtMaiden.text = data.MAIDEN.toString()
        holder.binding.txtRuns.text = data.RUNS.toString()
        holder.binding.txtEconomy.text = data.ECONOMY.toString()
        holder.binding.txtWickets.text = data.WICKETS.toString()
    }
}
