/*
 * Passes an ImageView, URL and fallback drawable to Utils.loadImage, swapping a null or blank URL
 * for an empty string, and prints any exception instead of throwing it.
 */
package com.brinerio.matchscoring.utils

import android.widget.ImageView
import com.brinerio.cricdost.utils.Utils

object CommonHelper {
    fun loadImageGlide(
        imageView: ImageView,
        url: String?,
        defaultDrawable: Int
    ) {
        try {
            var isEmptyUrl = false
            // The trim predicate drops spaces and control characters, so a URL of three spaces
            // counts as empty.
            if (url == null || url.trim { it <= ' ' }.isEmpty()) {
                isEmptyUrl = true
            }

            Utils.loadImage(
                imageView,
                if (isEmptyUrl) "" else url,
                defaultDrawable
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
