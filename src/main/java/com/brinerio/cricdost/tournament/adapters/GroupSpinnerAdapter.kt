/*
 * Feeds a list of groups to a spinner, using each group's NAME as both the item and the row text.
 * Rows are inflated once and reused through a holder kept in the view's tag.
 */
package com.brinerio.cricdost.tournament.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.GroupData

class GroupSpinnerAdapter(val context: Context, private val groupList: List<GroupData.XscData>) :
    BaseAdapter() {

    private val inflater: LayoutInflater =
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun getCount(): Int {
        return groupList.size
    }


    /**
     * Returns the name, not the GroupData.XscData object, so callers get a String from the
     * selected item.
     */
    override fun getItem(position: Int): String {
        return groupList[position].NAME
    }

    /**
     * IDs are just positions, so they do not stay with a group when the list changes.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ItemHolder
        // A recycled row already carries its holder in the tag, which avoids another findViewById.
        if (convertView == null) {
            view = inflater.inflate(
                R.layout.layout_row_custom_spinner_filter,
                parent,
                false
            )
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        holder.label.text = groupList[position].NAME
        return view
    }

    private class ItemHolder(row: View?) {
        val label: TextView

        init {
            label = row?.findViewById<View>(R.id.txt_content) as TextView
        }
    }


}
