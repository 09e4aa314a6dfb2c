/*
 * Stand-in for the Places SDK's Place: only the fields that were asked for are set.
 */
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class Place(val id: String?, val name: String?, val latLng: LatLng?) : Parcelable {
    enum class Field { ID, NAME, LAT_LNG }
}
