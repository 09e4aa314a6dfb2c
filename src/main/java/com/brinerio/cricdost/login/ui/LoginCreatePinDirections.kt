/*
 * Provides the only navigation action out of the PIN screen, which goes to user details and
 * carries no arguments.
 */
package com.brinerio.cricdost.login.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.cricdost.login.R

class LoginCreatePinDirections private constructor() {
    companion object {
        fun actionLoginCreatePinToLoginUserDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_loginCreatePin_to_loginUserDetail)
    }
}
