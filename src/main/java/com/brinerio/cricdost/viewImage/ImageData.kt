/*
 * Parcelable image entry holding an id, an optional remote URL and an optional local Uri.
 */
package com.brinerio.cricdost.viewImage

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageData(
    val imageId: String = "0",
    val imageUrl: String? = "",
    val imageUri: Uri? = null
) : Parcelable
