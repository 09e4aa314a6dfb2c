/*
 * Builds AwardsWinnerViewModel from the given Application and AppRepository, returning it cast to
 * the requested type regardless of which modelClass is asked for.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class AwardsWinnerViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AwardsWinnerViewModel(app, appRepository) as T
    }
}
