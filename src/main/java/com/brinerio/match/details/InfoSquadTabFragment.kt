/*
 * Shows a match's squads as a two-page pager, one page per team, with the tabs titled by the team
 * names. onCreate reads the match id and the starting tab from the arguments. onCreateView then
 * styles the tab bar, sets the toolbar title and registers the observers. Each time the
 * activity-scoped MatchCommonVM updates lastUpdateTime, the squads are fetched again, and a
 * successful result is written back into MatchCommonVM. The tab titles live in a companion array,
 * which every instance of this fragment shares.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.ViewMatchActivity
import com.brinerio.match.databinding.FragmentViewInfoSquadTabBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.SquadsViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch

class InfoSquadTabFragment : Fragment() {

    private lateinit var binding: FragmentViewInfoSquadTabBinding
    /**
     * Stays 0 when the arguments lack match_id, because Bundle.getInt defaults to 0.
     */
    private var matchId = 0

    /**
     * Page to open once the pager exists: 0 for the first team and 1 for the second.
     */
    private var tabIndex = 0

    private val repository: AppRepository by lazy { AppRepository() }

    private val matchCommonVM: MatchCommonVM by activityViewModels()

    /**
     * Scoped to this fragment, so the ViewModel is built from the application and the lazily
     * created repository on first access.
     */
    private val squadsViewModel by viewModels<SquadsViewModel> {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
            tabIndex = it.getInt("tab_index")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before the setup calls below, since each of them reads binding.
        binding = FragmentViewInfoSquadTabBinding.inflate(inflater, container, false)

        setupToolbar()
        setupTabLayout()
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // reattach on a new view.
        observerResponse()
        handleClickEvents()

        return binding.root
    }

    private fun setupViewPager() {
        // The loop covers tabs.indices, which is two, and this matches getItemCount.
        if (binding.viewPager.adapter != null) {
            for (i in tabs.indices) binding.tabLayout.getTabAt(i)?.text = tabs[i]
            return
        }
        // Each page receives its position and the match id as a string.
        binding.viewPager.adapter = SectionsPagerAdapter(this,matchId.toString())

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // Select the requested tab once the pager has laid out its pages
        Handler(Looper.getMainLooper()).postDelayed({
            // For example, a tabIndex of 1 opens the second team's page about 300 ms after the
            // first setup.
            binding.viewPager.setCurrentItem(tabIndex)
        }, 300)

    }

    private fun observerResponse() {
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner) {
            // Every emission refetches, so the squads reload whenever the activity reports an
            // update.
            squadsViewModel.getTeamSquads(matchId)
        }
        squadsViewModel.xscMatchSquads.observe(viewLifecycleOwner) { event ->
          when (val response = event.peekContent()) {
                is Resource.Success -> {
                    // A success with null data leaves MatchCommonVM unchanged.
                    response.data?.let { matchCommonVM.updateMatchSquads(it) }


                }
              is Resource.Error -> response.message?.let { message ->
                  Utils.showToast(DataStoreUtil.context, message)
              }
              is Resource.Loading -> {


                }
            }
        }

        // Each matchDetails emission rewrites the shared tab titles; the first builds the adapter
        // and mediator, later ones only relabel the tabs. SQUADS must hold at least two entries,
        // and a null team name shows as an empty title.
        matchCommonVM.matchDetails.observe(viewLifecycleOwner) { matchDetails ->
            matchDetails?.apply {
                tabs[0] = SQUADS[0].TEAM_NAME ?: ""
                tabs[1] = SQUADS[1].TEAM_NAME ?: ""
                setupViewPager()
            }

        }

    }

    private fun setupTabLayout() {
        binding.tabLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.sub_tab_background_color)
        )
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(requireContext(), R.color.sub_tab_selected_color)
        )

        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.sub_tab_unselected_color),
            ContextCompat.getColor(requireContext(), R.color.sub_tab_selected_color)
        )
        // Fixed mode splits the bar's width equally between the two tabs.
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun handleClickEvents() {
    }

    /**
     * Always builds two pages, indexed to match the two entries of tabs.
     */
    class SectionsPagerAdapter(
        fa: Fragment,
        val matchId: String
    ) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
             return InfoSquadListFragment.newInstance(position, matchId)
        }

    }

    companion object {
        var tabs = arrayOf("TEAM A", "TEAM B")
    }

    /**
     * The cast throws a ClassCastException unless the host activity is a ViewMatchActivity.
     */
    private fun setupToolbar() {
        (activity as ViewMatchActivity).supportActionBar?.title = "SQUADS"
    }
}
