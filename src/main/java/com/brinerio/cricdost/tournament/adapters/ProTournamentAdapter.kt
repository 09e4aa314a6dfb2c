/*
 * Lists tournament feature entries, each row showing a title, a description and an icon. Data
 * arrives through submitList, and onBindViewHolder fills the inflated RowProTournamentItemBinding
 * from the item at that position. Rows have no click handling.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.tournament.data.ProTournamentData
import com.brinerio.cricdost.tournament.databinding.RowProTournamentItemBinding
import com.brinerio.cricdost.utils.Utils

class ProTournamentAdapter : ListAdapter<ProTournamentData.XscData.FeatureList, ProTournamentAdapter.ViewHolder>(
        DiffCallback
) {

    inner class ViewHolder(val binding: RowProTournamentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        
    }

    companion object {
        /**
         * Identity and contents both use full equality, so any edited entry is treated as removed
         * and reinserted rather than changed in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<ProTournamentData.XscData.FeatureList>() {
            override fun areItemsTheSame(oldItem: ProTournamentData.XscData.FeatureList, newItem: ProTournamentData.XscData.FeatureList): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ProTournamentData.XscData.FeatureList, newItem: ProTournamentData.XscData.FeatureList): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowProTournamentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        with(binding) {

            title.text= item.TITLE
            description.text=item.DESCRIPTION
            // The icon is loaded by handing the view and ICON_NAME to Utils.loadImage.
            Utils.loadImage(icon,item.ICON_NAME)

        }
    }


}
