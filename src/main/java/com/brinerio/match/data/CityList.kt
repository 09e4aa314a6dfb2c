/*
 * Holds a city list under XSCData, with fields defaulting to empty strings.
 */
package com.brinerio.match.data

import java.util.ArrayList

data class CityList(
    val XSCData: ArrayList<City>
) {
    data class City(
        val CITY_ID: String = "",
        val CITY_NAME: String = ""
    )
}
