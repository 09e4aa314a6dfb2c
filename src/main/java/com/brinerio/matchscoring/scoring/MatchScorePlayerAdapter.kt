/*
 * Shows one card per match player in a RecyclerView, with the name, photo and, depending on the
 * mode, batting details, and lets the host pick a player. The host passes in the player list and
 * registers an OnPlayersClickedListener. Each bind works out which labels and selection marker to
 * show from the player's fields and the adapter's actionType and selectedPlayerId. A tap on an
 * eligible card stores that player's id as selected, reports the player to the listener, and
 * rebinds every row so the marker moves to the new card.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import com.brinerio.matchscoring.utils.CommonHelper

import de.hdodenhof.circleimageview.CircleImageView

class MatchScorePlayerAdapter(
    private val mContext: Context,
    private val matchPlayers: MutableList<MatchPlayer>,
) :
    RecyclerView.Adapter<MatchScorePlayerAdapter.MyViewHolder>() {

    /**
     * Told which player was tapped, together with a string naming the kind of pick being made.
     */
    interface OnPlayersClickedListener {
        fun onPlayersClicked(player: MatchPlayer, actionType: String)
    }

    private var mCallback: OnPlayersClickedListener? = null
    /**
     * Id of the batsman who gets the non-striker label even if his own fields would not give it;
     * stays 0 unless changed.
     */
    private var nonStrikerPlayerId = 0

    /**
     * Mode string that picks the layout, the visible labels and the click path; it is fixed at
     * "choose-fielder".
     */
    private val actionType = "choose-fielder"

    /**
     * Id of the player with the selection marker; -1 means no card is marked until the first tap.
     */
    private var selectedPlayerId = -1

    fun setOnPlayersClickedCallBack(mCallback: OnPlayersClickedListener?) {
        this.mCallback = mCallback
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var playerImage: CircleImageView = itemView.findViewById(R.id.playerImage)
        var playerName: TextView = itemView.findViewById(R.id.playerName)
        var runInfo: TextView = itemView.findViewById(R.id.runInfo)
        var howOutInfo: TextView = itemView.findViewById(R.id.howOutInfo)
        var strikerText: TextView = itemView.findViewById(R.id.strikerText)
        var nonStrikerText: TextView = itemView.findViewById(R.id.nonStrikerText)
        var imgAccept: ImageView = itemView.findViewById(R.id.imgAccept)
        var imgAccept1: ImageView = itemView.findViewById(R.id.imgAccept1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // In "choose-fielder" mode the horizontal card layout match_batsman_card is used; any
        // other mode uses the vertical layout.
        val view =
            if (actionType == "choose-fielder") LayoutInflater.from(parent.context)
                .inflate(R.layout.match_batsman_card, parent, false) else LayoutInflater.from(parent.context)
                .inflate(R.layout.match_batsman_card_vertical, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val player = matchPlayers[position]
        holder.playerName.text = player.playerName
        holder.runInfo.visibility = View.VISIBLE
        val image: String = player.playerImage
        CommonHelper.loadImageGlide(holder.playerImage, image, R.drawable.profile_pic_default)
        // Shows runs with balls faced in brackets, e.g. 12 runs from 9 balls gives "12(9)".
        holder.runInfo.text = "${player.runs}(${player.balls})"
        // Both labels are hidden first because holders are recycled and may still show a previous
        // player's labels.
        holder.strikerText.visibility = View.GONE
        holder.nonStrikerText.visibility = View.GONE
        if (player.isBatsmanTeam) {
            holder.howOutInfo.text = player.howOut
            holder.howOutInfo.visibility = View.VISIBLE
            // A batsman gets the striker label only while marked as striker and still "NOT OUT".
            if (player.isStriker && player.howOut == "NOT OUT") {
                holder.strikerText.visibility = View.VISIBLE
            }
            // A not-out batsman who is not the striker also gets the non-striker label.
            if (player.playerId == nonStrikerPlayerId) {
                holder.nonStrikerText.visibility = View.VISIBLE
            } else if (!player.isStriker && player.howOut == "NOT OUT") {
                holder.nonStrikerText.visibility = View.VISIBLE
            }
        }
        // In "choose-fielder" mode all batting details are hidden again, whatever the block above
        // chose.
        if (actionType == "choose-fielder") {
            holder.howOutInfo.visibility = View.GONE
            holder.strikerText.visibility = View.GONE
            holder.nonStrikerText.visibility = View.GONE
            holder.runInfo.visibility = View.GONE
        }
        // Only the card whose id matches selectedPlayerId shows a marker; all other cards hide
        // both marker views.
        if (selectedPlayerId == player.playerId) {
            when (actionType) {
                "striker" -> {
                    holder.imgAccept1.visibility = View.VISIBLE
                    holder.imgAccept.visibility = View.GONE
                }
                "non-striker" -> {
                    holder.imgAccept.visibility = View.GONE
                    holder.imgAccept1.visibility = View.VISIBLE
                    holder.imgAccept1.setColorFilter(
                        ContextCompat.getColor(mContext, R.color.gray),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                "bowler" -> {
                    holder.imgAccept1.visibility = View.GONE
                    holder.imgAccept.visibility = View.VISIBLE
                    // These limits are in pixels.
                    holder.imgAccept.maxWidth = 36
                    holder.imgAccept.maxHeight = 36
                    holder.imgAccept.setImageResource(R.drawable.dot_ball_icon)
                }
                else -> {
                    holder.imgAccept.visibility = View.VISIBLE
                    holder.imgAccept1.visibility = View.GONE
                }
            }
        } else {
            holder.imgAccept.visibility = View.GONE
            holder.imgAccept1.visibility = View.GONE
        }
        // Only fielding-side players and batsmen who are yet to bat or retired hurt can be tapped.
        if (!player.isBatsmanTeam || player.howOut == "YET TO BAT" || player.howOut == "RETIRED HURT") {
            holder.itemView.setOnClickListener {
                if (actionType == "choose-fielder") {
                    selectedPlayerId = player.playerId
                    // mCallback is forced non-null, so setOnPlayersClickedCallBack must be called
                    // before the first tap on an eligible card.
                    mCallback!!.onPlayersClicked(player, "choose-fielder")
                } else {
                    if (player.isCanSelect) {
                        selectedPlayerId = player.playerId
                        mCallback!!.onPlayersClicked(player, "bowler")
                        this@MatchScorePlayerAdapter.notifyDataSetChanged()
                    } else {
                        // An ineligible player gets a toast with the reason, and only when the
                        // reason is not blank.
                        if (player.reason != "") {
                            Toast.makeText(mContext, player.reason, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Rebinds every row so the old marker is cleared and the new one drawn.
                this@MatchScorePlayerAdapter.notifyDataSetChanged()

            }
        } else {
            // Clears any listener left on this recycled view by a previous bind, so ineligible
            // cards do nothing when tapped.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return matchPlayers.size
    }

}
