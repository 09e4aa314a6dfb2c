/*
 * Models a sponsor response: a status code and message wrap a list of sponsors, each tied to a
 * tournament id and holding a list of images, and every image field has a default so an image
 * entry can be built empty.
 */
package com.brinerio.cricdost.tournament.data

data class SponsorData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val IMAGE_URL: List<ImageUrl>,
        val SPONSOR_ID: String,
        val TITLE: String,
        val TOURNAMENT_ID: String
    ) {
        data class ImageUrl(
            val IMAGE_HEIGHT: String = "",
            val IMAGE_ID: String = "",
            val IMAGE_URL: String = "",
            val IMAGE_WIDTH: String = "",
            val SPONSOR_IMAGE_TITLE: String = "",
            val WEBSITE_URL: String? = "",
            var isAddSponsor: Boolean = false
        )
    }
}
