/*
 * Shows the match players as selectable rows and enforces a maximum number of selections. A tap on
 * a row changes the adapter's running count and reports the new count and the row position to the
 * listener. The adapter does not change `isSelected` itself. The selected marker only reflects
 * `isSelected` the next time the row is bound.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.RowPlayerCardBinding
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import com.brinerio.matchscoring.utils.CommonHelper

class ChoosePlayingPlayerAdapter(private val mContext : Context, private val matchPlayers : MutableList<MatchPlayer>, private val mCallback : OnPlayersClickedListener) : RecyclerView.Adapter<ChoosePlayingPlayerAdapter.MyViewHolder>() {
    /**
     * Starts at 0 and changes only in onClick: it goes down when a selected row is tapped and up
     * when an unselected row is tapped while under the cap.
     */
    private var selectedPlayers: Int = 0
    var binding: RowPlayerCardBinding? = null
    /**
     * Cap on selections. While it is 0, every tap on an unselected row shows the limit toast, so
     * setNoOfPlayers must be called before players can be picked.
     */
    private var noOFPlayers = 0

    fun setNoOfPlayers(noOfPlayers: Int) {
        noOFPlayers = noOfPlayers
    }


    inner class MyViewHolder(binding: RowPlayerCardBinding) : RecyclerView.ViewHolder(binding.root),View.OnClickListener {
        var binding = binding
        init {
            // Attach a click listener to the entire row view
            binding.root.setOnClickListener(this)
        }


        override fun onClick(v: View) {
            // A negative position means the holder is no longer bound to a row, so that tap is
            // ignored.
            val position = adapterPosition
            if(position >=0){
                // Example with a cap of 11 and 11 chosen: tapping a chosen row reports 10, and
                // tapping an unchosen row only shows the toast.
                if(matchPlayers[position].isSelected){
                    selectedPlayers -= 1;
                    mCallback.onPlayersClicked(selectedPlayers,position);
                }else if(selectedPlayers < noOFPlayers){
                    selectedPlayers += 1;
                    mCallback.onPlayersClicked(selectedPlayers,position);
                }else{
                    Toast.makeText(mContext, "Maximum Player Count Reached", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    interface OnPlayersClickedListener{
        fun onPlayersClicked(selectedCount : Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
         binding = RowPlayerCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val vh = MyViewHolder(binding!!)
        return vh
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val player = matchPlayers[position]
        holder.binding.playerName.text = player.playerName
        // Row numbers are shown 1-based.
        holder.binding.txtIndex.text = "" + (position + 1)
        val playerImage = player.playerImage
        CommonHelper.loadImageGlide(holder.binding.playerImage, playerImage, R.drawable.profile_pic_default)
        if (player.isSelected) holder.binding.scorerImageSelected.visibility = View.VISIBLE
        else holder.binding.scorerImageSelected.visibility = View.GONE
    }

    override fun getItemCount() = matchPlayers.size
}
