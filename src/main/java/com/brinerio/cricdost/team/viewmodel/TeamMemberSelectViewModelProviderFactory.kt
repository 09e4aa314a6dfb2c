/*
 * Builds TeamMemberSelectViewModel from the Application for any requested class, through an
 * unchecked cast, so use it for that type alone.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TeamMemberSelectViewModelProviderFactory(
    private val app: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return TeamMemberSelectViewModel(app) as T
    }
}
