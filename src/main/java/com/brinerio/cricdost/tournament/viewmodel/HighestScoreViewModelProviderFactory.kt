/*
 * Builds a HighestScoreViewModel from the given application and repository for whatever model
 * class is requested, returning it through an unchecked cast to T.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class HighestScoreViewModelProviderFactory(
        private val app: Application, private val appRepository: AppRepository
) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HighestScoreViewModel(app, appRepository) as T
    }
}
