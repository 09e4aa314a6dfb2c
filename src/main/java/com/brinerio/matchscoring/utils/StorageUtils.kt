package com.brinerio.matchscoring.utils

import android.net.Uri

/**
 * Tells which document provider a picked content Uri comes from, by its authority.
 */
object StorageUtils {
    fun isExternalStorageDocument(uri: Uri) = "com.android.externalstorage.documents" == uri.authority

    fun isDownloadsDocument(uri: Uri) = "com.android.providers.downloads.documents" == uri.authority

    fun isMediaDocument(uri: Uri) = "com.android.providers.media.documents" == uri.authority

    fun isGooglePhotosUri(uri: Uri) = "com.google.android.apps.photos.content" == uri.authority
}
