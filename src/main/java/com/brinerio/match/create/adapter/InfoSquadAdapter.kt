/*
 * Shows a match squad as one row per User, with captain and wicket-keeper badges plus remove,
 * rename and replace controls. Each tap is sent to the assignRole callback with the player, its
 * adapter position and a key string, and the caller makes the actual change. isAdmin and
 * isMatchStarted are read by the click guards and by onBindViewHolder, so setMatchInfo should run
 * before rows bind. While binding, the adapter records the rows of the current captain and keeper
 * in captainPos and keeperPos.
 */
package com.brinerio.match.create.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.databinding.RowInfoSquadBinding

class InfoSquadAdapter(
    private val context: Context,
    private val assignRole: (player: User, pos: Int, key: String) -> Unit
) : ListAdapter<User, InfoSquadAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * Every click handler checks this flag, so when it is false a tap does nothing, even on a
     * badge that is still visible.
     */
    var isAdmin = false
    var isMatchStarted = false
    /**
     * These start at -1 and are written only when a captain or keeper row binds. Nothing here
     * resets them, so after a role moves they hold the last bound position until another matching
     * row binds.
     */
    var captainPos = -1
    var viceCaptainPos = -1
    var keeperPos = -1

    /**
     * Rows are matched by userId and rebound only when oldItem == newItem is false. A changed role
     * must therefore arrive as a User that compares unequal, or the badge will not redraw.
     */
    class DiffUtilClass : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(
        var binding: RowInfoSquadBinding,
        private val assignRole: (player: User, pos: Int, key: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder, not on every bind. Each one reads
         * bindingAdapterPosition at tap time, so the callback gets the row's current index. Taps
         * arriving while the position is NO_POSITION, such as during removal or a pending layout,
         * are dropped.
         */
        init {
            binding.captain.setOnClickListener {
                if (isAdmin && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val currentPlayer = getItem(bindingAdapterPosition)
                    assignRole(currentPlayer, bindingAdapterPosition, "c")
                }
            }
            binding.viceCaptain.setOnClickListener {
                if (isAdmin && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val currentPlayer = getItem(bindingAdapterPosition)
                    assignRole(currentPlayer, bindingAdapterPosition, "vc")
                }
            }
            binding.wicketKeeper.setOnClickListener {
                if (isAdmin && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val currentPlayer = getItem(bindingAdapterPosition)
                    assignRole(currentPlayer, bindingAdapterPosition, "wk")
                }
            }
            binding.layoutDelete.setOnClickListener {
                if (isAdmin && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val currentPlayer = getItem(bindingAdapterPosition)
                    assignRole(currentPlayer, bindingAdapterPosition, "remove")
                }
            }
            binding.imgRename.setOnClickListener {
                if (isAdmin && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val currentPlayer = getItem(bindingAdapterPosition)
                    assignRole(currentPlayer, bindingAdapterPosition, "rename")
                }
            }
            binding.txtReplace.setOnClickListener {
                if (isAdmin && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val currentPlayer = getItem(bindingAdapterPosition)
                    assignRole(currentPlayer, bindingAdapterPosition, "replace")
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // The holder gets the adapter's assignRole callback, so every row reports to the same
        // handler.
        return ViewHolder(
            RowInfoSquadBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            assignRole
        )
    }

    /**
     * Holders are recycled, so each visibility is set on every bind. A view left untouched would
     * keep the state of whichever player it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentPlayer = getItem(position)
        holder.binding.run {
            txtName.text = currentPlayer.fullname
            Utils.loadImage(imgPlayerDp, currentPlayer.userDp, R.drawable.default_profile_pic)
            // Only the exact strings "Batsman", "Bowler" and "Keeper" choose their own icon. Any
            // other value, including a different letter case, gets the bat-and-ball icon.
            when (currentPlayer.skills) {
                "Batsman" -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_bat)
                    holder.binding.imgSkills.visibility = View.VISIBLE
                }
                "Bowler" -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_ball)
                    holder.binding.imgSkills.visibility = View.VISIBLE
                }
                "Keeper" -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_keeper)
                    holder.binding.imgSkills.visibility = View.VISIBLE
                }
                else -> {
                    holder.binding.imgSkills.setImageResource(R.drawable.ic_bat_ball)
                    holder.binding.imgSkills.visibility = View.VISIBLE
                }
            }
            txtSkills.text = currentPlayer.skills

            // INVISIBLE keeps the roles layout's space in the row for isRealPlayer "0" entries, so
            // rows line up; GONE would collapse it.
            if (currentPlayer.isRealPlayer == "0") {
                holder.binding.layoutRoles.visibility = View.INVISIBLE
            } else {
                holder.binding.layoutRoles.visibility = View.VISIBLE
            }
            // These four controls are hidden first, and the admin branch below shows them again
            // only where its conditions hold.
            holder.binding.viceCaptain.visibility = View.GONE
            holder.binding.layoutDelete.visibility = View.GONE
            holder.binding.txtReplace.visibility = View.GONE
            holder.binding.imgRename.visibility = View.GONE

            if (isAdmin) {
                holder.binding.captain.visibility = View.VISIBLE
                holder.binding.wicketKeeper.visibility = View.VISIBLE
                // Replace shows for admins until the match starts, and after that only on
                // isRealPlayer "0" rows. Rename shows only on those rows.
                if (!isMatchStarted || currentPlayer.isRealPlayer == "0")
                    holder.binding.txtReplace.visibility = View.VISIBLE
                if (currentPlayer.isRealPlayer == "0") {
                    holder.binding.imgRename.visibility = View.VISIBLE
                }
            } else {
                holder.binding.captain.visibility = View.GONE
                holder.binding.wicketKeeper.visibility = View.GONE
            }

            // The captain badge is made visible even for non-admins, so they see it only on the
            // captain's row. The selected style tints the existing background. The other branch
            // swaps in a fresh circle_border drawable, which clears any tint left on this recycled
            // view.
            if (currentPlayer.isMatchCaptain) {
                captainPos = position
                captain.visibility = View.VISIBLE
                captain.setTextColor(Color.parseColor("#fff8f2"))
                captain.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#ff6f00"),
                        BlendModeCompat.SRC_ATOP
                    )
            } else {
                captain.setTextColor(Color.parseColor("#bcbcbc"))
                captain.background =
                    ContextCompat.getDrawable(context, R.drawable.circle_border)
            }
            // Follows the same pattern as the captain badge: visible and tinted for the keeper,
            // with a fresh border drawable on every other row.
            if (currentPlayer.isMatchKeeper) {
                keeperPos = position
                wicketKeeper.visibility = View.VISIBLE
                wicketKeeper.setTextColor(Color.parseColor("#fff8f2"))
                wicketKeeper.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#27c576"),
                        BlendModeCompat.SRC_ATOP

                    )
            } else {
                wicketKeeper.setTextColor(Color.parseColor("#bcbcbc"))
                wicketKeeper.background =
                    ContextCompat.getDrawable(context, R.drawable.circle_border)
            }
        }
    }

    /**
     * Only stores the flags and does not notify the adapter, so rows already on screen keep their
     * old controls until they are rebound.
     */
    fun setMatchInfo(
        admin: Boolean,
        started: Boolean
    ) {
        isAdmin = admin
        isMatchStarted = started
    }
}
