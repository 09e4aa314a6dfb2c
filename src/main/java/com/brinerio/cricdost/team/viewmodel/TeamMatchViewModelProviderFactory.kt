/*
 * Builds a TeamMatchViewModel for a ViewModelProvider, handing it the Application and
 * AppRepository it needs.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class TeamMatchViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call returns a new TeamMatchViewModel, whatever modelClass asks for.
        return TeamMatchViewModel(app, appRepository) as T
    }
}
