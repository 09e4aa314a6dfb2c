/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): the intent that cancels an upload.
 */
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

fun Context.getCancelUploadIntent(uploadId: String): PendingIntent =
    PendingIntent.getBroadcast(
        this, uploadId.hashCode(),
        Intent(MultipartUploadRequest.ACTION_CANCEL).setPackage(packageName).putExtra("uploadId", uploadId),
        PendingIntent.FLAG_IMMUTABLE
    )
