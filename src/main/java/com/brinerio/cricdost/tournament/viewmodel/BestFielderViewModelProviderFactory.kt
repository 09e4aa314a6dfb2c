/*
 * Builds BestFielderViewModel with the Application and AppRepository it needs.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

@Suppress("UNCHECKED_CAST")
class BestFielderViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request gets a BestFielderViewModel through an unchecked
        // cast.
        return BestFielderViewModel(app, appRepository) as T
    }

}
