/*
 * Turns a coordinate into a city name with a Geocoder in the device locale, returning the first
 * match's locality or an empty string when none is found.
 */
package com.brinerio.cricdost.gmappick

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.io.IOException
import java.util.Locale

object UtilLocation {
    @Throws(IOException::class)
    fun getLatLngCityName(context: Context, latitude: Double, longitude: Double): String {
        val geocoder: Geocoder = Geocoder(context, Locale.getDefault())
        // Asks for at most one result and treats a null answer as no match; Geocoder I/O failures
        // reach the caller as IOException.
        val addresses: List<Address> = geocoder.getFromLocation(
                latitude,
                longitude,
                1) ?: emptyList()
        var cityName = ""
        if (addresses.isNotEmpty()) {
            val address: String =
                addresses[0].getAddressLine(0)
            cityName= addresses[0].locality ?: ""
        }
        return cityName
    }
}
