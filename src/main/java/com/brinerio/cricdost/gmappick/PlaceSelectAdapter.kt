/*
 * RecyclerView adapter that shows each place's location text in a card and reports taps to the
 * listener with the place's id, location and ground name. Each holder makes its card root the
 * click target once, when it is created, and finds the tapped item from bindingAdapterPosition at
 * click time. placeList is a var, so after it is reassigned the rows only refresh once the adapter
 * is notified.
 */
package com.brinerio.cricdost.gmappick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.gmappick.databinding.PlaceSelectCardBinding

class PlaceSelectAdapter(var placeList : List<CustomPlacePicker>, var mCallBack : OnPlaceSelectedListener)
    : RecyclerView.Adapter<PlaceSelectAdapter.ViewHolder>() {
    interface OnPlaceSelectedListener  {
        fun onPlaceSelected(placeId: String, placeLocation : String, placeName: String)
    }

    inner class ViewHolder(var binding : PlaceSelectCardBinding) : RecyclerView.ViewHolder(binding.root),View.OnClickListener {
        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            // NO_POSITION comes up while the item is being removed or a layout is pending;
            // skipping it avoids a bad index.
            if (position != RecyclerView.NO_POSITION) {
                val currentItem = placeList[position]
                mCallBack.onPlaceSelected(currentItem.placeId, currentItem.placeLocation,currentItem.groundName)
            }
        }
        init {
            binding.root.setOnClickListener(this)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PlaceSelectCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = placeList[position]
        holder.binding.locationInfo.text = currentItem.placeLocation
    }
    override fun getItemCount(): Int {
       return placeList.size
    }
}
