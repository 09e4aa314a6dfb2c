package com.brinerio.cricdost.team.view

/**
 * File-private, so same-named keys in other files of this package cannot clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
