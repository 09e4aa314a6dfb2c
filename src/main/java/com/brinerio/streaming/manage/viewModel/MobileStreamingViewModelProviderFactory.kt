/*
 * Gives ViewModelProvider a MobileStreamingViewModel built from the given Application and
 * AppRepository, whatever modelClass is requested.
 */
package com.brinerio.streaming.manage.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class MobileStreamingViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
): ViewModelProvider.Factory{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MobileStreamingViewModel(app, appRepository) as T
    }
}
