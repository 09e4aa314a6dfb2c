/*
 * Holds one stream entry for a match, tied to it by its match code and match id.
 */
package com.brinerio.cricdost.cricspace.room

/**
 * Only MATCH_CODE and MATCH_ID are non-null; ID is mutable and defaults to 0.
 */
data class LiveStreaming(
    var ID: Int = 0,
    val CATEGORY_TYPE: String?,
    val CITY: String? = "",
    val DATE: String? = "",
    val GROUND_NAME: String? = "",
    val MATCH_CODE: String,
    val MATCH_ID: String,
    val STREAM_ID: String? = "",
    val STREAM_STATUS: String? = "",
    val STREAM_URL: String? = "",
    val TIME: String? = "",
    val TITLE: String? = "",
    val USER_STREAMING: String? = "",
    val YOUTUBE_STREAMING: String? = ""
)
