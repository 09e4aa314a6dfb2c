/*
 * Shows a match scorecard with two team headers above a two-page pager, where each page is a
 * ScorecardTeamFragment for one team index. Score text comes from matchFullScore in the
 * activity-scoped MatchCommonVM. Each change to lastUpdateTime asks ScorecardViewModel for fallen
 * wickets for matchId. Headers and pager stay in step both ways: a header click moves the pager,
 * and a page change restyles the headers. The pager adapter is attached only when the first
 * non-null scorecard arrives.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.match.R
import com.brinerio.match.data.MatchScorecard
import com.brinerio.match.databinding.FragmentViewScorecardTabBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.ScorecardViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch

class ScorecardTabFragment: Fragment() {

    private lateinit var binding: FragmentViewScorecardTabBinding
    /**
     * Read from the "match_id" argument in onCreate; it stays 0 when no arguments were set, and
     * that 0 is then passed to getWicketFallen.
     */
    private var matchId: Int = 0
    private var matchCode: String = ""
    private val repository : AppRepository by lazy { AppRepository() }

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance; the
     * factory is used only when the activity does not yet hold one.
     */
    private val sharedViewModel: ScorecardViewModel by activityViewModels { VMProviderFactoryViewMatch(requireActivity().application, repository) }
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    companion object {
        // Stores matchId in the arguments Bundle so it survives when the system recreates the
        // fragment; onCreate reads it back under the same "match_id" key.
        @JvmStatic
        fun newInstance(matchId: Int) =
            ScorecardTabFragment().apply {
                arguments = Bundle().apply {
                    putInt("match_id", matchId)
                }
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
    ): View? {
        // The binding must be set before the calls below, because selectTabA and updateUI write to
        // its views.
        binding = FragmentViewScorecardTabBinding.inflate(inflater, container, false)

        //Observe score responses.
        observeResponse()

        //Handle click events
        handleClickEvents()

        // set tab layout.
        setupTabLayout()

        return binding.root
    }

    private fun handleClickEvents() {
        binding.tabTeamA.setOnClickListener {
            // Page 0 is team A and page 1 is team B, the same positions passed to
            // ScorecardTeamFragment.newInstance.
            binding.viewPager.setCurrentItem(0)
        }
        binding.tabTeamB.setOnClickListener {
            binding.viewPager.setCurrentItem(1)
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // Team A is highlighted first because the pager opens on page 0, and no onPageSelected has
        // fired yet.
        selectTabA()
    }

    private fun setupViewPager() {
        binding.viewPager.adapter =  SectionsPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // This also runs after the header clicks call setCurrentItem, so the click handlers do
            // not restyle the headers themselves. Any position other than 0 selects B, and with
            // two pages that can only be 1.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    selectTabA()
                } else {
                    selectTabB()
                }
            }
        })
    }

    /**
     * selectTabA and selectTabB mirror each other: each shows one indicator with white text, and
     * hides the other with GONE and light text.
     */
    private fun selectTabA() {
        // Selected
        binding.tabAIndicator.visibility = View.VISIBLE
        binding.txtTeamA.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.txtTeamAScore.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        // UnSelected
        binding.tabBIndicator.visibility = View.GONE
        binding.txtTeamB.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_light))
        binding.txtTeamBScore.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_light))
    }

    private fun selectTabB() {
        // Selected
        binding.tabBIndicator.visibility = View.VISIBLE
        binding.txtTeamB.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.txtTeamBScore.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        // UnSelected
        binding.tabAIndicator.visibility = View.GONE
        binding.txtTeamA.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_light))
        binding.txtTeamAScore.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_light))
    }

    private fun observeResponse() {
        matchCommonVM.matchFullScore.observe(viewLifecycleOwner) {
            if (it != null) {
                updateUI(it)
            }
        }
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner) {
             // The emitted value is ignored. Each emission refetches wickets, including the
             // current value delivered when the observer first becomes active.
             sharedViewModel.getWicketFallen(matchId)
        }

    }


    private fun updateUI(scoreData: MatchScorecard) {
        val teamA = scoreData.team.teamA
        val teamB = scoreData.team.teamB

        binding.txtTeamA.text = teamA.name
        // For example, a run_str of 150/3 with overs of 18.2 shows as "150/3 (18.2)".
        binding.txtTeamAScore.text = "${teamA.run_str} (${teamA.overs})"

        binding.txtTeamB.text = scoreData.team.teamB.name
        binding.txtTeamBScore.text = "${teamB.run_str} (${teamB.overs})"

        binding.txtResult.text = scoreData.matchResult

        // The pager is built only after the first non-null scorecard arrives, so the team tabs
        // stay empty until then. Later updates keep the existing pager.
        if (binding.viewPager.adapter == null) {
            setupViewPager()
        }

    }

    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            return ScorecardTeamFragment.newInstance(position)
        }
        /**
         * There are always two pages, one per team, and createFragment passes the position on as
         * the team index.
         */
        override fun getItemCount(): Int = 2
    }
}
