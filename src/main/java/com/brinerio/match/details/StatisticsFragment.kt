/*
 * Hosts the match statistics screen, placing up to three chart fragments (wagon wheel, bar chart,
 * worm chart) into their own containers. onCreate reads the match id that newInstance wrote into
 * the arguments. onCreateView inflates the layout, and for each chart whose SharedPrefUtils flag
 * allows it, runs a child transaction that passes that id on.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.match.R
import com.brinerio.match.databinding.FragmentViewStatisticsBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM

class StatisticsFragment : Fragment() {

    /**
     * Stays 0 when no arguments were set, and the chart fragments then receive that 0.
     */
    private var matchId: Int = 0
    private lateinit var binding: FragmentViewStatisticsBinding
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(matchId: Int) = StatisticsFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read back in onCreate.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewStatisticsBinding.inflate(inflater, container, false)
        // The flags are checked on every view creation. replace() removes any fragment already
        // held in the container, so a recreated view does not stack a second copy.
        if (SharedPrefUtils.canShowMatchWagonWheel()) addWagonWheel()
        if (SharedPrefUtils.canShowMatchManhattanChart()) addManhattanChart()
        if (SharedPrefUtils.canShowMatchWormChart()) addWormChart()
        return binding.root
    }

    private fun addWormChart() {
        // commit() schedules the transaction, so the chart fragment is attached after this view
        // has been returned.
        childFragmentManager.beginTransaction()
            .replace(R.id.container_worm_chart, StatsWormChartFragment.newInstance(matchId))
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
    }

    private fun addManhattanChart() {
        childFragmentManager.beginTransaction()
            .replace(R.id.container_manhattan_chart, StatsBarChartFragment.newInstance(matchId))
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
    }

    private fun addWagonWheel() {
        childFragmentManager.beginTransaction()
            .replace(R.id.container_wagon_wheel, StatsWagonWheelFragment.newInstance(matchId))
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
    }
}
