/*
 * A BroadcastReceiver that checks network availability through ServiceManager on every broadcast
 * it receives. If a callback is supplied, it reports true or false to that callback. Otherwise it
 * manages its own dialog: it shows a transparent dialog inflated from dialog_layout when offline
 * and dismisses it when online. The builder and alert fields keep that dialog between broadcasts,
 * so only the same receiver instance can dismiss the dialog it showed.
 */
package com.brinerio.matchscoring.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder
import com.brinerio.matchscoring.R

class NetworkChangeReceiver(var onInternetStateChanged: OnInternetStateChanged?) :
    BroadcastReceiver() {
    var builder: Builder? = null
    var alert: AlertDialog? = null
    override fun onReceive(context: Context, intent: Intent) {
        // Any exception from the check or the dialog is printed and swallowed, so onReceive always
        // returns normally.
        try {
            handleConnectivityChange(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    private fun handleConnectivityChange(context: Context) {
        // A non-null callback takes precedence: with one set, this receiver never shows or
        // dismisses a dialog.
        if (checkInternet(context)) {
            if (onInternetStateChanged != null) {
                onInternetStateChanged!!.netAvailable(true)
            } else {
                if (alert != null) {
                    if ((alert as AlertDialog).isShowing) {
                        (alert as AlertDialog).dismiss()
                    }
                }
            }
        } else {
            if (onInternetStateChanged != null) {
                onInternetStateChanged!!.netAvailable(false)
            } else {
                // Each offline broadcast dismisses any earlier dialog, then builds a new one and
                // replaces the stored reference.
                alert?.let { if (it.isShowing) it.dismiss() }
                builder = Builder(context)
                alert = builder!!.create()
                alert!!.setCanceledOnTouchOutside(false)
                // The transparent window background lets the inflated layout supply the dialog's
                // visible shape.
                if (alert!!.window != null)
                    alert!!.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )

                // The layout is inflated with no parent because setView attaches it; the
                // InflateParams suppression covers this.
                val view = alert!!.layoutInflater.inflate(R.layout.dialog_layout, null)
                // Tapping the offline dialog closes it once the connection is back
                view.setOnClickListener {
                    // Connectivity is checked again at tap time. A tap while still offline does
                    // nothing, and touches outside the dialog cannot cancel it either.
                    if (checkInternet(context)) {
                        if (alert != null) {
                            if ((alert as AlertDialog).isShowing) {
                                (alert as AlertDialog).dismiss()
                            }
                        }
                    }
                }
                alert!!.setView(view)
                alert!!.show()
            }
        }
    }

    private fun checkInternet(context: Context): Boolean {
        return ServiceManager(context).isNetworkAvailable
    }

    /**
     * Being a fun interface, the callback can be passed as a lambda.
     */
    fun interface OnInternetStateChanged {
        fun netAvailable(isNetAvailable: Boolean)
    }
}
