/*
 * Selection-type values and the page-type extra key shared by the toss screens.
 */
package com.brinerio.matchscoring.toss

object ScoreConstants {
    const val SELECTION_TYPE_STRIKER = "striker"
    const val SELECTION_TYPE_NON_STRIKER = "non-striker"
    const val SELECTION_TYPE_BOWLER = "bowler"
    const val PAGE_TYPE: String = "page_type"
}
