/*
 * Shows PlayerData rows in a RecyclerView, with listType choosing which extra controls each row
 * shows: a selection mark and border tint when adding players, an Invite button when inviting, a
 * delete area when confirming, and delete and admin markers on the team roster. ListAdapter diffs
 * each submitted list with DiffCallback, so rows are matched and rebound per player rather than
 * redrawn wholesale. Each ViewHolder sends taps on its controls to OnItemClickListener. userId is
 * loaded in the background when the adapter is created and is read during binding to keep the
 * delete control off the stored user's own row.
 */
package com.brinerio.cricdost.team.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.TeamUtilConstant
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.databinding.RowTeamMembersBinding
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class PlayerListAdapter(
    var listType: Int,
    var mCallBack: OnItemClickListener
) :
    ListAdapter<PlayerData, PlayerListAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Rows are matched by userId and rebound only when == reports a difference; for example, a
         * player whose userId stays the same but whose name changes is updated in place rather
         * than removed and reinserted.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<PlayerData>() {
            override fun areItemsTheSame(oldItem: PlayerData, newItem: PlayerData): Boolean {
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: PlayerData, newItem: PlayerData): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Rows bound before the background load finishes compare against "0", and they are not rebound
     * when the real id arrives.
     */
    var userId: String = "0"

    init {
        // Loads the current user's id in the background; "0" until it arrives
        GlobalScope.launch {
            userId = PrefUtils.getUserId("0")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTeamMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Holders are recycled, so every control that depends on mode or player state is set here on
     * each bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val playerData = getItem(position)

        // Any skill value other than the three listed falls to the combined bat-and-ball icon.
        when (playerData.skill) {
            "Batsman" -> holder.binding.playerTypeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    DataStoreUtil.context,
                    R.drawable.ic_bat
                )
            )
            "Bowler" -> holder.binding.playerTypeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    DataStoreUtil.context,
                    R.drawable.ic_ball
                )
            )
            "Keeper" -> holder.binding.playerTypeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    DataStoreUtil.context,
                    R.drawable.ic_keeper
                )
            )
            else -> holder.binding.playerTypeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    DataStoreUtil.context,
                    R.drawable.ic_bat_ball
                )
            )
        }

        holder.binding.playerName.text = playerData.name
        holder.binding.playerSkillType.text = playerData.skill
        holder.binding.mobileNo.text = playerData.mobileNo

        // A null or empty imageUrl loads the default picture directly; otherwise the default is
        // passed along with the URL.
        if (!playerData.imageUrl.isNullOrEmpty()) {
            Utils.loadImage(holder.binding.playerImg, playerData.imageUrl, R.drawable.profile_pic_default)
        } else {
            Utils.loadImage(holder.binding.playerImg, R.drawable.profile_pic_default)
        }

        // Optional controls are hidden first so a recycled row never keeps a control shown for an
        // earlier player or mode; each branch below then shows only its own.
        holder.binding.selectPlayerImg.visibility = View.GONE
        holder.binding.txtInvite.visibility = View.GONE
        holder.binding.layoutDelete.visibility = View.GONE
        holder.binding.txtAdmin.visibility = View.GONE


        // The tint is not reset above, so both branches must set it or a recycled row would keep a
        // previous row's selected border.
        if (listType == TeamUtilConstant.LIST_TYPE_ADD_PLAYERS) {
            if (playerData.selectedPlayer)
                holder.binding.selectPlayerImg.visibility = View.VISIBLE
            else
                holder.binding.selectPlayerImg.visibility = View.GONE

            if (playerData.selectedPlayer)
                holder.binding.selectPlayer.backgroundTintList =
                    ContextCompat.getColorStateList(DataStoreUtil.context, R.color.selected_border)
            else
                holder.binding.selectPlayer.backgroundTintList =
                    ContextCompat.getColorStateList(DataStoreUtil.context, R.color.default_border)
        } else if (listType == TeamUtilConstant.LIST_TYPE_INVITE_PLAYERS) {
            holder.binding.txtInvite.visibility = View.VISIBLE
            // A disabled view receives no clicks, so an already invited player cannot trigger
            // invitePlayer again.
            if (playerData.canInvite) {
                holder.binding.txtInvite.isEnabled = true
                holder.binding.txtInvite.text = "Invite"
            } else {
                holder.binding.txtInvite.isEnabled = false
                holder.binding.txtInvite.text = "Invited"
            }
        } else if (listType == TeamUtilConstant.LIST_TYPE_CONFIRM_PLAYERS) {
            holder.binding.layoutDelete.visibility = View.VISIBLE
        } else if (listType == TeamUtilConstant.LIST_TYPE_TEAM_PLAYERS) {
            // Delete is shown for a row whose player is creator or admin, is not the stored user,
            // and is not the owner; an owner row never gets it.
            if ((playerData.isTeamCreator || playerData.isAdmin) && playerData.userId != userId) {
                if (!playerData.isTeamOwner) {
                    holder.binding.layoutDelete.visibility = View.VISIBLE
                }
            }
            if (playerData.isAdmin || playerData.isTeamOwner) {
                holder.binding.txtAdmin.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each holder registers itself once as the click listener, so binding never has to reattach
     * listeners.
     */
    inner class ViewHolder(val binding: RowTeamMembersBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {


        init {
            binding.selectPlayer.setOnClickListener(this)
            binding.txtInvite.setOnClickListener(this)
            binding.layoutDelete.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is NO_POSITION while the row is being removed or before a pending list
            // change is laid out, and such taps are dropped. Select and remove pass only the
            // position, so the listener must read the list this adapter currently shows, while
            // invite passes the item itself.
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                if (v === binding.selectPlayer) {
                    mCallBack.selectPlayer(absoluteAdapterPosition)
                } else if (v === binding.txtInvite) {
                    mCallBack.invitePlayer(getItem(absoluteAdapterPosition))
                } else if (v === binding.layoutDelete) {
                    mCallBack.removePlayer(absoluteAdapterPosition)
                }
            }
        }
    }

    interface OnItemClickListener {

        fun selectPlayer(position: Int)

        fun removePlayer(position: Int)

        fun invitePlayer(playerData: PlayerData)
    }

}
