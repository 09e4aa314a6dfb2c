package com.brinerio.cricdost.tournament.view

/**
 * Argument bundle keys; values are stored and read under these strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
