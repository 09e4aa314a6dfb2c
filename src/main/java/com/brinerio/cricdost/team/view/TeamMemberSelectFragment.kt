/*
 * Hosts a two-tab player picker for one team and hands the chosen players back to the calling
 * activity. The team id and multi-select flag come from arguments written by newInstance and read
 * in onCreate. onViewCreated then passes them to both tab pages. The selection lives in a view
 * model scoped to the activity, and this fragment observes it to update the count and the floating
 * button. Tapping next puts the list into the result intent and finishes the activity.
 */
package com.brinerio.cricdost.team.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.brinerio.cricdost.team.databinding.FragmentTeamMemberSelectBinding
import com.brinerio.cricdost.team.viewmodel.TeamMemberSelectViewModel
import com.brinerio.cricdost.team.viewmodel.TeamMemberSelectViewModelProviderFactory
import com.brinerio.cricdost.utils.Utils
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.JvmStatic

private const val ARG_TEAM_ID = "teamId"
private const val ARG_MULTI_SELECT = "isMultiSelect"

/**
 * A simple [Fragment] subclass.
 * Use the [TeamMemberSelectFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TeamMemberSelectFragment : Fragment() {

    /**
     * activityViewModels gives every fragment of the same activity the same instance. The factory
     * is only needed to build it the first time.
     */
    private val viewModel by activityViewModels<TeamMemberSelectViewModel> {
        TeamMemberSelectViewModelProviderFactory(requireActivity().application)
    }

    /**
     * Stays null if the arguments lack the key, in which case setupViewPager throws at teamId!!.
     */
    private var teamId: String? = null
    private var isMultiSelect = false

    private var _binding: FragmentTeamMemberSelectBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            teamId = it.getString(ARG_TEAM_ID)
            isMultiSelect = it.getBoolean(ARG_MULTI_SELECT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTeamMemberSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab labels are taken from the adapter's getPageTitle once the pager gets its adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }


        setupViewPager(binding.viewPager)

        // Starts hidden and is shown only by the observer below.
        binding.fabSelectedPlayers.visibility = View.GONE

        // Tying the observer to viewLifecycleOwner stops callbacks after onDestroyView, when
        // binding would throw on the null _binding.
        viewModel.selectedPlayerList.observe(viewLifecycleOwner) {
            binding.txtCountPlayers.text = it.size.toString()

            // For example, in single-select mode with 3 players selected the count shows 3 but the
            // button stays hidden.
            if (isMultiSelect && it.size>0)
                binding.fabSelectedPlayers.visibility = View.VISIBLE
            else
                binding.fabSelectedPlayers.visibility = View.GONE
        }

        binding.fabSelectedPlayers.setOnClickListener {

            val bottomDialog = SelectedPlayerBottomSheet()
            bottomDialog.show(childFragmentManager, " selected-player-list")

        }

        binding.txtNext.setOnClickListener {
            // The count is null if the LiveData has no value yet, and the !! below then throws.
            val countPlayers = viewModel.selectedPlayerList.value?.size

            if (countPlayers!! > 0) {
                val resultIntent = Intent().apply {
                    // The cast fails at runtime if the list instance held is not Serializable.
                    putExtra("PLAYER_LIST", viewModel.selectedPlayerList.value as Serializable)
                }

                // The activity's caller receives RESULT_OK together with the PLAYER_LIST extra.
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            } else {
                Utils.showSnackBar(binding.root, "Select players to continue")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view while the fragment instance may live
        // on.
        _binding = null
    }


    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(childFragmentManager)

        // Both pages receive the same team id and selection mode.
        val tabMyTeamPlayers = TabMyTeamPlayers.newInstance(teamId!!, isMultiSelect)
        val tabNetworkPlayers = TabNetworkPlayers.newInstance(teamId!!, isMultiSelect)

        adapter.addFragment(tabMyTeamPlayers, "MY TEAMS")
        adapter.addFragment(tabNetworkPlayers, "CRICDOST NETWORK")

        viewPager.adapter = adapter


    }


    /**
     * Pages and titles sit in two parallel lists matched by index. getCount reads only the
     * fragment list, so addFragment must keep both lists the same length.
     */
    class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentStatePagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()


        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

    }

    companion object {
        /**
         * @param teamId Parameter 1.
         * @param multiSelect Parameter 2.
         * @return A new instance of fragment TeamMemberSelectFragment.
         */
        @JvmStatic
        fun newInstance(teamId: String, multiSelect: Boolean) =
            TeamMemberSelectFragment()
                .apply {
                    // These keys must match the ones onCreate reads.
                    arguments = Bundle().apply {
                        putString(ARG_TEAM_ID, teamId)
                        putBoolean(ARG_MULTI_SELECT, multiSelect)

                    }
                }

    }
}
