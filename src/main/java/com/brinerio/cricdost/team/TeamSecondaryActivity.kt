/*
 * Hosts one team page, picked by the PAGE_TYPE extra of the launching intent: a player picker or a
 * join-request list for the team id passed under "TEAM_ID". onCreate reads the extras, builds the
 * matching fragment and passes it to switchFragments, which puts it in the container view. The
 * activity also implements InterfaceMatchCreate, the callback for selected players.
 */
package com.brinerio.cricdost.team

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.view.TeamJoinRequestFragment
import com.brinerio.cricdost.team.view.TeamMemberSelectFragment
import java.util.ArrayList

class TeamSecondaryActivity : AppCompatActivity(), InterfaceMatchCreate {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_team_secondary)

        // Runs only on first creation, because after a recreation the fragment manager restores
        // the fragment itself. A missing page type reads as 0 and falls to the empty else branch,
        // which leaves the container blank.
        if (savedInstanceState == null) intent.extras?.let { mBundle ->
            when (mBundle.getInt(TeamUtilConstant.PAGE_TYPE)) {
              TeamUtilConstant.PAGE_TYPE_SELECT_PLAYERS -> {
                  // Nothing is shown if "TEAM_ID" is absent or newInstance returns null. A missing
                  // multi-select flag reads as false.
                  mBundle.getString("TEAM_ID")?.let { teamId->
                      TeamMemberSelectFragment.newInstance(
                              teamId,
                              multiSelect = mBundle.getBoolean(TeamUtilConstant.CAN_SELECT_MULTI_PLAYER)
                      )?.let { switchFragments(it, "select-players", false) }
                  }

              }
              TeamUtilConstant.PAGE_TYPE_TEAM_REQUEST -> {

                  mBundle.getString("TEAM_ID")?.let { teamId->

                     TeamJoinRequestFragment.newInstance(
                             teamId
                     )?.let { switchFragments(it, "team-join-request", false) }
                  }

              }
              else -> {}
            }
        }
    }

    /**
     * Replaces the contents of R.id.container with a fade. Both onCreate calls pass false, so Back
     * leaves the activity rather than popping to an earlier fragment.
     */
    fun switchFragments(fragment:Fragment, mTag:String? , canAddToBackStack:Boolean){
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, mTag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if(canAddToBackStack)
            transaction.addToBackStack(mTag)
        transaction.commit()
    }

    override fun teamPlayerSelected(selectedPlayers: ArrayList<PlayerData>) {
        TODO("Not yet implemented")
    }

}
