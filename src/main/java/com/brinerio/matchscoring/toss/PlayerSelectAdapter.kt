/*
 * Shows each MatchPlayer as a row with name and photo, and marks the row whose id equals the
 * striker or non-striker id with a bat icon and a label. Row taps go back through
 * OnItemClickListener as the adapter position, and the listener looks the player up in the list it
 * passed in.
 */
package com.brinerio.matchscoring.toss

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.PlayerItemLayoutBinding
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import com.brinerio.matchscoring.utils.CommonHelper

class PlayerSelectAdapter constructor(
    private val context: Context,
    private val playerList: ArrayList<MatchPlayer>,
    private val strikerId: String,
    private val nonStrikerId: String,
    private val mListener: OnItemClickListener
) :
    RecyclerView.Adapter<PlayerSelectAdapter.ViewHolder>() {
    inner class ViewHolder constructor(var binding: PlayerItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }
        override fun onClick(v: View) {
            // A holder that is being removed or is not yet laid out reports NO_POSITION, which
            // would hand the listener an invalid index.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            mListener.onItemItemClick(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PlayerItemLayoutBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val player = playerList[position]
        holder.binding.playerName.text = player.playerName
        // Hidden first because a recycled holder may still show the previous row's label, and the
        // branches below set it again.
        holder.binding.playerTypeLayout.visibility = View.GONE
        val playerImg = holder.binding.playerImg
        CommonHelper.loadImageGlide(
            playerImg,
            player!!.playerImage,
            R.drawable.profile_pic_default
        )
        // playerId is turned into a string before the comparison, so id 42 matches strikerId "42".
        // Striker is checked first, so a player matching both ids is labelled Striker only.
        if (strikerId == "" + player.playerId) {
            holder.binding.playerTypeLayout.visibility = View.VISIBLE
            holder.binding.playingTypeIcon.setImageResource(R.drawable.ic_bat)
            // The tint is cleared so the icon keeps its own colours, since a recycled holder may
            // still carry the grey non-striker tint.
            holder.binding.playingTypeIcon.imageTintList = null
            holder.binding.playerType.text = "Striker"
        } else if (nonStrikerId == "" + player.playerId) {
            holder.binding.playerTypeLayout.visibility = View.VISIBLE
            holder.binding.playingTypeIcon.setImageResource(R.drawable.ic_bat)
            // This is the same bat icon as the striker's, told apart only by the grey tint.
            holder.binding.playingTypeIcon.imageTintList = ColorStateList.valueOf(Color.GRAY)
            holder.binding.playerType.text = "Non Striker"
        } else {
            holder.binding.playerTypeLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return playerList.size
    }

    /**
     * Receives the tapped row's adapter position, which is an index into the list given to this
     * adapter.
     */
    interface OnItemClickListener {
        fun onItemItemClick(pos: Int)
    }
}
