package com.brinerio.cricdost.cricspace.view

/**
 * Argument bundle keys; reads and writes must use these same constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
