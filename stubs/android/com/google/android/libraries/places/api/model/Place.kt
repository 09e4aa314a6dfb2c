/*
 * Stand-in for the Places SDK's Place: only the fields that were asked for are set.
 */
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class Place(
    val id: String?, val name: String?, val latLng: LatLng?, val addressComponents: AddressComponents? = null
) : Parcelable {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS_COMPONENTS }
}

/** A place's address parts, such as its locality, each with the types that name what it is. */
@Parcelize
data class AddressComponents(private val components: List<AddressComponent>) : Parcelable {
    fun asList(): List<AddressComponent> = components
}

@Parcelize
data class AddressComponent(val name: String, val types: List<String>) : Parcelable
