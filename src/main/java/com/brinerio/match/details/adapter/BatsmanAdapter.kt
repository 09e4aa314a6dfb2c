/*
 * Binds batting scorecard rows from Batsman items, diffing submitted lists so only changed rows
 * rebind. Rows are matched by PLAYER_ID and redrawn when the objects are unequal.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.models.Batsman
import com.brinerio.match.databinding.RowBatsmanBinding

class BatsmanAdapter : ListAdapter<Batsman, BatsmanAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(var binding: RowBatsmanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowBatsmanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.txtBatsman.text = item.FULL_NAME
        // Numbers are converted to text here, while outText is shown as supplied.
        holder.binding.txtRuns.text = item.RUNS.toString()
        holder.binding.txtBalls.text = item.BALLS.toString()
        holder.binding.txtFour.text = item._4S.toString()
        holder.binding.txtSix.text = item._6S.toString()
        holder.binding.txtSr.text = item.STRIKE_RATE.toString()
        holder.binding.txtOutType.text = item.outText
    }

    class DiffUtilClass : DiffUtil.ItemCallback<Batsman>() {
        /**
         * Content comparison uses the model's equals.
         */
        override fun areContentsTheSame(oldItem: Batsman, newItem: Batsman): Boolean = oldItem == newItem

        /**
         * The same PLAYER_ID means the same row, so a player's figures update in place rather than
         * as a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: Batsman, newItem: Batsman): Boolean = oldItem.PLAYER_ID == newItem.PLAYER_ID
    }
}
