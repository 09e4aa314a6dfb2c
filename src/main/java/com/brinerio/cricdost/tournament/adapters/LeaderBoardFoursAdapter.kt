/*
 * Shows a leaderboard of players by number of fours, one row per FourDetails entry with the
 * player's name, team, count and picture. As a ListAdapter, it takes new lists through submitList,
 * and DiffUtil compares entries by full equality for both identity and content. The row layout is
 * shared, and its label is set to the fixed "4's" text here.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.FourSixData
import com.brinerio.cricdost.tournament.databinding.RowLeaderboardFoursSixLayoutBinding
import com.brinerio.cricdost.utils.Utils

class LeaderBoardFoursAdapter :
    ListAdapter<FourSixData.XscData.Four.FourDetails, LeaderBoardFoursAdapter.ViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<FourSixData.XscData.Four.FourDetails>() {
            override fun areItemsTheSame(
                oldItem: FourSixData.XscData.Four.FourDetails,
                newItem: FourSixData.XscData.Four.FourDetails
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FourSixData.XscData.Four.FourDetails,
                newItem: FourSixData.XscData.Four.FourDetails
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: RowLeaderboardFoursSixLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowLeaderboardFoursSixLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fours = getItem(position)

        holder.binding.playerName.text = fours.FULL_NAME
        holder.binding.playerTeamName.text = fours.TEAM_NAME
        holder.binding.boundaryLabel.text = "4's"
        // The count is shown as given, with no formatting or sorting here, so rows appear in the
        // order of the submitted list.
        holder.binding.boundaryCount.text = fours.fours
        // An empty image URL skips the URL load and shows the default profile drawable directly.
        if(fours.IMAGE_URL.isNotEmpty()){
            Utils.loadImage(
                holder.binding.playerImage, fours.IMAGE_URL,
                R.drawable.default_profile_pic
            )
        }else{
            Utils.loadImage(
                holder.binding.playerImage, R.drawable.default_profile_pic
            )
        }
    }

}
