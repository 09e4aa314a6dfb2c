/*
 * Host activity that shows one tournament screen, chosen by the pageType extra. On first creation
 * it reads the page type, TOURNAMENT_ID and, for some types, further extras or parcelables from
 * the intent. It then builds the matching fragment and puts it into R.id.container without a
 * back-stack entry. After recreation the saved state is non-null, so the fragment manager restores
 * the existing fragment instead of adding another. A missing extras bundle or an unknown page type
 * leaves the container empty.
 */
package com.brinerio.cricdost.tournament.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.TournamentConstant
import com.brinerio.cricdost.tournament.data.AwardsWinnerData
import com.brinerio.cricdost.tournament.data.TeamData

class TournamentSecondaryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_secondary)
        // Only the first creation adds a fragment; on restore the previous one is already in the
        // container.
        if (savedInstanceState == null) intent.extras?.let {
            // Picks the fragment to show from the requested page type
            when (it.getInt("pageType")) {

                TournamentConstant.PAGE_TYPE_MVP -> {
                    // Each leaderboard branch needs TOURNAMENT_ID; if it is absent, getString
                    // yields null and nothing is shown.
                    val fragment =
                        it.getString("TOURNAMENT_ID")?.let { it1 ->
                            LeaderBoardMvpFragment.newInstance(
                                it1
                            )
                        }
                    fragment?.let { it1 -> switchFragments(it1, "mvp", false) }
                }

                TournamentConstant.PAGE_TYPE_BEST_BATSMAN -> {
                    val fragment =
                        it.getString("TOURNAMENT_ID")?.let { it1 ->
                            LeaderBoardBestBatsmanFragment.newInstance(
                                it1
                            )
                        }
                    fragment?.let { it1 -> switchFragments(it1, "best-batsmans", false) }
                }

                TournamentConstant.PAGE_TYPE_BEST_BOWLER -> {
                    val fragment =
                        it.getString("TOURNAMENT_ID")?.let { it1 ->
                            LeaderBoardBestBowlerFragment.newInstance(
                                it1
                            )
                        }
                    fragment?.let { it1 -> switchFragments(it1, "best-bowlers", false) }
                }

                TournamentConstant.PAGE_TYPE_BEST_FIELDER -> {
                    val fragment =
                        it.getString("TOURNAMENT_ID")?.let { it1 ->
                            LeaderBoardBestFielderFragment.newInstance(
                                it1
                            )
                        }
                    // The fielder, four, six and highest-score branches pass the tag
                    // "best-bowlers" as well, so a lookup by that tag finds whichever of them is
                    // showing.
                    fragment?.let { it1 -> switchFragments(it1, "best-bowlers", false) }
                }

                TournamentConstant.PAGE_TYPE_FOURS_TRACKER -> {
                    val fragment =
                        it.getString("TOURNAMENT_ID")?.let { it1 ->
                            LeaderBoardFourTrackerFragment.newInstance(
                                it1
                            )
                        }
                    fragment?.let { it1 -> switchFragments(it1, "best-bowlers", false) }
                }

                TournamentConstant.PAGE_TYPE_SIX_TRACKER -> {
                    val fragment =
                        it.getString("TOURNAMENT_ID")?.let { it1 ->
                            LeaderBoardSixTrackerFragment.newInstance(
                                it1
                            )
                        }
                    fragment?.let { it1 -> switchFragments(it1, "best-bowlers", false) }
                }
                TournamentConstant.PAGE_TYPE_HIGHEST_SCORE -> {
                    val fragment =
                        it.getString("TOURNAMENT_ID")?.let { it1 ->
                            LeaderBoardHighestScoreFragment.newInstance(
                                it1
                            )
                        }
                    fragment?.let { it1 -> switchFragments(it1, "best-bowlers", false) }
                }

                TournamentConstant.PAGE_TYPE_SELECT_WINNER_FOR_AWARDS -> {
                    // Needs an AWARD_DATA parcelable; a missing TOURNAMENT_ID falls back to "0"
                    // instead of skipping the screen.
                    it.getParcelable<AwardsWinnerData.XscData>("AWARD_DATA")
                        ?.let { awardsData ->
                            val fragment = it.getString("TOURNAMENT_ID", "0").
                            let { tournamentId->
                                TournamentTeamPlayerFragment.newInstance(
                                    awardsData,
                                    tournamentId
                                )
                            }
                            fragment?.let { it1 -> switchFragments(it1, "select-winner", false) }
                        }
                }

                TournamentConstant.PAGE_TYPE_SELECT_TEAM_PLAYER_ROLE -> {
                    // Needs a TEAM parcelable; IS_GROUP_NEEDED is false when absent, while a
                    // missing TOURNAMENT_ID throws at the non-null assertion.
                    it.getParcelable<Team>("TEAM")?.let { team ->
                        val isGroupNeeded = it.getBoolean("IS_GROUP_NEEDED")
                        val fragment =
                            TeamPlayerRoleSelectFragment.newInstance(
                                team,
                                isGroupNeeded,
                                it.getString("TOURNAMENT_ID")!!
                            )
                        fragment?.let { it1 ->
                            switchFragments(
                                it1,
                                "select-team-player-role",
                                false
                            )
                        }
                    }
                }
                TournamentConstant.PAGE_TYPE_TOURNAMENT_TEAM_PLAYER -> {
                    // TOURNAMENT_ID and PLAYER_PER_TEAM must be present or the assertions throw;
                    // IS_TOURNAMENT_ADMIN is false when absent.
                    it.getParcelable<TeamData.XscData.Teams>("TEAM")?.let { team ->
                        val fragment =
                            TournamentTeamManageFragment.newInstance(
                                team,
                                it.getString("TOURNAMENT_ID")!!,
                                it.getBoolean("IS_TOURNAMENT_ADMIN"),
                                it.getString("PLAYER_PER_TEAM")!!
                            )
                        fragment?.let { it1 ->
                            switchFragments(
                                it1,
                                "tournament-team-player",
                                false
                            )
                        }
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * replace removes whatever is already in the container. Every call here passes false, so no
     * back-stack entry is added and Back closes the activity. The tag lets the fragment be found
     * later through the fragment manager.
     */
    private fun switchFragments(fragment: Fragment, mTag: String, canAddToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                fragment, mTag
            )
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            if (canAddToBackStack) {
                addToBackStack(mTag)
            }
            // commit schedules the transaction; it runs asynchronously on the main thread and not
            // inside this call.
            commit()
        }

    }
}
