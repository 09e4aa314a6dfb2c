/*
 * Shows a list of awards in which each row lets the user tick the award, type a prize amount and
 * switch a trophy on or off. Each edit is written straight into the XscData item held by the
 * ListAdapter, so the list from currentList carries the user's choices. Only trophy taps ask for
 * the row to be redrawn. When a new list is submitted, rows are matched by AWARD_ID.
 */
package com.brinerio.cricdost.tournament.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.data.AwardsData
import com.brinerio.cricdost.tournament.databinding.RowTournamentAwardsBinding
import com.brinerio.cricdost.utils.Utils

/**
 * Adapter to show tournament awards list
 *
 */

class AwardsAdapter : ListAdapter<AwardsData.XscData, AwardsAdapter.ViewHolder>(DiffCallback) {


    // View Holder Class
    inner class ViewHolder(val binding: RowTournamentAwardsBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * Listeners are attached once per holder rather than on every bind. They find the item
         * through absoluteAdapterPosition when the event fires, so a recycled holder edits the row
         * it currently shows.
         */
        init {
            binding.noTrophyImg.setOnClickListener(this)
            binding.trophyImg.setOnClickListener(this)
            binding.awardCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                getItem(absoluteAdapterPosition).isSelected = isChecked
            }
            binding.prizeAmount.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    getItem(absoluteAdapterPosition).awardAmount = text.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        /**
         * The two trophy images act as one toggle. Tapping the empty one sets hasTrophy true, and
         * notifyItemChanged rebinds the row, which then shows trophyImg and hides noTrophyImg.
         * Tapping trophyImg does the reverse.
         */
        override fun onClick(view: View) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            when (view) {
                binding.noTrophyImg -> {
                    getItem(absoluteAdapterPosition).hasTrophy = true
                    notifyItemChanged(absoluteAdapterPosition)

                }

                binding.trophyImg -> {
                    getItem(absoluteAdapterPosition).hasTrophy = false
                    notifyItemChanged(absoluteAdapterPosition)
                }

            }
        }
    }

    /*
 * Define Diff Util Callback
 */
    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<AwardsData.XscData>() {
            override fun areItemsTheSame(
                oldItem: AwardsData.XscData,
                newItem: AwardsData.XscData
            ): Boolean {
                // Two rows count as the same award when AWARD_ID matches, even if their other
                // fields differ.
                return oldItem.AWARD_ID == newItem.AWARD_ID
            }

            override fun areContentsTheSame(
                oldItem: AwardsData.XscData,
                newItem: AwardsData.XscData
            ): Boolean {
                // Relies on XscData equality to decide whether a matched row must be bound again.
                return oldItem == newItem
            }
        }
    }

    /*
    * Create View Holder
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTournamentAwardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /*
    * Bind view Holder item
    * */

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)

        holder.binding.awardCheckbox.isChecked = item.isSelected
        holder.binding.txtAwardName.text = item.AWARD_NAME

        //Set currency symbol and award amount
        holder.binding.currencySymbol.text = Utils.getCurrencySymbol()
        // Setting this text fires the TextWatcher added in init, which writes the same text back
        // into awardAmount.
        holder.binding.prizeAmount.setText(item.awardAmount)

        //Set trophy images on items as selected or not
        if (item.hasTrophy) {
            holder.binding.trophyImg.visibility = View.VISIBLE
            holder.binding.noTrophyImg.visibility = View.GONE
        } else {
            holder.binding.trophyImg.visibility = View.GONE
            holder.binding.noTrophyImg.visibility = View.VISIBLE
        }

    }


}
