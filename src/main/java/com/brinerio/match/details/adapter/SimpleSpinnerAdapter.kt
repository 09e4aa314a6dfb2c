/*
 * Adapts a list of KeyValueData for a spinner and shows each item's valueData in both the closed
 * spinner and the drop-down. The closed view reuses convertView when one is given, while each
 * drop-down row is inflated anew.
 */
package com.brinerio.match.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.brinerio.match.R
import com.brinerio.match.data.KeyValueData
import com.brinerio.match.databinding.LayoutCustomSpinnerCommBinding
import com.brinerio.match.databinding.RowCustomSpinnerBinding

/**
 * spinnerList is the same list handed to ArrayAdapter, and both overrides read items from it
 * directly by position.
 */
class SimpleSpinnerAdapter(
    context: Context, resource: Int,
    private val spinnerList: MutableList<KeyValueData>
) :
    ArrayAdapter<KeyValueData>(context, resource, spinnerList) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as is, and only its text is replaced below.
        val view = convertView ?: LayoutCustomSpinnerCommBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            parent, false
        ).root
        val currentItem = spinnerList[position]
        val textView =
            view.findViewById<TextView>(R.id.txt_content)
        textView.text = currentItem.valueData
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call, so drop-down rows never reuse convertView.
        val binding = RowCustomSpinnerBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            parent,
            false
        )
        val view = binding.root
        binding.txtContent.text = spinnerList[position].valueData
        return view
    }
}
