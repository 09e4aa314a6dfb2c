/*
 * Carries the country code and mobile number as navigation arguments. toBundle writes them into a
 * Bundle, and fromBundle reads them back, both using the keys "countryCode" and "mobileNumber".
 * fromBundle throws IllegalArgumentException when either key is absent or holds null, so a built
 * instance always holds two non-null strings.
 */
package com.brinerio.cricdost.login.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginPinFragmentArgs(
    val countryCode: String,
    val mobileNumber: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("mobileNumber", this.mobileNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginPinFragmentArgs {
            // Sets the class loader the Bundle uses to unparcel its contents before any key is
            // read.
            bundle.classLoader = LoginPinFragmentArgs::class.java.classLoader
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                // containsKey does not rule out a key stored with an explicit null value, so the
                // value itself is checked as well.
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
            return LoginPinFragmentArgs(__countryCode, __mobileNumber)
        }
    }
}
