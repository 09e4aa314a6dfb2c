/*
 * Builds navigation directions from the mobile-number login screen to either the OTP screen or the
 * PIN screen, each carrying the country code and mobile number. Callers get a NavDirections from a
 * companion factory, and navigation reads its action id and argument Bundle.
 */
package com.brinerio.cricdost.login.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brinerio.cricdost.login.R

/**
 * The private constructor means the class is never instantiated; only the companion factories are
 * used.
 */
class LoginMobileFragmentDirections private constructor() {
  private data class ActionLoginMobileFragmentToLoginOtpFragment(
    val countryCode: String,
    val mobileNumber: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginMobileFragment_to_loginOtpFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match the argument names the destination reads, or that argument arrives
      // missing.
      result.putString("countryCode", this.countryCode)
      result.putString("mobileNumber", this.mobileNumber)
      return result
    }
  }

  private data class ActionLoginMobileFragmentToLoginPinFragment(
    val countryCode: String,
    val mobileNumber: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginMobileFragment_to_loginPinFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("countryCode", this.countryCode)
      result.putString("mobileNumber", this.mobileNumber)
      return result
    }
  }

  companion object {
    fun actionLoginMobileFragmentToLoginOtpFragment(countryCode: String, mobileNumber: String):
        NavDirections = ActionLoginMobileFragmentToLoginOtpFragment(countryCode, mobileNumber)

    /**
     * This factory takes the same two strings as the OTP factory; only the action id differs.
     */
    fun actionLoginMobileFragmentToLoginPinFragment(countryCode: String, mobileNumber: String):
        NavDirections = ActionLoginMobileFragmentToLoginPinFragment(countryCode, mobileNumber)
  }
}
