/*
 * Renders a list of MatchCommentary.Over entries as commentary rows in a RecyclerView, with
 * DiffUtil matching rows by MATCH_OVER_ID and treating any field change as a content update. Each
 * bind fills one row in a fixed order: an end-of-over summary block that is shown only when
 * END_OVERS.OVER is non-zero, the ball label, a result badge chosen from dot, wicket and run
 * cases, the commentary text, and a dismissal line. Badge colours are resolved through both the
 * constructor context and DataStoreUtil.context.
 */
package com.brinerio.match.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.match.R
import com.brinerio.match.data.MatchCommentary
import com.brinerio.match.databinding.RowCommentaryBinding

class CommentaryAdapter(val context: Context) : ListAdapter<MatchCommentary.Over, CommentaryAdapter.ViewHolder>(
    DiffUtilClass()) {

    inner class ViewHolder(var binding: RowCommentaryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Two entries count as the same item when their MATCH_OVER_ID matches, and contents are
     * compared through the Over type's equals, so a changed field rebinds the existing row in
     * place instead of replacing it.
     */
    class DiffUtilClass : DiffUtil.ItemCallback<MatchCommentary.Over>()
    {
        override fun areItemsTheSame(
            oldItem: MatchCommentary.Over,
            newItem: MatchCommentary.Over
        ): Boolean {
            return (oldItem.MATCH_OVER_ID == newItem.MATCH_OVER_ID)
        }

        override fun areContentsTheSame(
            oldItem: MatchCommentary.Over,
            newItem: MatchCommentary.Over
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowCommentaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding);

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        holder.binding.layoutOverEnd.apply {
            // Visibility is set in both branches because a recycled holder keeps whatever the
            // previous row left, and a zero OVER hides the whole summary block.
            if(data.END_OVERS.OVER != 0)
            {
                container.visibility = View.VISIBLE;
                txtTeamName.text = data.END_OVERS.TEAM.keyData
                txtTeamScore.text = data.END_OVERS.TEAM.valueData
                txtOver.text = data.END_OVERS.OVER.toString()
                txtOverRunDetail.text = data.END_OVERS.OVER_STR
                txtOverTotalRun.text = data.END_OVERS.RUNS_STR + " Runs"
                txtOverWicket.text = "${data.END_OVERS.TOTAL_WICKETS} Wkt"

                txtBatsman1Name.text = data.END_OVERS.STRIKER.keyData
                txtBatsman1Score.text = data.END_OVERS.STRIKER.valueData
                txtBatsman2Name.text = data.END_OVERS.NON_STRIKER.keyData
                txtBatsman2Score.text = data.END_OVERS.NON_STRIKER.valueData

                txtBowlerName.text = data.END_OVERS.BOWLER.keyData
                txtBowlerStats.text = data.END_OVERS.BOWLER.valueData
            }
            else
            {
                container.visibility = View.GONE
            }

        }



        holder.binding.txtBall.text = data.BALL;

        // The dot case needs both counts to be zero, so a wicket with no runs still takes the
        // badge branch below and shows W.
        if(data.TOTAL_RUNS == 0 && data.WICKET == 0)
        {
            holder.binding.txtRuns.visibility = View.GONE
            holder.binding.layoutDot.visibility = View.VISIBLE
        }
        else
        {
            holder.binding.txtRuns.visibility = View.VISIBLE
            holder.binding.layoutDot.visibility = View.GONE

            // Only a WICKET value of exactly 1 gives the W badge, and any other non-zero value
            // falls through to the run display.
            if(data.WICKET == 1)
            {
                holder.binding.txtRuns.text = "W"
                holder.binding.txtRuns.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.txtRuns.backgroundTintList = ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_wicket)
            }
            else
            {
                holder.binding.txtRuns.text = data.TOTAL_RUNS.toString()
                holder.binding.txtRuns.setTextColor(ContextCompat.getColor(
                    DataStoreUtil.context, R.color.black))
                // The tint follows RUNS while the text shows TOTAL_RUNS, so an entry with RUNS 4
                // and TOTAL_RUNS 5 shows 5 on the four-run background.
                val list = when(data.RUNS)
                {
                    4 -> ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_four)
                    6 -> ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_six)
                    else ->  ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_def_run_bg)
                }
                holder.binding.txtRuns.backgroundTintList = list
            }
        }

        holder.binding.txtCommentary.text = data.COMMENTARY

        // An empty HOW_OUT hides the dismissal line, and both branches set visibility so a
        // recycled row does not keep an earlier row's dismissal.
        if(data.HOW_OUT == "")
        {
            holder.binding.txtWicketDetails.visibility = View.GONE
        }
        else
        {
            holder.binding.txtWicketDetails.visibility = View.VISIBLE
            holder.binding.txtWicketDetails.text = data.HOW_OUT
        }
    }
}
