/*
 * Factory that builds SelectFixtureTeamViewModel with the given Application and repository.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class SelectFixtureTeamViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory
{
    // Ignores modelClass and returns a new SelectFixtureTeamViewModel through an unchecked cast.
    override fun <T : ViewModel?> create(modelClass: Class<T>) = SelectFixtureTeamViewModel(app, appRepository) as T
}
