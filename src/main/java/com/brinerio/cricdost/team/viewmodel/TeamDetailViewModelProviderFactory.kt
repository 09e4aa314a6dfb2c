/*
 * Builds TeamDetailViewModel instances that share the given application and repository.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class TeamDetailViewModelProviderFactory(private val app: Application, private val appRepository: AppRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, a TeamDetailViewModel is returned cast to T.
        return TeamDetailViewModel(app, appRepository) as T
    }
}
