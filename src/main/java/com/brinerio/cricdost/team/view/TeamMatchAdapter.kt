/*
 * Shows one team's matches as a list of cards, and sends each tapped match back to the caller
 * through the `onClick` lambda. The `ListAdapter` holds the current list and works out changes
 * with `DiffUtilClass`. `onCreateViewHolder` builds a `ViewHolder` that looks its item up by
 * position when tapped. `onBindViewHolder` fills every view on the card again on each bind,
 * because recycled holders still show the previous match's values.
 */
package com.brinerio.cricdost.team.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.data.MatchData.XscData
import com.brinerio.cricdost.team.databinding.TeamMatchItemLayoutBinding
import com.brinerio.cricdost.utils.Utils

class TeamMatchAdapter(private val onClick: (XscData) -> Unit) :
    ListAdapter<XscData, TeamMatchAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * The click handler is set once in `init`, not in `onBindViewHolder`, so it reads the position
     * at tap time and so always gets the row's current item.
     */
    inner class ViewHolder(val binding: TeamMatchItemLayoutBinding, private val onClick: (XscData) -> Unit) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = absoluteAdapterPosition
            // While a row is being removed or laid out, the position is `NO_POSITION` (-1).
            // Calling `getItem(-1)` would throw, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return
            onClick(getItem(position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TeamMatchItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }

    /**
     * Both callbacks compare whole items with `equals`. If one field changes, the old and new
     * items count as different items, so DiffUtil removes the row and inserts it again instead of
     * rebinding it in place.
     */
    private class DiffUtilClass : DiffUtil.ItemCallback<XscData>() {
        override fun areItemsTheSame(oldItem: XscData, newItem: XscData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: XscData, newItem: XscData): Boolean {
            return oldItem == newItem
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.groundName.text = data.MATCH_DETAILS.GROUND_NAME
        holder.binding.matchDate.text = data.MATCH_DETAILS.DATE
        holder.binding.matchCode.text = data.MATCH_DETAILS.MATCH_CODE

        // Picks the first non-empty text in this order: the match result, then the toss result,
        // then the fixed "View Details" prompt.
        if (!data.SCORE_DETAILS.RESULT.isNullOrEmpty()) {
            holder.binding.matchResult.text = data.SCORE_DETAILS.RESULT
        }else if (!data.SCORE_DETAILS.TOSS_RESULT.isNullOrEmpty()){
            holder.binding.matchResult.text = data.SCORE_DETAILS.TOSS_RESULT
        }else{
            holder.binding.matchResult.text = "View Details"
        }


        // When `TEAM_A` is present, its score reads runs/wickets and overs, for example "120/4"
        // and "18.2 Ov". The `run` branch blanks these views and shows the `teamicon` placeholder,
        // so a recycled card keeps no values from another match.
        data.SCORE_DETAILS.TEAM_A?.let {
            holder.binding.teamAName.text = it.TEAM_NAME
            holder.binding.teamAScore.text = "${it.RUNS}/${it.WICKETS}"
            holder.binding.teamAOvs.text = "${it.OVERS} Ov"

            Utils.loadImage(
                holder.binding.teamAImage,
                it.IMAGE_URL,
                R.drawable.teamicon
            )
        } ?: run {
            holder.binding.teamAName.text = ""
            holder.binding.teamAScore.text = ""
            holder.binding.teamAOvs.text = ""
            Utils.loadImage(holder.binding.teamAImage, null, R.drawable.teamicon)
        }

        data.SCORE_DETAILS.TEAM_B?.let {
            holder.binding.teamBName.text = it.TEAM_NAME
            holder.binding.teamBScore.text = "${it.RUNS}/${it.WICKETS}"
            holder.binding.teamBOvs.text = "${it.OVERS} Ov"

            Utils.loadImage(
                holder.binding.teamBImage,
                it.IMAGE_URL,
                R.drawable.teamicon
            )
        } ?: run {
            holder.binding.teamBName.text = ""
            holder.binding.teamBScore.text = ""
            holder.binding.teamBOvs.text = ""
            Utils.loadImage(holder.binding.teamBImage, null, R.drawable.teamicon)
        }

        // The match type is compared ignoring case, so "live" and "LIVE" both match. Exactly one
        // of the four labels is made visible. Any type other than LIVE, COMPLETED or ABANDONED
        // falls through to the upcoming label.
        if (data.MATCH_DETAILS.TYPE.equals("LIVE",true)) {
            holder.binding.apply {
                liveLabel.visibility = View.VISIBLE
                completedLabel.visibility = View.GONE
                upcomingLabel.visibility = View.GONE
                abandonLabel.visibility = View.GONE
            }

        } else if (data.MATCH_DETAILS.TYPE.equals("COMPLETED",true)) {
            holder.binding.apply {
                liveLabel.visibility = View.GONE
                completedLabel.visibility = View.VISIBLE
                upcomingLabel.visibility = View.GONE
                abandonLabel.visibility = View.GONE
            }

        }else if (data.MATCH_DETAILS.TYPE.equals("ABANDONED",true)) {
            holder.binding.apply {
                liveLabel.visibility = View.GONE
                completedLabel.visibility = View.GONE
                upcomingLabel.visibility = View.GONE
                abandonLabel.visibility = View.VISIBLE
            }

        } else {
            holder.binding.apply {
                liveLabel.visibility = View.GONE
                completedLabel.visibility = View.GONE
                upcomingLabel.visibility = View.VISIBLE
                abandonLabel.visibility = View.GONE
            }

        }

    }
}
