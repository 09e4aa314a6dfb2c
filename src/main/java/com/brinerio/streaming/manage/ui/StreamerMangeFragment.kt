/*
 * Shows a two-tab pager for one match: tab 0 holds ChooseCameramenFragment and tab 1 holds
 * ExternalStreamingFragment, both built from the match id given to newInstance. A page listener
 * keeps the visible child in cFragment and shows layoutCamera only while that child is the
 * cameramen chooser. Tapping layoutCamera opens that child's count dialog. The count in
 * txtCameramenCount arrives through updateCameraManCount, which this fragment implements as
 * ChooseCameramenFragment's parent listener. binding exists only after onCreateView.
 */
package com.brinerio.streaming.manage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brinerio.streaming.databinding.FragmentStreamerMangeBinding

/**
 * A [Fragment] with mobile and external streaming tabs for a match.
 */
class StreamerMangeFragment : Fragment(), ChooseCameramenFragment.OnParentFragmentListener {
    /**
     * Stays 0 when no arguments were supplied. onCreate sets it before the adapter first asks for
     * pages.
     */
    private var matchId: Int = 0

    lateinit var binding: FragmentStreamerMangeBinding

    /**
     * The child page last scrolled to or selected. It is null until the pager fires a callback, so
     * a camera tap before then does nothing.
     */
    var cFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            matchId = requireArguments().getInt(ARG_MATCH_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentStreamerMangeBinding.inflate(inflater, container, false)
        val sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager)
        binding.viewpager.adapter = sectionsPagerAdapter
        binding.matchesTabs.setupWithViewPager(binding.viewpager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // On FragmentStatePagerAdapter, instantiateItem returns the fragment it already
                // holds for this position and creates one only if none exists. During a scroll,
                // position is the leftmost visible page.
                cFragment = binding.viewpager.adapter?.instantiateItem(binding.viewpager, position) as Fragment
            }

            override fun onPageSelected(position: Int) {
                cFragment = binding.viewpager.adapter?.instantiateItem(binding.viewpager, position) as Fragment
                // The pager already starts at item 0, so setCurrentItem(0, false) does not fire
                // this callback. The first visibility of layoutCamera therefore comes from the
                // layout.
                if(cFragment is ChooseCameramenFragment) {
                    binding.layoutCamera.visibility = View.VISIBLE
                } else {
                    binding.layoutCamera.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewpager.setCurrentItem(0, false)

        handleClickEvents()
        setupToolbar()

        return binding.root
    }

    override fun updateCameraManCount(count: Int) {
        binding.txtCameramenCount.text = "$count"
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = "Manage Streaming"
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener { backButtonClicked() }
    }

    fun handleClickEvents() {
        binding.layoutCamera.setOnClickListener { layoutCameraClicked() }
        binding.supportChat.setOnClickListener { supportChatClicked() }
    }

    private fun layoutCameraClicked() {
        val fragment = cFragment
        // The var is copied to a local so the type check can smart-cast it.
        if (fragment is ChooseCameramenFragment) {
            fragment.openCameramenCountDialog()
        }
    }

    private fun backButtonClicked() {
        requireActivity().onBackPressed()
    }


    private fun supportChatClicked() {
    }

    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 yields the external tab. getCount limits positions to 0
            // and 1.
            return if (position == 0) {
                ChooseCameramenFragment.newInstance(matchId)
            } else {
                ExternalStreamingFragment.newInstance(matchId)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                "Mobile Streaming"
            } else {
                "External Streaming"
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    companion object {
        private const val ARG_MATCH_ID = "matchId"

        /**
         * The match id travels in the arguments Bundle, so onCreate can read it back after the
         * fragment is recreated.
         */
        fun newInstance(matchId: Int) =
            StreamerMangeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MATCH_ID, matchId)
                }
            }
    }
}
