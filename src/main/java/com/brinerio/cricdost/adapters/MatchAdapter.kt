/*
 * Binds a list of matches into RecyclerView rows, each showing the ground, date, match code, both
 * teams and a status label. ListAdapter diffs each submitted list with DiffUtilClass, pairing rows
 * by match ID so only changed matches are rebound. A row tap hands its adapter position, not the
 * match, to the onClick callback, so the receiver looks the item up itself. Scores come from
 * SCORE_DETAILS when its STATUS is set. Otherwise zeros are shown, with team names and images
 * taken from MATCH_DETAILS.
 */
package com.brinerio.cricdost.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.databinding.RowMatchBinding
import com.brinerio.cricdost.models.MatchModel
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Utils

class MatchAdapter(
    val onClick: (Int) -> Unit
) : ListAdapter<MatchModel, MatchAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * Holds the row binding and forwards taps. A tap is dropped when the holder no longer has an
     * adapter position, such as while its row is being removed.
     */
    inner class ViewHolder(val binding: RowMatchBinding, val onClick: (Int) -> Unit)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClick.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every branch below writes every view it touches, since a recycled holder would otherwise
        // keep text, colours or label visibility from the match it showed before.
        val matchItem = getItem(position)
        // The label falls back from GROUND_NAME to ADDRESS to CITY. When all three are empty
        // the label is cleared.
        if (matchItem.MATCH_DETAILS.GROUND_NAME.isNotEmpty()) {
            holder.binding.groundName.text = matchItem.MATCH_DETAILS.GROUND_NAME
        } else if (matchItem.MATCH_DETAILS.ADDRESS.isNotEmpty()) {
            holder.binding.groundName.text = matchItem.MATCH_DETAILS.ADDRESS
        } else if (matchItem.MATCH_DETAILS.CITY.isNotEmpty()) {
            holder.binding.groundName.text = matchItem.MATCH_DETAILS.CITY
        } else {
            holder.binding.groundName.text = ""
        }

        holder.binding.matchDate.text = matchItem.MATCH_DETAILS.date
        holder.binding.matchCode.text = matchItem.MATCH_DETAILS.MATCH_CODE

        // Admin matches get a distinct header colour, resolved through DataStoreUtil.context
        // rather than the row's own context.
        if (matchItem.MATCH_DETAILS.getIsAdmin()) {
            holder.binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(DataStoreUtil.context, R.color.match_admin_header_background))
        } else {
            holder.binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(DataStoreUtil.context, R.color.card_background_color))
        }
        // With score details, the result line prefers RESULT, then TOSS_RESULT, then "View
        // Details". Each score reads runs/wickets with overs in brackets, e.g. RUNS 145, WICKETS 6
        // and OVERS 20.0 give "145/6" and "(20.0)".
        if (matchItem.SCORE_DETAILS.STATUS) {
            if (!matchItem.SCORE_DETAILS.RESULT.isNullOrEmpty()) {
                holder.binding.matchResult.text = matchItem.SCORE_DETAILS.RESULT
            } else if (!matchItem.SCORE_DETAILS.TOSS_RESULT.isNullOrEmpty()) {
                holder.binding.matchResult.text = matchItem.SCORE_DETAILS.TOSS_RESULT
            } else {
                holder.binding.matchResult.text = "View Details"
            }

            // A null team name shows as empty text rather than "null".
            holder.binding.teamAName.text = matchItem.SCORE_DETAILS.TEAM_A.TEAM_NAME ?: ""
            holder.binding.teamAScore.text = "${matchItem.SCORE_DETAILS.TEAM_A.RUNS}/${matchItem.SCORE_DETAILS.TEAM_A.WICKETS}"
            holder.binding.teamAOvs.text = "(${matchItem.SCORE_DETAILS.TEAM_A.OVERS})"
            Utils.loadImage(holder.binding.teamAImage, matchItem.SCORE_DETAILS.TEAM_A.IMAGE_URL, R.drawable.ic_def_team)

            holder.binding.teamBName.text = matchItem.SCORE_DETAILS.TEAM_B.TEAM_NAME ?: ""
            holder.binding.teamBScore.text = "${matchItem.SCORE_DETAILS.TEAM_B.RUNS}/${matchItem.SCORE_DETAILS.TEAM_B.WICKETS}"
            holder.binding.teamBOvs.text = "(${matchItem.SCORE_DETAILS.TEAM_B.OVERS})"
            Utils.loadImage(holder.binding.teamBImage, matchItem.SCORE_DETAILS.TEAM_B.IMAGE_URL, R.drawable.ic_def_team)
        } else {
            holder.binding.matchResult.text = "View Details"
            holder.binding.teamAName.text = matchItem.MATCH_DETAILS.TEAM_A.TEAM_NAME ?: ""
            holder.binding.teamAScore.text = "0/0"
            holder.binding.teamAOvs.text = "(0.0)"
            Utils.loadImage(holder.binding.teamAImage, matchItem.MATCH_DETAILS.TEAM_A.IMAGE_URL, R.drawable.ic_def_team)

            holder.binding.teamBName.text = matchItem.MATCH_DETAILS.TEAM_B.TEAM_NAME ?: ""
            holder.binding.teamBScore.text = "0/0"
            holder.binding.teamBOvs.text = "(0.0)"
            Utils.loadImage(holder.binding.teamBImage, matchItem.MATCH_DETAILS.TEAM_B.IMAGE_URL, R.drawable.ic_def_team)
        }

        // Exactly one of the four labels is visible, chosen in the order live, completed,
        // abandoned, upcoming, so a match flagged both live and completed shows only the live
        // label.
        if (matchItem.MATCH_DETAILS.isLiveMatch) {
            holder.binding.liveLabel.visibility = View.VISIBLE
            holder.binding.completedLabel.visibility = View.GONE
            holder.binding.upcomingLabel.visibility = View.GONE
            holder.binding.abandonLabel.visibility = View.GONE
        } else if (matchItem.MATCH_DETAILS.isPlayCompleted) {
            holder.binding.liveLabel.visibility = View.GONE
            holder.binding.completedLabel.visibility = View.VISIBLE
            holder.binding.upcomingLabel.visibility = View.GONE
            holder.binding.abandonLabel.visibility = View.GONE
        } else if (matchItem.MATCH_DETAILS.isAbandoned){
            holder.binding.liveLabel.visibility = View.GONE
            holder.binding.completedLabel.visibility = View.GONE
            holder.binding.upcomingLabel.visibility = View.GONE
            holder.binding.abandonLabel.visibility = View.VISIBLE
        } else {
            holder.binding.liveLabel.visibility = View.GONE
            holder.binding.completedLabel.visibility = View.GONE
            holder.binding.upcomingLabel.visibility = View.VISIBLE
            holder.binding.abandonLabel.visibility = View.GONE
        }
    }

    /**
     * Two rows are the same item when their MATCH_ID values match. Their content counts as
     * unchanged only when MatchModel's equals says so, and any difference rebinds that row.
     */
    private class DiffUtilClass : DiffUtil.ItemCallback<MatchModel>() {
        override fun areItemsTheSame(oldItem: MatchModel, newItem: MatchModel): Boolean {
            return oldItem.MATCH_DETAILS.MATCH_ID == newItem.MATCH_DETAILS.MATCH_ID
        }

        override fun areContentsTheSame(oldItem: MatchModel, newItem: MatchModel): Boolean {
            return oldItem == newItem
        }
    }
}
