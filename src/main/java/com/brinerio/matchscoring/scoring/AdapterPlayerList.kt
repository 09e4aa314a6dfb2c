/*
 * Shows the match's players in a list where the scorer picks the next striker, non-striker or
 * bowler. onBindViewHolder first resets every indicator on a row, because rows are recycled, then
 * turns some back on from mScoreData's status and the row's outText. A click in MyViewHolder
 * checks whether that player may be picked. If so, it stores the player's playerId_2 in
 * selectedPlayerId, reports the player to mCallback and redraws the whole list, so the radio
 * button and icon move to the new row. With a null mScoreData, rows show only name and image, and
 * clicks do nothing.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.MatchBatsmanCardVerticalBinding
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.utils.CommonHelper

class AdapterPlayerList(private val mContext: Context?,
    private val mScoreData: ScoreData?,
    matchPlayers: List<PlayerData>,
    private val mCallback: OnPlayersClickedListener?
    ) : RecyclerView.Adapter<AdapterPlayerList.MyViewHolder>() {
    fun interface OnPlayersClickedListener {
        fun onPlayersClicked(player: PlayerData?)
    }

    private val matchPlayers: List<PlayerData>
    /**
     * playerId_2 of the last picked row, compared against each row during binding; -1 stands for
     * no pick yet.
     */
    private var selectedPlayerId = -1

    init {
        this.matchPlayers = matchPlayers
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = MatchBatsmanCardVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data: PlayerData = matchPlayers.get(position)
        val binding = holder.binding
        binding.playerName.setText(data.getFullName(mContext))
        // Clear everything a recycled row may still show from a previous player, so each state
        // below starts hidden and unchecked.
        binding.strikerText.visibility = View.GONE
        binding.nonStrikerText.visibility = View.GONE
        binding.imgAccept.visibility = View.GONE
        binding.imgAccept1.visibility = View.GONE
        binding.howOutInfo.visibility = View.GONE
        binding.radioButton.isChecked = false
        binding.runInfo.visibility = View.VISIBLE
        CommonHelper.loadImageGlide(binding.playerImage, data.imageUrl, R.drawable.profile_pic_default)
        if (mScoreData != null) {
            binding.runInfo.text = data.getRunStr(mScoreData.currentInnings)
            // While a batsman is being chosen, the dismissal text is shown, and a row whose
            // outText is "NOT OUT" gets the striker or non-striker label depending on isStriker.
            if (mScoreData.status == ScoreData.MatchStatus.STRIKER || mScoreData.status == ScoreData.MatchStatus.NON_STRIKER) {
                binding.howOutInfo.text = data.outText
                binding.howOutInfo.visibility = View.VISIBLE
                if (data.outText == "NOT OUT") {
                    if (data.isStriker()) {
                        binding.strikerText.visibility = View.VISIBLE
                    } else {
                        binding.nonStrikerText.visibility = View.VISIBLE
                    }
                }
                // The picked row's photo is replaced by the icon of the role being filled: the
                // non-striker icon for NON_STRIKER and the striker icon otherwise.
                if (selectedPlayerId == data.playerId_2) {
                    binding.radioButton.isChecked = true
                    binding.playerImage.setImageResource(if (mScoreData.status == ScoreData.MatchStatus.NON_STRIKER) R.drawable.non_striker_icon else R.drawable.striker_icon)
                }
            } else if (selectedPlayerId == data.playerId_2) {
                binding.radioButton.isChecked = true
                binding.playerImage.setImageResource(R.drawable.baller_icon)
            }
        }
    }

    inner class MyViewHolder(var binding: MatchBatsmanCardVerticalBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is negative while the row is being removed or rebound, so such
            // clicks are ignored.
            val pos: Int = adapterPosition
            var data: PlayerData
            if (pos >= 0) {
                data = matchPlayers[pos]
                if (mScoreData != null) {
                    if (mScoreData.status == ScoreData.MatchStatus.BOWLER) {
                        // In the BOWLER state lastBowlerId must be set, or the !! throws. A player
                        // canBowl refuses is not picked, and only a non-empty reason is shown as a
                        // toast.
                        if (data.canBowl(mScoreData.lastBowlerId!!)) {
                            selectedPlayerId = data.playerId_2
                            mCallback?.onPlayersClicked(data)
                            notifyDataSetChanged()
                        } else if (data.reason != "") {
                            Toast.makeText(mContext, data.reason, Toast.LENGTH_SHORT).show()
                        }
                    } else if (data.outText == "YET TO BAT" || data.outText == "RETIRED HURT") {
                        selectedPlayerId = data.playerId_2
                        mCallback?.onPlayersClicked(data)
                        notifyDataSetChanged()
                    } else {
                        Toast.makeText(mContext, "Choose new batsman", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return matchPlayers.size
    }
}
