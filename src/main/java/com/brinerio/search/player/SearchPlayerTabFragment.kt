/*
 * Lets the user pick one or more players for a team across tabbed lists, then returns the choice
 * to the launching activity. onCreate reads the team, any preselected players and opponent players
 * from the arguments. It fills the companion-level tab titles and seeds the activity-scoped
 * PlayerSharedVM. onCreateView reads intent extras for single or multi selection and a reference
 * id, then builds one pager page per tab title. Selection count and search text flow through the
 * shared view model, and the Next button writes the result and finishes the activity.
 */
package com.brinerio.search.player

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
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.search.R
import com.brinerio.search.databinding.FragmentSearchPlayerTabBinding
import com.brinerio.search.player.viewmodel.PlayerSharedVM

class SearchPlayerTabFragment : Fragment() {


    private lateinit var binding: FragmentSearchPlayerTabBinding

    /**
     * Scoped to the activity, so the pager's pages and dialogs reached through activityViewModels
     * share this selection, and it survives configuration changes.
     */
    private val sharedViewModel: PlayerSharedVM by activityViewModels()

    /**
     * Stays empty when the intent has no isMultiSelect extra, leaving the toolbar title blank.
     */
    private var pageTitle: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchPlayerTabBinding.inflate(inflater, container, false)
        val intent = activity?.intent
        if (intent!=null) {
            if (intent.hasExtra("isMultiSelect")) {
                // The default true is never used, because the hasExtra check above guarantees the
                // extra exists.
                if (intent.getBooleanExtra("isMultiSelect", true)) {
                    binding.fabSelectedPlayers.visibility = View.VISIBLE
                    pageTitle = getString(R.string.select_players)
                } else{
                    binding.fabSelectedPlayers.visibility = View.GONE
                    pageTitle = getString(R.string.select_player)
                }
            }
        }
        if (intent!=null) {
            if (intent.hasExtra("reference_id")) {
                sharedViewModel.referenceId = intent.getStringExtra("reference_id").toString()
            }
        }

        // Runs after the branch above so pageTitle is already set when copied into the toolbar.
        setupToolbar()

        // Create an instance of the SectionsPagerAdapter
        val sectionsPagerAdapter = SectionsPagerAdapter(this)
        // The adapter reads the companion tabs list, which onCreate fills before onCreateView
        // runs.
        binding.viewPager.adapter = sectionsPagerAdapter

        // Connect TabLayout with ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        handleClickEvents()
        setupTabLayout()
        observerEvents()
        playerSearchEvent()
        return binding.root
    }

    private fun playerSearchEvent() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Pushes the whole current text to the shared view model after every edit,
                // including when the field is cleared to empty.
                sharedViewModel.updateSearchText(binding.edtSearch.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun observerEvents() {
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed, not
        // when the fragment is.
        sharedViewModel.selectedPlayers.observe(viewLifecycleOwner, Observer {
            binding.txtCountPlayers.text = it.size.toString()
        })
    }

    private fun handleClickEvents() {
        binding.txtNext.setOnClickListener {
            val selectedPlayers = sharedViewModel.selectedPlayers.value?: ArrayList()
            // With nothing selected, Next does nothing and the screen stays open.
            if (selectedPlayers.size>0){
                // Reuses the launching intent when there is one, so its original extras go back to
                // the caller along with the result.
                val intent = activity?.intent?: Intent()
                // Assigned before the team is put in the intent, so the returned team carries the
                // same player list as selected_player.
                sharedViewModel.team.PLAYERS = selectedPlayers
                intent.putParcelableArrayListExtra("selected_player", selectedPlayers)
                intent.putExtra("my_team",sharedViewModel.team)
                intent.putExtra("reference_id", sharedViewModel.referenceId)
                activity?.setResult(Activity.RESULT_OK, intent);
                activity?.finish()
            }
        }
        binding.txtClear.setOnClickListener {
            // Unlike Next, this leaves the activity without setting a result here.
            activity?.onBackPressed()
        }
        binding.fabSelectedPlayers.setOnClickListener {
            val bottomSheet = SelectedPlayersBottomSheet()
            bottomSheet.show(childFragmentManager, "mTag")
        }
        binding.createNewPlayer.setOnClickListener{
            val dialogAddNewPlayer = DialogAddNewPlayer()
            dialogAddNewPlayer.show(childFragmentManager, "create team")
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
            ContextCompat.getColor(requireContext(), R.color.sub_tab_unselected_color),
            ContextCompat.getColor(requireContext(), R.color.sub_tab_selected_color)
        )

        // Optional: You may want to set the mode for the TabLayout
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = pageTitle
        binding.toolbar.imgMenu.visibility = View.GONE

        // Finishes without setting a result, like the clear button.
        binding.toolbar.imgBack.setOnClickListener {
            activity?.finish()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val team = it.getParcelable<Team>("my_team")?: Team()
            teamId = team.TEAM_ID
            teamName = team.TEAM_NAME?:""

            selectedPlayers =
                    it.getParcelableArrayList("selected_player") ?: ArrayList()
            opponentPlayers = it.getStringArrayList("opponent_players") ?: ArrayList()

            // tabs lives in the companion and outlives this instance, so it must be cleared or
            // each new fragment would append duplicate titles.
            tabs.clear()
            // For example, a team named Lions gives tabs Lions, MY NETWORK, CD NETWORK and three
            // pages, while an empty name gives only the two network tabs.
            if (teamName?.isNotEmpty() == true) {
                tabs.add(teamName)
            }
            tabs.add("MY NETWORK")
            tabs.add("CD NETWORK")

            // After recreation the view model may already hold the user's edited selection, so the
            // argument list only seeds it on a fresh start or when it has no value.
            if (savedInstanceState == null || sharedViewModel.selectedPlayers.value == null) {
                sharedViewModel.setSelectedPlayers(selectedPlayers)
            }
            // Unlike the selection, opponents and team are overwritten from the arguments on every
            // creation.
            sharedViewModel.setOpponentPlayers(opponentPlayers)
            sharedViewModel.team = team
        }
    }

    companion object {
        /**
         * Shared by every instance and by the nested adapter, which has no reference to the
         * fragment's fields.
         */
        private var teamId: Int = 0
        var tabs = arrayListOf<String>()
        private var teamName: String = ""
        private var selectedPlayers = ArrayList<User>()
        private var maxPlayers: Int = -1
        private var opponentPlayers = ArrayList<String>()
    }

    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        /**
         * Page count follows the current tabs list, so it is 2 or 3 depending on whether the team
         * has a name.
         */
        override fun getItemCount(): Int {
            // Number of tabs
            return tabs.size
        }

        /**
         * Each page gets its tab title and the companion teamId, so page order matches the title
         * order the mediator shows.
         */
        override fun createFragment(position: Int): Fragment {
            // Return a custom fragment for each position
            return SearchPlayerListFragment.newInstance(tabs[position], teamId)
        }
    }

}
