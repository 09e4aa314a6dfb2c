/*
 * Runs the toss screen for one match, identified by the match id passed in through arguments.
 * After the view is created it observes the view model's two team LiveData values and submit
 * result, then asks the view model to load both teams. The user either runs a virtual toss, where
 * a Handler-driven coin flip ends in a random winner, or a manual toss, where they tap the team
 * that won. Winner and loser match-team ids and the bat/bowl decision live in the view model, and
 * the bat/bowl buttons need a winner id other than 0. A successful submit reports the result to
 * the host activity, which onAttach requires to implement the listener.
 */
package com.brinerio.matchscoring.toss

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.FragmentScoringTossBinding
import com.brinerio.matchscoring.toss.viewmodel.TossVMProviderFactory
import com.brinerio.matchscoring.toss.viewmodel.TossViewModel

import java.util.Random

import org.json.JSONException

class TossingFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentScoringTossBinding
    private var matchId: Int = 0
    /**
     * Counts flips in the current toss. performToss resets it to 0, so every toss, including a
     * re-toss, plays all 15 flips.
     */
    private var flipCount: Int = 0
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * flip runnable runs on that thread.
     */
    private val handler = Handler()
    /**
     * Created in onCreateView. performToss dereferences it with !!, which is covered because its
     * click listeners are only set in onViewCreated.
     */
    private var runnableAnimation: Runnable? = null
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * showVirtualToss uses this flag to choose between showing the toss result and showing the
     * coin.
     */
    private var alreadyTossDone: Boolean = false
    val mTag = "Tossing"
    /**
     * Scoped to this fragment and created lazily on first access. Creating it calls
     * requireActivity, so it needs an attached activity.
     */
    private val viewModel: TossViewModel by viewModels {
        TossVMProviderFactory(requireActivity().application, repository)
    }
    private var mListener: OnFragmentInteractionListener? = null

    companion object {
        private const val ARG_MATCH_ID = "matchId"

        /**
         * Stores the id in the arguments Bundle rather than a field, so it is still there when the
         * fragment is recreated; onCreate reads it back.
         */
        fun newInstance(matchID: Int) =
                TossingFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_MATCH_ID, matchID)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, matchId stays 0 and getTeamsApi is called with 0.
        arguments?.let {
            matchId = it.getInt(ARG_MATCH_ID)

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentScoringTossBinding.inflate(inflater, container, false)

        //Set Toss Logic: flip the coin 15 times, then pick a random winner
        runnableAnimation = Runnable {
            // Each run flips once. Runs before the 15th post themselves again after 100 ms, so
            // flips land at roughly 100, 200 … 1500 ms, and the 15th run shows the result.
            binding.easyFlipView.flipTheView()
            flipCount++
            if (flipCount < 15) {
                handler.postDelayed(runnableAnimation!!, 100)
            } else {
                // Drops any pending copy of the runnable, so nothing flips after the result is
                // shown.
                handler.removeCallbacks(runnableAnimation!!)
                binding.tossingLayout.visibility = View.GONE

                binding.tossWinLayout.visibility = View.VISIBLE
                binding.batBowlSelectLayout.visibility = View.VISIBLE
                // If either team has not loaded yet, setTossWinner returns without setting a
                // winner, and the bat/bowl buttons keep asking who won.
                setTossWinner(Random().nextBoolean())
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached before the team request starts.
        observeResponse()
        handleClickEvents()
        getTossDetails()
    }

    private fun handleClickEvents() {
        binding.virtualToss.setOnClickListener {
            showVirtualToss()
        }
        binding.manualToss.setOnClickListener {
            showManualToss()
        }
        // Tapping the coin area or its overlay both start a toss. A tap during the animation
        // restarts it from zero.
        binding.tossingLayout.setOnClickListener {
            performToss()
        }
        binding.coinOverLay.setOnClickListener {
            performToss()
        }
        binding.reToss.setOnClickListener {
            performReToss()
        }
        // In a manual toss the tapped team is tinted yellow and ticked, and the other team is
        // reset. true means team A won.
        binding.teamALayout.setOnClickListener {
            binding.teamALayout.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scoring_yellow))
            binding.teamATick.visibility = View.VISIBLE
            binding.teamBLayout.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            binding.teamBTick.visibility = View.GONE

            setTossWinner(true)
        }
        binding.teamBLayout.setOnClickListener {
            binding.teamBLayout.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scoring_yellow))
            binding.teamBTick.visibility = View.VISIBLE
            binding.teamALayout.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            binding.teamATick.visibility = View.GONE

            setTossWinner(false)
        }
        binding.battingLayout.setOnClickListener {
            // 0 means no winner: resetAll sets it to 0, and only setTossWinner sets a real
            // MATCH_TEAM_ID.
            if (viewModel.getMWonTeamMatchTeamId() == 0) {
                Toast.makeText(requireContext(), "Please tell us \"Who won the toss\"", Toast.LENGTH_SHORT).show()
            } else {
                binding.battingLayout.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scoring_yellow))
                binding.battingTick.visibility = View.VISIBLE
                binding.bowlingLayout.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                binding.bowlingTick.visibility = View.GONE
                // The decision is stored as "BAT" or "BOWL"; resetAll clears it to "".
                viewModel.setTossDecision("BAT")
            }
        }
        binding.bowlingLayout.setOnClickListener {
            if (viewModel.getMWonTeamMatchTeamId() == 0) {
                Toast.makeText(requireContext(), "Please tell us \"Who won the toss\"", Toast.LENGTH_SHORT).show()
            } else {
                binding.bowlingLayout.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scoring_yellow))
                binding.bowlingTick.visibility = View.VISIBLE
                binding.battingLayout.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                binding.battingTick.visibility = View.GONE
                viewModel.setTossDecision("BOWL")
            }
        }
        // Submits whatever winner and decision the view model holds at that moment; nothing is
        // checked here.
        binding.submitButton.setOnClickListener {
            submitTossDetailApiCall()
        }
        binding.backLayout.setOnClickListener {
            // Finishes the whole hosting activity, not only this fragment.
            requireActivity().finish()
        }
    }

    /**
     * Unlike performToss, this also hides the bat/bowl choice, so it stays hidden until the
     * animation ends and the runnable shows it again.
     */
    private fun performReToss() {
        binding.tossWinLayout.visibility = View.GONE
        binding.tossingLayout.visibility = View.VISIBLE
        binding.tossSelectLayout.visibility = View.GONE
        binding.batBowlSelectLayout.visibility = View.GONE
        performToss()
    }

    /**
     * Removing pending callbacks before posting keeps a single flip chain. Two chains would both
     * increment flipCount and reach 15 after about 8 runs each.
     */
    private fun performToss() {
        flipCount = 0
        binding.tossWinLayout.visibility = View.GONE
        binding.tossSelectLayout.visibility = View.GONE
        binding.tossingLayout.visibility = View.VISIBLE
        handler.removeCallbacks(runnableAnimation!!)
        handler.postDelayed(runnableAnimation!!, 100)
    }

    private fun showManualToss() {
        // Stops a running flip so the runnable cannot later hide the manual layout and choose a
        // random winner over the user's pick.
        runnableAnimation?.let { handler.removeCallbacks(it) }
        binding.manualToss.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorSecondary))
        binding.manualToss.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.virtualToss.backgroundTintList =
                ColorStateList.valueOf(Color.WHITE)
        binding.virtualToss.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextDark))
        binding.tossSelectLayout.visibility = View.VISIBLE
        binding.tossWinLayout.visibility = View.GONE
        binding.tossingLayout.visibility = View.GONE
        binding.batBowlSelectLayout.visibility = View.VISIBLE
        // Clears any winner and decision left from the other mode.
        resetAll()
    }

    private fun showVirtualToss() {
        binding.virtualToss.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorSecondary))
        binding.virtualToss.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.manualToss.backgroundTintList =
                ColorStateList.valueOf(Color.WHITE)
        binding.manualToss.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextDark))
        // When alreadyTossDone is true, the earlier result and the bat/bowl choice are shown
        // instead of the coin.
        if (alreadyTossDone) {
            binding.tossWinLayout.visibility = View.VISIBLE
            binding.tossingLayout.visibility = View.GONE
            binding.tossSelectLayout.visibility = View.GONE
            binding.batBowlSelectLayout.visibility = View.VISIBLE
        } else {
            binding.tossWinLayout.visibility = View.GONE
            binding.tossingLayout.visibility = View.VISIBLE
            binding.tossSelectLayout.visibility = View.GONE
            binding.batBowlSelectLayout.visibility = View.GONE
        }
        resetAll()
    }

    /**
     * Resets both the button visuals and the view model's toss state, so a winner id of 0 once
     * again blocks bat/bowl selection.
     */
    private fun resetAll() {
        binding.teamALayout.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        binding.teamBLayout.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        binding.battingLayout.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        binding.bowlingLayout.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        binding.teamATick.visibility = View.GONE
        binding.teamBTick.visibility = View.GONE
        binding.battingTick.visibility = View.GONE
        binding.bowlingTick.visibility = View.GONE

        viewModel.setTossDecision("")
        viewModel.setMWonTeamMatchTeamId(0)
        viewModel.setMLossTeamMatchTeamId(0)
    }

    /**
     * Returns without changing anything if either team has not loaded. Example: isTeamAWinner true
     * sets won = teamA.MATCH_TEAM_ID and loss = teamB.MATCH_TEAM_ID.
     */
    private fun setTossWinner(isTeamAWinner: Boolean) {
        val teamA = viewModel.teamAInfo.value ?: return
        val teamB = viewModel.teamBInfo.value ?: return
        if (isTeamAWinner) {
            viewModel.setMWonTeamName(teamA.TEAM_NAME ?: "")
            Utils.loadImage(binding.wonTeamImage, teamA.IMAGE_URL, R.drawable.ic_def_team)
            viewModel.setMWonTeamMatchTeamId(teamA.MATCH_TEAM_ID)
            viewModel.setMLossTeamMatchTeamId(teamB.MATCH_TEAM_ID)
        } else {
            viewModel.setMWonTeamName(teamB.TEAM_NAME ?: "")
            Utils.loadImage(binding.wonTeamImage, teamB.IMAGE_URL, R.drawable.ic_def_team)
            viewModel.setMWonTeamMatchTeamId(teamB.MATCH_TEAM_ID)
            viewModel.setMLossTeamMatchTeamId(teamA.MATCH_TEAM_ID)
        }
        // Reads the name back from the view model, where a null TEAM_NAME has already become "".
        binding.wonTeamName.text = viewModel.getMWonTeamName()
        binding.tossWinTxt.text = viewModel.getMWonTeamName() + " won the toss and elected to"
    }

    private fun observeResponse() {
        viewModel.teamAInfo.observe(viewLifecycleOwner) {
            binding.teamAName.text = it.TEAM_NAME ?: ""
            Utils.loadImage(binding.teamAImage, it.IMAGE_URL, R.drawable.ic_def_team)
        }
        viewModel.teamBInfo.observe(viewLifecycleOwner) {
            binding.teamBName.text = it.TEAM_NAME ?: ""
            Utils.loadImage(binding.teamBImage, it.IMAGE_URL, R.drawable.ic_def_team)
        }

        viewModel.xscTossSubmit.observe(viewLifecycleOwner) {
            // getContentIfNotHandled returns null once the event has been consumed, so a
            // re-observed result is not handled twice.
            val resource = it.getContentIfNotHandled() ?: return@observe
            when (resource) {
                is Resource.Success -> {
                    // A Success with null data returns here, leaving the progress bar visible.
                    resource.data ?: return@observe
                    try {
                        val teamA = viewModel.teamAInfo.value
                        if (teamA != null) {
                            val teamB = viewModel.teamBInfo.value
                            if (teamB != null) {
                                // Called only when both teams are loaded. The batting team id
                                // comes from the view model's getBattingMatchTeamId.
                                mListener?.tossDecisionMade(matchId, teamA, teamB, viewModel.getBattingMatchTeamId())
                            }
                        }
                        binding.submitProgressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        Log.e(mTag, "error excep $e")
                    }
                }
                is Resource.Error -> {
                    // On an error the label returns and the spinner hides; no message is shown to
                    // the user.
                    binding.submitLabel.visibility = View.VISIBLE
                    binding.submitProgressBar.visibility = View.GONE
                }
                is Resource.Loading -> {
                    // INVISIBLE, unlike GONE, keeps the label's layout space while the spinner
                    // shows.
                    binding.submitLabel.visibility = View.INVISIBLE
                    binding.submitProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getTossDetails() {
        viewModel.getTeamsApi(matchId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes the attach throw, so the fragment
        // cannot be used there.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    private fun submitTossDetailApiCall() {
        viewModel.submitTossApi(matchId)
    }

    /**
     * Lets the host receive the match id, both teams and the id of the team that bats first after
     * a submit succeeds.
     */
    interface OnFragmentInteractionListener {
        @Throws(JSONException::class)
        fun tossDecisionMade(matchId: Int, teamA: Team, teamB: Team, battingTeamId: Int)
    }
}
