package com.brinerio.streaming.manage.ui

/**
 * Bundle keys for two fragment arguments, named only by position.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
