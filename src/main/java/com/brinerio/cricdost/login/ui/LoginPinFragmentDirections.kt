/*
 * Builds the NavDirections for the two actions that leave the PIN screen. One goes to the
 * user-detail screen with no arguments. The other goes to the OTP screen and carries the country
 * code and mobile number under the same keys LoginPinFragmentArgs reads. The constructor is
 * private, so callers use only the companion functions.
 */
package com.brinerio.cricdost.login.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.cricdost.login.R

class LoginPinFragmentDirections private constructor() {
    private data class ActionLoginPinFragmentToLoginOtpFragment(
        val countryCode: String,
        val mobileNumber: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginPinFragment_to_loginOtpFragment

        /**
         * A fresh Bundle is built on each call from the two stored strings.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("countryCode", this.countryCode)
                result.putString("mobileNumber", this.mobileNumber)
                return result
            }
    }

    companion object {
        fun actionLoginPinFragmentToLoginUserDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginPinFragment_to_loginUserDetail)

        fun actionLoginPinFragmentToLoginOtpFragment(countryCode: String, mobileNumber: String):
                NavDirections = ActionLoginPinFragmentToLoginOtpFragment(countryCode,
                mobileNumber)
    }
}
