/*
 * Shows a ranked list of highest-score entries in a RecyclerView, one row per player with rank,
 * name, team, photo and a breakdown of the innings figures. Items arrive through ListAdapter's
 * submitList, and DiffUtil compares them by whole-object equality. onCreateViewHolder inflates a
 * row binding once per holder, and onBindViewHolder fills it for each position. onBindViewHolder
 * also colours even and odd positions with two different palettes. Because holders are reused,
 * each colour is set in both branches, so a reused row does not keep the palette of the position
 * it showed before.
 */
package com.brinerio.cricdost.tournament.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.R
import com.brinerio.cricdost.tournament.data.HighestScoreData
import com.brinerio.cricdost.tournament.databinding.RowHighestScoreBinding
import com.brinerio.cricdost.utils.Utils

class LeaderBoardHighestScoreAdapter :
    ListAdapter<HighestScoreData.XscData.HighestScore, LeaderBoardHighestScoreAdapter.ViewHolder>(
        DiffCallback
    ) {

    /**
     * The ViewHolder for the underlying RecyclerView.
     */
    inner class ViewHolder(val binding: RowHighestScoreBinding) :
        RecyclerView.ViewHolder(binding.root)


    companion object {

        /**
         * Mandatory field for ListAdapter.
         */
        private val DiffCallback =
            object : DiffUtil.ItemCallback<HighestScoreData.XscData.HighestScore>() {

                // Identity here is full equality, so a row whose data changed in any field counts
                // as a different item, and DiffUtil reports it as a removal plus an insertion
                // rather than an in-place change.
                override fun areItemsTheSame(
                    oldItem: HighestScoreData.XscData.HighestScore,
                    newItem: HighestScoreData.XscData.HighestScore
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: HighestScoreData.XscData.HighestScore,
                    newItem: HighestScoreData.XscData.HighestScore
                ): Boolean {
                    // This is only reached when areItemsTheSame is true, which already means the
                    // two objects are equal, so with a consistent equals it returns true.
                    return oldItem == newItem
                }
            }
    }

    /**
     *  Create new [RecyclerView] items when required.
     *  This is where you inflate the layout and create the ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return ViewHolder(
            RowHighestScoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     *  Replace the contents of the view.
     *  This is where you set the data of each item of the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val highestScoreData = getItem(position)
        // Ranks below 10 get a leading zero so single digits line up with two-digit ones: rank 7
        // shows as 07, while rank 12 shows as 12.
        if (highestScoreData.playerRank < 10) {
            holder.binding.playerRank.text = "0" + highestScoreData.playerRank
        } else
            holder.binding.playerRank.text = highestScoreData.playerRank.toString()

        holder.binding.playerName.text = highestScoreData.FULL_NAME
        holder.binding.playerTeamName.text = highestScoreData.TEAM_NAME
        // An empty URL loads only the default profile drawable; a non-empty URL is passed to
        // Utils.loadImage together with that same drawable.
        if (highestScoreData.IMAGE_URL.isNotEmpty()) {
            Utils.loadImage(
                holder.binding.playerImage,
                highestScoreData.IMAGE_URL,
                R.drawable.default_profile_pic
            )
        } else {
            Utils.loadImage(
                holder.binding.playerImage,
                R.drawable.default_profile_pic
            )
        }
        // The innings figures go to setText exactly as stored in PLAYER_DETAILS, with no
        // formatting or conversion in this adapter.
        holder.binding.ball.setText(highestScoreData.PLAYER_DETAILS.BALLS)
        holder.binding.dots.setText(highestScoreData.PLAYER_DETAILS.DOTS)
        holder.binding.ones.setText(highestScoreData.PLAYER_DETAILS.ones)
        holder.binding.twos.setText(highestScoreData.PLAYER_DETAILS.twos)
        holder.binding.threes.setText(highestScoreData.PLAYER_DETAILS.threes)
        holder.binding.fours.setText(highestScoreData.PLAYER_DETAILS.fours)
        holder.binding.sixes.setText(highestScoreData.PLAYER_DETAILS.sixes)
        holder.binding.strikeRate.setText(highestScoreData.PLAYER_DETAILS.STRIKE_RATE)
        holder.binding.runs.setText(highestScoreData.PLAYER_DETAILS.RUNS)
        // Positions 0, 2, 4 and so on take the first text and background colours, and odd
        // positions take the second. The choice depends on the position being bound, not on the
        // item.
        if (position % 2 == 0) {
            holder.binding.ball.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.dots.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.ones.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.twos.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.threes.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.fours.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.sixes.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.strikeRate.setTextColor(Color.parseColor("#e0e700"))

            // Seven views get a background colour here, the same seven as in the odd branch, so a
            // reused holder is fully repainted whichever branch it last went through.
            holder.binding.mView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.innView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.noView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.runView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.hsView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.avgView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.srView.setBackgroundColor(Color.parseColor("#F7FF00"))
        } else {
            holder.binding.ball.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.dots.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.ones.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.twos.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.threes.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.fours.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.sixes.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.strikeRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.mView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.innView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.noView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.runView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.hsView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.avgView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.srView.setBackgroundColor(Color.parseColor("#0AFF3D"))
        }

    }

}
