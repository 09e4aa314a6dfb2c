/*
 * Navigation directions from the match view. viewSquadTab builds an action to view_squad_tab
 * carrying the match id and tab index.
 */
package com.brinerio.match.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brinerio.match.R

public class ViewMatchFragmentDirections private constructor() {
  private data class ViewSquadTab(
    public val matchId: Int,
    public val tabIndex: Int
  ) : NavDirections {
    public override fun getActionId(): Int
      = R.id.view_squad_tab

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The keys "match_id" and "tab_index" must match what the destination reads.
        result.putInt("match_id", this.matchId)
        result.putInt("tab_index", this.tabIndex)
        return result
      }
  }

  public companion object {
    public fun viewSquadTab(matchId: Int, tabIndex: Int): NavDirections = ViewSquadTab(matchId,
        tabIndex)
  }
}
