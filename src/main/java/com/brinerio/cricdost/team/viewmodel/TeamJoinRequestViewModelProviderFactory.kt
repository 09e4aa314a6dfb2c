/*
 * Builds a TeamJoinRequestViewModel for a ViewModelProvider, handing it the Application and
 * AppRepository it needs.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class TeamJoinRequestViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call returns a new TeamJoinRequestViewModel, whatever modelClass asks for.
        return TeamJoinRequestViewModel(app, appRepository) as T
    }
}
