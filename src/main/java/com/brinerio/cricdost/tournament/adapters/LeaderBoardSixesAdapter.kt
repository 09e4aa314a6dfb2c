/*
 * Lists the leaders in sixes hit, one row per player with name, team, a label, the count and a
 * photo. Rows use a generic four/six row binding, so the label text is written on every bind.
 * DiffUtil compares items by full equality.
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

class LeaderBoardSixesAdapter :
    ListAdapter<FourSixData.XscData.Six.SixDetails, LeaderBoardSixesAdapter.ViewHolder>(
        DiffCallback
    ) {

    /**
     * The ViewHolder for the underlying RecyclerView.
     */
    inner class ViewHolder(val binding: RowLeaderboardFoursSixLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    companion object {

        /**
         * Mandatory field for ListAdapter.
         */
        private val DiffCallback =
            object : DiffUtil.ItemCallback<FourSixData.XscData.Six.SixDetails>() {

                // With full equality as identity, any field change shows up as a removal plus an
                // insertion, not as an update of the same row.
                override fun areItemsTheSame(
                    oldItem: FourSixData.XscData.Six.SixDetails,
                    newItem: FourSixData.XscData.Six.SixDetails
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: FourSixData.XscData.Six.SixDetails,
                    newItem: FourSixData.XscData.Six.SixDetails
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     *  Create new [RecyclerView] items when required.
     *  This is where you inflate the layout and create the ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        return ViewHolder(
            RowLeaderboardFoursSixLayoutBinding.inflate(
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
        val sixData = getItem(position)
        holder.binding.playerName.text = sixData.FULL_NAME
        holder.binding.playerTeamName.text = sixData.TEAM_NAME
        // The row binding's boundary label is generic, so this adapter sets its own label text
        // each time a row is bound.
        holder.binding.boundaryLabel.text = "6's"
        holder.binding.boundaryCount.text = sixData.six
        // With an empty URL only the default profile drawable is loaded; a non-empty URL is passed
        // along with that drawable.
        if (sixData.IMAGE_URL.isNotEmpty()) {
            Utils.loadImage(
                holder.binding.playerImage,
                sixData.IMAGE_URL,
                R.drawable.default_profile_pic
            )
        } else {
            Utils.loadImage(
                holder.binding.playerImage,
                R.drawable.default_profile_pic
            )
        }
    }

}
