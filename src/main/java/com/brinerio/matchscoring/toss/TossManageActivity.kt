/*
 * Runs the toss flow for one match. Based on the launching extras, it shows either a player picker
 * or the toss screen, then swaps in opening-player selection once a toss decision arrives. A
 * MatchInfoViewModel built from an AppRepository fetches match data when the activity is created
 * and is asked to reschedule the match on the toss decision. A picked player goes back to the
 * caller as an OK result.
 */
package com.brinerio.matchscoring.toss

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.toss.viewmodel.MatchInfoViewModel
import com.brinerio.matchscoring.toss.viewmodel.TossVMProviderFactory

import org.json.JSONException

class TossManageActivity : AppCompatActivity(), PlayerSelectFragment.OnFragmentInteractionListener, TossingFragment.OnFragmentInteractionListener{
    private val repository : AppRepository by lazy {
        AppRepository()
    }

    /**
     * Built by the factory from the application and the repository, and scoped to this activity,
     * so it survives configuration changes.
     */
    private val rescheduleMatchViewModel: MatchInfoViewModel by viewModels {
        TossVMProviderFactory(application, repository)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toss_manage)
        val bundle = intent.extras
        if (bundle != null) {
            val matchId = bundle.getInt("match_id", 0)
            // The savedInstanceState check stops a rotation from adding a second fragment over the
            // one the fragment manager restores.
            if (savedInstanceState == null && bundle.getInt(ScoreConstants.PAGE_TYPE) == PageType.SELECT_PLAYERS) {
                val strikerId = bundle.getString("STRIKER_ID")
                val nonStrikerId = bundle.getString("NON_STRIKER_ID")
                val selectionType = bundle.getString("SELECTION_TYPE")
                val selectPlayerFragment: PlayerSelectFragment = PlayerSelectFragment.newInstance(
                    matchId, strikerId, nonStrikerId, selectionType)
                switchFragments(selectPlayerFragment, "Select PLayers", false)
            } else if (savedInstanceState == null) {
                val tossFragment: TossingFragment = TossingFragment.newInstance(matchId)
                switchFragments(tossFragment, "Tossing", false)
            }
            // Runs on every create, rotation included, but only when extras exist; matchId falls
            // back to 0 if it is missing.
            rescheduleMatchViewModel.getMatchDataApi(matchId)
        }
    }

    /**
     * Every caller here passes false, so no step of the flow goes on the back stack and Back
     * leaves the activity.
     */
    private fun switchFragments(fragment: Fragment, mTag: String, canAddToBackStack: Boolean) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.container, fragment, mTag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (canAddToBackStack) {
            transaction.addToBackStack(mTag)
        }
        transaction.commit()
    }

    @Throws(JSONException::class)
    override fun tossDecisionMade(matchId: Int, teamA: Team, teamB: Team, battingTeamId: Int) {
        // The reschedule request is made before the opening-player screen replaces the toss
        // fragment.
        rescheduleMatchViewModel.rescheduleMatch(matchId)
        val playerSelectFragment: OpeningPlayerSelectFragment =
            OpeningPlayerSelectFragment.newInstance(matchId, teamA, teamB, battingTeamId)
        switchFragments(playerSelectFragment, "Select-Players", false)
    }

    override fun playerSelected(
        selectionType: String?,
        playerId: String, playerName: String,
        playerImage: String, matchPlayerId: Int
    ) {
        val intent = Intent()
        intent.putExtra("SELECTION_TYPE", selectionType)
        intent.putExtra("PLAYER_ID", playerId)
        intent.putExtra("PLAYER_NAME", playerName)
        intent.putExtra("PLAYER_IMAGE", playerImage)
        intent.putExtra("MATCH_PLAYER_ID", matchPlayerId)
        // This only sets the result and does not finish the activity, so the caller receives it
        // when the activity later closes.
        setResult(RESULT_OK, intent)
    }
}
