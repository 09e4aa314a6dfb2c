/*
 * Holds grounds under XSCData, each with text details and latitude and longitude doubles that
 * default to 0.0.
 */
package com.brinerio.match.data

import java.util.ArrayList

data class GroundList(
    val XSCData: ArrayList<Ground>
) {
    data class Ground(
        val GROUND_ID: String = "",
        val NAME: String = "",
        val ADDRESS: String = "",
        val CITY: String = "",
        val LATITUDE: Double = 0.0,
        val LONGITUDE: Double = 0.0,
    )
}
