package com.brinerio.match.details

/**
 * Bundle key under which the tab index argument is stored and read.
 */
private const val ARG_TAB_INDEX = "param1"
