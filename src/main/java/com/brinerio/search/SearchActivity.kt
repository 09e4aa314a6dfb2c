/*
 * Shows one search screen, picked by the "type" string in the launching intent's extras. The
 * matching fragment gets the whole extras bundle as its arguments and replaces the container's
 * contents without a back stack entry. The fragment is chosen only on first creation, and pressing
 * back closes the activity.
 */
package com.brinerio.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brinerio.search.match.SearchMatchListFragment
import com.brinerio.search.player.SearchPlayerTabFragment
import com.brinerio.search.team.SearchTeamFragment
import com.brinerio.search.team.SelectTeamTab
import com.brinerio.search.tournament.SearchTournamentFragment

class SearchActivity : AppCompatActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // On recreation the fragment manager restores the current fragment, so this check stops a
        // duplicate from being added; missing extras or an unmatched type leave the container
        // empty.
        if (savedInstanceState == null) intent.extras?.let {
            when (it.getString("type")) {
                "team_search" -> {
                    val f = SearchTeamFragment()
                    f.arguments = it
                    switchFragments(f, false)
                }
                "player"-> {
                    val f = SearchPlayerTabFragment()
                    f.arguments = it
                    switchFragments(f, false)
                }
                "team"-> {
                    val f = SelectTeamTab()
                    f.arguments = it
                    switchFragments(f, false)
                }

                "tournament" -> {
                    val f = SearchTournamentFragment()
                    f.arguments = it
                    switchFragments(f, false)
                }
                "match" -> {
                    val f = SearchMatchListFragment()
                    f.arguments = it
                    switchFragments(f, false)
                }

            }
        }
    }

    private fun switchFragments(fragment: Fragment, addBackStack: Boolean) {
        val transaction = supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
        // Every call from onCreate passes false, so the initial fragment never becomes a back
        // stack entry.
        if (addBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onBackPressed() {
        // Back ends the activity directly instead of popping any fragment transactions first.
        finish()
    }
}
