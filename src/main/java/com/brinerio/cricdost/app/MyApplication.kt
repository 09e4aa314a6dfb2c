package com.brinerio.cricdost.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch
import net.gotev.uploadservice.UploadServiceConfig

/**
 * Shared by the channel and the upload service, so both must stay the same string.
 */
const val notificationChannelID = "CricDostUpload"


class MyApplication : Application() {
    companion object {
        lateinit var instance: MyApplication
            private set
    }

    /** Whether the device is online; the scoring screen's network receiver keeps it current. */
    var isConnected = true

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the steps below and later callers can reach it. Reading it before
        // onCreate throws.
        instance = this


        // A run on this machine points Branch's link service at the backend stand-in
        System.getProperty("cricdost.branchApiUrl")?.let { Branch.setAPIUrl(it) }
        Branch.getAutoInstance(this)

        // Firebase (Remote Config) from the app's google_app_id settings
        FirebaseApp.initializeApp(this)

        // The channel exists before UploadServiceConfig names it as its default.
        createNotificationChannel()

        UploadServiceConfig.initialize(
            context = this,
            defaultNotificationChannel = notificationChannelID,
            debug = false
        )

        SharedPrefUtils.init(this)
    }

    private fun createNotificationChannel(){
        // Channels exist only from API 26. Older versions post notifications without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelID,
                "TestApp Channel", NotificationManager.IMPORTANCE_LOW
            )

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

}
