/*
 * Media file record in which only medialUrl and mediaFilePath can be reassigned.
 */
package com.brinerio.match.data

data class MediaImageFile(
    var medialUrl: String? = "",
    val mediaId: Int = 0,
    val mediaType: String? = "",
    val mediaFileUri: String? = "",
    var mediaFilePath: String? = ""
)
