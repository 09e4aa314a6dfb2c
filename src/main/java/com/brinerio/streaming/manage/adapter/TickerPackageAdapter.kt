/*
 * Lists ticker subscription packages with title, description, a struck-through original price, the
 * offer price and the package limit. A radio button on each row mirrors the model's selected flag.
 * Row taps go to OnItemSelectedListener with the tapped position, and the adapter itself never
 * changes the selection.
 */
package com.brinerio.streaming.manage.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.databinding.TickerSubscriptionItemBinding
import com.brinerio.streaming.manage.data.TickerModel

class TickerPackageAdapter(private val context: Context,tickerModelList: List<TickerModel>,private val mListener: OnItemSelectedListener) :
    RecyclerView.Adapter<TickerPackageAdapter.ViewHolder>() {
    /**
     * Starts as an empty ArrayList. The init block at the end of the class runs after this
     * initializer and replaces it with the constructor's list, which is assigned by reference.
     */
    private var tickerModelList: List<TickerModel> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ui = TickerSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(ui)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = tickerModelList[position]
        holder.title!!.text = model.title
        holder.description!!.text = model.description
        // The text is currencySymbol, a space, then the price exactly as the model holds it.
        holder.originalPrice!!.text = Utils.currencySymbol + " " + model.originalPrice
        // OR-ing the flag keeps the view's other paint flags. Binding the same recycled holder
        // again leaves the strike-through set just once.
        holder.originalPrice!!.paintFlags = holder.originalPrice!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.offerPrice!!.text = Utils.currencySymbol + " " + model.offerPrice
        holder.tickerCount!!.text = model.packageLimit
        holder.radioButton!!.isChecked = model.selected
    }

    override fun getItemCount(): Int {
        return tickerModelList.size
    }

    inner class ViewHolder(ui: TickerSubscriptionItemBinding) :
        RecyclerView.ViewHolder(ui.root), View.OnClickListener {
        /**
         * These are null only until the init block below fills them from the binding.
         * onBindViewHolder relies on that with !!.
         */
        var radioButton: RadioButton? = null
        var title: TextView? = null
        var description: TextView? = null
        var originalPrice: TextView? = null
        var offerPrice: TextView? = null
        var tickerCount: TextView? = null

        override fun onClick(v: View) {
            // A negative position means the holder no longer maps to an item, so the tap is
            // ignored.
            if (adapterPosition >= 0) {
                mListener.onItemSelected(adapterPosition)
            }
        }

        init {
            itemView.setOnClickListener(this)
            radioButton = ui.radioButton
            title = ui.title
            description = ui.description
            originalPrice = ui.originalPrice
            offerPrice = ui.offerPrice
            tickerCount = ui.tickerCount
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(pos: Int)
    }

    init {
            this.tickerModelList = tickerModelList

    }
}
