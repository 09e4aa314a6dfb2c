/*
 * Holds one nearby team's fields; isLoading has no default, so every caller must pass it.
 */
package com.brinerio.cricdost.cricspace.room

data class NearByTeam(
    val ADDRESS: String,
    val ADDRESS_ID: String,
    val DISTANCE: String,
    val IMAGE_URL: String?,
    val TEAM_ID: String,
    val TEAM_NAME: String,
    var isLoading: Boolean,
    )
