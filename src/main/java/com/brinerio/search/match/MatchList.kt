/*
 * Gson fills MATCHES from the MATCHES key; if that key is absent, the list stays empty.
 */
package com.brinerio.search.match

import com.brinerio.cricdost.models.MatchModel

data class MatchList(val MATCHES: List<MatchModel> = ArrayList<MatchModel>())
