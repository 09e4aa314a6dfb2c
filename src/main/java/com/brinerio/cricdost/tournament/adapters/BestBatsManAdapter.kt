/*
 * Displays a ranked table of batsmen, one row per BestBatsman item, filling in each player's name,
 * team, photo and batting figures from PLAYER_DETAILS. Binding is one-way: no listeners are set
 * and nothing is written back to the items. Rows alternate between two colour schemes chosen by
 * whether the position is even or odd. A submitted list is diffed by plain equality, both for
 * identity and for content.
 */
package com.brinerio.cricdost.tournament.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.tournament.data.BestBatsmanData
import com.brinerio.cricdost.tournament.databinding.RowBestBatsmanBinding
import com.brinerio.cricdost.utils.Utils

/**
 * Rows come from submitList. The adapter keeps no state of its own apart from the list that
 * ListAdapter holds.
 */
class BestBatsManAdapter :
    ListAdapter<BestBatsmanData.XscData.BestBatsman, BestBatsManAdapter.ViewHolder>(DiffCallback) {

    // View Holder Class
    inner class ViewHolder(val binding: RowBestBatsmanBinding) : RecyclerView.ViewHolder(binding.root)

    /*
     * Define Diff Util Callback
     */
    companion object {
        /**
         * Both checks use equality, so a changed field makes DiffUtil treat the row as removed and
         * re-added rather than updated in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BestBatsmanData.XscData.BestBatsman>() {
            override fun areItemsTheSame(
                oldItem: BestBatsmanData.XscData.BestBatsman,
                newItem: BestBatsmanData.XscData.BestBatsman
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BestBatsmanData.XscData.BestBatsman,
                newItem: BestBatsmanData.XscData.BestBatsman
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /*
    * Create View Holder
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot set to false because RecyclerView adds the row
        // view to the parent itself.
        val binding =
            RowBestBatsmanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /*
    * Bind view Holder item
    * */

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Ranks below 10 get a leading zero so they show two digits: rank 7 shows as 07, and rank
        // 12 shows as 12.
        if (item.playerRank < 10)
            holder.binding.playerRank.text = "0" + item.playerRank
        else
            holder.binding.playerRank.text = item.playerRank.toString()
        holder.binding.playerName.text = item.FULL_NAME
        holder.binding.playerTeamName.setText(item.TEAM_NAME)
        // Counts are turned into text with toString, while AVERAGE and SR are assigned as they
        // are, so their formatting is whatever the data already holds.
        holder.binding.matches.text = item.PLAYER_DETAILS.MATCHES.toString()
        holder.binding.innings.text = item.PLAYER_DETAILS.INNINGS.toString()
        holder.binding.notOut.text = item.PLAYER_DETAILS.NOT_OUT.toString()
        holder.binding.runs.text = item.PLAYER_DETAILS.RUNS.toString()
        holder.binding.highestScore.text = item.PLAYER_DETAILS.HIGHEST_SCORE.toString()
        holder.binding.average.text = item.PLAYER_DETAILS.AVERAGE
        holder.binding.strikeRate.text = item.PLAYER_DETAILS.SR
        // hundreds, fifty, fours and sixes are read from lower-case fields of PLAYER_DETAILS and
        // converted to text in the same way as the counts above.
        holder.binding.hundreds.text = item.PLAYER_DETAILS.hundreds.toString()
        holder.binding.fifties.text = item.PLAYER_DETAILS.fifty.toString()
        holder.binding.fours.text = item.PLAYER_DETAILS.fours.toString()
        holder.binding.sixes.text = item.PLAYER_DETAILS.sixes.toString()

        // An empty IMAGE_URL goes straight to the default profile picture. Otherwise the URL is
        // loaded, with that picture passed in as well.
        if (item.IMAGE_URL.isNotEmpty()) {
            Utils.loadImage(holder.binding.playerImage, item.IMAGE_URL, R.drawable.default_profile_pic)
        } else {
            Utils.loadImage(holder.binding.playerImage, R.drawable.default_profile_pic)
        }
        // Even positions get one set of text and background colours and odd positions get the
        // other, so rows 0, 2 and 4 match, and rows 1, 3 and 5 match. Each view is set in both
        // branches because holders are recycled: a view left out of one branch would keep the
        // colour from the row it showed before.
        if (position % 2 == 0) {
            holder.binding.matches.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.innings.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.notOut.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.runs.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.highestScore.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.average.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.strikeRate.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.hundreds.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.fifties.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.fours.setTextColor(Color.parseColor("#e0e700"))
            holder.binding.sixes.setTextColor(Color.parseColor("#e0e700"))

            // Ten background views are coloured here, and the same ten are set in the odd branch,
            // so none of them keeps a colour from a previous row.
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
            // Odd positions use the second scheme. When a stat is added, keep this list of views
            // in step with the even branch.
            holder.binding.matches.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.innings.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.notOut.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.runs.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.highestScore.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.average.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.strikeRate.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.hundreds.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.fifties.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.fours.setTextColor(Color.parseColor("#00d44d"))
            holder.binding.sixes.setTextColor(Color.parseColor("#00d44d"))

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
