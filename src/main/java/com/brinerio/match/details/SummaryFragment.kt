/*
 * Fills a match summary screen from two streams on a view model shared with the host activity: a
 * summary that drives the result line, awards row and media tiles, and a scorecard that drives
 * both team headers and the top two batsmen and bowlers per innings. Views are rebuilt whenever
 * either stream emits a non-null value, so either may arrive first. Clicks hand work back to the
 * shared view model, either switching tabs or refetching details after the awards dialog closes.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.data.MatchScorecard
import com.brinerio.match.data.MatchSummary
import com.brinerio.match.databinding.FragmentViewSummaryBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.matchscoring.scoring.FragmentManOfMatch

class SummaryFragment : Fragment() {

    private lateinit var binding: FragmentViewSummaryBinding
    /**
     * Scoped to the activity, so this fragment and any other fragment of the same activity share
     * one instance and its state.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    /**
     * Stays 0 when no arguments were supplied, since Bundle.getInt returns 0 for a missing key.
     */
    var matchId: Int = 0

    companion object {
        /**
         * Stores the id under "match_id", the key onCreate reads back; the two must stay in step.
         */
        fun newInstance(matchId: Int): SummaryFragment {
            var fragment = SummaryFragment()
            val bundle = Bundle()
            bundle.putInt("match_id", matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must be assigned before observers or click listeners can touch it, or the
        // lateinit access would throw.
        binding = FragmentViewSummaryBinding.inflate(inflater, container, false)
        observeResponse()
        handleClickEvents()
        return binding.root
    }

    private fun handleClickEvents() {
        binding.btnChooseAwards.setOnClickListener {
            openManOfTheMatch()
        }
        binding.layoutStreaming.setOnClickListener {
            // The fragment does not change tabs itself; it passes a tab key to the shared view
            // model.
            matchCommonVM.switchTab("VIDEOS")
        }
        binding.layoutMoments.setOnClickListener {
            matchCommonVM.switchTab("MOMENTS")
        }
    }

    private fun openManOfTheMatch() {
        var bundle = Bundle()
        // The dialog reads its id under "matchId", a different key from this fragment's own
        // "match_id" argument.
        bundle.putInt("matchId", matchId)
        var manOfMatchDialog = FragmentManOfMatch()
        manOfMatchDialog.arguments = bundle
        manOfMatchDialog.show(childFragmentManager, "scoring dialog")
        manOfMatchDialog.isCancelable = true
        // When the dialog closes, the match details are fetched again through the shared view
        // model.
        manOfMatchDialog.setListener(object : FragmentManOfMatch.DialogListener {
            override fun dismissed() {
                matchCommonVM.fetchMatchDetails()
            }
        })
    }

    private fun observeResponse() {
        // Observers are bound to the view lifecycle, so they stop with the view and never write to
        // a destroyed binding; null emissions leave the current views untouched.
        matchCommonVM.matchSummary.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateUI(it)
            }
        })

        matchCommonVM.matchFullScore.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateUINew(it)
            }
        })
    }

    /**
     * Team A is shown as the first innings' batting side and Team B as the second, e.g. runs 145
     * with wickets 6 renders "145/6".
     */
    private fun updateUINew(matchFullScore: MatchScorecard) {
        val teamA = matchFullScore.team.teamA
        val teamB = matchFullScore.team.teamB
        // Inn1 header
        binding.txtTeamAName.text = teamA.name
        binding.txtTeamARuns.text = teamA.runs.toString() + "/" + teamA.wickets
        binding.txtTeamAOvers.text = "(" + teamA.overs + ")"
        Utils.loadImage(binding.imgTeamA, teamA.image_url, R.drawable.ic_def_team)

        // Inn2 header
        binding.txtTeamBName.text = teamB.name
        binding.txtTeamBRuns.text = teamB.runs.toString() + "/" + teamB.wickets
        binding.txtTeamBOvers.text = "(" + teamB.overs + ")"
        Utils.loadImage(binding.imgTeamB, teamB.image_url, R.drawable.ic_def_team)

        binding.txtInn1BatTeamName.text = teamA.name
        binding.txtInn1BowlTeamName.text = teamB.name
        val topBatsmen = teamA.topBatsmen
        val topBowlers = teamA.topBowlers
        // Rows fill only up to the list size; with one batsman, the second row keeps whatever text
        // it already had.
        if (topBatsmen.size > 0) {
            binding.txtInn1Batsman1.text = topBatsmen.get(0).FULL_NAME
            binding.txtInn1Batsman1Runs.text = topBatsmen.get(0).RUNS.toString()
            binding.txtInn1Batsman1Balls.text = topBatsmen.get(0).BALLS.toString()
            binding.txtInn1Batsman1Sr.text = topBatsmen.get(0).STRIKE_RATE.toString()
        }
        if (topBatsmen.size > 1) {
            binding.txtInn1Batsman2.text = topBatsmen.get(1).FULL_NAME
            binding.txtInn1Batsman2Runs.text = topBatsmen.get(1).RUNS.toString()
            binding.txtInn1Batsman2Balls.text = topBatsmen.get(1).BALLS.toString()
            binding.txtInn1Batsman2Sr.text = topBatsmen.get(1).STRIKE_RATE.toString()
        }

        if (topBowlers.size > 0) {
            binding.txtInn1Bowler1.text = topBowlers.get(0).FULL_NAME
            binding.txtInn1Bowler1Ovrs.text = topBowlers[0].OVERS
            binding.txtInn1Bowler1Runs.text = topBowlers[0].RUNS.toString()
            binding.txtInn1Bowler1Wkts.text = topBowlers[0].WICKETS.toString()
        }
        if (topBowlers.size > 1) {
            binding.txtInn1Bowler2.text = topBowlers.get(1).FULL_NAME
            binding.txtInn1Bowler2Ovrs.text = topBowlers[1].OVERS
            binding.txtInn1Bowler2Runs.text = topBowlers[1].RUNS.toString()
            binding.txtInn1Bowler2Wkts.text = topBowlers[1].WICKETS.toString()
        }

        // Hidden first so a later scorecard whose CURRENT_INNING is not 2 hides a panel that an
        // earlier update showed.
        binding.layoutInn2.visibility = View.GONE
        if (matchFullScore.CURRENT_INNING == 2) {
            binding.layoutInn2.visibility = View.VISIBLE
            binding.txtInn2BatTeamName.text = teamB.name
            binding.txtInn2BowlTeamName.text = teamA.name
            // Roles swap for innings two: Team B bats and Team A bowls, using Team B's top lists.
            val topBatsmen = teamB.topBatsmen
            val topBowlers = teamB.topBowlers
            if (topBatsmen.size > 0) {
                binding.txtInn2Batsman1.text = topBatsmen.get(0).FULL_NAME
                binding.txtInn2Batsman1Runs.text = topBatsmen.get(0).RUNS.toString()
                binding.txtInn2Batsman1Balls.text = topBatsmen.get(0).BALLS.toString()
                binding.txtInn2Batsman1Sr.text = topBatsmen.get(0).STRIKE_RATE.toString()
            }
            if (topBatsmen.size > 1) {
                binding.txtInn2Batsman2.text = topBatsmen.get(1).FULL_NAME
                binding.txtInn2Batsman2Runs.text = topBatsmen.get(1).RUNS.toString()
                binding.txtInn2Batsman2Balls.text = topBatsmen.get(1).BALLS.toString()
                binding.txtInn2Batsman2Sr.text = topBatsmen.get(1).STRIKE_RATE.toString()
            }
            if (topBowlers.size > 0) {
                binding.txtInn2Bowler1.text = topBowlers.get(0).FULL_NAME
                binding.txtInn2Bowler1Ovrs.text = topBowlers[0].OVERS
                binding.txtInn2Bowler1Runs.text = topBowlers[0].RUNS.toString()
                binding.txtInn2Bowler1Wkts.text = topBowlers[0].WICKETS.toString()
            }
            if (topBowlers.size > 1) {
                binding.txtInn2Bowler2.text = topBowlers.get(1).FULL_NAME
                binding.txtInn2Bowler2Ovrs.text = topBowlers[1].OVERS
                binding.txtInn2Bowler2Runs.text = topBowlers[1].RUNS.toString()
                binding.txtInn2Bowler2Wkts.text = topBowlers[1].WICKETS.toString()
            }
        }

    }

    /**
     * Award visibility is reset on every update so a stale awards row or button never carries over
     * from a previous summary.
     */
    private fun updateUI(matchSummary: MatchSummary) {
        binding.layoutStreaming.visibility = View.VISIBLE
        binding.layoutMoments.visibility = View.VISIBLE
        binding.layoutMom.visibility = View.GONE
        binding.btnChooseAwards.visibility = View.GONE
        if (matchSummary.isMatchCompleted()) {
            // Existing awards win over the chooser: names are shown and the button stays hidden
            // even for an admin.
            if (matchSummary.AWARDS.size > 0) {
                binding.layoutMom.visibility = View.VISIBLE
                var str = ""
                for (awards in matchSummary.AWARDS) {
                    // The separator is added only before the second and later names, so awards A
                    // and B give "A, B".
                    if (str != "") str += ", "
                    str += awards.FULL_NAME
                }
                binding.txtMomPlayer.setText(str)
            } else if (matchSummary.isAwardAvailable()) {
                if (matchCommonVM.isMatchAdmin()) {
                    binding.layoutMom.visibility = View.VISIBLE
                    binding.btnChooseAwards.visibility = View.VISIBLE
                }
            }
        }

        // The result text is set whether or not the match is completed.
        binding.txtMatchInfo.setText(matchSummary.RESULT)
    }


}
