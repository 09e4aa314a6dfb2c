/*
 * Shows players for selection, each with a name, an optional role, a photo, a tick when isSelect
 * is set, and an MVP label. The adapter never changes selection itself: a click passes the row's
 * position and photo view to choosePlayerAdapterListener.onSelectPlayer, which decides what to do.
 * Separately, the first time row 0 is bound, its photo view is handed to getImageView.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.scoring.models.Player
import com.brinerio.matchscoring.utils.CommonHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class AdapterSelectPlayersMatches(
    private val mContext: Context,
    playerArrayList: ArrayList<Player>,
    private val choosePlayerAdapterListener: ChoosePlayerAdapterListener?
) : RecyclerView.Adapter<AdapterSelectPlayersMatches.MyViewHolder>() {
    private val playerArrayList: ArrayList<Player>
    /**
     * Set on the first bind of row 0 and never reset, so getImageView is called once per adapter;
     * the view it received may later be recycled to show another player.
     */
    private var firstTime = false

    init {
        this.playerArrayList = playerArrayList
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txtPlayerName: TextView = itemView.findViewById(R.id.pName_id)
        var imgPlayer: CircleImageView = itemView.findViewById(R.id.trnmt_player)
        var imgAccept: CircleImageView = itemView.findViewById(R.id.trnmt_player_select_img)
        var playerRole: TextView = itemView.findViewById(R.id.pRole_id)
        var teamName: TextView = itemView.findViewById(R.id.pTeam_id)
        var layoutMvp: LinearLayout = itemView.findViewById(R.id.layout_mvp)
        var txtMvp: TextView = itemView.findViewById(R.id.txt_mvp)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            try {
                // The position is checked against the list size so that clicks with a negative
                // position, from rows being removed, or past the end are dropped; a null listener
                // also skips the call.
                val adapterPosition: Int = absoluteAdapterPosition
                if (choosePlayerAdapterListener != null && adapterPosition >= 0 && adapterPosition < playerArrayList.size) choosePlayerAdapterListener.onSelectPlayer(
                    adapterPosition,
                    imgPlayer
                )
            } catch (e: Exception) {
                // Exceptions thrown by the listener are caught and printed, so a failing handler
                // does not crash the click.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(mContext)
            .inflate(R.layout.row_tournament_select_players, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val player: Player = playerArrayList[position]
        // Hand the first row's image view to the listener once
        if (position == 0 && !firstTime) {
            firstTime = true
            choosePlayerAdapterListener!!.getImageView(holder.imgPlayer)
        }
        val playerProfilePic: String = player.playerProfilePic

        holder.txtPlayerName.setText(player.playerName)
        // The role shows only when playerStyle is non-null and non-empty; otherwise the view is
        // hidden, so a recycled row keeps no stale role.
        if (player.playerStyle != null) {
            if (player.playerStyle!!.length > 0) {
                holder.playerRole.setText(player.playerStyle)
                holder.playerRole.visibility = View.VISIBLE
            } else {
                holder.playerRole.visibility = View.GONE
            }
        } else {
            holder.playerRole.visibility = View.GONE
        }
        holder.teamName.visibility = View.GONE

        // An empty profile pic URL sets the default drawable directly rather than going through
        // loadImageGlide.
        if (playerProfilePic.length > 0) CommonHelper.loadImageGlide(
            holder.imgPlayer,
            playerProfilePic,
            R.drawable.profile_pic_default
        ) else {
            holder.imgPlayer.setImageResource(R.drawable.profile_pic_default)
        }

        if (player.isSelect) {
            holder.imgAccept.visibility = View.VISIBLE
        } else {
            holder.imgAccept.visibility = View.GONE
        }

        val mVP: String? = player.mVP
        // Only an empty mVP string hides the MVP strip; any other value shows the strip with that
        // text.
        if ("" == mVP) {
            holder.layoutMvp.visibility = View.GONE
        } else {
            holder.layoutMvp.visibility = View.VISIBLE
            holder.txtMvp.text = mVP
        }
    }

    override fun getItemCount(): Int {
        return playerArrayList.size
    }

    /**
     * onSelectPlayer receives every valid click, while getImageView receives row 0's photo view
     * once.
     */
    interface ChoosePlayerAdapterListener {
        fun onSelectPlayer(adapterPosition: Int, imgPlayer: ImageView?)
        fun getImageView(imgPlayer: CircleImageView?)
    }
}
