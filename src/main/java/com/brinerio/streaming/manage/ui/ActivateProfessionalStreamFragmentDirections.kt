/*
 * Gives the one argument-free NavDirections that goes from the professional-stream activation
 * screen back to the mobile one.
 */
package com.brinerio.streaming.manage.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.streaming.R

class ActivateProfessionalStreamFragmentDirections private constructor() {
  public companion object {
    public fun actionActivateProfessionalStreamFragmentToActivateMobileStreamFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_activateProfessionalStreamFragment_to_activateMobileStreamFragment)
  }
}
