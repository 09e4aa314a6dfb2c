/*
 * Holds the request code that ScoringActivity uses both to launch the wagon-wheel screen and to
 * match its result.
 */
package com.brinerio.match

const val REQ_CODE_WAGON_WHEEL = 1
