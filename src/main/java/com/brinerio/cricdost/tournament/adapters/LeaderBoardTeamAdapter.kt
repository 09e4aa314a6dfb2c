/*
 * Shows a leaderboard's teams as clickable rows, moves a single highlight between them and reports
 * the clicked team's id to the caller. The highlight lives in each item's isSelected flag plus the
 * adapter-wide previousSelection index. A click in a ViewHolder flips both flags and asks the
 * adapter to rebind the two affected rows. onBindViewHolder then turns the flag into background
 * tints. DiffUtil matches rows by TEAM_ID and compares their contents by full object equality.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.LeaderBoardTeamData
import com.brinerio.cricdost.tournament.databinding.RowLeaderboardTeamBinding
import com.brinerio.cricdost.utils.DataStoreUtil

class LeaderBoardTeamAdapter(private val onTeamClick: (String) -> Unit) :
    ListAdapter<LeaderBoardTeamData.XscData, LeaderBoardTeamAdapter.ViewHolder>(DiffCallback) {

    /**
     * The ViewHolder for the underlying RecyclerView.
     */
    inner class ViewHolder(
        val binding: RowLeaderboardTeamBinding,
        private val onTeamClick: (String) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // Register a listener that is called when the item is clicked on.
            binding.teamLayout.setOnClickListener(this)
        }

        /**
         * Moves the selection to the clicked team and reports its id.
         */
        override fun onClick(v: View) {
            // A holder that is being removed or is waiting for layout has no position, and
            // indexing with NO_POSITION (-1) would fall outside the list.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            // A click on the row that is already selected changes nothing and does not invoke
            // onTeamClick.
            if (previousSelection != absoluteAdapterPosition) {
                // isSelected is changed on the list's own item objects, which DiffUtil does not
                // see, so these explicit notifyItemChanged calls are what make each row rebind
                // with its new tint.
                this@LeaderBoardTeamAdapter.getItem(absoluteAdapterPosition).isSelected = true
                notifyItemChanged(absoluteAdapterPosition)
                this@LeaderBoardTeamAdapter.getItem(previousSelection).isSelected = false
                notifyItemChanged(previousSelection)
                // This is updated before the callback, so the index already points at the new row
                // when onTeamClick runs.
                previousSelection = absoluteAdapterPosition
                onTeamClick(
                    this@LeaderBoardTeamAdapter.getItem(absoluteAdapterPosition).TEAM_ID
                )
            }
        }
    }

    /**
     * Position of the highlighted row, shared by every holder. It starts at 0, so the first click
     * on any other row clears isSelected on item 0.
     */
    var previousSelection: Int = 0

    companion object {

        /**
         * Mandatory field for ListAdapter.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<LeaderBoardTeamData.XscData>() {

            override fun areItemsTheSame(
                oldItem: LeaderBoardTeamData.XscData,
                newItem: LeaderBoardTeamData.XscData
            ): Boolean {
                // Rows are matched by TEAM_ID, so a team whose name or selection changed is
                // rebound in place rather than removed and reinserted.
                return oldItem.TEAM_ID == newItem.TEAM_ID
            }

            override fun areContentsTheSame(
                oldItem: LeaderBoardTeamData.XscData,
                newItem: LeaderBoardTeamData.XscData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     *  Create new [RecyclerView] items when required.
     *  This is where you inflate the layout and create the ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each holder gets the click callback and calls it from onClick with the team id.
        return ViewHolder(
            RowLeaderboardTeamBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onTeamClick
        )
    }

    /**
     *  Replace the contents of the view.
     *  This is where you set the data of each item of the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = getItem(position)
        holder.binding.teamName.text = team.TEAM_NAME
        // A selected row gets the selection colour on both layouts. Otherwise the team layout goes
        // back to the primary colour and the border to white. Both branches set both tints, so a
        // reused holder loses any old highlight. Colours are resolved through
        // DataStoreUtil.context rather than the parent's context.
        if (team.isSelected) {
            holder.binding.teamLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    DataStoreUtil.context,
                    R.color.selection_color
                )
            );
            holder.binding.borderLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    DataStoreUtil.context,
                    R.color.selection_color
                )
            );
        } else {
            holder.binding.teamLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    DataStoreUtil.context,
                    R.color.colorPrimary
                )
            );
            holder.binding.borderLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    DataStoreUtil.context,
                    R.color.white
                )
            );

        }
    }
}
