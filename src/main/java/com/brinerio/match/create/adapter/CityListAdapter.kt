/*
 * Feeds cities that the caller owns to a view that filters through Filterable. getCount and
 * getItem read mCityList directly, so ArrayAdapter's own storage, which nothing fills, is
 * bypassed. The filter never narrows the list. It only tells the view to redraw or drop its
 * suggestions, so changes made through the caller's reference to the list appear on the next
 * filter.
 */
package com.brinerio.match.create.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.brinerio.match.data.CityList

/**
 * The cities that the server found for the typed text, shown by CITY_NAME; as GroundListAdapter,
 * the server has already filtered them.
 */
class CityListAdapter(
    context: Context,
    resource: Int,
    private val mCityList: ArrayList<CityList.City>
) : ArrayAdapter<String>(context, resource), Filterable {
    /**
     * Taken from mCityList, not from super, whose list stays empty.
     */
    override fun getCount(): Int {
        return mCityList.size
    }

    /**
     * A position at or beyond the list's size throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): String? {
        return mCityList[position].CITY_NAME
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null constraint, as for cleared text, leaves count at 0, whatever the list holds.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                constraint?.let {
                    results.values = mCityList
                    results.count = mCityList.size
                }
                return results
            }

            /**
             * For example, three cities and typed text give count 3 and a redraw. A null
             * constraint, or an empty list, gives count 0, and invalidating hides the suggestions.
             */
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
