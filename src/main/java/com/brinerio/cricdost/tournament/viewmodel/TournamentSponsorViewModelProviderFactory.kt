/*
 * Builds TournamentSponsorViewModel from the given Application and AppRepository whatever class is
 * requested, so the unchecked cast holds only when it is asked for that type.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brinerio.cricdost.repository.AppRepository

class TournamentSponsorViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TournamentSponsorViewModel(app, appRepository) as T
    }
}
