/*
 * Callbacks for starting, tossing or opening a match and for switching between match and player
 * views.
 */
package com.brinerio.cricdost.team

import com.brinerio.cricdost.team.data.MatchData

interface OnTeamInteraction {

    fun createMatch()

    fun goForToss(mMatch: MatchData)

    fun matchView()

    fun playerView()

    fun openMatch(mMatch: MatchData)
}
