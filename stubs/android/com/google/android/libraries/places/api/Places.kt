/*
 * Stand-in for Google's Places SDK (com.google.android.libraries.places 2.x/3.x API; the versions
 * served here have another API): only the members the app calls. Place details come from the
 * Places web service at the address the system property cricdost.placesEndpoint names (the
 * backend stand-in on this machine), else from Google's.
 */
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        val key = checkNotNull(apiKey) { "Places must be initialized first." }
        val endpoint = System.getProperty("cricdost.placesEndpoint")
            ?: "https://maps.googleapis.com/maps/api/place/"
        return PlacesClient(endpoint, key)
    }
}
