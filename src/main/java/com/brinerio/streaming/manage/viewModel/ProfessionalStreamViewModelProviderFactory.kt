/*
 * Builds ProfessionalStreamViewModel from the given Application and AppRepository, and returns it
 * through an unchecked cast whatever modelClass is requested.
 */
package com.brinerio.streaming.manage.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class ProfessionalStreamViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ProfessionalStreamViewModel(app, appRepository) as T
    }
}
