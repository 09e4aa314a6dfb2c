package com.brinerio.matchscoring.toss

import android.content.Intent
import android.view.View
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.matchscoring.R
import com.brinerio.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TossManageActivityTest {

    private lateinit var app: SignedIn
    private lateinit var match: Store.Match
    private lateinit var screen: TossManageActivity

    /**
     * Opens the toss of a new match of the signed-in scorer with the Intent that the match details'
     * "Go For Toss" button builds (com.brinerio.match.details.ViewMatchFragment, not in the build
     * yet): TossManageActivity with the extra match_id.
     */
    private fun openToss() {
        app = SignedIn("Toss") { store, user -> match = store.addMatch(user, "Lions", "Tigers", "UPCOMING") }
        val intent = Intent(app.dashboard, TossManageActivity::class.java).putExtra("match_id", match.matchId)
        screen = Robolectric.buildActivity(TossManageActivity::class.java, intent).setup().get()
        AppRun.showing(screen, "Tigers")
    }

    private fun click(id: Int) = screen.findViewById<View>(id).performClick()

    @Test
    fun tossWonByTeamBThatChoosesToBowl() { // G1
        openToss()
        click(R.id.manual_toss)
        click(R.id.team_b_layout)
        click(R.id.bowling_layout)
        click(R.id.submit_button)
        AppRun.waitFor("the toss in the backend") { match.tossDecision.takeIf { it.isNotEmpty() } }
        assertEquals(match.matchTeamId(false), match.tossWon)
        assertEquals(match.matchTeamId(true), match.tossLost)
        assertEquals("BOWL", match.tossDecision)
        // the opening players' screen follows, with team A batting
        AppRun.showing(screen, "Batting Team - Lions")
    }

    @Test
    fun tossNeedsTheWinnerBeforeTheDecision() { // G1
        openToss()
        click(R.id.manual_toss)
        click(R.id.batting_layout)
        AppRun.toasted("Please tell us \"Who won the toss\"")
        click(R.id.submit_button)
        AppRun.poll(500) { false }
        assertEquals("", match.tossDecision)
    }
}
