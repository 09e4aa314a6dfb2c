/*
 * Hosts the login navigation graph and hands the login outcome back to the caller as an activity
 * result. onCreate reads an optional PAGE_TYPE extra, and onStart picks the opening screen only
 * once. Fragments report the outcome through LoginListener.
 */
package com.brinerio.cricdost.login.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.brinerio.cricdost.login.R

class LoginActivity : AppCompatActivity(), LoginListener {

    var isChecked: Boolean = false
    var pageType: String = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // A non-null saved state means the back stack is being restored, so onStart must not
        // navigate again.
        isChecked = savedInstanceState != null

        if (intent?.hasExtra("PAGE_TYPE") == true) {
            // A missing string value becomes "null" here, which counts as a non-login page type.
            pageType = intent?.getStringExtra("PAGE_TYPE").toString()
        }

    }

    override fun onStart() {
        super.onStart()
        // A non-"login" page type jumps to user details. Otherwise, if the com.truecaller package
        // is not installed, it jumps to mobile entry.
        if ((pageType != "login") && (!isChecked)) {
            findNavController(R.id.login_nav_host).navigate(R.id.action_loginOptionFragment_to_loginUserDetail)
        } else if (!appInstalledOrNot("com.truecaller") && !isChecked) {
            findNavController(R.id.login_nav_host).navigate(R.id.action_loginOptionFragment_to_loginMobileFragment)
        }
        // Later onStart calls, such as returning from the background, skip the redirect.
        isChecked = true
    }

    override fun onLoginSuccess() {
        val data = Intent()
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onLoginCancel() {
        val data = Intent()
        setResult(Activity.RESULT_CANCELED, data)
        finish()
    }


    ///////////////////////////// Helper Function ////////////////////////////////////////////////////
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
