/*
 * Wraps a message and an integer status around a payload that holds a fee string and a feature
 * list.
 */
package com.brinerio.cricdost.tournament.data

data class ProTournamentData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val FEATURE_LIST: List<FeatureList>,
        val TOURNAMENT_FEE: String
    ) {
        /**
         * Each feature pairs its display text with an icon name.
         */
        data class FeatureList(
            val DESCRIPTION: String,
            val ICON_NAME: String,
            val TITLE: String
        )
    }
}
