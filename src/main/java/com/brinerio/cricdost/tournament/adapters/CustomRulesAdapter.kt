/*
 * Shows tournament rules as a list in which each rule row has a checkbox, while the row with
 * RULE_ID 0 offers a text field and button for adding a custom rule. Row actions go out through
 * the OnItemClickListener given to setListener. Because that field is lateinit, setListener must
 * be called before any row is clicked. The adapter itself never changes its list, so rows change
 * only when a new list is submitted.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.data.TournamentInfoData.XscData.Rules
import com.brinerio.cricdost.tournament.databinding.RowTournamentCustomRulesBinding

class CustomRulesAdapter :
    ListAdapter<Rules, CustomRulesAdapter.ViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback: DiffUtil.ItemCallback<Rules> =
            object : DiffUtil.ItemCallback<Rules>() {
                override fun areItemsTheSame(
                    oldItem: Rules,
                    newItem: Rules
                ): Boolean {
                    // Rows are matched by RULE_ID, so an edited rule with the same id is rebound
                    // in place; areContentsTheSame then compares the whole item.
                    return oldItem.RULE_ID == newItem.RULE_ID
                }

                override fun areContentsTheSame(
                    oldItem: Rules,
                    newItem: Rules
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Reading this before setListener has run throws UninitializedPropertyAccessException, so a
     * click before that point would crash.
     */
    lateinit var mListener: OnItemClickListener


    interface OnItemClickListener {
        fun addCustomRule(ruleName: String)
        fun removeRule(position: Int)
    }

    /**
     * Inner so the click handlers can reach mListener; the listeners are attached once per holder
     * here rather than on every bind.
     */
    inner class ViewHolder(val binding: RowTournamentCustomRulesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {

            binding.addCustomRule.setOnClickListener {
                // Sends the typed text to the listener, even when it is empty, then clears the
                // field.
                mListener.addCustomRule(binding.edtTmRules.text.toString())
                binding.edtTmRules.setText("")
            }

            binding.chkRules.setOnCheckedChangeListener { _, status ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                // Only unchecking calls removeRule, passing the holder's current adapter position.
                // Checking a box does nothing, and a holder no longer in the adapter is skipped by
                // the guard above.
                if (!status) {
                    mListener.removeRule(absoluteAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTournamentCustomRulesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val ruleId = item.RULE_ID

        //rule id 0 is the row for adding a custom rule
        if (ruleId == 0) {
            // RULE_ID 0 marks the add row: the checkbox is hidden and the add button and underline
            // are shown. Other rows get the reverse, and both cases are set on each bind because
            // holders are recycled.
            holder.binding.chkRules.visibility = View.GONE
            holder.binding.addCustomRule.visibility = View.VISIBLE
            holder.binding.layoutUnderLine.visibility = View.VISIBLE
        } else {
            holder.binding.chkRules.visibility = View.VISIBLE
            holder.binding.addCustomRule.visibility = View.GONE
            holder.binding.layoutUnderLine.visibility = View.GONE

            //set state of rule
            holder.binding.chkRules.isChecked = item.isSelected
        }

        //set rule name
        if (item.ADDL_INFO.isNotEmpty()) {
            // The typed field is cleared in both branches, so a recycled add row never shows
            // leftover text; an empty ADDL_INFO leaves the checkbox label blank.
            holder.binding.chkRules.text = item.ADDL_INFO
            holder.binding.edtTmRules.setText("")
        } else {
            holder.binding.chkRules.text = ""
            holder.binding.edtTmRules.setText("")
        }
    }

    fun setListener(mListener: OnItemClickListener) {
        this.mListener = mListener
    }
}
