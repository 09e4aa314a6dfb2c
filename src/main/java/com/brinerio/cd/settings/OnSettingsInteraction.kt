/*
 * Declares a single callback for opening privacy settings.
 */
package com.brinerio.cd.settings

interface OnSettingsInteraction {
    fun openPrivacySettings()
}
