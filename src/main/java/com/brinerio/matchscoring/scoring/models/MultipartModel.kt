/*
 * Carries one upload item: a bitmap with its URL path and two type strings. mediaId is set only by
 * the five-argument constructor and is otherwise 0, and filePath starts empty.
 */
package com.brinerio.matchscoring.scoring.models

import android.graphics.Bitmap

class MultipartModel(val urlPath: String, val imageBitMap: Bitmap, val showType: String, val fileType: String) {

    var mediaId: Int = 0
    var filePath: String = ""

    constructor(
        urlPath: String,
        imageBitMap: Bitmap,
        showType: String,
        fileType: String,
        mediaId: Int
    ) : this(urlPath, imageBitMap, showType, fileType) {
        this.mediaId = mediaId
    }

}
