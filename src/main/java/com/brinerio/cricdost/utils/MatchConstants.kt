/*
 * Holds fixed text tags for match view sections and integer codes for official roles, all as
 * compile-time constants.
 */
package com.brinerio.cricdost.utils

object MatchConstants {
    const val SUMMARY = "SUMMARY"
    const val SCORECARD = "SCORECARD"
    const val STATISTICS = "STATISTICS"
    const val COMMENTARY = "COMMENTARY"
    const val OVERS = "OVERS"
    const val MOMENTS = "MOMENTS"
    const val MVP = "MVP"
    const val VIDEOS = "VIDEOS"
    const val INFO = "INFO"
    const val LIVE = "LIVE"

    /**
     * Role codes are distinct, starting at 1.
     */
    const val OFFICIAL_SCORER = 1
    const val OFFICIAL_UMPIRE = 2
    const val OFFICIAL_COMMENTATOR = 3

}
