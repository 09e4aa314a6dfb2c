/*
 * Builds navigation directions out of the OTP screen. One action carries the country code and
 * mobile number; the other carries no arguments.
 */
package com.brinerio.cricdost.login.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.cricdost.login.R

class LoginOtpFragmentDirections private constructor() {
    /**
     * Kept private, so callers reach it only through the companion factory, typed as plain
     * NavDirections.
     */
    private data class ActionLoginOtpFragmentToLoginCreatePin(
        val countryCode: String,
        val mobileNumber: String
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.action_loginOtpFragment_to_loginCreatePin

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // These are the same keys that LoginOtpFragmentArgs writes and reads.
                result.putString("countryCode", this.countryCode)
                result.putString("mobileNumber", this.mobileNumber)
                return result
            }
    }

    companion object {
        fun actionLoginOtpFragmentToLoginCreatePin(countryCode: String, mobileNumber: String):
                NavDirections = ActionLoginOtpFragmentToLoginCreatePin(countryCode, mobileNumber)

        fun actionLoginOtpFragmentToLoginUserDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginOtpFragment_to_loginUserDetail)
    }
}
