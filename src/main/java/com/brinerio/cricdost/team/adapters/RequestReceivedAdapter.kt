/*
 * Shows incoming team join requests as rows with name, skill icon and text, mobile number and
 * photo. Taps on Accept or Reject are reported through the two lambdas given to the constructor.
 * The list is submitted as a whole and diffed through DiffCallback, which matches rows by player
 * id. Each ViewHolder wires its buttons once at creation and looks up its current item only when
 * clicked.
 */
package com.brinerio.cricdost.team.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.data.TeamRequestData.XscData.Received
import com.brinerio.cricdost.team.databinding.RowReceivedRequestBinding
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Utils

class RequestReceivedAdapter (private val onRejectRequest: (Received) -> Unit, private val onAcceptRequest: (Received) -> Unit) : ListAdapter<Received, RequestReceivedAdapter.ViewHolder>(DiffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowReceivedRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false), onRejectRequest, onAcceptRequest)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       val item = getItem(position)

        holder.binding.run {
            playerName.text = item.REQUEST_NAME
            // Matches the skill string exactly and case-sensitively. Any other value, such as
            // "keeper" or an empty string, gets the combined bat-and-ball icon.
            when (item.SKILLS) {
                "Keeper" -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_keeper))
                "Batsman" -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_bat))
                "Bowler" -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_ball))
                else -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_bat_ball))
            }
            playerSkillType.text = item.SKILLS
            mobileNo.text = item.MOBILE_NUMBER
            // Rows are recycled, so both branches reset the image. An empty URL loads only the
            // default profile picture.
            if (item.IMAGE_URL.isNotEmpty()) {
                Utils.loadImage(playerImg, item.IMAGE_URL, R.drawable.profile_pic_default)
            } else {
                Utils.loadImage(playerImg, R.drawable.profile_pic_default)
            }
        }
    }



   inner class ViewHolder (val binding: RowReceivedRequestBinding, private val onRejectRequest: (Received) -> Unit, private val onAcceptRequest: (Received) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        init {
            binding.reject.setOnClickListener(this)
            binding.accept.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
           // The position is NO_POSITION while the row is being removed or is not yet laid out, so
           // the tap is dropped rather than reading the wrong item.
           if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
           if(v == binding.accept){
               onAcceptRequest(getItem(absoluteAdapterPosition))
           } else if(v == binding.reject){
            onRejectRequest(getItem(absoluteAdapterPosition))
           }
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Received>() {

            // A request with the same PLAYER_ID but, say, new SKILLS counts as the same row with
            // changed contents. It is rebound in place instead of being removed and inserted
            // again.
            override fun areItemsTheSame(oldItem: Received, newItem: Received): Boolean =
                    oldItem.PLAYER_ID == newItem.PLAYER_ID

            override fun areContentsTheSame(oldItem: Received, newItem: Received): Boolean =
                    oldItem == newItem
        }

    }

}
