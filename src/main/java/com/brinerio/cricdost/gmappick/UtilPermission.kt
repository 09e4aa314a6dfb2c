/*
 * Asks the system for location permissions, optionally showing an explanation dialog first, and
 * reads back the grant results. requestPermission chooses between the rationale dialog and a
 * direct system request. RationaleDialog carries the request code and permission in its fragment
 * arguments, so its OK button can repeat the request with the same code. isPermissionGranted lets
 * the caller match the grant arrays returned for that code.
 */
package com.brinerio.cricdost.gmappick

import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment

object UtilPermission {
    /**
     * Request permission
     *
     * @param activity         AppCompatActivity
     * @param requestId        requestId
     * @param isDenied         isDenied
     * @param fineLocPermission    Manifest.permission.ACCESS_FINE_LOCATION
     * @param coarseLocPermission Manifest.permission.ACCESS_COARSE_LOCATION
     */
    fun requestPermission(
        activity: AppCompatActivity, requestId: Int, isDenied: Boolean,
        fineLocPermission: String?, coarseLocPermission: String?
    ) {
        // The rationale dialog appears only when the system says a rationale is due for either
        // permission and the caller also passes isDenied. Otherwise both permissions are requested
        // together, so the system result for requestId covers both.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, fineLocPermission!!)
            || ActivityCompat.shouldShowRequestPermissionRationale(activity, coarseLocPermission!!)
        ) {
            if (isDenied) {
                RationaleDialog.newInstance(requestId, fineLocPermission)
                    .show(activity.supportFragmentManager, "dialog")
                return
            }
        }
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(fineLocPermission, coarseLocPermission),
            requestId
        )
    }

    /**
     * Check permission
     *
     * @param grantPermissions String[]
     * @param grantResults     int[]
     * @param permission       permission
     */
    fun isPermissionGranted(
        grantPermissions: Array<String>?,
        grantResults: IntArray,
        permission: String
    ): Boolean {
        // Linear search where the first index whose name equals permission decides the answer:
        // with names [fine, coarse], results [DENIED, GRANTED] and permission coarse, it returns
        // true. A null array, an empty array or no match gives false.
        if (grantPermissions != null) {
            var i = 0
            val length = grantPermissions.size - 1
            if (i <= length) {
                do {
                    val single = grantPermissions[i]
                    if (permission == single) {
                        return grantResults[i] == PackageManager.PERMISSION_GRANTED
                    }
                    i++
                } while (i <= length)
            }
        }
        return false
    }

    class RationaleDialog() : DialogFragment() {
        private var mPermission: String? = ""

        companion object {

            private const val ARG_PERMISSION_REQUEST_CODE = "requestCode"
            private const val ARG_PERMISSION = "permission"
            fun newInstance(requestCode: Int, permission: String?): RationaleDialog {
                val args = Bundle()
                args.putInt(ARG_PERMISSION_REQUEST_CODE, requestCode)
                args.putString(ARG_PERMISSION, permission)
                val fragment = RationaleDialog()
                fragment.arguments = args

                return fragment
            }
        }

        /**
         * Arguments are required, so the fragment must be built through newInstance; OK requests
         * only the one stored permission, not the pair that requestPermission asked for.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = arguments!!
            val requestCode = args.getInt(ARG_PERMISSION_REQUEST_CODE)
            mPermission = args.getString(ARG_PERMISSION)
            return AlertDialog.Builder(this.activity)
                .setMessage(R.string.permission_rationale_location)
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog, whichButton ->
                    ActivityCompat.requestPermissions(
                        this.requireActivity(),
                        arrayOf(
                            mPermission
                        ), requestCode
                    )
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        }

    }
}
