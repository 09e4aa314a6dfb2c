/*
 * Wraps the location permission and location-service checks for an activity or context.
 * requestLocationPermission passes both the fine and coarse permissions to
 * UtilPermission.requestPermission, and haveLocationPermission reports whether either one is held.
 * isLocationNotEnabled and requestEnableLocationService let a caller detect that the device
 * setting is off and offer a dialog that opens the system location settings.
 */
package com.brinerio.cricdost.gmappick

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.appcompat.app.AppCompatActivity

object UtilLocationService {
    private const val fineLocPermission = Manifest.permission.ACCESS_FINE_LOCATION

    private const val coarseLocPermission = Manifest.permission.ACCESS_COARSE_LOCATION

    fun requestLocationPermission(
        activity: AppCompatActivity,
        requestId: Int,
        isDenied: Boolean
    ) {
        UtilPermission.requestPermission(
            activity,
            requestId,
            isDenied,
            fineLocPermission,
            coarseLocPermission
        )
    }

    /**
     * Returns true when at least one of fine or coarse is granted, and always true below API 23,
     * where permissions are granted at install; a null context throws on the first check.
     */
    fun haveLocationPermission(context: Context?): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context!!, fineLocPermission) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, coarseLocPermission) != PackageManager.PERMISSION_GRANTED
            ) {
                result = false
            }
        }
        return result
    }

    fun isLocationNotEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return !LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Any exception while building or showing the dialog is caught and only printed, so the caller
     * gets no signal of failure; Cancel only dismisses the dialog.
     */
    fun requestEnableLocationService(context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("Location services not enabled")
            builder.setPositiveButton("Enable") { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
            }
            builder.setNegativeButton("Cancel") { dialog, which -> }
            val alertDialog = builder.create()
            alertDialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
