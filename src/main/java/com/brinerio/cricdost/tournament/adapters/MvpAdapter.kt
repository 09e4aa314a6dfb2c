/*
 * Binds MVP leaderboard rows: rank, player photo, name, team, and the total, batting, bowling and
 * fielding MVP values, all shown as received. Rows alternate between two colour schemes by adapter
 * position. The diff treats two rows as the same item only when they are fully equal.
 */
package com.brinerio.cricdost.tournament.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.MvpData.XscData
import com.brinerio.cricdost.tournament.databinding.RowPlayerMvpBinding
import com.brinerio.cricdost.utils.Utils

class MvpAdapter : ListAdapter<XscData, MvpAdapter.ViewHolder>(DiffCallback) {


    inner class ViewHolder(val binding: RowPlayerMvpBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<XscData>() {
            override fun areItemsTheSame(oldItem: XscData, newItem: XscData): Boolean {
                // With whole-object equality as identity, any changed value makes DiffUtil remove
                // and reinsert the row instead of updating it in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: XscData, newItem: XscData): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowPlayerMvpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mvp = getItem(position)

        // Ranks below 10 get a leading zero, so position 7 shows 07 and position 12 shows 12;
        // position 0 also takes this branch and shows 00.
        if (mvp.position < 10) {
            holder.binding.playerRank.text = "0${mvp.position}"
        } else {
            holder.binding.playerRank.text = "${mvp.position}"
        }
        // An empty URL loads the default picture directly; otherwise the same drawable is passed
        // along with the URL.
        if (mvp.IMAGE_URL.isNotEmpty()) {
            Utils.loadImage(
                holder.binding.playerImage, mvp.IMAGE_URL,
                R.drawable.default_profile_pic
            )
        } else {
            Utils.loadImage(holder.binding.playerImage, R.drawable.default_profile_pic)
        }

        holder.binding.playerName.text = mvp.PLAYER_NAME
        holder.binding.playerTeamName.text = mvp.TEAM_NAME
        holder.binding.totalMvp.text = mvp.TOTAL_MVP
        holder.binding.battingRate.text = mvp.BATTING_MVP
        holder.binding.bowlingRate.text = mvp.BOWLING_MVP
        holder.binding.fieldingRate.text = mvp.FIELDING_MVP


        // Even positions (0, 2, 4) get the first colour pair and odd positions the second. Both
        // branches set every colour, so a recycled row never keeps the other scheme. The colour
        // follows the position at bind time, so a row moved by a diff without rebinding keeps its
        // old colour.
        if (position % 2 == 0) {
            holder.binding.battingRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.bowlingRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.fieldingRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.battingView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.bowlingView.setBackgroundColor(Color.parseColor("#F7FF00"))
        } else {
            holder.binding.battingRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.bowlingRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.fieldingRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.battingView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.bowlingView.setBackgroundColor(Color.parseColor("#0AFF3D"))
        }
    }
}
