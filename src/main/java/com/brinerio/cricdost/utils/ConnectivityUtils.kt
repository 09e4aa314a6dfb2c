/*
 * Asks ConnectivityManager for the active network and then for its capabilities to decide whether
 * the device is online.
 */
package com.brinerio.cricdost.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ConnectivityUtils {

    /**
     * True when the active network can reach the internet over Wi-Fi, cellular or ethernet.
     */
    fun hasInternetConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Either step can come back null, for example when the network drops between the two
        // calls, and that counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Decided by transport type alone: any other transport, such as Bluetooth, gives false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
