/*
 * Shows a tournament's teams in a RecyclerView whose list can also hold placeholder entries, drawn
 * as an add/join tile or an upgrade tile instead of a team. Each bind picks one of three layouts
 * from the item's isAddTeam and goForPro flags. It also uses the admin and organiser flags from
 * setAdminAccess to label the add button and to decide whether the remove button shows. Taps go to
 * an OnItemInteractionListener supplied through setListener, which must be called before the first
 * tap.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TeamData
import com.brinerio.cricdost.tournament.databinding.RowTournamentTeamBinding
import com.brinerio.cricdost.utils.Utils

class TournamentTeamAdapter : ListAdapter<TeamData.XscData.Teams, TournamentTeamAdapter.ViewHolder>(DiffCallback) {
    /**
     * lateinit, so a tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener:OnItemInteractionListener
    /**
     * Both flags start as false, so until setAdminAccess runs the add tile reads "Join" and no
     * remove button shows. Like canPlayerRemove in the player list, they are read only at bind
     * time.
     */
    private var isAdmin = false
    private var isOrganiser = false
    companion object {

        private val DiffCallback = object : DiffUtil.ItemCallback<TeamData.XscData.Teams>() {
            override fun areItemsTheSame(
                oldItem: TeamData.XscData.Teams,
                newItem: TeamData.XscData.Teams
            ): Boolean {
                return oldItem.TEAM_ID == newItem.TEAM_ID
            }

            override fun areContentsTheSame(
                oldItem: TeamData.XscData.Teams,
                newItem: TeamData.XscData.Teams
            ): Boolean {
                return oldItem == newItem
            }

        }
    }


    inner class ViewHolder internal constructor(val binding: RowTournamentTeamBinding) : RecyclerView.ViewHolder(binding.root) ,View.OnClickListener{
        init {
            binding.removeTeam.setOnClickListener(this)
            binding.addTeamLayout.setOnClickListener(this)
            binding.upgradePro.setOnClickListener(this)
            binding.teamDetailLayout.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Taps on holders with no adapter position are dropped, because the position is either
            // passed on or used with getItem.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            if(v==binding.removeTeam)
            {
                // Only the position is passed here, unlike openTeamDetail, which gets the item;
                // the listener must resolve it against the current list.
                mListener.removeTeam(absoluteAdapterPosition)
            }
            else if(v==binding.addTeamLayout)
            {
                mListener.addTeam()
            }
            else if(v==binding.upgradePro)
            {
                mListener.goForPro()
            }
            else if(v==binding.teamDetailLayout)
            {
                mListener.openTeamDetail(getItem(absoluteAdapterPosition))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTournamentTeamBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // isAddTeam is checked first, so an item with both flags set renders as the add tile.
        if(item.isAddTeam)
        {
            holder.binding.addTeamLayout.visibility=View.VISIBLE
            holder.binding.upgradePro.visibility=View.GONE
            holder.binding.teamDetailLayout.visibility=View.GONE
            holder.binding.removeTeam.visibility=View.GONE

            // Only isAdmin chooses the label, so an organiser who is not an admin sees "Join".
            if(isAdmin)
            {
                holder.binding.addButton.setText("Add Team")
            }
            else
            {
                holder.binding.addButton.setText("Join")
            }
        }
        else if(item.goForPro)
        {
            holder.binding.addTeamLayout.visibility=View.GONE
            holder.binding.upgradePro.visibility=View.VISIBLE
            holder.binding.teamDetailLayout.visibility=View.GONE
            holder.binding.removeTeam.visibility=View.GONE
        }
        else
        {
            holder.binding.addTeamLayout.visibility=View.GONE
            holder.binding.upgradePro.visibility=View.GONE
            holder.binding.teamDetailLayout.visibility=View.VISIBLE
            holder.binding.teamName.setText(item.TEAM_NAME)
            holder.binding.address.setText(item.ADDRESS)
            // Only an empty string goes straight to the default image. Any other value, even
            // whitespace, is passed as a URL with the default drawable also supplied.
            if(item.IMAGE_URL.length>0) {
                Utils.loadImage(holder.binding.teamImage, item.IMAGE_URL,R.drawable.ic_def_team)
            }else
            Utils.loadImage(holder.binding.teamImage,R.drawable.ic_def_team)

            // The button needs both a role and the item's own flag. For example, isAdmin false,
            // isOrganiser true and CAN_REMOVE true shows it, while CAN_REMOVE false hides it for
            // everyone.
            if( (isAdmin || isOrganiser) && item.CAN_REMOVE) {
                holder.binding.removeTeam.visibility = View.VISIBLE
            }
            else
            {
                holder.binding.removeTeam.visibility = View.GONE
            }
        }
    }

    fun setAdminAccess(isAdmin:Boolean,isOrganiser:Boolean) {
        this.isAdmin=isAdmin
        this.isOrganiser=isOrganiser
    }

    fun setListener(mListener:OnItemInteractionListener)
    {
        this.mListener=mListener
    }

    /**
     * Implemented by the hosting screen. addTeam and goForPro carry no data because their tiles
     * stand for no team.
     */
    interface OnItemInteractionListener{
        fun removeTeam(position: Int)
        fun addTeam()
        fun goForPro()
        fun openTeamDetail(team:TeamData.XscData.Teams)
    }
}
