/*
 * Lists nearby teams in a RecyclerView, one row per NearByTeam with name, address, logo and a
 * progress bar shown while isLoading is true. Lists are diffed by TEAM_ID. Each tap is sent to the
 * caller's onClick as an action name, a Bundle holding TEAM_ID, and the row position.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.databinding.RowCricspaceTeamBinding
import com.brinerio.cricdost.cricspace.room.NearByTeam
import com.brinerio.cricdost.utils.Utils

class CricSpaceTeamAdapter(private val onClick:(String, Bundle,Int)->Unit) :
    ListAdapter<NearByTeam, CricSpaceTeamAdapter.ViewHolder>(DiffCallback) {
    companion object {
        /**
         * Two entries are the same team when TEAM_ID matches; == on the whole value then decides
         * whether the row needs rebinding.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<NearByTeam>() {
            override fun areItemsTheSame(oldItem: NearByTeam, newItem: NearByTeam): Boolean {
                return oldItem.TEAM_ID == newItem.TEAM_ID

            }

            override fun areContentsTheSame(
                oldItem: NearByTeam,
                newItem: NearByTeam
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    inner class ViewHolder(val binding: RowCricspaceTeamBinding,private val onItemClick:(String,Bundle,Int)->Unit) : RecyclerView.ViewHolder(binding.root),View.OnClickListener {
        init {
            binding.joinTeam.setOnClickListener(this)
            binding.teamDetail.setOnClickListener(this)
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // NO_POSITION means the holder is no longer tied to a list entry, so getItem cannot be
            // called with it.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val bundle= Bundle()
            bundle.putString("TEAM_ID",getItem(absoluteAdapterPosition).TEAM_ID)
           // The join button gives JOIN_TEAM; teamDetail and taps anywhere else on the row give
           // TEAM_DETAIL.
           if (v==binding.joinTeam){
               onItemClick("JOIN_TEAM",bundle,absoluteAdapterPosition)
           }else
               onItemClick("TEAM_DETAIL",bundle,absoluteAdapterPosition)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowCricspaceTeamBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=getItem(position)
        with(holder.binding){
            teamName.text=item.TEAM_NAME
            location.text=item.ADDRESS

            // A non-blank IMAGE_URL is passed together with ic_def_team; a null or blank one uses
            // ic_def_team alone.
            if (!item.IMAGE_URL.isNullOrBlank()){
                Utils.loadImage(teamImage,item.IMAGE_URL,R.drawable.ic_def_team)
            }else
                Utils.loadImage(teamImage,R.drawable.ic_def_team)

            // The progress bar is reset in both states because holders are recycled between teams.
            if (item.isLoading){
                followProgressbar.visibility=View.VISIBLE
            }else followProgressbar.visibility=View.GONE

        }
    }
}
