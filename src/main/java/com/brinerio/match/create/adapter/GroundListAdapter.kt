/*
 * Backs a dropdown of ground names. The parent ArrayAdapter is given no items, so the row count
 * and row text come from the supplied ground list instead. The custom filter only decides whether
 * the view is refreshed or invalidated.
 */
package com.brinerio.match.create.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.brinerio.match.data.GroundList

class GroundListAdapter(
    context: Context,
    resource: Int,
    private val mGroundList: ArrayList<GroundList.Ground>
) : ArrayAdapter<String>(context, resource), Filterable {
    override fun getCount(): Int {
        return mGroundList.size
    }

    override fun getItem(position: Int): String? {
        return mGroundList[position].NAME
    }

    /**
     * Returns the whole Ground object for a chosen row, because getItem gives back only its NAME
     * text.
     */
    fun getGround(position: Int): GroundList.Ground {
        return mGroundList[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The constraint text is never compared, so any non-null constraint returns the full
             * list. A null constraint leaves count at 0, which invalidates the list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                constraint?.let {
                    results.values = mGroundList
                    results.count = mGroundList.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
