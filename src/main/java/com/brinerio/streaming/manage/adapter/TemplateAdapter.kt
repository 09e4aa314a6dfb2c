/*
 * Binds a fixed list of ticker templates to rows that show a name, an image and a radio button,
 * and reports row taps to the listener by position. The checked state comes only from each model's
 * selected flag at bind time. The adapter never changes selected itself, so the listener has to
 * update the models and notify the adapter before a new choice shows.
 */
package com.brinerio.streaming.manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.databinding.TickerTemplateLayoutBinding
import com.brinerio.streaming.manage.data.TemplateModel

class TemplateAdapter(
    private val context: Context,
    private val templateModelList: List<TemplateModel>,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ui = TickerTemplateLayoutBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(ui)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: TemplateModel = templateModelList[position]
        holder.tickerName.text = model.name
        Utils.loadImage(holder.imageView,model.image)
        if (model.selected) {
            holder.radioButton.isChecked = true
        } else {
            holder.radioButton.isChecked = false
        }
    }

    override fun getItemCount(): Int {
        return templateModelList.size
    }

    inner class ViewHolder(ui: TickerTemplateLayoutBinding) : RecyclerView.ViewHolder(
        ui.root), View.OnClickListener {
        var radioButton: RadioButton
        var tickerName: TextView
        var imageView: ImageView

        init {
            ui.root.setOnClickListener(this)
            radioButton = ui.radioButton
            tickerName = ui.tickerName
            imageView = ui.imageView
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is negative (NO_POSITION) when the holder no longer maps to
            // an item, so such taps are dropped instead of reporting -1.
            if (bindingAdapterPosition >= 0) {
                mListener.onItemClicked(bindingAdapterPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(pos: Int)
    }
}
