/*
 * Carries the optional canShowProgress flag into and out of a Bundle; toBundle and fromBundle use
 * the same key.
 */
package com.brinerio.streaming.manage.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class MobileStreamManageFragmentArgs(
    val canShowProgress: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("canShowProgress", this.canShowProgress)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileStreamManageFragmentArgs {
            bundle.setClassLoader(MobileStreamManageFragmentArgs::class.java.classLoader)
            val __canShowProgress : Boolean
            // A missing key yields false, which matches the constructor default, so an empty
            // Bundle gives the same arguments as the default constructor.
            if (bundle.containsKey("canShowProgress")) {
                __canShowProgress = bundle.getBoolean("canShowProgress")
            } else {
                __canShowProgress = false
            }
            return MobileStreamManageFragmentArgs(__canShowProgress)
        }
    }
}
