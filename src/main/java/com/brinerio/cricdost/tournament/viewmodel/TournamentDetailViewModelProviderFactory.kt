/*
 * Builds TournamentDetailViewModel with the application and repository given to this factory.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class TournamentDetailViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast is unchecked, so this factory suits only requests for
     * TournamentDetailViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return TournamentDetailViewModel(app, appRepository) as T
    }
}
