/*
 * Shows the current bowler's figures in the scoring screen, one row per BowlingScore, with a
 * placeholder row for an entry flagged dummy. ScoringFragment refills the list with one entry on
 * each refresh and then calls notifyDataSetChanged.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.databinding.ScoreBowlerLayoutBinding
import com.brinerio.matchscoring.scoring.models.BowlingScore

/**
 * bowlingScoreList is a var, but reassigning it does not notify; the fragment instead mutates the
 * list it passed in.
 */
class ScoringBowlerAdapter(private val mContext: Context, var bowlingScoreList: List<BowlingScore>):
    RecyclerView.Adapter<ScoringBowlerAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ScoreBowlerLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ScoreBowlerLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val score = bowlingScoreList[position]
        // A dummy entry shows only the placeholder view and skips the score fields.
        if (score.dummy) {
            holder.binding.playerLayout.visibility = View.GONE
            holder.binding.dummyPlayer.visibility = View.VISIBLE
        } else {
            holder.binding.playerLayout.visibility = View.VISIBLE
            holder.binding.dummyPlayer.visibility = View.GONE
            holder.binding.name.text = score.bowlerName
            holder.binding.over.text = score.over
            holder.binding.runs.text = score.runs
            holder.binding.maiden.text = score.maiden
            holder.binding.wickets.text = score.wickets
            holder.binding.economy.text = score.economy
        }
    }

    override fun getItemCount(): Int {
        return bowlingScoreList.size
    }
}
