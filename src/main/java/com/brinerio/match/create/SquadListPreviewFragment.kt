package com.brinerio.match.create

/**
 * Matches the "tab_index" argument key sent by CreateMatchFragmentDirections.
 */
private const val ARG_PARAM1 = "tab_index"
