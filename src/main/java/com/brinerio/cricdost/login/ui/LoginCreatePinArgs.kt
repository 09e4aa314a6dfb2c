/*
 * Holds the country code and mobile number that LoginCreatePin receives, converting them to and
 * from a Bundle under the keys "countryCode" and "mobileNumber". toBundle writes both keys, so its
 * output reads back through fromBundle. fromBundle rejects a missing key or a null value with
 * IllegalArgumentException.
 */
package com.brinerio.cricdost.login.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginCreatePinArgs(
    val countryCode: String,
    val mobileNumber: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("mobileNumber", this.mobileNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginCreatePinArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.classLoader = LoginCreatePinArgs::class.java.classLoader
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val __mobileNumber : String?
            if (bundle.containsKey("mobileNumber")) {
                __mobileNumber = bundle.getString("mobileNumber")
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values were present and non-null.
            return LoginCreatePinArgs(__countryCode, __mobileNumber)
        }
    }
}
