/*
 * Stand-in for RootEncoder's CameraHelper (not served here): the camera's rotation for the
 * display's current rotation, as the library works it out.
 */
package com.pedro.encoder.input.video

import android.content.Context
import android.view.Surface
import android.view.WindowManager

object CameraHelper {
    @JvmStatic
    fun getCameraOrientation(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> 90
            Surface.ROTATION_90 -> 0
            Surface.ROTATION_180 -> 270
            else -> 180
        }
    }
}
