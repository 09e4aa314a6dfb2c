/*
 * Builds CreateTournamentViewModel with the given Application and AppRepository for
 * ViewModelProvider.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

@Suppress("UNCHECKED_CAST")
class CreateTournamentViewModelProviderFactory (
    private val app: Application,
    private val appRepository: AppRepository,
) : ViewModelProvider.Factory {
    /**
     * Returns this ViewModel whatever class is requested, so the unchecked cast fails at the
     * caller's use.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateTournamentViewModel(app, appRepository) as T // Create a new instance of the CreateTournamentViewModel class
    }
}
