/*
 * Builds the tournament leaderboard menu: a grid of tiles, each opening one leaderboard page such
 * as MVP, best batsman or highest score. When the view is inflated, tiles whose SharedPrefUtils
 * flag is off are removed from the grid. Click listeners are then attached, and every tile
 * launches TournamentSecondaryActivity with its page-type constant. The tournament id comes from a
 * view model shared with the host activity.
 */
package com.brinerio.cricdost.tournament.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.TournamentConstant
import com.brinerio.cricdost.tournament.databinding.FragmentTournamentLeaderBoardBinding
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.SharedPrefUtils

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

class TournamentLeaderBoardFragment : Fragment() {

    /**
     * Null until onCreateView inflates the layout.
     */
    private var _binding: FragmentTournamentLeaderBoardBinding? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentTournamentLeaderBoardBinding get() = _binding!!

    /**
     * Lazy, so the repository is only built when the view-model factory first needs it.
     */
    private val repository by lazy { AppRepository() }

    /**
     * Scoped to the host activity, so this fragment reads the same TournamentDetailViewModel
     * instance, and its tournamentId, as the activity and its other fragments.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        val application = requireActivity().application
        TournamentDetailViewModelProviderFactory(application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTournamentLeaderBoardBinding.inflate(inflater, container, false)
        // Runs before the root is returned, so hidden tiles are removed before the view is shown.
        setUpLeaderBoardOption()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleClickEvents()
    }

    /**
     * Each disabled flag removes the grid child at a fixed position, with tiles at indices 0 to 6.
     * For example, if only sixes and MVP are hidden, index 5 is removed first and then index 0,
     * leaving five tiles.
     */
    private fun setUpLeaderBoardOption() {
        // Removed from the highest index down so the lower indices stay valid
        if(!SharedPrefUtils.canShowTournamentHighestScore()) binding.gridLayout.removeViewAt(6)
        if(!SharedPrefUtils.canShowTournamentSixes()) binding.gridLayout.removeViewAt(5)
        if(!SharedPrefUtils.canShowTournamentFours()) binding.gridLayout.removeViewAt(4)
        if(!SharedPrefUtils.canShowTournamentBestFielder()) binding.gridLayout.removeViewAt(3)
        if(!SharedPrefUtils.canShowTournamentBestBowler()) binding.gridLayout.removeViewAt(2)
        if(!SharedPrefUtils.canShowTournamentBestBatsman()) binding.gridLayout.removeViewAt(1)
        if(!SharedPrefUtils.canShowTournamentMvp()) binding.gridLayout.removeViewAt(0)
    }

    /**
     * Listeners go through the binding references, so a tile removed from the grid still gets a
     * listener but is not on screen to be clicked.
     */
    private fun handleClickEvents() {
        binding.mvp.setOnClickListener { openLeaderBoardPage(TournamentConstant.PAGE_TYPE_MVP) }
        binding.bestBatsman.setOnClickListener { openLeaderBoardPage(TournamentConstant.PAGE_TYPE_BEST_BATSMAN) }
        binding.bestBowler.setOnClickListener { openLeaderBoardPage(TournamentConstant.PAGE_TYPE_BEST_BOWLER) }
        binding.bestFielder.setOnClickListener { openLeaderBoardPage(TournamentConstant.PAGE_TYPE_BEST_FIELDER) }
        binding.fourLayout.setOnClickListener { openLeaderBoardPage(TournamentConstant.PAGE_TYPE_FOURS_TRACKER) }
        binding.sixLayout.setOnClickListener { openLeaderBoardPage(TournamentConstant.PAGE_TYPE_SIX_TRACKER) }
        binding.highestScore.setOnClickListener { openLeaderBoardPage(TournamentConstant.PAGE_TYPE_HIGHEST_SCORE) }
    }

    /**
     * pageType selects which leaderboard the secondary activity opens. It is passed together with
     * the tournament id held by the shared view model at click time.
     */
    private fun openLeaderBoardPage(pageType: Int) {
        val intent = Intent(context, TournamentSecondaryActivity::class.java)
        intent.putExtra("pageType", pageType)
        intent.putExtra("TOURNAMENT_ID", viewModel.tournamentId)
        startActivity(intent)
    }

    companion object {

        /**
         * Puts both strings into the arguments bundle, which onCreate reads back into param1 and
         * param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TournamentLeaderBoardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
