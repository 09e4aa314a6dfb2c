/*
 * Lets ViewModelProvider build a LeaderBoardMvpViewModel with the held Application and
 * AppRepository, which a no-argument factory could not supply; create casts it to T.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class LeaderBoardMvpViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
): ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LeaderBoardMvpViewModel(app, appRepository) as T
    }
}
