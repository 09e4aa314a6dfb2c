/*
 * Builds a PlayerListViewModel from the given Application and AppRepository whenever
 * ViewModelProvider asks this factory for a view model.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class PlayerListViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, the result is always a PlayerListViewModel, cast
        // unchecked to T.
        return PlayerListViewModel(app, appRepository) as T
    }
}
