/*
 * Supplies LeagueFixtureViewModel instances built with the given Application and AppRepository.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class LeagueFixtureViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the result is cast to T unchecked.
        return LeagueFixtureViewModel(app, appRepository) as T
    }
}
