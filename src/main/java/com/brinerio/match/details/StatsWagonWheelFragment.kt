package com.brinerio.match.details

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A simple [Fragment] subclass.
 * Use the [StatsWagonWheelFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_MATCH_ID = "match_id"

/**
 * Holds the match id passed through newInstance. ARG_MATCH_ID equals the "match_id" key that
 * StatisticsFragment uses.
 */
class StatsWagonWheelFragment : Fragment() {

    private var matchId: Int = 0

    companion object {

        @JvmStatic
        fun newInstance(matchId: Int) =
            StatsWagonWheelFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MATCH_ID, matchId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are missing, matchId is left at 0.
            matchId = it.getInt(ARG_MATCH_ID)
        }
    }
}
