/*
 * Shows a "My Matches" screen with a back button and four swipeable tabs, each page a
 * MatchListFragment for one tab label. The user id is read from the fragment arguments in onCreate
 * into the companion object, and the adapter reads it from there each time it builds a page. So
 * every instance shares that one value, and onCreate has to run before any page is created.
 */
package com.brinerio.cricdost.scorer.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cricdost.scorer.databinding.FragmentProfileMatchTabBinding

class ProfileMatchTabFragment : Fragment() {
    private lateinit var binding: FragmentProfileMatchTabBinding

    companion object {
        private const val ARG_USERID = "user_id"
         /**
          * The order here sets both the tab labels and the page count, so position 0 is "LIVE" in
          * the tab strip and in the page list.
          */
         var tabs = arrayOf("LIVE", "UPCOMING", "RECENT", "ALL")
         /**
          * Kept in the companion rather than the instance, so the last onCreate that had arguments
          * decides the id used by every page.
          */
         private var userId: String? = ""
        fun newInstance(): ProfileMatchTabFragment {
            return ProfileMatchTabFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, userId keeps whatever value an earlier instance left.
        arguments?.let{
            userId = it.getString(ARG_USERID)
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileMatchTabBinding.inflate(inflater, container, false)
        binding.toolbar.title.setText("My Matches")
        binding.viewPager.adapter = SectionsPagerAdapter(this)

        // The adapter must already be set on the pager before attach, because TabLayoutMediator
        // needs it to build the tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        setupToolbar()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Only the back icon stays visible, and the menu icon takes no space.
        binding.toolbar.imgMenu.visibility = View.GONE
    }

    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // For example, position 2 builds a "MY_MATCHES" list filtered by "RECENT" for the
            // shared userId.
            return MatchListFragment.newInstance("MY_MATCHES",tabs[position], userId)
        }
    }
}
