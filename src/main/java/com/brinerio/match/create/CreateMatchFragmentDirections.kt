/*
 * Builds the navigation actions the create-match screen fires. Two private data classes pair a
 * fixed action id with a Bundle that carries the tab index under "tab_index". The companion's
 * factory methods are the only way to get these actions, because the outer class has a private
 * constructor. actionSquadTab carries no arguments at all.
 */
package com.brinerio.match.create

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.match.R

class CreateMatchFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances built with the same tab index compare equal.
   */
  private data class ActionSquadTeamA(
    public val tabIndex: Int
  ) : NavDirections {
    public override fun getActionId(): Int
      = R.id.action_squad_team_a

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The receiver reads this value by key, so the literal must stay "tab_index";
        // SquadListPreviewFragment reads the same key.
        result.putInt("tab_index", this.tabIndex)
        return result
      }
  }

  private data class ActionSquadTeamB(
    public val tabIndex: Int
  ) : NavDirections {
    public override fun getActionId(): Int
      = R.id.action_squad_team_b

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("tab_index", this.tabIndex)
        return result
      }
  }

  public companion object {
    public fun actionSquadTeamA(tabIndex: Int): NavDirections = ActionSquadTeamA(tabIndex)

    public fun actionSquadTeamB(tabIndex: Int): NavDirections = ActionSquadTeamB(tabIndex)

    public fun actionSquadTab(): NavDirections = ActionOnlyNavDirections(R.id.action_squad_tab)
  }
}
