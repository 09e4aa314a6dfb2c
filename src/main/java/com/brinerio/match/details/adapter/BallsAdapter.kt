/*
 * Shows one over's balls as chips. Each string is displayed as is and tinted by its value: wicket,
 * four and six get their own tints, and anything else gets a default.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.match.R
import com.brinerio.match.databinding.RowBallsBinding

class BallsAdapter(private val overBalls: ArrayList<String>) : RecyclerView.Adapter<BallsAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: RowBallsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowBallsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val run = overBalls[position]
        holder.binding.txtRuns.text = run
        // Reset to black on every bind, because a recycled holder may still carry the white text
        // set for a wicket. Colours come from DataStoreUtil.context, not the parent's context.
        holder.binding.txtRuns.setTextColor(ContextCompat.getColor(DataStoreUtil.context, R.color.black))
        // "W" matches in any case and switches the text to white on the wicket tint. Only the
        // exact strings "4" and "6" get their tints.
        val runColor = if (run.equals("W", true)) {
            holder.binding.txtRuns.setTextColor(ContextCompat.getColor(DataStoreUtil.context, R.color.white))
            ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_wicket)
        } else {
            when (run) {
                "4" -> ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_four)
                "6" -> ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_six)
                else -> ContextCompat.getColorStateList(DataStoreUtil.context, R.color.color_def_run_bg)
            }
        }
        holder.binding.txtRuns.backgroundTintList = runColor
    }

    override fun getItemCount(): Int = overBalls.size

}
