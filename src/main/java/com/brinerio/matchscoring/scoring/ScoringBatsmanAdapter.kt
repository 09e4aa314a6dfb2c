/*
 * Shows the batting rows of the scoring screen from BattingScore items. Entries flagged dummy get
 * a placeholder row instead of a player row. A tap on a non-striker's strike icon becomes a
 * request to the fragment through BattingScoreInterface. The fragment fills and pads the list and
 * calls notifyDataSetChanged; this adapter never changes the list.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.ScoreBatsmanLayoutBinding
import com.brinerio.matchscoring.scoring.models.BattingScore

class ScoringBatsmanAdapter(
    private val mContext: Context,
    private val battingScoreList: List<BattingScore>,
    private val mListener: BattingScoreInterface
) : RecyclerView.Adapter<ScoringBatsmanAdapter.ViewHolder>() {

    /**
     * The listener is set once per holder in init. Each tap reads the current adapter position, so
     * the handler stays right after rebinding.
     */
    inner class ViewHolder(var binding: ScoreBatsmanLayoutBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.batsmanStrike.setOnClickListener(this)
        }
        override fun onClick(v: View) {  //Change strike for selected batsman
            // adapterPosition is -1 while the holder is detached or its item was removed; this
            // check keeps that value from indexing the list.
            if (adapterPosition >= 0 && (v == binding.batsmanStrike)) {
                // Tapping the striker's own icon does nothing; only a tap on a non-striker asks
                // for a change.
                if (!battingScoreList[adapterPosition].isStriker) {
                    mListener.askStrikerChange()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ScoreBatsmanLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val score = battingScoreList[position]
        // A placeholder row hides the player layout, so none of the score fields are bound for it.
        if (score.dummy) {
            holder.binding.playerLayout.visibility = View.GONE
            holder.binding.dummyPlayer.visibility = View.VISIBLE
        } else {
            holder.binding.playerLayout.visibility = View.VISIBLE
            holder.binding.dummyPlayer.visibility = View.GONE
            if (score.isStriker) {
                holder.binding.batsmanStrike.setImageResource(R.drawable.striker_icon)
                holder.binding.name.setTextColor(mContext.resources.getColor(R.color.scoreGreenColor))
            } else {
                holder.binding.batsmanStrike.setImageResource(R.drawable.non_striker_icon)
                holder.binding.name.setTextColor(mContext.resources.getColor(R.color.scoreTextDark))
            }
            // The model's values are assigned as they are, already formatted as text.
            holder.binding.name.text = score.batsManName
            holder.binding.runCount.text = score.runs
            holder.binding.ballCount.text = score.totalBalls
            holder.binding.fourCount.text = score.four
            holder.binding.sixCount.text = score.sixes
            holder.binding.strikeRate.text = score.strikeRate
        }
    }

    override fun getItemCount(): Int {
        return battingScoreList.size
    }

    /**
     * ScoringFragment implements this and opens its striker selection dialog.
     */
    interface BattingScoreInterface {
        fun askStrikerChange()
    }
}
