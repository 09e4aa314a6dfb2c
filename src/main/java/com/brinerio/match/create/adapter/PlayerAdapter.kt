/*
 * Lists team players one per row, showing name, an optional mobile number, a picture, a skill icon
 * and one action button. Taps on that button reach onClick with only the row position. The button
 * shows an add icon when userId is "0" and a delete icon otherwise, and the caller decides what
 * the tap does. setTeamPlayerCount sets how many leading rows form the team; every later row is
 * labelled as a substitute.
 */
package com.brinerio.match.create.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.databinding.RowPlayerBinding

class PlayerAdapter(
    private val onClick: (position: Int) -> Unit
) : ListAdapter<User, PlayerAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * -1 turns substitute labels off. Setting a count does not notify the adapter, so labels
     * change only as rows rebind.
     */
    private var teamPlayerCount = -1

    fun setTeamPlayerCount(count: Int) {
        this.teamPlayerCount = count
    }

    inner class ViewHolder(
        val binding: RowPlayerBinding,
        private val onPlayerClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Only this image is wired to the listener; tapping elsewhere in the row does not call
         * onClick.
         */
        val actionButton: ImageView = binding.imgAction

        init {
            actionButton.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is read at tap time, and a tap is ignored while the holder is detached
            // from an adapter position.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            onPlayerClick(this.bindingAdapterPosition)
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            RowPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentPlayer = getItem(position)
        holder.binding.run {
            txtName.text = currentPlayer.fullname
            // Only an exact empty string hides the number. Both branches set visibility, because a
            // recycled row may have been hidden before.
            if (currentPlayer.mobileNumber == "") {
                txtMobile.visibility = View.GONE
            } else {
                txtMobile.text = currentPlayer.mobileNumber
                txtMobile.visibility = View.VISIBLE
            }
            Utils.loadImage(imgDp, currentPlayer.userDp, R.drawable.ic_def_player)
            // Any skill other than the three exact strings falls back to the bat-and-ball icon.
            when (currentPlayer.skills) {
                "Batsman" -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_bat)
                }
                "Bowler" -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_ball)
                }
                "Keeper" -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_keeper)
                }
                else -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_bat_ball)
                }
            }

            if (currentPlayer.userId == "0") {
                holder.actionButton.setImageResource(R.drawable.ic_add_player)
            } else {
                holder.actionButton.setImageResource(R.drawable.ic_delete_outline)
            }

            // players beyond the team size are marked as substitutes
            if (position >= teamPlayerCount && teamPlayerCount != -1) {
                // With a team count of 11, positions 0 to 10 hide the label and position 11 onward
                // show it. With -1, no row shows it.
                holder.binding.txtSubs.visibility = View.VISIBLE
            } else {
                holder.binding.txtSubs.visibility = View.GONE
            }
        }
    }
}
