/*
 * Builds BestBatsManViewModel with the given Application and AppRepository for ViewModelProvider.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class BestBatsManViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) :  ViewModelProvider.Factory{

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never checked, so this cast only holds when BestBatsManViewModel is
        // requested.
        return BestBatsManViewModel(app, appRepository) as T
    }
}
