/*
 * Pairs the two match squads and exposes the integer admin flag as a Boolean, true only for 1.
 */
package com.brinerio.match.data

import com.brinerio.cricdost.models.Team

data class MatchSquads(
        val TEAM_A: Team,
        val TEAM_B: Team,
        val IS_ADMIN: Int = 0
) {


    @get:JvmName("getIsAdmin")
    val isAdmin: Boolean
        get() = IS_ADMIN == 1


}
