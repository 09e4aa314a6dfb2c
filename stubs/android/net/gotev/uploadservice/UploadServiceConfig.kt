/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): only the members the app calls.
 * Uploads are sent from this machine to the app's endpoint.
 */
package net.gotev.uploadservice

import android.app.Application

object UploadServiceConfig {
    lateinit var context: Application
        private set
    var defaultNotificationChannel: String? = null
        private set
    var isDebug = false
        private set

    /** Remembers the application and the notification channel that uploads report on. */
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.context = context
        this.defaultNotificationChannel = defaultNotificationChannel
        this.isDebug = debug
    }
}
