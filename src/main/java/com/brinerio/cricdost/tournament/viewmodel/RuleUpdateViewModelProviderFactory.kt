/*
 * Supplies the Application and AppRepository that RuleUpdateViewModel's constructor needs when a
 * ViewModelProvider creates it.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class RuleUpdateViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the unchecked cast holds only when RuleUpdateViewModel is
        // requested.
        return RuleUpdateViewModel(app, appRepository) as T
    }
}
