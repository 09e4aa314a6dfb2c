/*
 * Shows ticker templates as a single-choice list whose selection state lives in each item's
 * isSelected flag. onBindViewHolder reads that flag to tint the card and border and to show or
 * hide the selected mark. A row tap moves the flag from the row at previousSelectionPos to the
 * tapped row, asks RecyclerView to rebind both rows, then passes the tapped item's TICKER_ID to
 * the onClick callback given to the constructor.
 */
package com.brinerio.streaming.manage.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.RowTickerTemplateBinding
import com.brinerio.streaming.manage.data.ScoreTickerPackageData

class TickerTemplateAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<ScoreTickerPackageData.XscData.Templates, TickerTemplateAdapter.ViewHolder>(
        DiffUtilClass()
    ) {

    inner class ViewHolder(val binding: RowTickerTemplateBinding, val onClick: (String) -> Unit) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Taps that have no adapter position are ignored. Tapping a row that is already selected
         * skips the state change but still reports its TICKER_ID, so the callback runs on every
         * valid tap.
         */
        override fun onClick(p0: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                if (!getItem(absoluteAdapterPosition).isSelected) {
                    // previousSelectionPos starts at 0, so the first tap on an unselected row
                    // clears the flag on row 0 and rebinds it; only a negative value would skip
                    // this step.
                    if (previousSelectionPos >= 0) {
                        getItem(previousSelectionPos).isSelected = false
                        notifyItemChanged(previousSelectionPos)
                    }
                    getItem(absoluteAdapterPosition).isSelected = true
                    // Remembered so that the next tap can clear this row without scanning the
                    // list.
                    previousSelectionPos = absoluteAdapterPosition
                    notifyItemChanged(absoluteAdapterPosition)
                }
                onClick.invoke(getItem(absoluteAdapterPosition).TICKER_ID)
            }
        }
    }

    /**
     * Index of the row whose flag was last set, shared by every view holder through the outer
     * adapter.
     */
    var previousSelectionPos: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTickerTemplateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onClick = onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(getItem(position)) {
            holder.binding.name.text = this.NAME
            Utils.loadImage(holder.binding.image, this.TICKER_IMAGE, R.drawable.template)
            // Both branches set the card tint, the mark's visibility and the border tint, so a
            // recycled holder never keeps the previous row's selection look.
            if (this.isSelected) {
                holder.binding.cardView.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(DataStoreUtil.context, R.color.colorSecondarySemiTransparent)
                    )
                )
                holder.binding.selected.visibility = View.VISIBLE
                holder.binding.borderLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            DataStoreUtil.context,
                            R.color.colorSecondary
                        )
                    )
                )
            } else {
                holder.binding.cardView.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(DataStoreUtil.context, R.color.card_background_color)
                    )
                )
                holder.binding.selected.visibility = View.GONE
                holder.binding.borderLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            DataStoreUtil.context,
                            R.color.white
                        )
                    )
                )
            }
        }
    }

    private class DiffUtilClass :
        DiffUtil.ItemCallback<ScoreTickerPackageData.XscData.Templates>() {
        override fun areItemsTheSame(
            oldItem: ScoreTickerPackageData.XscData.Templates,
            newItem: ScoreTickerPackageData.XscData.Templates
        ): Boolean {
            // Items with the same TICKER_ID count as the same template, so a changed name or image
            // is shown as an update of that row rather than as a removal and an insertion.
            return oldItem.TICKER_ID == newItem.TICKER_ID
        }

        override fun areContentsTheSame(
            oldItem: ScoreTickerPackageData.XscData.Templates,
            newItem: ScoreTickerPackageData.XscData.Templates
        ): Boolean {
            // Uses equals of Templates to decide whether a matched row must be rebound.
            return oldItem == newItem
        }

    }
}
