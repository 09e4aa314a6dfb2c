/*
 * Lists the batsmen at the crease as rows that show a striker or non-striker icon next to each
 * player's batting figures. DiffUtil matches rows by PLAYER_ID and compares contents through
 * Batsman equality, so changed scores rebind the existing row in place.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.models.Batsman
import com.brinerio.match.R
import com.brinerio.match.databinding.RowLiveBatsmanBinding

class LiveBatsmanAdapter : ListAdapter<Batsman, LiveBatsmanAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(var binding: RowLiveBatsmanBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffUtilClass : DiffUtil.ItemCallback<Batsman>()
    {
        override fun areItemsTheSame(oldItem: Batsman, newItem: Batsman): Boolean {
            // Two entries with the same PLAYER_ID count as the same row even when all their
            // figures differ.
            return (oldItem.PLAYER_ID == newItem.PLAYER_ID);
        }

        override fun areContentsTheSame(oldItem: Batsman, newItem: Batsman): Boolean {
            return oldItem == newItem;
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowLiveBatsmanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        // Only a STRIKER value of 1 marks the striker, and both branches set the image so a
        // recycled row never keeps the other icon.
        if(data.STRIKER == 1)
            holder.binding.imgStriker.setImageResource(R.drawable.ic_striker)
        else
            holder.binding.imgStriker.setImageResource(R.drawable.ic_non_striker)

        holder.binding.txtBatsman.text = data.FULL_NAME
        holder.binding.txtRuns.text =  data.RUNS.toString()
        holder.binding.txtBalls.text = data.BALLS.toString()
        holder.binding.txtFour.text = data._4S.toString()
        holder.binding.txtSix.text = data._6S.toString()
        // STRIKE_RATE is shown exactly as its toString renders it, with no rounding or formatting
        // applied here.
        holder.binding.txtSr.text = data.STRIKE_RATE.toString()
    }
}
