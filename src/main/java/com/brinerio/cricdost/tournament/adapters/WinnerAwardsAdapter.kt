/*
 * Lists tournament awards, each row showing the award name above a nested grid of its winners
 * driven by WinnerAwardsPlayerAdapter. Every bind builds a fresh inner adapter and grid, passes
 * down the admin flag, and submits a copy of the award's winners, with an extra add tile first for
 * admins. Removing a winner forwards that winner's id, while the add tile reports the whole award
 * item, so the host knows which award to add to.
 */
package com.brinerio.cricdost.tournament.adapters

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.data.AwardsWinnerData.XscData
import com.brinerio.cricdost.tournament.data.AwardsWinnerData.XscData.Winners
import com.brinerio.cricdost.tournament.databinding.RowAwardsBinding
import com.brinerio.cricdost.utils.DataStoreUtil

class WinnerAwardsAdapter(private val onRemove: (awardWinnerId: String) -> Unit,
                          private val onAdd: (awards: XscData) -> Unit) :
    ListAdapter<XscData, WinnerAwardsAdapter.ViewHolder>(
        /**
         * [DiffUtil] to calculate changes
         */
        DiffCallback
    ) {

    inner class ViewHolder(val binding: RowAwardsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Read only at bind time; changing it through setIsAdmin does not redraw rows already bound,
     * which keep the old choice until rebound.
     */
    var isAdmin: Boolean = false

    /**
     * Captured once when the adapter is created, so a later rotation changes the column count only
     * if a new adapter is made.
     */
    private var orientation =
        DataStoreUtil.context.resources.configuration.orientation

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowAwardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currItem = getItem(position)
        with(holder.binding) {

            awardName.text = currItem.AWARD_NAME


            // Landscape gives five winner columns, any other orientation three.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                awardsRecyclerView.layoutManager = GridLayoutManager(
                    DataStoreUtil.context,
                    5
                )
            else
                awardsRecyclerView.layoutManager = GridLayoutManager(
                    DataStoreUtil.context,
                    3
                )


            val adapter = WinnerAwardsPlayerAdapter(
                onRemove = {
                    onRemove(it)
                },
                onAdd = {
                    onAdd(currItem)
                }
            )

            awardsRecyclerView.adapter = adapter

            // toMutableList makes a new list, so inserting the add tile leaves currItem.WINNERS
            // untouched and the tile never enters the award data used for diffing.
            val winnerList = currItem.WINNERS.toMutableList()
            if (isAdmin) {
                // Placeholder entry that shows the "add winner" tile
                winnerList.add(
                    0,
                    Winners("0", "", "", "", "")
                )
            }

            // The flag goes in before submitList so the first bind of each winner already knows
            // whether to show the remove button.
            adapter.setIsAdmin(isAdmin)
            adapter.submitList(winnerList)
        }
    }

    fun setIsAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    companion object {
        /**
         * [DiffUtil] to calculate changes
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<XscData>() {
            override fun areItemsTheSame(oldItem: XscData, newItem: XscData): Boolean {
                return oldItem.TOURNAMENT_AWARD_ID == newItem.TOURNAMENT_AWARD_ID
            }

            override fun areContentsTheSame(oldItem: XscData, newItem: XscData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
