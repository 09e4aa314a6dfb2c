/*
 * Builds the NavDirections for the two actions that leave the mobile-stream activation screen. The
 * action to the manage screen carries a canShowProgress flag in its argument Bundle; the action to
 * the professional screen carries nothing. The private constructor leaves the companion functions
 * as the only way to get these objects.
 */
package com.brinerio.streaming.manage.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.streaming.R

class ActivateMobileStreamFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal exactly when their canShowProgress values match.
   */
  private data class ActionActivateMobileStreamFragmentToMobileStreamManageFragment(
    public val canShowProgress: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_activateMobileStreamFragment_to_mobileStreamManageFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The key is the literal argument name, so a receiver must look the flag up under
        // "canShowProgress".
        result.putBoolean("canShowProgress", this.canShowProgress)
        return result
      }
  }

  public companion object {
    public fun
        actionActivateMobileStreamFragmentToMobileStreamManageFragment(canShowProgress: Boolean =
        false): NavDirections =
        ActionActivateMobileStreamFragmentToMobileStreamManageFragment(canShowProgress)

    public fun actionActivateMobileStreamFragmentToActivateProfessionalStreamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activateMobileStreamFragment_to_activateProfessionalStreamFragment)
  }
}
