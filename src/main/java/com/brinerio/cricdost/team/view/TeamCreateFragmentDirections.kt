/*
 * Builds navigation directions from the team creation screen to the player list, carrying the team
 * id under the key "teamId"; the outer class can't be instantiated, so the companion factory is
 * the only way in.
 */
package com.brinerio.cricdost.team.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brinerio.cricdost.team.R

class TeamCreateFragmentDirections private constructor() {
  private data class ActionTeamCreateFragmentToPlayerListFragment(
    val teamId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_teamCreateFragment_to_playerListFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("teamId", this.teamId)
        return result
      }
  }

  companion object {
    fun actionTeamCreateFragmentToPlayerListFragment(teamId: String): NavDirections =
        ActionTeamCreateFragmentToPlayerListFragment(teamId)
  }
}
