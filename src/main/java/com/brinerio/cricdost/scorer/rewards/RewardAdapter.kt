/*
 * Shows reward claim history entries as cards and passes a click on a card's initiated view back
 * to the owner through onClaimClick. ListAdapter diffs each submitted list on a background thread
 * using DiffUtilClass. DiffUtilClass matches entries by CLAIM_HISTORY_ID and compares contents by
 * equality, so only changed cards are rebound.
 */
package com.brinerio.cricdost.scorer.rewards

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.rewards.RewardsData
import com.brinerio.cricdost.scorer.databinding.RewardCardBinding
import com.brinerio.cricdost.utils.Utils

class RewardAdapter(
    private val onClaimClick: (RewardsData.XscData.ClaimHistory) -> Unit
) : ListAdapter<RewardsData.XscData.ClaimHistory, RewardAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * Inner so onClick can read the adapter's current list through getItem.
     */
    inner class ViewHolder(val binding: RewardCardBinding,
                           private val onClaimClick: (RewardsData.XscData.ClaimHistory) -> Unit):
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.rewardInitiated.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            val position = absoluteAdapterPosition
            // NO_POSITION arises when the holder is no longer bound to an item, such as just after
            // removal, so the click is dropped instead of reading a wrong index.
            if (position == RecyclerView.NO_POSITION) return
            onClaimClick(getItem(position))
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<RewardsData.XscData.ClaimHistory>() {
        override fun areItemsTheSame(oldItem: RewardsData.XscData.ClaimHistory, newItem: RewardsData.XscData.ClaimHistory): Boolean {
            return oldItem.CLAIM_HISTORY_ID == newItem.CLAIM_HISTORY_ID
        }

        override fun areContentsTheSame(oldItem: RewardsData.XscData.ClaimHistory, newItem: RewardsData.XscData.ClaimHistory): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RewardCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClaimClick)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            this.rewardClaimPrize.text = Html.fromHtml(
                "You have won a <font color=#f44b3e> ${item.NAME}</font> as a token of thanks from CricDost team"
            )
            // Each of the three known statuses shows exactly one view; for example INITIATED shows
            // only the clickable view, and any other status hides all three.
            this.rewardInitiated.isVisible = item.HISTORY_STATUS == "INITIATED"
            this.rewardProgress.isVisible = item.HISTORY_STATUS == "IN_PROCESS"
            this.rewardCompleted.isVisible = item.HISTORY_STATUS == "COMPLETED"
            Utils.loadImage(this.rewardClaimImage, item.IMAGE_URL)
        }
    }

}
