/*
 * Lists a match's overs, with each row showing the over number, runs, bowler and batters, an
 * innings-break marker, and a horizontal nested list of balls built from the over's OVER_STR. Rows
 * are paired by OVER number and compared with equals.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.match.data.MatchOverData
import com.brinerio.match.databinding.RowOversBinding

class OversAdapter :
    ListAdapter<MatchOverData.Over, OversAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(var binding: RowOversBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffUtilClass : DiffUtil.ItemCallback<MatchOverData.Over>() {
        override fun areItemsTheSame(
            oldItem: MatchOverData.Over,
            newItem: MatchOverData.Over
        ): Boolean {
            // OVER alone identifies a row, and the other fields decide only whether that row is
            // rebound.
            return oldItem.OVER == newItem.OVER
        }

        override fun areContentsTheSame(
            oldItem: MatchOverData.Over,
            newItem: MatchOverData.Over
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOversBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val over = getItem(position)

        // The marker is set in both directions because recycled holders keep their previous
        // visibility.
        if (over.INNING_BREAK)
            holder.binding.txtInnBreak.visibility = View.VISIBLE
        else
            holder.binding.txtInnBreak.visibility = View.GONE

        // For example, OVER 5 with RUNS_STR "8" shows "Over 5" and "8 Runs".
        holder.binding.txtOver.text = "Over ${over.OVER}"
        holder.binding.txtRuns.text = "${over.RUNS_STR} Runs"
        holder.binding.txtOverDetail.text =
            "${over.BOWLER.keyData} to ${over.STRIKER.keyData} & ${over.NON_STRIKER.keyData}"

        // Each bind installs a new LinearLayoutManager and a new BallsAdapter, so the nested ball
        // list is rebuilt from OVER_STR every time the holder is bound.
        val recyclerView = holder.binding.recyclerBalls
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = BallsAdapter(over.OVER_STR)
    }
}
