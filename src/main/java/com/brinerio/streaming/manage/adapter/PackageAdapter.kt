/*
 * Renders score ticker Packages as price cards and lets the user pick one by tapping. Selection
 * lives in each item's mutable isSelected flag. A click clears the flag on the row stored in
 * previousSelectionPos, sets it on the tapped row and asks RecyclerView to rebind both, then
 * passes the tapped item to the onClick lambda. onBindViewHolder reads isSelected to choose the
 * card tints and the select label, and DiffUtilClass matches items by PACKAGE_ID when a new list
 * is submitted. Colors are resolved through DataStoreUtil.context rather than the view's own
 * context.
 */
package com.brinerio.streaming.manage.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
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
import com.brinerio.streaming.databinding.RowTickerPackageBinding
import com.brinerio.streaming.manage.data.ScoreTickerPackageData.XscData.Packages

class PackageAdapter(
    private val onClick: (item: Packages) -> Unit
) : ListAdapter<Packages, PackageAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * Position of the row last marked selected. It starts at 0, so the first click clears the flag
     * on the first item before selecting the tapped one.
     */
    var previousSelectionPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTickerPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            title.text = item.TITLE
            description.text = item.DESCRIPTION
            count.text = item.PACKAGE_LIMIT
            originalPrice.text = "${Utils.currencySymbol}${item.ORIGINAL_PRICE}"
            // With an offer price, the original price is struck through and the offer is shown.
            // For example, ORIGINAL_PRICE 500 and OFFER_PRICE 350 show a crossed-out 500 next to
            // 350, each with the currency symbol. Without an offer price, the original label is
            // hidden (INVISIBLE keeps its space) and offerPrice shows the original price instead.
            if (item.OFFER_PRICE.isNotBlank()) {
                originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                originalPrice.visibility = View.VISIBLE
                offerPrice.text = "${Utils.currencySymbol}${item.OFFER_PRICE}"
            } else {
                originalPrice.visibility = View.INVISIBLE
                offerPrice.text = "${Utils.currencySymbol}${item.ORIGINAL_PRICE}"
            }
            // Labels count from 1, so position 0 reads "Package 1".
            packageIndex.text = "Package ${position+1}"
            // Both branches set every tint and the label visibility, because a recycled holder
            // would otherwise keep the previous row's styling.
            if (item.isSelected) {
                cardView.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(
                        DataStoreUtil.context, R.color.colorSecondarySemiTransparent))
                offerPrice.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                    DataStoreUtil.context, R.color.colorSecondary))
                countLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                    DataStoreUtil.context, R.color.colorSecondary))
                borderLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                    DataStoreUtil.context, R.color.colorSecondary))
                selectLabel.visibility = View.VISIBLE
            } else {
                cardView.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(
                        DataStoreUtil.context, R.color.card_background_color))
                offerPrice.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                    DataStoreUtil.context, R.color.text_color_label))
                countLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                    DataStoreUtil.context, R.color.text_color_label))
                borderLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                    DataStoreUtil.context, R.color.white))
                selectLabel.visibility = View.INVISIBLE
            }
        }
    }

    inner class ViewHolder(val binding: RowTickerPackageBinding,
                           val onClick: (item: Packages) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // RecyclerView.NO_POSITION is returned while the holder is not bound to a position.
            // Such clicks are ignored.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION)
                return

            // Tapping a card that is already selected skips the state change but still reaches the
            // onClick call below.
            if (getItem(absoluteAdapterPosition).isSelected.not()) {
                if (previousSelectionPos >= 0) {
                    // The flag is cleared in place on the stored item, and notifyItemChanged
                    // rebinds that row so its tint reverts.
                    getItem(previousSelectionPos).isSelected = false
                    notifyItemChanged(previousSelectionPos)
                }
                getItem(absoluteAdapterPosition).isSelected = true
                previousSelectionPos = absoluteAdapterPosition
                notifyItemChanged(absoluteAdapterPosition)
            }
            // The callback runs on every click that has a valid position, whether or not the
            // selection changed.
            onClick(getItem(absoluteAdapterPosition))
        }
    }

    private class DiffUtilClass : DiffUtil.ItemCallback<Packages>() {
        /**
         * Rows are identified by PACKAGE_ID, and their contents are compared with ==, which uses
         * the equals method of Packages.
         */
        override fun areItemsTheSame(oldItem: Packages, newItem: Packages): Boolean =
            oldItem.PACKAGE_ID == newItem.PACKAGE_ID

        override fun areContentsTheSame(oldItem: Packages, newItem: Packages): Boolean =
            oldItem == newItem
    }
}
