/*
 * Lists a tournament's rules in a RecyclerView, diffed by RULE_ID for identity and by the model's
 * equals for content. Binding chooses the row text and which one of two status icons is visible.
 * Rows have no click handling.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.tournament.databinding.RowTournRulesBinding

class TournamentRuleAdapter : ListAdapter<TournamentInfoData.XscData.Rules, TournamentRuleAdapter.ViewHolder>(DiffCallback)  {
    companion object {

        private val DiffCallback = object : DiffUtil.ItemCallback<TournamentInfoData.XscData.Rules>() {
            override fun areItemsTheSame(
                oldItem: TournamentInfoData.XscData.Rules,
                newItem: TournamentInfoData.XscData.Rules
            ): Boolean {
                return oldItem.RULE_ID == newItem.RULE_ID
            }

            override fun areContentsTheSame(
                oldItem: TournamentInfoData.XscData.Rules,
                newItem: TournamentInfoData.XscData.Rules
            ): Boolean {
                return oldItem == newItem
            }

        }
    }


    inner class ViewHolder internal constructor(val binding: RowTournRulesBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTournRulesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Custom rules show their ADDL_INFO text, while standard rules show RULE.
        if(item.IS_CUSTOM_RULE)
        {
            holder.binding.ruleName.setText(item.ADDL_INFO)
        }
        else
            holder.binding.ruleName.setText(item.RULE)
        // Custom rules always count as applied. For other rules RULE_OPTION is compared ignoring
        // case, so "YES" or "yes" shows the applied icon and "No" or any other value shows the
        // not-applied one.
        if(item.RULE_OPTION.equals(other = "Yes", ignoreCase = true) || item.IS_CUSTOM_RULE ) {
            // Both icons are set on every bind, so a recycled row never shows both icons or
            // neither.
            holder.binding.imgRuleApplied.visibility = View.VISIBLE
            holder.binding.imgRuleNotApplied.visibility = View.GONE
        }
        else
        {
            holder.binding.imgRuleApplied.visibility = View.GONE
            holder.binding.imgRuleNotApplied.visibility = View.VISIBLE
        }
    }

}
