/*
 * Builds TeamPlayerRoleSelectViewModel from the given Application and AppRepository, so
 * ViewModelProvider can supply its constructor arguments.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

@Suppress("UNCHECKED_CAST")
class TeamPlayerRoleSelectViewModelProviderFactory(private val app: Application, private val appRepository: AppRepository) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass: every request gets this view model, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamPlayerRoleSelectViewModel(app, appRepository) as T
    }
}
