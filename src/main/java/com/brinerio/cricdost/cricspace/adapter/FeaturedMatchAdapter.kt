/*
 * Shows match cards built from LiveScore rows: venue, date, match code, result line, both teams'
 * scores and logos, and one status label. Lists are diffed by id, with a full == comparison for
 * contents. Tapping a card hands the matchId and position to the onClick given to the constructor.
 * The ViewHolder keeps that lambda as its own onClick property.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.cricspace.room.LiveScore
import com.brinerio.cricdost.databinding.RowMatchBinding
import com.brinerio.cricdost.utils.Utils

class FeaturedMatchAdapter(
    private val onClick: (matchId: String, Int) -> Unit
) : ListAdapter<LiveScore, FeaturedMatchAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(val binding: RowMatchBinding, val onClick: (matchId: String, Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root),View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Taps on a holder whose position is NO_POSITION are dropped, since getItem needs a
            // valid index.
            if (bindingAdapterPosition!=RecyclerView.NO_POSITION){
                onClick.invoke(getItem(absoluteAdapterPosition).matchId,absoluteAdapterPosition)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=getItem(position)
        // The venue falls back from groundName to location to empty text; for example, an empty
        // groundName with location "Riverside" shows "Riverside". The empty case is set explicitly
        // so recycled rows lose old text.
        if (item.groundName.isNotEmpty()){
            holder.binding.groundName.text=item.groundName
        }else
            if (item.location.isNotEmpty())
                holder.binding.groundName.text=item.location
            else
                holder.binding.groundName.text=""

        holder.binding.matchDate.text=Utils.convertSecondToLocalDate(item.dateTime)
        holder.binding.matchCode.text=item.matchCode

        // The result line prefers matchResult, then tossResult, and shows "View Details" when both
        // are empty.
        if (item.matchResult.isNotEmpty()){
            holder.binding.matchResult.text=item.matchResult
        }else if (item.tossResult.isNotEmpty()){
            holder.binding.matchResult.text=item.tossResult
        }else holder.binding.matchResult.text="View Details"


        holder.binding.teamAName.text=item.teamAName
        // The score reads runs/wickets, so teamARun 152 and teamAWicket 6 give "152/6", with overs
        // bracketed as "(18.4)".
        holder.binding.teamAScore.text="${item.teamARun}/${item.teamAWicket}"
        holder.binding.teamAOvs.text="(${item.teamAOver})"
        // An empty image string loads only the default team drawable.
        if (item.teamAImg.isNotEmpty()){
            Utils.loadImage(holder.binding.teamAImage,item.teamAImg,R.drawable.ic_def_team)
        } else
            Utils.loadImage(holder.binding.teamAImage,R.drawable.ic_def_team)


        holder.binding.teamBName.text=item.teamBName
        holder.binding.teamBScore.text="${item.teamBRun}/${item.teamBWicket}"
        holder.binding.teamBOvs.text="(${item.teamBOver})"
        if (item.teamBImg.isNotEmpty()){
            Utils.loadImage(holder.binding.teamBImage,item.teamBImg,R.drawable.ic_def_team)
        } else
            Utils.loadImage(holder.binding.teamBImage,R.drawable.ic_def_team)


        // Exactly one of the four labels is visible. The status check ignores case, so "live" or
        // "Live" counts as LIVE; any value other than the three named ones shows the upcoming
        // label.
        if (item.status.equals("LIVE",ignoreCase = true)){
            holder.binding.liveLabel.visibility=View.VISIBLE
            holder.binding.completedLabel.visibility=View.GONE
            holder.binding.upcomingLabel.visibility=View.GONE
            holder.binding.abandonLabel.visibility=View.GONE
        }else if (item.status.equals("COMPLETED",ignoreCase = true)){
            holder.binding.liveLabel.visibility=View.GONE
            holder.binding.completedLabel.visibility=View.VISIBLE
            holder.binding.upcomingLabel.visibility=View.GONE
            holder.binding.abandonLabel.visibility=View.GONE
        }else if (item.status.equals("ABANDONED",ignoreCase = true)){
            holder.binding.liveLabel.visibility=View.GONE
            holder.binding.completedLabel.visibility=View.GONE
            holder.binding.upcomingLabel.visibility=View.GONE
            holder.binding.abandonLabel.visibility=View.VISIBLE
        }else {
            holder.binding.liveLabel.visibility=View.GONE
            holder.binding.completedLabel.visibility=View.GONE
            holder.binding.upcomingLabel.visibility=View.VISIBLE
            holder.binding.abandonLabel.visibility=View.GONE
        }

    }

    /**
     * Matches rows by id and rebinds a row when == finds its contents changed.
     */
    private  class DiffUtilClass: DiffUtil.ItemCallback<LiveScore>(){
        override fun areItemsTheSame(oldItem: LiveScore, newItem: LiveScore): Boolean {
            return oldItem.id == newItem.id

        }

        override fun areContentsTheSame(oldItem: LiveScore, newItem: LiveScore): Boolean {
            return oldItem == newItem
        }

    }

}
