/*
 * Wraps the start screen's two navigation action ids in argument-free NavDirections, which callers
 * pass to navigate.
 */
package com.brinerio.streaming.manage.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.streaming.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ManageStreamFragmentDirections private constructor() {
    companion object {
        fun actionManageStreamFragmentToActivateProfessionalStreamFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_manageStreamFragment_to_activateProfessionalStreamFragment)

        fun actionManageStreamFragmentToActivateMobileStreamFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_manageStreamFragment_to_activateMobileStreamFragment)
    }
}
