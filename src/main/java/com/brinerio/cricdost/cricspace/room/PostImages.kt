/*
 * A parcelable value holding one media item of a post: its file and image type, ids, and the full
 * and thumbnail image URLs and sizes, all as nullable strings.
 */
package com.brinerio.cricdost.cricspace.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostImages(

    val FILE_TYPE: String?,
    val POST_ID: String?,
    val POST_IMAGE_HEIGHT: String?,
    val POST_IMAGE_TYPE: String?,
    val POST_IMAGE_URL: String?,
    val POST_IMAGE_WIDTH: String?,
    val POST_MEDIA_ID: String?,
    val THUMB_IMAGE_HEIGHT: String?,
    val THUMB_IMAGE_URL: String?,
    val THUMB_IMAGE_WIDTH: String?
) : Parcelable
