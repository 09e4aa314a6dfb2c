/*
 * Shows one team's innings in a scorecard tab: batting and bowling lists, extras, totals, run
 * rate, a yet-to-bat line and fall of wickets. The tab index from newInstance decides which team
 * is read. Full score data comes from the activity-scoped MatchCommonVM and wickets from
 * ScorecardViewModel. Both are observed once the view exists. Each update pushes new lists to the
 * adapters and hides any section whose list is empty.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.models.Batsman
import com.brinerio.cricdost.models.Bowler
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.data.MatchScorecard
import com.brinerio.match.data.MatchWickets
import com.brinerio.match.databinding.FragmentViewScorecardTeamBinding
import com.brinerio.match.details.adapter.BatsmanAdapter
import com.brinerio.match.details.adapter.BowlerAdapter
import com.brinerio.match.details.adapter.WicketFallAdapter
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.ScorecardViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch

/**
 * Key that newInstance writes and onCreate reads back.
 */
private const val ARG_TAB_POSITION = "index"

class ScorecardTeamFragment : Fragment() {
    /**
     * Zero selects the first team in updateUI and any other value selects the second; it stays
     * zero when no arguments were set.
     */
    private var tabPos = 0
    private val repository: AppRepository by lazy { AppRepository() }
    private lateinit var binding: FragmentViewScorecardTeamBinding
    private val wicketsAdapter = WicketFallAdapter()
    private val batsmanAdapter = BatsmanAdapter()
    private val bowlerAdapter = BowlerAdapter()
    /**
     * Scoped to the activity, so every tab fragment shares one instance; the factory is consulted
     * only when the activity does not yet hold one.
     */
    private val sharedViewModel: ScorecardViewModel by activityViewModels {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt falls back to zero if the key is missing from the bundle.
            tabPos = requireArguments().getInt(ARG_TAB_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentViewScorecardTeamBinding.inflate(inflater, container, false)
        // Binding must already be assigned here, because the observer callbacks write straight
        // into its views.
        initRecyclers()
        observeResponse()
        return binding.root
    }

    private fun observeResponse() {
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers; null score data is ignored and the
        // previous display is kept.
        matchCommonVM.matchFullScore.observe(viewLifecycleOwner) { scoreData ->
            if (scoreData != null) {
                updateUI(scoreData)
            }
        }
        sharedViewModel.xscMatchMatchWickets.observe(viewLifecycleOwner) {
            // peekContent reads the event without consuming it, so several tabs can react to the
            // same value; Error and Loading leave the wicket list as it was.
            it.peekContent().let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        resource.data?.let {
                            setWicketsAdapter(it)
                        }
                    }

                    is Resource.Error -> {
                    }

                    is Resource.Loading -> {
                    }

                    else -> {}
                }
            }
        }
    }

    private fun updateUI(scoreData: MatchScorecard) {
        val team = if (tabPos == 0) {
            scoreData.team.teamA
        } else {
            scoreData.team.teamB
        }
        binding.txtExtras.text = team.extras.toString()
        binding.txtExtraInfo.text = "  ${team.extras_by_types}"
        binding.txtTotalRuns.text = team.runs.toString()
        binding.txtTotalWicketOver.text = "/${team.wickets} (${team.overs} Ov)"
        binding.txtCrr.text = team.CRR

        // Batsmen whose OUT_TEXT is empty go into a comma-joined string and all others into the
        // batting list. For example, two empty entries named A and B produce "A, B".
        var yetToBat = ""
        val batsmen: ArrayList<Batsman> = ArrayList()
        team.batsman.forEach {
            if (it.OUT_TEXT == "") {
                yetToBat = if (yetToBat == "") {
                    it.FULL_NAME
                } else {
                    "$yetToBat, ${it.FULL_NAME}"
                }
            } else {
                batsmen.add(it)
            }
        }
        binding.txtYetToBat.text = yetToBat
        setBattingAdapter(batsmen)
        setBowlingAdapter(team.bowler)

        // Every section is first reset to its default visibility and then shown only if it has
        // content, so a section shown by an earlier update is hidden again if its data becomes
        // empty.
        binding.layoutBatsmen.visibility = View.GONE
        binding.layoutExtras.visibility = View.GONE
        binding.layoutTotal.visibility = View.GONE

        binding.txtYetToBat.visibility = View.VISIBLE
        binding.txtTitleYetToBat.visibility = View.VISIBLE

        binding.layoutBowlers.visibility = View.GONE

        // Batting, extras and total appear only when at least one batsman has non-empty out text.
        if (batsmen.size > 0) {
            binding.layoutBatsmen.visibility = View.VISIBLE
            binding.layoutExtras.visibility = View.VISIBLE
            binding.layoutTotal.visibility = View.VISIBLE
        }
        if (team.bowler.size > 0) {
            binding.layoutBowlers.visibility = View.VISIBLE
        }
        // An empty string here means every batsman had out text, so the title and its text are
        // both hidden.
        if (yetToBat == "") {
            binding.txtYetToBat.visibility = View.GONE
            binding.txtTitleYetToBat.visibility = View.GONE
        }
    }

    private fun initRecyclers() {
        binding.recyclerWickets.run {
            layoutManager = LinearLayoutManager(context)
            adapter = wicketsAdapter
            itemAnimator = DefaultItemAnimator()
        }

        binding.recyclerBatsmen.run {
            layoutManager = LinearLayoutManager(context)
            adapter = batsmanAdapter
            itemAnimator = DefaultItemAnimator()
        }

        binding.recyclerBowlers.run {
            layoutManager = LinearLayoutManager(context)
            adapter = bowlerAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun setBattingAdapter(batsman: ArrayList<Batsman>) {
        batsmanAdapter.submitList(batsman)
    }

    private fun setBowlingAdapter(bowler: ArrayList<Bowler>) {
        bowlerAdapter.submitList(bowler)
    }

    private fun setWicketsAdapter(matchWickets: MatchWickets) {
        val team = if (tabPos == 0) {
            matchWickets.TEAM_B
        } else {
            matchWickets.TEAM_A
        }
        val wickets = team.WICKET_FALLEN
        wicketsAdapter.submitList(wickets)

        // Hidden first so that an update with no wickets removes a section shown by an earlier
        // update.
        binding.layoutFow.visibility = View.GONE
        if (wickets.size > 0) {
            binding.layoutFow.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tabPosition: Int) =
            ScorecardTeamFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB_POSITION, tabPosition)
                }
            }
    }
}
