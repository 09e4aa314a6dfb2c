/*
 * Factory that builds SelectAwardWinnerViewModel with the given Application and repository.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class SelectAwardWinnerViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory
{
    // Ignores modelClass and returns a new SelectAwardWinnerViewModel through an unchecked cast.
    override fun <T : ViewModel?> create(modelClass: Class<T>) = SelectAwardWinnerViewModel(app, appRepository) as T
}
