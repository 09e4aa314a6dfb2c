/*
 * Binds bowling scorecard rows from Bowler items. Rows are matched by PLAYER_ID and redrawn when
 * the objects differ under equals.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.models.Bowler
import com.brinerio.match.databinding.RowBowlerBinding

class BowlerAdapter : ListAdapter<Bowler, BowlerAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(var binding: RowBowlerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowBowlerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.txtBowler.text = item.FULL_NAME
        // OVERS is set directly as text, while the other figures are converted with toString.
        holder.binding.txtOvers.text = item.OVERS
        holder.binding.txtMaiden.text = item.MAIDEN.toString()
        holder.binding.txtRuns.text = item.RUNS.toString()
        holder.binding.txtEconomy.text = item.ECONOMY.toString()
        holder.binding.txtWickets.text = item.WICKETS.toString()
    }

    class DiffUtilClass : DiffUtil.ItemCallback<Bowler>() {
        override fun areContentsTheSame(oldItem: Bowler, newItem: Bowler): Boolean = oldItem == newItem

        /**
         * Matching by PLAYER_ID keeps a bowler's row in place when their figures change.
         */
        override fun areItemsTheSame(oldItem: Bowler, newItem: Bowler): Boolean = oldItem.PLAYER_ID == newItem.PLAYER_ID
    }
}
