/*
 * Renders one award's winners as tiles, each either a real winner with photo, name and team or an
 * add-winner tile. A winner's id decides which: real ids show details, the placeholder id shows
 * the add layout. Taps on the remove button report that winner's AWARD_WINNER_ID, and taps on the
 * add layout call onAdd with no arguments. The isAdmin flag, set through setIsAdmin before items
 * are submitted, controls whether real winners show the remove button.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.AwardsWinnerData.XscData.Winners
import com.brinerio.cricdost.tournament.databinding.RowAwardWinnerBinding
import com.brinerio.cricdost.utils.Utils

class WinnerAwardsPlayerAdapter(
    private val onRemove: (String) -> Unit,
    private val onAdd: () -> Unit
) :
    ListAdapter<Winners, WinnerAwardsPlayerAdapter.ViewHolder>(
        /**
         * [DiffUtil] to calculate changes
         */
        DiffCallback
    ) {

    /**
     * Listens on both the remove button and the add layout; onClick tells them apart by comparing
     * the clicked view against the bound ones.
     */
    inner class ViewHolder(val binding: RowAwardWinnerBinding,
                           private val onRemove: (String) -> Unit,
                           private val onAdd: () -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.removeWinner.setOnClickListener(this)
            binding.addWinnerLayout.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // A stale or removed row reports NO_POSITION, which getItem cannot take, so such taps
            // do nothing.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            when (v) {
                binding.removeWinner -> {
                    // Only the remove case needs the item; the add tile carries nothing, since the
                    // award is already fixed by the outer adapter's callback.
                    onRemove(getItem(absoluteAdapterPosition).AWARD_WINNER_ID)
                }

                binding.addWinnerLayout -> {
                    onAdd()
                }
            }
        }
    }


    /**
     * Only read in onBindViewHolder; changing it does not rebind rows already on screen.
     */
    var isAdmin: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowAwardWinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onRemove, onAdd
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val winners = getItem(position)
        with(holder.binding) {

            // An id of "0" or blank marks the "add winner" placeholder
            if (winners.AWARD_WINNER_ID != "0"
                && winners.AWARD_WINNER_ID.isNotBlank()
            ) {
                // Each branch sets both layouts, since a recycled holder may have shown the other
                // kind of tile.
                addWinnerLayout.visibility = GONE
                winnerDetailLayout.visibility = VISIBLE

                playerName.text = winners.FULL_NAME
                teamName.text = winners.TEAM_NAME

                if (winners.IMAGE_URL.isNullOrBlank())
                    Utils.loadImage(playerImage, R.drawable.default_profile_pic)
                else
                    Utils.loadImage(
                        playerImage,
                        winners.IMAGE_URL,
                        R.drawable.default_profile_pic
                    )

                // Evaluated on every bind, so a change of admin state shows up only once rows are
                // rebound.
                if (isAdmin) {
                    removeWinner.visibility = VISIBLE
                } else {
                    removeWinner.visibility = GONE
                }
            } else {
                addWinnerLayout.visibility = VISIBLE
                winnerDetailLayout.visibility = GONE
            }
        }
    }

    fun setIsAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    companion object {
        /**
         * [DiffUtil] to calculate changes
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<Winners>() {
            override fun areItemsTheSame(oldItem: Winners, newItem: Winners): Boolean {
                // Keying on AWARD_WINNER_ID keeps the admin placeholder, whose id is "0", a
                // separate item from the real winners.
                return oldItem.AWARD_WINNER_ID == newItem.AWARD_WINNER_ID
            }

            override fun areContentsTheSame(oldItem: Winners, newItem: Winners): Boolean {
                return oldItem == newItem
            }
        }
    }
}
