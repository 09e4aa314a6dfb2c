/*
 * Shows the live score of one match, whose id comes from the fragment arguments. Whenever the
 * activity-scoped lastUpdateTime changes, it asks LiveViewModel to fetch the live score. A
 * successful response fills the current-innings header and, in the second innings, the completed
 * first innings, the partnership and the batsman and bowler lists. The view binding exists only
 * between onCreateView and onDestroyView, and all UI writes depend on it.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.models.Batsman
import com.brinerio.cricdost.models.Bowler
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.data.MatchLiveData
import com.brinerio.match.databinding.FragmentViewLiveBinding
import com.brinerio.match.details.adapter.LiveBatsmanAdapter
import com.brinerio.match.details.adapter.LiveBowlerAdapter
import com.brinerio.match.details.viewmodel.LiveViewModel
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch

class LiveFragment : Fragment() {
    private var matchId: Int = 0

    private var _binding: FragmentViewLiveBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    private val repository: AppRepository by lazy { AppRepository() }
    private val batsmanAdapter = LiveBatsmanAdapter()
    private val bowlerAdapter = LiveBowlerAdapter()

    // View model
    private val viewModel: LiveViewModel by viewModels {
        // Builds the factory from the host activity's application, so it is first evaluated when
        // observeResponse reads viewModel during onCreateView.
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    /**
     * Scoped to the activity, so fragments in the same activity share one lastUpdateTime.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(matchId: Int) = LiveFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read in onCreate.
                putInt("match_id", matchId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, matchId stays 0 and that id is the one fetched.
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentViewLiveBinding.inflate(inflater, container, false)
        // Attaches the adapters before observing, so updateUI always submits to lists that are
        // already on screen.
        initRecyclers()
        observeResponse()

        return binding.root

    }

    override fun onDestroyView() {
        binding.recyclerBatsmen.adapter = null
        binding.recyclerBowlers.adapter = null
        super.onDestroyView()
        _binding = null
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val result = event.peekContent()
            if (result is Resource.Success) {
                result.data?.let { scoreData ->
                    updateUI(scoreData)
                }
            } else if (result is Resource.Error) {

            } else if (result is Resource.Loading) {

            }
        }

        // Each new value triggers a fresh fetch. LiveData also delivers an existing value when
        // observing starts, so a recreated view refetches at once.
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner, {
            viewModel.getLiveScore(matchId)
        })
    }

    private fun updateUI(scoreData: MatchLiveData) {
        val innings = scoreData.current_inning
        // Only 1 means first innings. Any other value, 0 included, takes the else branch and shows
        // team B as the batting side with team A as completed.
        if (innings == 1) {   // 1st Innings in progress
            binding.txtTeamName.text = scoreData.team.teamA.name
            binding.txtScore.text = scoreData.team.teamA.run_str
            binding.txtOvers.text = scoreData.team.teamA.over_str
            binding.txtCrr.text = scoreData.team.teamA.runRate
            binding.layoutCompletedInnings.visibility = View.GONE
            // INVISIBLE keeps the required-rate row's space, whereas the completed-innings block
            // is removed entirely with GONE.
            binding.layoutRrr.visibility = View.INVISIBLE
            binding.txtInnings.text = "1st Innings"
        } else {  // 1st Innings completed and chasing 2nd innings
            // Current innings
            binding.txtTeamName.text = scoreData.team.teamB.name + " *"
            binding.txtScore.text = scoreData.team.teamB.run_str
            binding.txtOvers.text = scoreData.team.teamB.over_str
            binding.txtCrr.text = scoreData.team.teamB.runRate
            binding.txtInnings.text = "2nd Innings"

            // Previous innings
            binding.layoutCompletedInnings.visibility = View.VISIBLE
            binding.txtInn1TeamName.text = scoreData.team.teamA.name
            binding.txtInn1Score.text = scoreData.team.teamA.run_str
            binding.txtInn1Overs.text = scoreData.team.teamA.over_str
            binding.txtInn1Rr.text = scoreData.team.teamA.runRate

            binding.layoutRrr.visibility = View.VISIBLE
        }
        // Result and required rate are written in both branches, even while the rate row is
        // hidden.
        binding.txtResult.text = scoreData.matchResult
        binding.txtRrr.text = scoreData.required_rate

        // Hides the row first, so a partnership shown by an earlier update disappears when P_SHIP
        // becomes null or empty.
        binding.layoutPartnership.visibility = View.GONE
        if (!scoreData.P_SHIP.isNullOrEmpty()) {
            binding.txtPartnership.text = scoreData.P_SHIP
            binding.layoutPartnership.visibility = View.VISIBLE
        }

        setBattingAdapter(scoreData.batsman)
        setBowlingAdapter(scoreData.bowler)

        // Reset both sections on every update. For example, an empty bowler list after a non-empty
        // one hides the bowlers section again.
        binding.layoutBatsmen.visibility = View.GONE
        binding.layoutBowlers.visibility = View.GONE

        if (scoreData.batsman.size > 0) binding.layoutBatsmen.visibility = View.VISIBLE
        if (scoreData.bowler.size > 0) binding.layoutBowlers.visibility = View.VISIBLE

    }

    private fun initRecyclers() {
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

}
