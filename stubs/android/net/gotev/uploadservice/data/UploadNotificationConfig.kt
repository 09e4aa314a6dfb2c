/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): the notification settings that an
 * upload request carries, as the app builds them.
 */
package net.gotev.uploadservice.data

import android.app.PendingIntent
import android.graphics.Bitmap

data class UploadNotificationAction(val icon: Int, val title: CharSequence, val intent: PendingIntent)

data class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val iconResourceID: Int,
    val iconColorInt: Int,
    val largeIcon: Bitmap?,
    val clickIntent: PendingIntent?,
    val actions: ArrayList<UploadNotificationAction>,
    val clearOnAction: Boolean,
    val autoClear: Boolean,
    val onDismissed: PendingIntent?
)

data class UploadNotificationConfig(
    val notificationChannelId: String,
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig
)
