/*
 * Callbacks that login screens use to report the outcome to their host.
 */
package com.brinerio.cricdost.login.ui

interface LoginListener {
    fun onLoginSuccess()
    fun onLoginCancel()
}
