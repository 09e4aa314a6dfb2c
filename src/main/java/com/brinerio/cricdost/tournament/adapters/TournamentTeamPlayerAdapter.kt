/*
 * Shows a tournament team's players as tappable rows, each with name, team, mobile number and
 * photo, and lets the user mark players as selected. A tap flips the isSelected flag on the list's
 * own item, asks RecyclerView to rebind that row, and then reports the player's USER_ID through
 * the constructor callback. Binding reads isSelected to draw the highlight, so the flag on each
 * item is the only selection state. Rows are matched across list updates by PLAYER_ID and redrawn
 * when the items stop being equal.
 */
package com.brinerio.cricdost.tournament.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TournamentTeamPlayerData
import com.brinerio.cricdost.tournament.databinding.RowPlayersBinding
import com.brinerio.cricdost.utils.Utils

class TournamentTeamPlayerAdapter(private val onPlayerClicked: (String) -> Unit) :
    ListAdapter<TournamentTeamPlayerData.XscData.Players, TournamentTeamPlayerAdapter.ViewHolder>(
        /**
         * [DiffUtil] to calculate changes
         */
        DiffCallback
    ) {

    /**
     * Receives the same callback the adapter was built with; as an inner class it reads items
     * through the adapter's getItem.
     */
    inner class ViewHolder(val binding: RowPlayersBinding, private val onPlayerClicked: (String) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // NO_POSITION arrives when the row has been removed or the list is mid-update; getItem
            // cannot take it, so the tap is dropped.
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The flag is changed on the stored item itself, and notifyItemChanged makes
            // onBindViewHolder redraw the highlight from it before the caller is told.
            getItem(position).isSelected = !getItem(position).isSelected
            notifyItemChanged(position)

            // The callback gets USER_ID, while list diffing keys rows on PLAYER_ID.
            onPlayerClicked(getItem(position).USER_ID)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowPlayersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onPlayerClicked
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val player = getItem(position)
        with(holder.binding) {
            playerName.text = player.FULL_NAME
            playerTeamName.text = player.TEAM_NAME
            txtMobile.text = player.MOBILE_NUMBER

            // A null or blank URL loads only the default picture; otherwise the default serves as
            // the placeholder while the URL loads.
            if (player.IMAGE_URL.isNullOrBlank()) {
                Utils.loadImage(
                    playerImage,
                    R.drawable.default_profile_pic
                )
            } else {
                Utils.loadImage(
                    playerImage,
                    player.IMAGE_URL,
                    R.drawable.default_profile_pic
                )
            }
            // Both branches set visibility and background because holders are reused; without the
            // else a recycled row would stay highlighted.
            if (player.isSelected) {
                selectedView.visibility = VISIBLE
                mainLayout.setBackgroundResource(R.color.colorSecondarySemiTransparent)
            } else {
                selectedView.visibility = GONE
                mainLayout.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    companion object {
        /**
         * [DiffUtil] to calculate changes
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<TournamentTeamPlayerData.XscData.Players>() {
            override fun areItemsTheSame(
                oldItem: TournamentTeamPlayerData.XscData.Players,
                newItem: TournamentTeamPlayerData.XscData.Players
            ): Boolean {
                return oldItem.PLAYER_ID == newItem.PLAYER_ID
            }

            override fun areContentsTheSame(
                oldItem: TournamentTeamPlayerData.XscData.Players,
                newItem: TournamentTeamPlayerData.XscData.Players
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
