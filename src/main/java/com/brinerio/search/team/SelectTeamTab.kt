/*
 * Lets the user pick a team from two tabbed lists and returns it to the calling activity. onCreate
 * copies the launch arguments (opponent id, starting team, optional tournament id) into the
 * activity-scoped TeamSharedVM. onCreateView then builds a two-page ViewPager2 with tab titles,
 * sends search text to that view model and wires the buttons. Because the view model is scoped to
 * the activity, it survives recreation of this fragment, and any fragment that asks the activity
 * for it gets the same instance. The Next button reads the selected team back from the view model.
 * If its TEAM_ID is non-zero, it finishes the activity with RESULT_OK and a "my_team" extra.
 */
package com.brinerio.search.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cricdost.models.Team
import com.brinerio.search.R
import com.brinerio.search.databinding.FragmentSearchTeamTabBinding
import com.brinerio.search.team.viewmodel.TeamSharedVM

class SelectTeamTab : Fragment() {
    private val sharedViewModel: TeamSharedVM by activityViewModels()
    private lateinit var binding: FragmentSearchTeamTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing parcelable falls back to a default Team(), so the next line always has a
            // TEAM_ID to pass on.
            val myTeam = it.getParcelable<Team>("my_team") ?: Team()
            val oppTeam = it.getParcelable<Team>("opp_team") ?: Team()
            sharedViewModel.opponentTeamId(oppTeam.TEAM_ID)
            // The starting team is pushed only on first creation, or when modifiedTeam is still
            // null after recreation, so a selection kept in the view model is not overwritten by
            // the original argument.
            if (savedInstanceState == null || sharedViewModel.modifiedTeam.value == null) {
                sharedViewModel.selectedTeam(myTeam)
            }
            if (requireArguments().containsKey("tournament_id")) {
                // The key is known to be present, so the "0" default applies only when the stored
                // value is null; without the key, tournamentId keeps whatever value it had.
                sharedViewModel.tournamentId = it.getString("tournament_id", "0")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchTeamTabBinding.inflate(inflater, container, false)
        setupToolbar()
        // The adapter must be set before attach(), which fails on a ViewPager2 with no adapter;
        // titles come from tabs by position, matching the adapter's tabs.size page count.
        binding.viewPager.adapter = SectionsPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        setupTabLayout()
        handleClickEvents()
        teamSearchEvent()
        return binding.root
    }

    private fun teamSearchEvent() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable) {
                // The whole current text is sent after every edit, including an empty string when
                // the box is cleared.
                sharedViewModel.updateSearchText(binding.edtSearch.text.toString())
            }

        })
    }


    private fun handleClickEvents() {
        binding.txtNext.setOnClickListener {
            val team = sharedViewModel.getSelectedTeam()
            // A TEAM_ID of 0 counts as no selection, so tapping Next then does nothing.
            if (team.TEAM_ID != 0) {

                val selectionIntent = Intent()
                selectionIntent.putExtra("my_team", team)
                activity?.apply {
                    setResult(Activity.RESULT_OK, selectionIntent)
                    finish()
                }
            }
        }

        binding.txtClear.setOnClickListener {
            // Leaves through the activity's back handling, the same as the toolbar back icon.
            activity?.onBackPressed()
        }

        binding.createNewTeam.setOnClickListener {
            // Using childFragmentManager ties the dialog to this fragment's lifecycle.
            DialogAddNewTeam().show(childFragmentManager, "create team")
        }

    }


    private fun setupTabLayout() {
        binding.tabLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sub_tab_background_color
            )
        )
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sub_tab_selected_color
            )
        )
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.sub_tab_unselected_color
            ),
            ContextCompat.getColor(requireContext(), R.color.sub_tab_selected_color)
        )
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.select_team)
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    companion object {
        /**
         * This is a shared mutable array; changing it changes both the page count and the titles
         * of every instance.
         */
        var tabs: Array<String> = arrayOf(
            "MY NETWORK",
            "CD NETWORK"
        )

        fun newInstance() = SelectTeamTab()
    }


    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 loads "MY_TEAMS" and any other position loads "CD_TEAMS", both with
            // false.
            return if (position == 0) SelectTeamListFragment.newInstance(
                "MY_TEAMS",
                false
            ) else SelectTeamListFragment.newInstance(
                "CD_TEAMS",
                false
            )
        }
    }
}
