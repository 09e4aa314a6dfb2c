/*
 * Shows the points table as one row per group: each row prints the group's name and hosts its own
 * nested list. That nested list is filled by a fresh PointsTableAdapter from the group's
 * TEAM_DETAILS. The outer list is updated through submitList. A group with no teams shows the
 * noData view in place of rows.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.tournament.data.PointsTableData
import com.brinerio.cricdost.tournament.databinding.RowGroupPointBinding
import com.brinerio.cricdost.utils.DataStoreUtil

class PointsTableGroupAdapter : ListAdapter<PointsTableData.XscData, PointsTableGroupAdapter.ViewHolder>(
    DiffCallback
) {

    inner class ViewHolder(val binding: RowGroupPointBinding) : RecyclerView.ViewHolder(binding.root) {
        
    }

    companion object {
        /**
         * Both checks use full equality, so a group whose data changed counts as a different item
         * and is removed and reinserted instead of being rebound in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<PointsTableData.XscData>() {
            override fun areItemsTheSame(oldItem: PointsTableData.XscData, newItem: PointsTableData.XscData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PointsTableData.XscData, newItem: PointsTableData.XscData): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowGroupPointBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.groupName.text=item.GROUP_NAME

        //binding point table

        val adapter = PointsTableAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(DataStoreUtil.context)
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.TEAM_DETAILS)


        // Both branches set visibility because rows are recycled; without the else, a row that
        // once showed noData would keep it for a group with teams.
        if (item.TEAM_DETAILS.isEmpty()){
            binding.noData.visibility=View.VISIBLE
        } else {
            binding.noData.visibility=View.GONE
        }


    }


}
