/*
 * Displays a ranked list of bowling statistics in a RecyclerView, one row per BestBowler item
 * given to submitList. ListAdapter diffs each new list with the callback below on a background
 * thread. It then calls onCreateViewHolder to inflate row bindings and onBindViewHolder to fill
 * each row, load the player's picture through Utils.loadImage and colour the stat cells by row
 * parity. The adapter keeps no state of its own beyond the list that ListAdapter holds.
 */
package com.brinerio.cricdost.tournament.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.tournament.data.BestBowlerData.XscData.BestBowler
import com.brinerio.cricdost.tournament.databinding.RowBestBowlerBinding
import com.brinerio.cricdost.utils.Utils

class BestBowlerAdapter() : ListAdapter<BestBowler, BestBowlerAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Both checks compare with ==, which uses BestBowler's equals, so identity and content are
         * the same test. Any changed field makes DiffUtil see a removal plus an insertion rather
         * than an in-place change.
         */
        private val DiffCallback: DiffUtil.ItemCallback<BestBowler> =
            object : DiffUtil.ItemCallback<BestBowler>() {
                override fun areItemsTheSame(
                    oldItem: BestBowler,
                    newItem: BestBowler
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: BestBowler,
                    newItem: BestBowler
                ): Boolean {
                    // This is reached only after areItemsTheSame has returned true for the same
                    // pair, so with the same test it always returns true.
                    return oldItem == newItem
                }
            }
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach the row's views directly; no
     * listeners are attached to bowler rows.
     */
    inner class ViewHolder(val binding: RowBestBowlerBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are built against it.
        val binding =
            RowBestBowlerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getItem reads from the list last committed through submitList, so position must be
        // within that list's current size.
        val item = getItem(position)

        //set row values
        if (item.playerRank < 10) {
            // Pads ranks below 10 to two characters: rank 7 shows as "07" and rank 12 as "12".
            // Every value under 10 gets the prefix, so 0 shows as "00".
            holder.binding.playerRank.text = "0" + item.playerRank
        } else {
            holder.binding.playerRank.text = item.playerRank.toString()
        }
        holder.binding.playerName.text = item.FULL_NAME
        holder.binding.playerTeamName.text = item.TEAM_NAME
        holder.binding.matches.text = item.PLAYER_DETAILS.MATCHES
        holder.binding.innings.text = item.PLAYER_DETAILS.INNINGS
        holder.binding.balls.text = item.PLAYER_DETAILS.BALLS
        holder.binding.runs.text = item.PLAYER_DETAILS.RUNS
        holder.binding.wickets.text = item.PLAYER_DETAILS.WICKETS
        holder.binding.average.text = item.PLAYER_DETAILS.AVERAGE
        holder.binding.strikeRate.text = item.PLAYER_DETAILS.SR
        holder.binding.bestBowlingInnings.text = item.PLAYER_DETAILS.BBI
        holder.binding.economy.text = item.PLAYER_DETAILS.ECONOMY
        // The earlier detail values go into text as they are; only these two counts are converted
        // with toString().
        holder.binding.fiveWickets.text = item.PLAYER_DETAILS.fiveWickets.toString()
        holder.binding.tenWickets.text = item.PLAYER_DETAILS.tenWickets.toString()

        //set image of player
        if (item.IMAGE_URL.isNotEmpty()) {
            // With a non-empty URL, the default profile drawable is passed along with the URL. An
            // empty URL skips the URL call and loads that drawable alone.
            Utils.loadImage(holder.binding.playerImage, item.IMAGE_URL, R.drawable.default_profile_pic)
        } else {
            Utils.loadImage(holder.binding.playerImage, R.drawable.default_profile_pic)
        }

        //alternate text and background colors by row
        if (position % 2 == 0) {
            // Even positions (0, 2, 4…) get the first colour set and odd positions get the second.
            // Both branches set every view because holders are recycled and would otherwise keep
            // the colours of the row they showed before. Color.parseColor reads each "#RRGGBB"
            // string as an opaque colour and runs again on every bind.
            holder.binding.matches.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.innings.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.balls.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.runs.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.wickets.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.average.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.strikeRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.bestBowlingInnings.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.economy.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.fiveWickets.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.tenWickets.setTextColor(Color.parseColor("#e0e700"))

            // These ten views get only a background colour, no text. The odd branch sets the same
            // ten, so a recycled row never mixes the two sets.
            holder.binding.mView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.innView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.noView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.runView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.hsView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.avgView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.srView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.hundredsView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.foursView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.fiftyView.setBackgroundColor(Color.parseColor("#F7FF00"))
        } else {
            // For odd positions, the same eleven text views and ten background views as the even
            // branch get the second colour pair.
            holder.binding.matches.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.innings.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.balls.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.runs.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.wickets.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.average.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.strikeRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.bestBowlingInnings.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.economy.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.fiveWickets.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.tenWickets.setTextColor(Color.parseColor("#00d44d"))

            holder.binding.mView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.innView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.noView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.runView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.hsView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.avgView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.srView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.hundredsView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.foursView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.fiftyView.setBackgroundColor(Color.parseColor("#0AFF3D"))
        }
    }
}
