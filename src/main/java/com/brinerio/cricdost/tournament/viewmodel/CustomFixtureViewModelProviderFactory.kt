/*
 * Lets ViewModelProvider build a CustomFixtureViewModel from the given Application and
 * AppRepository, so the view model can take constructor arguments.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class CustomFixtureViewModelProviderFactory(private val app: Application, private val appRepository: AppRepository)
    :ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CustomFixtureViewModel(app, appRepository) as T
    }
}
