/*
 * Supplies GeneralViewModel to ViewModelProvider. create ignores modelClass and always returns a
 * GeneralViewModel, cast unchecked to the requested type.
 */
package com.brinerio.cricdost

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

@Suppress("UNCHECKED_CAST")
class GeneralVMProviderFactory(
        private val app: Application,
        private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GeneralViewModel(app, appRepository) as T
    }
}
