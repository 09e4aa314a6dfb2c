/*
 * Shows a ranked MVP table in which each row's rank and alternating colour scheme come from its
 * adapter position, not from the MVP data. DiffUtil compares MVP entries only by equality, and
 * onCurrentListChanged rebinds every row after each submitted list so that ranks and colours stay
 * in step with positions. Binding loads the player image, falling back to a default picture, then
 * fills the names and the per-discipline MVP values.
 */
package com.brinerio.match.details.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.data.MvpResponse
import com.brinerio.match.databinding.RowMatchMvpBinding

class MatchMvpAdapter : ListAdapter<MvpResponse.MVP, MatchMvpAdapter.ViewHolder>(DiffCallback) {

    companion object {

        /**
         * Both checks use equality, so an entry whose values change is seen as a different item
         * and is removed and inserted instead of updated in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MvpResponse.MVP>() {
            override fun areItemsTheSame(
                oldItem: MvpResponse.MVP,
                newItem: MvpResponse.MVP
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MvpResponse.MVP,
                newItem: MvpResponse.MVP
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: RowMatchMvpBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowMatchMvpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding);
    }

    // The rank and colours follow the adapter position, so rows that an insert or removal above
    // them has shifted are bound again.
    override fun onCurrentListChanged(
        previousList: List<MvpResponse.MVP>,
        currentList: List<MvpResponse.MVP>
    ) {
        notifyItemRangeChanged(0, currentList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        // 1-based rank, zero-padded below 10
        if (position + 1< 10) {
            // Position 0 gives "01", position 8 gives "09", and position 9 takes the else branch
            // and gives "10".
            holder.binding.playerRank.setText("0" + (position + 1))
        }else{
            holder.binding.playerRank.setText((position + 1).toString())
        }
        // A non-empty IMAGE_URL is passed to Utils.loadImage together with the default picture,
        // while an empty one loads the default picture directly.
        if(data.IMAGE_URL.length > 0)
            Utils.loadImage(holder.binding.playerImage,data.IMAGE_URL,R.drawable.default_profile_pic)
        else
            Utils.loadImage(holder.binding.playerImage,R.drawable.default_profile_pic)

        holder.binding.playerName.setText(data.PLAYER_NAME)
        holder.binding.playerTeamName.setText(data.TEAM_NAME)
        holder.binding.totalMvp.setText(data.TOTAL_MVP)
        holder.binding.battingRate.setText(data.BATTING_MVP)
        holder.binding.bowlingRate.setText(data.BOWLING_MVP)
        holder.binding.fieldingRate.setText(data.FIELDING_MVP)
        // Even positions, counted from 0, take one colour set and odd positions the other, so the
        // first, third and fifth rows share a scheme. Every colour is set in both branches so that
        // recycled rows do not keep the wrong set.
        if (position % 2 ==0) {
            holder.binding.battingRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.bowlingRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.fieldingRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.battingView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.bowlingView.setBackgroundColor(Color.parseColor("#F7FF00"))
        }else{
            holder.binding.battingRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.bowlingRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.fieldingRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.battingView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.bowlingView.setBackgroundColor(Color.parseColor("#0AFF3D"))
        }
    }
}
