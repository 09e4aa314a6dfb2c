package com.brinerio.cricdost.cricspace

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The file-system path of a picked media Uri: a file Uri's own path, else the MediaStore DATA
 * column, else a copy of its content in the app's cache.
 */
fun getMediaPath(context: Context, uri: Uri): String {
    if (uri.scheme == "file") return uri.path!!
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
    }
    val file = File(context.cacheDir, "media_${System.currentTimeMillis()}")
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.path
}
