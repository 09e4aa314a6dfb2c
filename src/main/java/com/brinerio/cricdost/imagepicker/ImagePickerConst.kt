/*
 * Shared intent extra keys, crop type codes and mode strings. Callers must pass these exact
 * values, because the activity compares them by equality.
 */
package com.brinerio.cricdost.imagepicker

object ImagePickerConst {
    //Crop type
    const val cropTypeNone = 0
    const val cropTypeSquare = 1
    const val cropTypeRect = 2
    const val count = "COUNT"
    const val preSelectedUrls = "PRE_SELECTED_URLS"
    const val cropType = "CROP_TYPE"
    const val pictureArrayList = "PICTURES"
    const val mode = "MODE"
    const val modeAll = " ALL"
    const val modePicture = "IMAGE"
    const val modeVideo = "VIDEO"

}
