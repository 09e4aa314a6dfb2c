package com.brinerio.cricdost.tournament.view

/**
 * Argument bundle keys, visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
