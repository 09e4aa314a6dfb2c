/*
 * Displays ranked fielding statistics in a RecyclerView from BestFielder items given to
 * submitList. ListAdapter diffs each new list with the callback below and inflates one
 * RowBestFielderBinding per holder. onBindViewHolder then fills the rank, name, team and fielding
 * counts, loads the player image and tints cells by row parity. The flow matches
 * BestBowlerAdapter, with fielding fields in place of bowling ones and five background views
 * instead of ten.
 */
package com.brinerio.cricdost.tournament.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.tournament.data.BestFielderData.XscData.BestFielder
import com.brinerio.cricdost.tournament.databinding.RowBestFielderBinding
import com.brinerio.cricdost.utils.Utils

class BestFielderAdapter : ListAdapter<BestFielder, BestFielderAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Item identity and content both use ==, so a changed fielder is treated as a different
         * item. areContentsTheSame, reached only after identity has matched, therefore always
         * returns true.
         */
        private val DiffCallback: DiffUtil.ItemCallback<BestFielder> =
            object : DiffUtil.ItemCallback<BestFielder>() {
                override fun areItemsTheSame(
                    oldItem: BestFielder,
                    newItem: BestFielder
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: BestFielder,
                    newItem: BestFielder
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Only carries the binding; no click handling is attached to fielder rows.
     */
    inner class ViewHolder(val binding: RowBestFielderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        val binding =
            RowBestFielderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Reads the item at position from the currently committed list.
        val item = getItem(position)

        //set row values
        if (item.playerRank < 10) {
            // Rank 3 becomes "03" and rank 10 stays "10"; any value under 10 gets the leading
            // zero.
            holder.binding.playerRank.text = "0" + item.playerRank
        } else {
            holder.binding.playerRank.text = item.playerRank.toString()
        }
        holder.binding.playerName.text = item.FULL_NAME
        holder.binding.playerTeamName.text = item.TEAM_NAME
        // Each PLAYER_DETAILS value is put into its matching text view as it is, with no
        // formatting in this method.
        holder.binding.matches.text = item.PLAYER_DETAILS.MATCHES
        holder.binding.catches.text = item.PLAYER_DETAILS.CATCHES
        holder.binding.runOuts.text = item.PLAYER_DETAILS.RUN_OUTS
        holder.binding.stumping.text = item.PLAYER_DETAILS.STUMPINGS
        holder.binding.caughtAndBowl.text = item.PLAYER_DETAILS.CB
        holder.binding.assistRunOuts.text = item.PLAYER_DETAILS.ASSIST_RUN_OUT

        //set image of player
        if (item.IMAGE_URL.isNotEmpty()) {
            // A non-empty URL is loaded with the default profile drawable passed alongside it; an
            // empty one loads that drawable directly.
            Utils.loadImage(holder.binding.playerImage, item.IMAGE_URL, R.drawable.default_profile_pic)
        } else {
            Utils.loadImage(holder.binding.playerImage, R.drawable.default_profile_pic)
        }

        //alternate text and background colors by row
        if (position % 2 == 0) {
            // Even positions take the first text and background colours and odd positions take the
            // second. Both branches cover the same six text views and five background views, so a
            // recycled holder is fully recoloured on each bind.
            holder.binding.matches.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.catches.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.runOuts.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.stumping.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.caughtAndBowl.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.assistRunOuts.setTextColor(Color.parseColor("#e0e700"))

            holder.binding.mView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.innView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.noView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.runView.setBackgroundColor(Color.parseColor("#F7FF00"))
            holder.binding.hsView.setBackgroundColor(Color.parseColor("#F7FF00"))
        } else {
            holder.binding.matches.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.catches.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.runOuts.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.stumping.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.caughtAndBowl.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.assistRunOuts.setTextColor(Color.parseColor("#00d44d"))

            holder.binding.mView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.innView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.noView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.runView.setBackgroundColor(Color.parseColor("#0AFF3D"))
            holder.binding.hsView.setBackgroundColor(Color.parseColor("#0AFF3D"))
        }
    }
}
