/*
 * Shows tournament awards in a RecyclerView, each row holding the award name, the amount, an icon
 * and a remove button. Lists are submitted through ListAdapter and diffed by the DiffCallback
 * below, which matches rows by AWARD_ID. The host calls setIsAdmin to choose whether remove
 * buttons show. It must call setListener before any remove tap, because a tap goes straight to
 * mListener.removeAward with the row's position.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.tournament.databinding.RowTournAwardsBinding
import com.brinerio.cricdost.utils.Utils

class TournamentAwardAdapter :
    ListAdapter<TournamentInfoData.XscData.Awards, TournamentAwardAdapter.ViewHolder>(DiffCallback) {

    /**
     * Unset until setListener runs, so a remove tap before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: OnItemClickListener
    interface OnItemClickListener {
        fun removeAward(position:Int)
    }

    /**
     * Read only in onBindViewHolder, so a change made through setIsAdmin appears on each row only
     * when that row is next bound.
     */
    private var isAdmin: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTournAwardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            txtAwardName.setText(item.AWARD_NAME)
            txtCashPrize.setText(item.AMOUNT)

            if(isAdmin){
                removeAward.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the button's space, so rows for non-admins keep
                // the same layout.
                removeAward.visibility = View.INVISIBLE
            }


            val isTrophy = item.IS_TROPHY == "1"
            // AMOUNT must parse as a number or toFloat throws. "0" or a negative value counts as
            // no cash.
            val isAmount = item.AMOUNT.toFloat() > 0.0f

            // The trophy icon takes priority over cash. IS_TROPHY "1" with AMOUNT "500" shows the
            // trophy icon, yet the next block still shows the cash layout with the currency
            // symbol.
            if (isTrophy) {
                imgAward.setImageResource(R.drawable.ic_tourn_trophy)
            } else if (isAmount) {
                imgAward.setImageResource(R.drawable.ic_tourn_award_cash)
            } else {
                // The image is cleared because a recycled holder may still show the icon of an
                // earlier row.
                imgAward.setImageDrawable(null)
            }

            if (isAmount) {
                layoutCash.visibility = View.VISIBLE
                txtCurrency.setText(Utils.getCurrencySymbol())
            } else {
                layoutCash.visibility = View.GONE
            }
        }
    }


    inner class ViewHolder(val binding: RowTournAwardsBinding) :
        RecyclerView.ViewHolder(binding.root),View.OnClickListener {
            init {
                binding.removeAward.setOnClickListener(this)
            }

        override fun onClick(view: View?) {
            // A tap while the item is being removed or rebound has no position and is ignored.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            mListener.removeAward(absoluteAdapterPosition);
        }
    }

    fun setIsAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }
    fun setListener(onItemClickListener: OnItemClickListener) {
        this.mListener = onItemClickListener
    }

    companion object {
        private val DiffCallback =
            object : DiffUtil.ItemCallback<TournamentInfoData.XscData.Awards>() {
                override fun areItemsTheSame(
                    oldItem: TournamentInfoData.XscData.Awards,
                    newItem: TournamentInfoData.XscData.Awards
                ): Boolean {
                    return oldItem.AWARD_ID == newItem.AWARD_ID
                }

                override fun areContentsTheSame(
                    oldItem: TournamentInfoData.XscData.Awards,
                    newItem: TournamentInfoData.XscData.Awards
                ): Boolean =
                    oldItem == newItem
            }
    }
}
