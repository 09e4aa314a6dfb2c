/*
 * Builds a TournamentTeamListViewModel from the stored application and repository; create ignores
 * modelClass and casts the new instance to whatever type was requested.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class TournamentTeamListViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return TournamentTeamListViewModel(app,appRepository) as T
    }
}
