/*
 * Holds one team's profile, match score and squad as a Parcelable value, with a mutable selection
 * flag that the three methods below read, set and flip.
 */
package com.brinerio.cricdost.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Team(
    val TEAM_ID: Int = 0,
    val TEAM_NAME: String? = "",
    val IMAGE_URL: String? = "",
    val ADDRESS: String? = "",
    var IS_TEAM_ADMIN: Boolean? =false,

    val MATCH_TEAM_ID: Int = 0,

    val IS_ORIGINAL: Int = 0,

    val MATCH_OVER_ID: Int = 0,
    val OVERS: String? = "0.0",
    val RUNS: Int = 0,
    val RUN_STR: String? = "0/0",
    val STATUS: Boolean = false,
    val WICKETS: Int = 0,
    var PLAYERS: ArrayList<User> = ArrayList(),
    val playersCount: Int = 0,
    val ratings: Int = 0,
    var _isSelected: Boolean = false,

    var captainId: Int = 0,
    var viceCaptainId: Int = 0,
    var keeperId: Int = 0,
    var groupId: String? = ""
) : Parcelable {

    fun setSelected(select: Boolean) {
        this._isSelected = select
    }

    fun isSelected(): Boolean {
        return this._isSelected
    }

    fun toggleSelection() {
        this._isSelected = !this._isSelected
    }
}
