/*
 * Lists the join requests a team has sent, reusing the team-member row layout, and reports a tap
 * on a row's close button through onCancelRequest. Items are diffed by USER_ID. Each bind fills in
 * the player fields and then switches the row into its delete mode.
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
import com.brinerio.cricdost.team.data.TeamRequestData.XscData.Sent
import com.brinerio.cricdost.team.databinding.RowTeamMembersBinding
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Utils

class RequestSentAdapter(private val onCancelRequest: (Sent) -> Unit) : ListAdapter<Sent, RequestSentAdapter.ViewHolder>(DiffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowTeamMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false), onCancelRequest)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.run {
            playerName.text = item.FULL_NAME
            // Any skill other than the three exact strings falls back to the bat-and-ball icon.
            when (item.SKILLS) {
                "Keeper" -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_keeper))
                "Batsman" -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_bat))
                "Bowler" -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_ball))
                else -> playerTypeImage.setImageDrawable(ContextCompat.getDrawable(DataStoreUtil.context, R.drawable.ic_bat_ball))
            }
            playerSkillType.text = item.SKILLS
            mobileNo.text = item.MOBILE_NUMBER
            // An empty URL loads only the default picture, which clears a recycled row's old
            // photo.
            if (item.IMAGE_URL.isNotEmpty()) {
                Utils.loadImage(playerImg, item.IMAGE_URL, R.drawable.profile_pic_default)
            } else {
                Utils.loadImage(playerImg, R.drawable.profile_pic_default)
            }

        }

        // The shared row layout also has selection and invite controls. On every bind they are
        // hidden and the delete area is shown, so each row ends up in the same state.
        with(holder.binding) {

            selectPlayerImg.visibility = View.GONE
            txtInvite.visibility = View.GONE
            layoutDelete.visibility = View.VISIBLE
        }
    }



    inner class ViewHolder (val binding: RowTeamMembersBinding, private val onCancel: (Sent) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        init {
            binding.close.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // bindingAdapterPosition is the position within this adapter. During removal it is
            // NO_POSITION, and the tap is dropped.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onCancel(getItem(position))
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Sent>() {

            // Rows are matched by USER_ID, so an equal id with changed fields rebinds the row in
            // place.
            override fun areItemsTheSame(oldItem: Sent, newItem: Sent): Boolean =
                    oldItem.USER_ID == newItem.USER_ID

            override fun areContentsTheSame(oldItem: Sent, newItem: Sent): Boolean =
                    oldItem == newItem
        }

    }

}
