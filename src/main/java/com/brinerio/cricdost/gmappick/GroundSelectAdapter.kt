/*
 * RecyclerView adapter that lists grounds and reports the tapped one. Each row shows the name with
 * its city, the address and a distance cut to one decimal. Each ViewHolder registers itself as its
 * row's click listener when it is created. On a click, it looks up the entry at the holder's
 * current adapter position and passes it to the OnPlaceSelectedListener.
 */
package com.brinerio.cricdost.gmappick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.gmappick.databinding.RowGroundListBinding

class GroundSelectAdapter(val placeList: List<CustomPlacePicker>, val mCallBack : OnPlaceSelectedListener)
    : RecyclerView.Adapter<GroundSelectAdapter.ViewHolder>()  {
    interface OnPlaceSelectedListener {
        fun onGroundSelected(placePicker : CustomPlacePicker)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =LayoutInflater.from(parent.context)
            .inflate(R.layout.row_ground_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = placeList[position]
        val placeAddress = currentItem.groundAddress
        val placeName = currentItem.groundName
        val placeCity = currentItem.groundCity
        // The comma separator appears only when a city is present, so a ground named Oval in Leeds
        // shows "Oval, Leeds" and one without a city shows just "Oval".
        val placeCity1 = if (placeCity != "") ", $placeCity" else placeCity
        val distance = currentItem.groundDistance
        holder.binding.groundName.text = "$placeName$placeCity1"
        holder.binding.locationInfo.text = placeAddress
        // Whole part and first decimal digit of the distance only
        val dotIndex = distance.indexOf('.')
        val disText = if (dotIndex >= 0) distance.take(dotIndex + 2) else distance
        // A distance of "3.456" shows as "3.4 km"; a string without a decimal point is shown
        // whole.
        holder.binding.distance.text = "$disText km"
    }

    override fun getItemCount() = placeList.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The binding is made once per inflated row view and reused every time the holder is
         * rebound.
         */
        var binding = RowGroundListBinding.bind(view)

        override fun onClick(v: View?) {
            val position = adapterPosition
            // A negative position (NO_POSITION) means the holder is no longer tied to an item, for
            // example while it is being removed, so such clicks are dropped instead of indexing
            // the list with -1.
            if (position >= 0) {
                val currentItem = placeList[position]
               mCallBack.onGroundSelected(currentItem)
            }
        }

        init {
            binding.root.setOnClickListener(this)
        }
    }
}
