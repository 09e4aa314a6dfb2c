/*
 * Carries a country code and mobile number to and from an Android Bundle under the keys
 * "countryCode" and "mobileNumber". toBundle writes both strings, and fromBundle reads them back.
 * fromBundle throws IllegalArgumentException when either key is absent or maps to null, so a
 * returned instance always holds two non-null strings.
 */
package com.brinerio.cricdost.login.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginOtpFragmentArgs(
    val countryCode: String,
    val mobileNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("mobileNumber", this.mobileNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginOtpFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = LoginOtpFragmentArgs::class.java.classLoader
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                // A key that is present but null fails just as a missing key does; countryCode is
                // checked before mobileNumber.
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
            return LoginOtpFragmentArgs(__countryCode, __mobileNumber)
        }
    }
}
