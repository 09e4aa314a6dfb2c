/*
 * Shows a team's tournament players in a RecyclerView list, diffed by PLAYER_ID. Each row shows
 * the player's name, a skill icon and text, a profile picture, and captain, vice-captain and
 * wicket-keeper badges. The three click callbacks passed to the constructor are handed to each
 * ViewHolder. The ViewHolder sends a tap on the remove button, the replace button or anywhere else
 * in the row to one of them, along with the current item. canRemove sets one adapter-wide flag
 * that binding reads to show or hide both edit buttons on every row.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TournamentTeamPlayerData
import com.brinerio.cricdost.tournament.databinding.TournamentTeamPlayerItemBinding
import com.brinerio.cricdost.utils.Utils

class TournamentPlayerAdapter(
    private val onPlayerClicked: (TournamentTeamPlayerData.XscData.Players) -> Unit,
    private val onRemovePlayer: (TournamentTeamPlayerData.XscData.Players) -> Unit,
    private val onChangePlayer: (TournamentTeamPlayerData.XscData.Players) -> Unit,
    ) : ListAdapter<TournamentTeamPlayerData.XscData.Players, TournamentPlayerAdapter.ViewHolder>(
    DiffCallback
){
    /**
     * Shared by all rows and read only during bind, so rows already on screen keep their current
     * button visibility until they are bound again.
     */
    private var canPlayerRemove:Boolean = false
    companion object {

        private val DiffCallback =
            object : DiffUtil.ItemCallback<TournamentTeamPlayerData.XscData.Players>() {
                override fun areItemsTheSame(
                    oldItem: TournamentTeamPlayerData.XscData.Players,
                    newItem: TournamentTeamPlayerData.XscData.Players
                ): Boolean {
                    // Rows count as the same player when PLAYER_ID matches. A changed name or flag
                    // under the same ID is therefore treated as an update in place, not a removal
                    // plus an insertion.
                    return oldItem.PLAYER_ID == newItem.PLAYER_ID
                }

                override fun areContentsTheSame(
                    oldItem: TournamentTeamPlayerData.XscData.Players,
                    newItem: TournamentTeamPlayerData.XscData.Players
                ): Boolean {
                    // Relies on the model's equals; when it reports a difference, the row is
                    // rebound.
                    return oldItem == newItem
                }
            }
    }


    /**
     * Inner so that onClick can call the adapter's getItem; the callbacks it receives are the same
     * ones the adapter got.
     */
    inner class ViewHolder(
        val binding: TournamentTeamPlayerItemBinding,
        private val onPlayerClicked: (TournamentTeamPlayerData.XscData.Players) -> Unit,
        private val onRemovePlayer: (TournamentTeamPlayerData.XscData.Players) -> Unit,
        private val onChangePlayer: (TournamentTeamPlayerData.XscData.Players) -> Unit,
       ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View) {
            // A holder that is being removed or is not yet laid out has no position, and getItem
            // with NO_POSITION (-1) would fail, so the tap is dropped.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            // Buttons are checked before the fallback, so a tap on removePlayer or replacePlayer
            // reaches only its own callback and never onPlayerClicked. Any other view, including
            // the row root, opens the player.
            if(v==binding.removePlayer)
            {
                onRemovePlayer.invoke(getItem(absoluteAdapterPosition))
            }
            else if(v==binding.replacePlayer)
            {
                onChangePlayer.invoke(getItem(absoluteAdapterPosition))
            }
                else
            onPlayerClicked.invoke(getItem(absoluteAdapterPosition))
        }

        /**
         * One listener instance serves the row and both buttons; onClick tells them apart by view
         * identity.
         */
        init {
            binding.root.setOnClickListener(this)
            binding.removePlayer.setOnClickListener(this)
            binding.replacePlayer.setOnClickListener(this)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            TournamentTeamPlayerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onPlayerClicked,
            onRemovePlayer,
            onChangePlayer
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // Holders are recycled, so every badge and button is reset to hidden before this
            // item's flags turn some of them back on.
            captain.visibility = View.GONE
            viceCaptain.visibility = View.GONE
            wicketKeeper.visibility = View.GONE

            replacePlayer.visibility = View.GONE
            removePlayer.visibility = View.GONE

            playerName.setText(item.FULL_NAME)

            // The match is exact and case-sensitive: "Keeper" gets the keeper icon, while "keeper"
            // or any other value falls through to the combined bat-and-ball icon.
            when (item.SKILLS) {
                "Bowler" -> Utils.loadImage(playerTypeImage, R.drawable.ic_ball)
                "Batsman" -> Utils.loadImage(playerTypeImage, R.drawable.ic_bat)
                "Keeper" -> Utils.loadImage(playerTypeImage, R.drawable.ic_keeper)
                else -> Utils.loadImage(playerTypeImage, R.drawable.ic_bat_ball)
            }

            playerSkillType.setText(item.SKILLS)


            // Flags arrive as strings, and only the exact value "1" shows a badge; "0", "true" or
            // null leave it hidden.
            if(item.IS_CAPTAIN == "1") {
                captain.visibility = View.VISIBLE
            }
            if(item.IS_VICE_CAPTAIN == "1") {
                viceCaptain.visibility = View.VISIBLE
            }
            if (item.IS_WICKET_KEEPER == "1") {
                wicketKeeper.visibility = View.VISIBLE
            }


            // Null, empty or whitespace-only URLs go straight to the default picture. Otherwise
            // the default drawable is passed along with the URL.
            if (item.IMAGE_URL.isNullOrBlank()) {
                Utils.loadImage(playerImg, R.drawable.default_profile_pic)
            } else {
                Utils.loadImage(playerImg, item.IMAGE_URL, R.drawable.default_profile_pic)
            }
            // Remove and replace always share one visibility, taken from canPlayerRemove.
            replacePlayer.visibility = if (canPlayerRemove) View.VISIBLE else View.GONE
            removePlayer.visibility = if (canPlayerRemove) View.VISIBLE else View.GONE
        }
    }
    fun canRemove(canRemove:Boolean)
    {
        this.canPlayerRemove=canRemove
    }
}
