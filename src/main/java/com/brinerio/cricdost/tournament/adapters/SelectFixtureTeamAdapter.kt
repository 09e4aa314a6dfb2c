/*
 * Handles taps on fixture team rows as a single-choice toggle. Selection lives in the items' own
 * isSelect flags. previousSelectionPos remembers the position last selected, so a tap on another
 * row can clear it. Each tap only flips flags and calls notifyItemChanged for the affected
 * positions. onBindViewHolder then redraws the name, image and selected marker from those flags.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.FixtureTeamSelectData
import com.brinerio.cricdost.tournament.databinding.RowSelectTeamBinding
import com.brinerio.cricdost.utils.Utils

class SelectFixtureTeamAdapter : ListAdapter<FixtureTeamSelectData.XscData, SelectFixtureTeamAdapter.ViewHolder>(
        DiffCallback
) {

    inner class ViewHolder(val binding: RowSelectTeamBinding) : RecyclerView.ViewHolder(binding.root),View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }


        override fun onClick(v: View) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return

            // Tapping the selected row clears it and resets previousSelectionPos to -1, leaving
            // nothing marked by this adapter.
            if (getItem(absoluteAdapterPosition).isSelect) {
                getItem(absoluteAdapterPosition).isSelect=false
                notifyItemChanged(absoluteAdapterPosition)
                previousSelectionPos = -1
            } else {

                // Example: with row 2 selected, tapping row 5 clears and redraws row 2, then marks
                // row 5 and stores 5. When previousSelectionPos is -1 this step is skipped.
                if (previousSelectionPos >= 0) {
                    getItem(previousSelectionPos).isSelect = false
                    notifyItemChanged(previousSelectionPos)
                }

                getItem(absoluteAdapterPosition).isSelect=true
                previousSelectionPos = absoluteAdapterPosition
                notifyItemChanged(absoluteAdapterPosition)
            }

        }

    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<FixtureTeamSelectData.XscData>() {
            override fun areItemsTheSame(oldItem: FixtureTeamSelectData.XscData, newItem: FixtureTeamSelectData.XscData): Boolean {
                // Rows are matched by TEAM_ID and rebound when any other field, including
                // isSelect, differs.
                return oldItem.TEAM_ID == newItem.TEAM_ID
            }

            override fun areContentsTheSame(oldItem: FixtureTeamSelectData.XscData, newItem: FixtureTeamSelectData.XscData): Boolean {
                return oldItem == newItem
            }
        }
    }


    /**
     * -1 means no row is selected; otherwise it holds the position onClick last marked.
     */
    var previousSelectionPos:Int=-1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowSelectTeamBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding){
            teamName.text=item.TEAM_NAME

            // An empty URL shows the default team drawable directly; otherwise the URL is loaded
            // with ic_def_team passed as well.
            if (item.TEAM_IMAGE_URL.isNotEmpty())
                Utils.loadImage(teamImage,item.TEAM_IMAGE_URL,R.drawable.ic_def_team)
            else
                Utils.loadImage(teamImage,R.drawable.ic_def_team)

            // Set in both branches because holders are recycled and would otherwise keep the
            // marker from a previously bound team.
            if (item.isSelect) teamImageSelected.visibility=View.VISIBLE else teamImageSelected.visibility=View.GONE
        }

    }

}
