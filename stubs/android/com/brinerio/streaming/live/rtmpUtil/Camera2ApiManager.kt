/*
 * Stand-in for the app's Camera2ApiManager (absent from the tree; it sits on RootEncoder, which is
 * not served here). The camera is a device and is not rebuilt: it lists the output sizes that the
 * device's back camera reports, none when the device has no camera.
 */
package com.brinerio.streaming.live.rtmpUtil

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size

class Camera2ApiManager(private val context: Context?) {

    val cameraResolutionsBack: Array<Size>
        get() {
            val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
                ?: return arrayOf()
            for (id in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(id)
                if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_BACK) continue
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                return map?.getOutputSizes(SurfaceTexture::class.java) ?: arrayOf()
            }
            return arrayOf()
        }
}
