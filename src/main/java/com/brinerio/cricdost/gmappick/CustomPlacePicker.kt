/*
 * Mutable record of one place or ground, read by both list adapters; every field has a default, so
 * callers can set only some fields.
 */
package com.brinerio.cricdost.gmappick

data class CustomPlacePicker(
    var placeLocation: String = "",
    var placeId: String = "",
    var groundCity: String = "",
    var groundAddress:String = "",
    var groundName:String = "",
    var groundId: String ="",
    var groundDistance: String = "",
    var latitude : Double =0.0,
    var longitude : Double =0.0
)
