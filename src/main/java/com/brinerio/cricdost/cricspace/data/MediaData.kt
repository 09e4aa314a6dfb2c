/*
 * Holds details of one media item: its URL, id, type, file URI and file path.
 */
package com.brinerio.cricdost.cricspace.data

data class MediaData(var medialUrl : String? = "",
                     val mediaId  : Int = 0,
                     val mediaType : String? = "",
                     val mediaFileUri : String? = "",
                     var mediaFilePath : String? = "")
