/*
 * Holds the single required string navigation argument, teamId, and converts it to and from a
 * Bundle under the key "teamId".
 */
package com.brinerio.cricdost.team.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerListFragmentArgs(
    val teamId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("teamId", this.teamId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerListFragmentArgs {
            bundle.classLoader = PlayerListFragmentArgs::class.java.classLoader
            val __teamId : String?
            if (bundle.containsKey("teamId")) {
                __teamId = bundle.getString("teamId")
                if (__teamId == null) {
                    throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            return PlayerListFragmentArgs(__teamId)
        }
    }
}
