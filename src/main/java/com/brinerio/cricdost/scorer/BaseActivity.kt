/*
 * Serves as a base activity that reacts to a local "receive_session_expiry" broadcast. The
 * receiver is registered in onResume and unregistered in onPause, so only the activity currently
 * in the foreground shows the alert. On receipt it shows a session-expired dialog that cannot be
 * cancelled. Its single button clears the stored sign-in data through Helper and restarts the app
 * at the splash screen with a fresh task.
 */
package com.brinerio.cricdost.scorer

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brinerio.cricdost.Helper
import com.brinerio.cricdost.scorer.splash.SplashActivity

open class BaseActivity : AppCompatActivity() {

    /* Action for Session Expiry Reciever */
    private val mEventUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any exception while building or showing the dialog is caught and ignored, so a
            // failed alert leaves the activity running unchanged.
            try {
                val builder = AlertDialog.Builder(this@BaseActivity)
                    .setTitle("Session Expired")
                    .setMessage("You are logged out from this device!!")
                    .setIcon(R.drawable.ic_warning_black)
                    .setCancelable(false)
                // Sign-out data is cleared before navigation, so the splash screen starts from a
                // signed-out state.
                builder.setPositiveButton(android.R.string.yes) { _, _ ->
                    Helper.clearOnSignout(this@BaseActivity)
                    openHomeActivity()
                }.show()
            } catch (e: Exception) {
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        println("class name is $localClassName")
        val bManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter("receive_session_expiry")
        // Each registration here is paired with the unregister in onPause, so an activity that is
        // not resumed never receives the broadcast.
        bManager.registerReceiver(mEventUpdatesReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        val bManager = LocalBroadcastManager.getInstance(this)
        bManager.unregisterReceiver(mEventUpdatesReceiver)
    }

    /* Restarts the app at the splash screen after session expiry sign-out */
    private fun openHomeActivity() {
        val intent = Intent(applicationContext, SplashActivity::class.java)
        // Combining CLEAR_TASK with NEW_TASK empties the back stack, so back press cannot return
        // to screens opened before sign-out.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // The result is set before finish so that it is delivered along with it.
        setResult(RESULT_OK)
        finish()
    }
}
