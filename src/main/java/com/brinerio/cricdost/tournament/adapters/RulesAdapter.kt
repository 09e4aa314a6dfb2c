/*
 * Lists tournament rules, each row with a checkbox naming the rule and a switch for its match
 * option. Toggles are only reported to an OnItemInteractionListener as a position and a boolean.
 * The items themselves are not modified here.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.tournament.data.RuleData
import com.brinerio.cricdost.tournament.databinding.RowTournamentRulesBinding

class RulesAdapter : ListAdapter<RuleData.XscData, RulesAdapter.ViewHolder>(DiffCallback) {

    /**
     * Has no default: setListener must run before any checkbox or switch changes state, or reading
     * this property throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: OnItemInteractionListener

    inner class ViewHolder(val binding: RowTournamentRulesBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.chkRules.setOnCheckedChangeListener { view, isChecked ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                mListener.setItemSelected(absoluteAdapterPosition, isChecked)
            }

            binding.switchRuleOption.setOnCheckedChangeListener { view, isChecked ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener

                mListener.setRuleEnable(absoluteAdapterPosition, isChecked)
            }
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<RuleData.XscData>() {
            // Rows are matched by RULE_ID and rebound when any other field differs.
            override fun areItemsTheSame(oldItem: RuleData.XscData, newItem: RuleData.XscData): Boolean {
                return oldItem.RULE_ID == newItem.RULE_ID
            }

            override fun areContentsTheSame(oldItem: RuleData.XscData, newItem: RuleData.XscData): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTournamentRulesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.chkRules.text=item.RULE
        // Assigning isChecked fires the listeners set in init whenever it differs from the
        // recycled view's current state, so the listener also hears bound values, not only taps.
        holder.binding.chkRules.isChecked=item.isSelected
        // The switch is on only for "Yes" in any letter case, for example "yes" or "YES"; any
        // other value leaves it off.
        holder.binding.switchRuleOption.isChecked=item.selectedMatchRuleOption.equals("Yes",true)

    }

    interface OnItemInteractionListener {

        fun setItemSelected(position: Int, isSelected: Boolean)
        fun setRuleEnable(position: Int, isEnable: Boolean)


    }

    fun setListener(mListener: OnItemInteractionListener) {
        this.mListener = mListener
    }


}
