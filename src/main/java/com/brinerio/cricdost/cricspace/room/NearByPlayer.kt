/*
 * Holds one nearby player's fields as strings, plus a mutable loading flag.
 */
package com.brinerio.cricdost.cricspace.room

/**
 * isLoading takes part in equals and hashCode.
 */
data class NearByPlayer(
    val ADDRESS: String,
    val ADDRESS_ID: String,
    val DISTANCE: String,
    val DOB: String,
    val FULL_NAME: String,
    val GENDER: String,
    val IMAGE_URL: String?,
    val LATITUDE: String,
    val LONGITUDE: String,
    val MOBILE_NUMBER: String,
    val PLAYER_ID: String,
    val SKILLS: String,
    val USER_ID: String,
    var isLoading: Boolean = false,

    )
