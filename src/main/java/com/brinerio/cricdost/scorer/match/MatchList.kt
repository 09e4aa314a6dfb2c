/*
 * Response payload of match lists; the list screen reads only MATCHES.
 */
package com.brinerio.cricdost.scorer.match

import com.brinerio.cricdost.models.MatchModel

data class MatchList(
    val MATCHES: MutableList<MatchModel> = mutableListOf(),
    val MATCH: MutableList<MatchModel> = mutableListOf()
)
