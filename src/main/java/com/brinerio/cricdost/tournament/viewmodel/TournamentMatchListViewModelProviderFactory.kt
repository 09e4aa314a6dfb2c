/*
 * Builds TournamentMatchListViewModel with the Application and AppRepository it needs as
 * constructor arguments.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class TournamentMatchListViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not checked; every request creates this view model, cast to T.
        return TournamentMatchListViewModel(app, appRepository) as T
    }
}
