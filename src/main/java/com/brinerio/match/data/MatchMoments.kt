/*
 * Holds a match's moment images, each with upload and removal details, and a flag saying whether
 * more may be added.
 */
package com.brinerio.match.data

data class MatchMoments(
        val CAN_ADD: Boolean,
        val MOMENTS: ArrayList<Moment>
) {
    data class Moment(
            val MOMENT_ID: Int = 0,
            val IMAGE_URL: String = "",
            val MATCH_ID: Int = 0,
            val UPLOADED_BY: Int = 0,
            val CAN_REMOVE: Int = 0,
            val THUMB_IMAGE_URL: String = "",
            val CAN_ADD: Int = 1
    )
}
