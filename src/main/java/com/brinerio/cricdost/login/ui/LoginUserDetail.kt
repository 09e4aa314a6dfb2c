package com.brinerio.cricdost.login.ui

/**
 * These keys are file-private and visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
